// Stand-in for the cloud SDK's IThingDataCallback (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
