// Stand-in for the cloud SDK's IThingDevicePlugin (no registry serves the SDK).
package com.thingclips.smart.interior.api;

import com.thingclips.smart.home.sdk.CloudOta;

public interface IThingDevicePlugin {
    CloudOta newOTAServiceInstance(String devId);
}
