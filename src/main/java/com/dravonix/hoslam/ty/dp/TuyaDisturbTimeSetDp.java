/*
 * Holds the single disturb_time_set key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 勿扰时间设置
 */
public interface TuyaDisturbTimeSetDp {
    public static final String[] disturbTimeSetKeys = {"disturb_time_set"};
}
