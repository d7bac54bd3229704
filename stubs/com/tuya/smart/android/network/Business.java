// Stand-in for the SDK's Business (no registry serves the SDK): base of classes that make
// named service calls; the in-memory cloud answers them (CloudRequest).
package com.tuya.smart.android.network;

import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.CloudRequest;
import com.tuya.smart.android.base.ApiParams;

public class Business {

    public interface ResultListener<T> {
        void onSuccess(T result);

        void onFailure(String code, String error);
    }

    public <T> void asyncRequest(ApiParams params, Class<T> type, ResultListener<T> listener) {
        Cloud.run(() -> CloudRequest.call(params.getApiName(), params.getPostData(), params.isSessionRequire(), type),
                listener::onSuccess, listener::onFailure);
    }
}
