/*
 * Holds the two water-tank dp keys, plus one-entry arrays for the low, middle, high and closed
 * values.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 拖布水箱
 */
public interface TuyaCisternDp {
    public static final String[] cisternKeys = {"water_control","cistern"};
    public static final String[] lowLevel = {"low"};
    public static final String[] middleLevel = {"middle"};
    public static final String[] highLevel = {"high"};
    public static final String[] closedLevel = {"closed"};
}
