/*
 * Holds two key strings, reset_filter and filter_reset, in one array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaResetFilterDp {
    public static final String[] resetFilterKeys = {"reset_filter","filter_reset"};
}
