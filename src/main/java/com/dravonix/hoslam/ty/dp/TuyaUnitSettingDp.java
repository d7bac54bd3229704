package com.dravonix.hoslam.ty.dp;

/**
 * 单位设置
 */
public interface TuyaUnitSettingDp {
}
