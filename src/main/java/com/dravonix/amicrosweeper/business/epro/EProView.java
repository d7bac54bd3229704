/*
 * Empty interface with no methods, implemented by EProRobotMapView.
 */
package com.dravonix.amicrosweeper.business.epro;

public interface EProView {

}
