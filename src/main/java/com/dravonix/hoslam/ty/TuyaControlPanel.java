/*
 * Opens the SDK's default device panel for a device id: it gets the panel controller from the
 * plugin manager, installs a HomeSDKPanel and then opens the panel.
 */
package com.dravonix.hoslam.ty;

import android.content.Context;

import com.thingclips.sdk.core.PluginManager;
import com.tuya.smart.androiddefaultpanel.api.IDefaultPanelController;
import com.tuya.smart.androiddefaultpanelbase.HomeSDKPanel;

public class TuyaControlPanel {
    public static void openPanel(Context context, String devId) {
        IDefaultPanelController plugin = PluginManager.service(IDefaultPanelController.class);

        // 使用默认面板类
        plugin.usePanel(new HomeSDKPanel());

        // 打开设备面板
        plugin.openDefaultPanel(context, devId, null);
    }
}
