/*
 * Holds one process-wide registry of panel devices keyed by string, plus one slot for the default
 * panel, both exposed through plain getters and setters. The nested holder class creates the
 * single instance on the first getInstance call. Registering an existing key replaces its device.
 */
package com.tuya.smart.androiddefaultpanelbase;

import com.tuya.smart.androiddefaultpanel.api.IDefaultPanel;
import com.tuya.smart.androiddefaultpanel.api.IPanelDevice;

import java.util.HashMap;
import java.util.Map;

public class SDKPanelManager {
    /**
     * getPanelDevices returns this same map, so changes callers make to it act directly on the
     * registry.
     */
    private Map<String, IPanelDevice> panelDevices = new HashMap<>(5);
    private IDefaultPanel SDKPanel;

    private SDKPanelManager() {}

    private static class SingletonInstance {
        private static final SDKPanelManager INSTANCE = new SDKPanelManager();
    }

    public static SDKPanelManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public Map<String, IPanelDevice> getPanelDevices() {
        return panelDevices;
    }

    public IDefaultPanel getSDKPanel() {
        return SDKPanel;
    }

    public void registerPanel(String key, IPanelDevice panelDevice) {
        this.panelDevices.put(key, panelDevice);
    }

    public void setSDKPanel(IDefaultPanel SDKPanel) {
        this.SDKPanel = SDKPanel;
    }

    public void unRegisterPanel(String key) {
        this.panelDevices.remove(key);
    }
}
