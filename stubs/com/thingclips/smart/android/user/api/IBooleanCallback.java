// Stand-in for the cloud SDK's IBooleanCallback (no registry serves the SDK).
package com.thingclips.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
