/*
 * Holds the scene_mode dp key and one-entry arrays for its values: notset, marble, wooden, balcony
 * and deep_mop.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaSceneModeDp {
    public static final String[] sceneModeKeys = {"scene_mode"};
    public static final String[] notSetValues = {"notset"};//未设置
    public static final String[] marbleValues = {"marble"};//大理石
    public static final String[] woodenValues = {"wooden"};//木地板
    public static final String[] balconyValues = {"balcony"};//阳台
    public static final String[] deepMopValues = {"deep_mop"};//深度拖地
}
