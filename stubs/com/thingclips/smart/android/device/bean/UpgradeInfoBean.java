// Stand-in for the cloud SDK's UpgradeInfoBean (no registry serves the SDK): the firmware state of one module of a device. upgradeStatus: 0 up to date, 1 a new version is ready, 2 upgrading.
package com.thingclips.smart.android.device.bean;

public class UpgradeInfoBean {
    private int type;
    private int upgradeStatus;
    private String currentVersion;
    private String version;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
