// Stand-in for the cloud SDK's ThingPanelI18nEntrance (no registry serves the SDK): keeps the panel
// translations fetched from the in-memory cloud, by product.
package com.thingclips.smart.panel.i18n.sdk;

import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.panel.i18n.api.IPanelI18n;
import com.thingclips.smart.panel.i18n.api.model.I18nRequestParam;

import java.util.HashMap;
import java.util.Map;

public class ThingPanelI18nEntrance implements IPanelI18n {
    private static final ThingPanelI18nEntrance INSTANCE = new ThingPanelI18nEntrance();

    private final Map<String, Map<String, Map<String, Object>>> stored = new HashMap<>();

    public static IPanelI18n getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateI18n(I18nRequestParam param, IThingResultCallback<Object> callback) {
        Cloud.run(() -> {
            Cloud.Product p = Cloud.get().product(param.productId);
            Map<String, Map<String, Object>> copy = new HashMap<>();
            for (Map.Entry<String, Map<String, Object>> e : p.i18n.entrySet()) copy.put(e.getKey(), new HashMap<>(e.getValue()));
            synchronized (stored) {
                stored.put(param.productId, copy);
            }
            return (Object) Boolean.TRUE;
        }, callback);
    }

    @Override
    public Map<String, Map<String, Object>> getI18nMap(I18nRequestParam param) {
        synchronized (stored) {
            Map<String, Map<String, Object>> m = stored.get(param.productId);
            return m == null ? new HashMap<>() : m;
        }
    }
}
