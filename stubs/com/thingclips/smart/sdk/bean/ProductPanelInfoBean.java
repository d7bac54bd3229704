// Stand-in for the cloud SDK's ProductPanelInfoBean (no registry serves the SDK): panel facts of a
// product; i18nTime is when its translations last changed.
package com.thingclips.smart.sdk.bean;

public class ProductPanelInfoBean {
    private String productId;
    private String uiId;
    private long i18nTime;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUiId() {
        return uiId;
    }

    public void setUiId(String uiId) {
        this.uiId = uiId;
    }

    public long getI18nTime() {
        return i18nTime;
    }

    public void setI18nTime(long i18nTime) {
        this.i18nTime = i18nTime;
    }
}
