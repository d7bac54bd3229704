// Stand-in for the default-panel module's IPanelDevice (the module is not to be had): a device a
// panel is registered for.
package com.tuya.smart.androiddefaultpanel.api;

public interface IPanelDevice {
}
