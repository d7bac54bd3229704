/*
 * Holds two key strings, duster_cloth and rag_life, in one array.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaDusterClothDp {
    public static final String[] dusterClothKeys = {"duster_cloth","rag_life"};
}
