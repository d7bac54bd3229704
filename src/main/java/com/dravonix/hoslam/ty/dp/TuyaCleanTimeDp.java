/*
 * Holds the single clean_time key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaCleanTimeDp {
    public static final String[] cleanTimeKeys = {"clean_time"};
}
