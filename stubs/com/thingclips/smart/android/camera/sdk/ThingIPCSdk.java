// Stand-in for the cloud SDK's ThingIPCSdk (no registry serves the SDK): cameras of the devices in
// the in-memory cloud.
package com.thingclips.smart.android.camera.sdk;

import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.camera.middleware.p2p.CloudCamera;

public class ThingIPCSdk {
    private static final IThingIPCCore CORE = CloudCamera::new;

    public static IThingIPCCore getCameraInstance() {
        return CORE;
    }
}
