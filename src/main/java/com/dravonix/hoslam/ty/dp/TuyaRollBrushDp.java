/*
 * Holds two key strings, roll_brush and roll_brush_life, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 滚刷
 */
public interface TuyaRollBrushDp {
    public static final String[] rollBrushKeys = {"roll_brush","roll_brush_life"};
}
