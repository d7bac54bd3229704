/*
 * Holds the single clean_time_total key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaGeneralCleanTimeDp {
    public static final String[] generalCleanTimeKeys = {"clean_time_total"};
}
