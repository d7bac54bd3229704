/*
 * Holds three key strings grouped for the volume setting.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaVolumeDp {
    public static final String[] volumeKeys = {"volume_set","set_voice","volume_value"};
}
