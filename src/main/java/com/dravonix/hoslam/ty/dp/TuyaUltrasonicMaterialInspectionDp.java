/*
 * Holds the single carpet_clean_sweep key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 超声物检
 */
public interface TuyaUltrasonicMaterialInspectionDp {
    public static final String[] carpetCleanSweepKeys = {"carpet_clean_sweep"};
}
