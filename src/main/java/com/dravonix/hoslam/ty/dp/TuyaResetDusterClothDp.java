/*
 * Holds two key strings, reset_duster_cloth and rag_life_reset, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 擦地布 复位
 */
public interface TuyaResetDusterClothDp {
    public static final String[] resetDusterClothKeys = {"reset_duster_cloth","rag_life_reset"};
}
