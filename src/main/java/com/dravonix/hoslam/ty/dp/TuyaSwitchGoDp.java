/*
 * Holds two key strings, switch_go and power_go, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 进出基站
 */
public interface TuyaSwitchGoDp {
    public static final String[] switchGoKeys = {"switch_go","power_go"};
}
