// Stand-in for the default-panel module's IPanelDevListener (the module is not to be had): data is
// the JSON of one {code, value} the device reported.
package com.tuya.smart.androiddefaultpanel.api;

public interface IPanelDevListener {
    void onDpUpdate(String bizId, String data);
}
