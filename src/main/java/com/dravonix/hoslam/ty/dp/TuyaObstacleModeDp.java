/*
 * Holds the single obstacle key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaObstacleModeDp {
    public static final String[] obstacleModeKeys = {"obstacle"};
}
