// Stand-in for the cloud SDK's IThingResultCallback (no registry serves the SDK).
package com.thingclips.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
