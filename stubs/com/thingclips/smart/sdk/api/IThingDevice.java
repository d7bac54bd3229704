// Stand-in for the cloud SDK's IThingDevice (no registry serves the SDK): the device instance that
// ThingHomeSdk.newDeviceInstance hands out, with the members the app calls.
package com.thingclips.smart.sdk.api;

import java.io.File;

public interface IThingDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void updateIcon(File file, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void requestWifiSignal(WifiSignalListener listener);

    void onDestroy();
}
