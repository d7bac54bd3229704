/*
 * Holds two key strings, edge_brush and edge_brush_life, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 边刷
 */
public interface TuyaEdgeBrushDp {
    public static final String[] edgeBrushKeys = {"edge_brush","edge_brush_life"};
}
