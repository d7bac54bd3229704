// Stand-in for the cloud SDK's IThingIPCCore (no registry serves the SDK).
package com.thingclips.smart.android.camera.sdk.api;

import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public interface IThingIPCCore {
    IThingSmartCameraP2P createCameraP2P(String devId);
}
