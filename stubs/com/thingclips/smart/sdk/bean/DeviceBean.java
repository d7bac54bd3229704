// Stand-in for the cloud SDK's DeviceBean (no registry serves the SDK). The in-memory cloud keeps
// one object per device and updates it in place (dps, name, online).
package com.thingclips.smart.sdk.bean;

import com.thingclips.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceBean {
    private String devId;
    private String name;
    private String productId;
    private ProductBean productBean;
    private String iconUrl;
    private final Map<String, Object> dps = new ConcurrentHashMap<>();
    private boolean online;
    private boolean share;
    private String verSw = "1.0.0";
    private String ip;
    private String mac;
    private String uuid;
    private String timezoneId;
    private long ownerId;
    private long activeTime;
    private String productVer = "1.0.0";
    private int homeDisplayOrder;
    private final List<DevUpgradeStatus> devUpgradeStatus = new ArrayList<>();

    /** The upgrade state of one firmware module: 0 up to date, 1 a new version is ready, 2 upgrading. */
    public static class DevUpgradeStatus {
        private final int type;
        private int upgradeStatus;

        public DevUpgradeStatus(int type, int upgradeStatus) {
            this.type = type;
            this.upgradeStatus = upgradeStatus;
        }

        public int getType() {
            return type;
        }

        public int getUpgradeStatus() {
            return upgradeStatus;
        }
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return productBean.getSchemaInfo().getSchemaMap();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        if (dps == this.dps) return; // the app may hand back the map getDps gave it
        this.dps.clear();
        this.dps.putAll(dps);
    }

    public Boolean getIsOnline() {
        return online;
    }

    public void setIsOnline(Boolean online) {
        this.online = online;
    }

    public Boolean getIsShare() {
        return share;
    }

    public void setIsShare(Boolean share) {
        this.share = share;
    }

    public String getVerSw() {
        return verSw;
    }

    public void setVerSw(String verSw) {
        this.verSw = verSw;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public String getProductVer() {
        return productVer;
    }

    public void setProductVer(String productVer) {
        this.productVer = productVer;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    public List<DevUpgradeStatus> getDevUpgradeStatus() {
        return devUpgradeStatus;
    }

    public void setUpgradeStatus(int type, int status) {
        for (DevUpgradeStatus s : devUpgradeStatus) {
            if (s.type == type) {
                s.upgradeStatus = status;
                return;
            }
        }
        devUpgradeStatus.add(new DevUpgradeStatus(type, status));
    }
}
