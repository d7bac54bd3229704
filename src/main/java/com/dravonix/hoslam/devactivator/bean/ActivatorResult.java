/*
 * Plain holder for an activation outcome: a token, a numeric code, a message and a device bean,
 * each set through a setter. Code, token and device have getters.
 */
package com.dravonix.hoslam.devactivator.bean;

import com.thingclips.smart.sdk.bean.DeviceBean;

public class ActivatorResult {
    private String token;
    private int code;
    private String message;
    private DeviceBean device;

    public DeviceBean getDevice() {
        return device;
    }

    public int getCode() {
        return this.code;
    }

    public String getToken() {
        return token;
    }

    public void setDevice(DeviceBean deviceBean) {
        this.device = deviceBean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
