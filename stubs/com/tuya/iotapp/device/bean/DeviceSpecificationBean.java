// Stand-in for the IoT app SDK's DeviceSpecificationBean (no registry serves the SDK): what a device can be told (functions) and what it reports (status).
package com.tuya.iotapp.device.bean;

import java.util.List;

public class DeviceSpecificationBean {
    private String category;
    private List<StandardCommandBean> functions;
    private List<StandardCommandBean> status;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<StandardCommandBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<StandardCommandBean> functions) {
        this.functions = functions;
    }

    public List<StandardCommandBean> getStatus() {
        return status;
    }

    public void setStatus(List<StandardCommandBean> status) {
        this.status = status;
    }
}
