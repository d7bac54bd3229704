// Stand-in for the cloud SDK's IThingSmartActivatorListener (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

import com.thingclips.smart.sdk.bean.DeviceBean;

public interface IThingSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
