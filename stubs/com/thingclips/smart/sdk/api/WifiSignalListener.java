// Stand-in for the cloud SDK's WifiSignalListener (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
