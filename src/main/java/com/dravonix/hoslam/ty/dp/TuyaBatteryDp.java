/*
 * Holds the three dp key names grouped for battery level.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 返回电池电量
 */
public interface TuyaBatteryDp {
    public static final String[] batteryKeys = {"electricity_left","residual_electricity","battery_percentage"};
}
