// Stand-in for the default-panel module's IDefaultPanel (the module is not to be had): the data
// source a default panel works on; the app's panels (HomeSDKPanel, IoTAppSDKPanel) implement it.
package com.tuya.smart.androiddefaultpanel.api;

import com.tuya.smart.androiddefaultpanel.bean.DefaultPanelBean;

import java.util.Map;

public interface IDefaultPanel {
    void init(String devId);

    void getDeviceInfo(IPanelCallback<DefaultPanelBean> callback);

    void getI18nMap(IPanelCallback<Map<String, Map<String, Object>>> callback);

    /** command: the JSON of one {code, value}. */
    void sendCommand(String command, IPanelCallback<String> callback);

    void setDevListener(IPanelDevListener listener);

    void destroy();
}
