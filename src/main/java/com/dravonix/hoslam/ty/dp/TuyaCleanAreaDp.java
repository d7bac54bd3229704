/*
 * Holds the single clean_area key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaCleanAreaDp {
    public static final String[] cleanAreaKeys = {"clean_area"};
}
