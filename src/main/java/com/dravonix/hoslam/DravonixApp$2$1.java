/*
 * Second step of loading panel translations: after updateI18n succeeds it reads the translation
 * map for the product, language and timestamp carried from the outer callback and stores it in
 * DravonixApp.panelI18n under the product ID, which is what stops fetchI18n from requesting that
 * product again. Errors are only logged.
 */
package com.dravonix.hoslam;

import com.dravonix.hoslam.ty.TuyaMultilingualPanel;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;

import java.util.Map;

class DravonixApp$2$1 implements IThingResultCallback<Object> {
    final DravonixApp$2 outer;
    final long i18nTime;

    DravonixApp$2$1(DravonixApp$2 outer, long i18nTime) {
        this.outer = outer;
        this.i18nTime = i18nTime;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        XLogger.logInfo(TuyaMultilingualPanel.class.getSimpleName() + " updateI18n onError: " + outer.productId + ": " + errorCode + " " + errorMessage);
    }

    @Override
    public void onSuccess(Object result) {
        XLogger.logInfo(TuyaMultilingualPanel.class.getSimpleName() + " updateI18n onSuccess: " + outer.productId);
        Map<String, Map<String, Object>> l18n = TuyaMultilingualPanel.getI18nMap(outer.productId, outer.lang, i18nTime);
        DravonixApp.panelI18n.put(outer.productId, l18n);
    }
}
