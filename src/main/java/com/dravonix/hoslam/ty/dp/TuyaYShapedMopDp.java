/*
 * Holds the single y_mop key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * Y型拖布
 */
public interface TuyaYShapedMopDp {
    public static final String[] yShapedMopKeys = {"y_mop"};
}
