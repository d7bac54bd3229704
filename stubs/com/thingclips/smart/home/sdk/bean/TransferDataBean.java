// Stand-in for the cloud SDK's TransferDataBean (no registry serves the SDK): raw data a device sent through the cloud.
package com.thingclips.smart.home.sdk.bean;

public class TransferDataBean {
    private String devId;
    private byte[] data;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
