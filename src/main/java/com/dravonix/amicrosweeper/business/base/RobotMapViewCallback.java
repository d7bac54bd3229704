/*
 * Callbacks that a map view fires to its host. TuyaRobotMapView calls mapRefreshed with its merged
 * bean after map updates, and @Keep stops code shrinking from removing the interface.
 */
package com.dravonix.amicrosweeper.business.base;

import androidx.annotation.Keep;

import com.dravonix.amicrosweeper.logic.bean.AmSwBean;

/**
 * <p>
 * 业务层的回调接口
 * <p>
 */
@Keep
public interface RobotMapViewCallback {

    /**
     * Receives the view's merged bean, not the raw parsed one.
     */
    void mapRefreshed(AmSwBean aAmSwBean);

    void forbidAreaSettingRefreshed(int[] settings);

    void areSelectChangedBlock(int[] blockList);

    void splitAreaLineRefreshed(int restrictionIndex);

    void virtualLineSettingRefreshed(int[] settings);

    void itemCountRefreshed(int p1, int p2);

}
