// Stand-in for the cloud SDK's ILogoutCallback (no registry serves the SDK).
package com.thingclips.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
