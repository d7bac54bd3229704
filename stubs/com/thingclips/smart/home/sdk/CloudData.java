// Stand-in for the cloud SDK's data cache (ThingHomeSdk.getDataInstance): reads the in-memory cloud.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.ProductPanelInfoBean;

public class CloudData {

    public DeviceBean getDeviceBean(String devId) {
        Cloud.Device d = Cloud.get().findDevice(devId);
        return d == null ? null : d.bean;
    }

    public void getPanelInfoBean(String productId, String uiId, IThingDataCallback<ProductPanelInfoBean> callback) {
        // Reads the product from the in-memory cloud rather than the service; an unknown product
        // id reaches onError as PRODUCT_NOT_EXIST.
        Cloud.run(() -> {
            Cloud.Product p = Cloud.get().product(productId);
            ProductPanelInfoBean b = new ProductPanelInfoBean();
            b.setProductId(productId);
            b.setUiId(uiId);
            b.setI18nTime(p.i18nTime);
            return b;
        }, callback);
    }
}
