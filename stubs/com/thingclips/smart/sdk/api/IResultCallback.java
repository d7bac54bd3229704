// Stand-in for the cloud SDK's IResultCallback (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
