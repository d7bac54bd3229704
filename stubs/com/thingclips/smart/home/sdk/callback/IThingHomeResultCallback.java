// Stand-in for the cloud SDK's IThingHomeResultCallback (no registry serves the SDK).
package com.thingclips.smart.home.sdk.callback;

import com.thingclips.smart.home.sdk.bean.HomeBean;

public interface IThingHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String errorCode, String errorMsg);
}
