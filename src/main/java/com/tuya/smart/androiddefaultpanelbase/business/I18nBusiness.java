/*
 * Sends the i18n API request, version 2.0 with a session required, for one product id plus fixed
 * module, end and OS values. The response body is delivered asynchronously to the listener as a
 * String.
 */
package com.tuya.smart.androiddefaultpanelbase.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

public class I18nBusiness extends Business {

    public static final String API_NAME = "tuya.m.i18n.get";

    public void queryI18n(String productId, ResultListener<String> listener) {
        ApiParams apiParams = new ApiParams(API_NAME, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("moduleName", "h5");
        apiParams.putPostData("endId", 2);
        apiParams.putPostData("osId", 0);
        asyncRequest(apiParams, String.class, listener);
    }
}
