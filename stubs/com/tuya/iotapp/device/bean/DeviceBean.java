// Stand-in for the IoT app SDK's DeviceBean (no registry serves the SDK): a device as the IoT app SDK describes it.
package com.tuya.iotapp.device.bean;

public class DeviceBean {
    private String id;
    private String name;
    private String category;
    private String productId;
    private boolean online;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
