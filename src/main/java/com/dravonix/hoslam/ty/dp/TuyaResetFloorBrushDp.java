/*
 * Holds the single floor_brush_reset key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaResetFloorBrushDp {
    public static final String[] resetFloorBrushKeys = {"floor_brush_reset"};
}
