/*
 * Holds the single fault key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaFaultDp {
    public static final String[] faultKeys = {"fault"};
}
