/*
 * Holds the single device_timer key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaTimerDp {
    public static final String[] timerKeys = {"device_timer"};
}
