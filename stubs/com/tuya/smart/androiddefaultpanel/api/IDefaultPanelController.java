// Stand-in for the entry of the generic device panel module (com.tuya.smart.androiddefaultpanel,
// which no registry serves): the controller the robot settings' control-panel row asks for through
// PluginManager. Only the members TuyaControlPanel calls; the panel itself (issue 16) registers an
// implementation and fills in the rest.
package com.tuya.smart.androiddefaultpanel.api;

import android.content.Context;

public interface IDefaultPanelController {
    void usePanel(IDefaultPanel panel);

    void openDefaultPanel(Context context, String devId, Object extra);
}
