/*
 * First step of loading a product's panel translations: when getPanelInfo succeeds it takes the
 * panel info's i18n timestamp and calls updateI18n for the same product and language, passing a
 * nested callback that keeps that timestamp. On error it only logs, so no panelI18n entry is made
 * and a later fetchI18n for the product requests again.
 */
package com.dravonix.hoslam;

import com.dravonix.hoslam.ty.TuyaMultilingualPanel;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.ProductPanelInfoBean;

class DravonixApp$2 implements IThingDataCallback<ProductPanelInfoBean> {
    final String productId;
    final String lang;

    DravonixApp$2(String productId, String lang) {
        this.productId = productId;
        this.lang = lang;
    }

    @Override
    public void onSuccess(ProductPanelInfoBean productPanelInfoBean) {
        long i18nTime = productPanelInfoBean.getI18nTime();
        XLogger.logInfo(TuyaMultilingualPanel.class.getSimpleName() + " getPanelInfoBean onSuccess: " + i18nTime);
        TuyaMultilingualPanel.updateI18n(productId, lang, i18nTime, new DravonixApp$2$1(this, i18nTime));
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        XLogger.logInfo(TuyaMultilingualPanel.class.getSimpleName() + " getPanelInfoBean onError: " + productId + ": " + errorCode + " " + errorMessage);
    }
}
