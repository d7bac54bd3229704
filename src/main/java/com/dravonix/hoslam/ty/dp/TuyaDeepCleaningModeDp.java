/*
 * Holds the single key deeplin in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

//深度洁净 模式
public interface TuyaDeepCleaningModeDp {
    public static final String[] deepCleaningModeKeys = {"deeplin"};
}
