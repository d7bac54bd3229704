// Stand-in for the cloud SDK's IThingDeviceUpgradeStatusCallback (no registry serves the SDK).
package com.thingclips.smart.home.sdk.callback;

public interface IThingDeviceUpgradeStatusCallback {
    enum UpgradeStatusEnum { UPGRADING, SUCCESS, FAILURE }

    void onStatusUpgrade(String devId, UpgradeStatusEnum statusEnum);
}
