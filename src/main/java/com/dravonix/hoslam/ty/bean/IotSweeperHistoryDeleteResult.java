package com.dravonix.hoslam.ty.bean;

/**
 * Iot页面删除历史记录bean
 */
public class IotSweeperHistoryDeleteResult {
}
