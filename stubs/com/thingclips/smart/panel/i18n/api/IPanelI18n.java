// Stand-in for the cloud SDK's IPanelI18n (no registry serves the SDK).
package com.thingclips.smart.panel.i18n.api;

import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.panel.i18n.api.model.I18nRequestParam;

import java.util.Map;

public interface IPanelI18n {
    /** Fetches a product's panel translations from the cloud into the local store. */
    void updateI18n(I18nRequestParam param, IThingResultCallback<Object> callback);

    /** The stored translations of a product: language to key to text (empty before updateI18n). */
    Map<String, Map<String, Object>> getI18nMap(I18nRequestParam param);
}
