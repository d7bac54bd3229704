// Stand-in for the default-panel module's DefaultPanelBean (the module is not to be had): a device
// and the data points its panel shows.
package com.tuya.smart.androiddefaultpanel.bean;

import java.io.Serializable;
import java.util.List;

public class DefaultPanelBean implements Serializable {
    private String devId;
    private String deviceName;
    private String category;
    private String productId;
    private boolean standard;
    private List<DefaultPanelItemBean> functions;
    private boolean showPower;
    private String showPowerCode;
    /** The theme colour, e.g. "#1989FA"; null for the default one. */
    private String theme;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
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

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public List<DefaultPanelItemBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<DefaultPanelItemBean> functions) {
        this.functions = functions;
    }

    public boolean isShowPower() {
        return showPower;
    }

    public void setShowPower(boolean showPower) {
        this.showPower = showPower;
    }

    public String getShowPowerCode() {
        return showPowerCode;
    }

    public void setShowPowerCode(String showPowerCode) {
        this.showPowerCode = showPowerCode;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }
}
