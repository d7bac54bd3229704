/*
 * Holds the single clean_area_total key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaGeneralCleanAreaDp {
    public static final String[] generalCleanAreaKeys = {"clean_area_total"};
}
