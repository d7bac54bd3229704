package com.dravonix.hoslam.ty.dp;

/**
 * 充电状态
 */
public interface TuyaChargeStateDp {
}
