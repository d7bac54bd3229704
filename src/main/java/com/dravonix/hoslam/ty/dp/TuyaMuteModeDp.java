/*
 * Holds the single mute key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaMuteModeDp {
    public static final String[] muteModeKeys = {"mute"};
}
