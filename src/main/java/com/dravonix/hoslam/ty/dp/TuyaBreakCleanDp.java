/*
 * Holds two key strings, break_clean and continue_clean, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 断点续扫
 */
public interface TuyaBreakCleanDp {
    public static final String[] breakCleanKeys = {"break_clean","continue_clean"};
}
