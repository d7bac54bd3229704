/*
 * Holds two key strings, reset_roll_brush and roll_brush_life_reset, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 复位滚刷
 */
public interface TuyaResetRollBrushDp {
    public static final String[] resetRollBrushKeys = {"reset_roll_brush","roll_brush_life_reset"};
}
