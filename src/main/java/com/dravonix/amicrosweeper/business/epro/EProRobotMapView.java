/*
 * RobotMapView subclass tagged with EProView; its protected constructor passes null to the
 * superclass.
 */
package com.dravonix.amicrosweeper.business.epro;

import com.dravonix.amicrosweeper.business.base.RobotMapView;

public class EProRobotMapView extends RobotMapView implements EProView{

    protected EProRobotMapView(){
        super(null);
    }
}
