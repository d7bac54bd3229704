/*
 * Holds the direction_control dp key and, per move, its value strings: forward, backward, turn
 * left, turn right and stop.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 方向控制
 */
public interface TuyaRemoteControlDp {
    public static final String[] directionControlKeys = {"direction_control"};
    /**
     * Two strings are listed for the forward move.
     */
    public static final String[] forwardValues = {"foward","forward"};
    public static final String[] backwardValues = {"backward"};
    public static final String[] turnLeftValues = {"turn_left"};
    public static final String[] turnRightValues = {"turn_right"};
    public static final String[] stopValues = {"stop"};

}
