/*
 * Holds the work_mode dp key and one-entry arrays for the values both_work, only_sweep and
 * only_mop.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 工作标准模式
 */
public interface TuyaWorkingStandardModeDp {
    public static final String[] workModeKeys = {"work_mode"};
    public static final String[] bothWorkValues = {"both_work"};//扫拖
    public static final String[] onlySweepValues = {"only_sweep"};//扫地
    public static final String[] onlyMopValues = {"only_mop"};//拖地
}
