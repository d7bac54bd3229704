/*
 * Holds the single pause key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

//暂停
public interface TuyaPauseDp {
    public static final String[] pauseKeys = {"pause"};
}
