// Stand-in for the cloud SDK's PluginManager (no registry serves the SDK): hands out service
// objects by interface. The device plugin of the in-memory cloud and the default-panel module's
// controller are there from the start; other stand-ins add theirs with registerService.
package com.thingclips.sdk.core;

import com.thingclips.smart.home.sdk.CloudOta;
import com.thingclips.smart.interior.api.IThingDevicePlugin;
import com.tuya.smart.androiddefaultpanel.DefaultPanelController;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanelController;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(IThingDevicePlugin.class, (IThingDevicePlugin) CloudOta::new);
        SERVICES.put(IDefaultPanelController.class, new DefaultPanelController());
    }

    public static synchronized <T> void registerService(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T service(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
