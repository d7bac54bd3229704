/*
 * Holds the single seek key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 找机器人
 */
public interface TuyaSeekDp {
    public static final String[] seekKeys = {"seek"};
}
