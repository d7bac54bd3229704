package com.dravonix.hoslam.ty.dp;

/**
 * 唤醒
 */
public interface TuyaWakeUpDp {
}
