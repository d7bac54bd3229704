/*
 * Holds the single self_cleaning_process key in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 拖布清洗过程
 */
public interface TuyaSelfCleaningProcessDp {
    public static final String[] selfCleaningProcessKeys = {"self_cleaning_process"};
}
