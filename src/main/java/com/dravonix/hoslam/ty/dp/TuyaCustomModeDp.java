/*
 * Holds two key strings grouped for the custom mode switch.
 */
package com.dravonix.hoslam.ty.dp;

//自定义模式
public interface TuyaCustomModeDp {
    public static final String[] customModeKeys = {"custom_mode_switch","customize_mode_switch"};
}
