/*
 * Holds the single clean_count_total key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaGeneralCleanCountDp {
    public static final String[] generalCleanCountKeys = {"clean_count_total"};
}
