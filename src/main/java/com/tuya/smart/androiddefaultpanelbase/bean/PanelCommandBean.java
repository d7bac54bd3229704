package com.tuya.smart.androiddefaultpanelbase.bean;

/**
 * One data-point command or report, sent and read as JSON: {"code":..., "value":...}.
 */
public class PanelCommandBean {
    public String code;
    public Object value;
}
