/*
 * Static helpers for panel data. The i18n methods wrap their arguments in an I18nRequestParam and
 * send it to a lazily fetched panel i18n entrance, while the panel info lookup goes straight to
 * the home SDK's data instance. getI18nMap returns its map directly, while the update and panel
 * info calls report through callbacks.
 */
package com.dravonix.hoslam.ty;

import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.panel.i18n.api.IPanelI18n;
import com.thingclips.smart.panel.i18n.api.model.I18nRequestParam;
import com.thingclips.smart.panel.i18n.sdk.ThingPanelI18nEntrance;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.ProductPanelInfoBean;

import java.util.Map;

public class TuyaMultilingualPanel {
    private static IPanelI18n instance;

    /**
     * Fetches the entrance on first use and keeps returning that same instance afterwards.
     */
    private static IPanelI18n getInstance() {
        if (instance == null)
            instance = ThingPanelI18nEntrance.getInstance();
        return instance;
    }

    /**
     * 请求国际化信息
     */
    public static Map<String, Map<String, Object>> getI18nMap(String sdk, String language, long version) {
        // The result is returned synchronously, unlike updateI18n, which reports through its
        // callback.
        I18nRequestParam param = new I18nRequestParam(sdk, language, version);
        return getInstance().getI18nMap(param);
    }

    /**
     * 请求产品对应的panelId等信息
     */
    public static void getPanelInfo(String productId, String uiId, IThingDataCallback<ProductPanelInfoBean> callback) {
        ThingHomeSdk.getDataInstance().getPanelInfoBean(productId, uiId, callback);
    }

    /**
     * 更新国际化信息
     */
    public static void updateI18n(String sdk, String language, long version, IThingResultCallback<Object> callback) {
        I18nRequestParam param = new I18nRequestParam(sdk, language, version);
        getInstance().updateI18n(param, callback);
    }
}
