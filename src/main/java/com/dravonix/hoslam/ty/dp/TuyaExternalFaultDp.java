package com.dravonix.hoslam.ty.dp;

/**
 * 外部故障
 */
public interface TuyaExternalFaultDp {
}
