package com.dravonix.hoslam.ty.dp;

/**
 * 清扫记录
 */
public interface TuyaCleanRecordDp {
}
