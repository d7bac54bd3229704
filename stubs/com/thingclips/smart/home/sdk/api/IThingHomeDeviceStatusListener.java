// Stand-in for the cloud SDK's IThingHomeDeviceStatusListener (no registry serves the SDK).
package com.thingclips.smart.home.sdk.api;

public interface IThingHomeDeviceStatusListener {
    void onDeviceStatusChanged(String devId, boolean online);

    void onDeviceInfoUpdate(String devId);

    void onDeviceDpUpdate(String devId, String dpStr);
}
