package com.dravonix.hoslam.ty.dp;

/**
 * 清扫次数
 */
public interface TuyaGlobalCleanTimesDp {
}
