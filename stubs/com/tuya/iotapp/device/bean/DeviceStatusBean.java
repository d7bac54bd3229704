// Stand-in for the IoT app SDK's DeviceStatusBean (no registry serves the SDK): the value of one status code.
package com.tuya.iotapp.device.bean;

public class DeviceStatusBean {
    private String code;
    private Object value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public DeviceStatusBean() {
    }

    public DeviceStatusBean(String code, Object value) {
        this.code = code;
        this.value = value;
    }
}
