/*
 * Holds the single drying key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 擦地布清洗 烘干
 */
public interface TuyaDryingSwtichDp {
    public static final String[] dryingKeys = {"drying"};
}
