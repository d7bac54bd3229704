/*
 * Holds two key strings, reset_edge_brush and edge_brush_life_reset, in one array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaResetEdgeBrushDp {
    public static final String[] resetEdgeBrushKeys = {"reset_edge_brush","edge_brush_life_reset"};
}
