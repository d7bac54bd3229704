/*
 * Holds the single switch_charge key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaSwitchChargeDp {
    public static final String[] switchChargeKeys = {"switch_charge"};
}
