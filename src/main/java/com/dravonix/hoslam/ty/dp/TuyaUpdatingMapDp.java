/*
 * Holds the updating_map dp key and six one-entry arrays of its values. These values are
 * camel-case strings such as askNextTime, unlike the snake_case strings used in most other dp
 * arrays.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 更新地图
 */
public interface TuyaUpdatingMapDp {
    public static final String[] updatingMapKeys = {"updating_map"};
    public static final String[] notDeterminedValues = {"notDetermined"};//未决定
    public static final String[] deniedValues = {"denied"};//拒绝
    public static final String[] askNextTimeValues = {"askNextTime"};//下一次询问
    public static final String[] authorizedValues = {"authorized"};//授权的
    public static final String[] resetNotDeterminedValues = {"resetNotDetermined"};//复位
    public static final String[] resetAskNextTimeValues = {"resetAskNextTime"};//复位
}
