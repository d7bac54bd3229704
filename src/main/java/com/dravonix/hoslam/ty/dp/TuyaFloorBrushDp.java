/*
 * Holds the single floor_brush_life key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 地刷
 */
public interface TuyaFloorBrushDp {
    public static final String[] floorBrushKeys = {"floor_brush_life"};
}
