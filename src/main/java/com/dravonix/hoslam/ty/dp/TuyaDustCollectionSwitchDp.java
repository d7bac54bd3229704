/*
 * Holds the single dust_collection_switch key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaDustCollectionSwitchDp {
    public static final String[] dustCollectionSwitchKeys = {"dust_collection_switch"};
}
