// Stand-in for the default-panel module's IDefaultPanelController (the module is not to be had),
// handed out by PluginManager: opens the default panel of a device on the panel set by usePanel.
package com.tuya.smart.androiddefaultpanel.api;

import android.content.Context;
import android.os.Bundle;

public interface IDefaultPanelController {
    void usePanel(IDefaultPanel panel);

    void openDefaultPanel(Context context, String devId, Bundle extras);
}
