/*
 * Holds three key strings: map_reset, reset_map and clear_history.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaResetMapDp {
    public static final String[] resetMapKeys = {"map_reset","reset_map","clear_history"};
}
