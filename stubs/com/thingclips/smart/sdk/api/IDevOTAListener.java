// Stand-in for the cloud SDK's IDevOTAListener (no registry serves the SDK): how an upgrade of one
// firmware module (otaType) goes.
package com.thingclips.smart.sdk.api;

public interface IDevOTAListener {
    void onProgress(int otaType, int progress);

    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);
}
