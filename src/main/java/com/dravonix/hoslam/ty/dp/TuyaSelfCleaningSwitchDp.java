/*
 * Holds the single self_cleaning_switch key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 自洁开关
 */
public interface TuyaSelfCleaningSwitchDp {
    public static final String[] selfCleaningSwitchKeys = {"self_cleaning_switch"};
}
