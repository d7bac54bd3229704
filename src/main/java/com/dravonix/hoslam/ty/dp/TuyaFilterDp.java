/*
 * Holds two key strings, filter and filter_life, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 过滤网
 */
public interface TuyaFilterDp {
    public static final String[] filterKeys = {"filter","filter_life"};
}
