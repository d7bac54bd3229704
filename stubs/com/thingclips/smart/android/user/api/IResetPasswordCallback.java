// Stand-in for the cloud SDK's IResetPasswordCallback (no registry serves the SDK).
package com.thingclips.smart.android.user.api;

public interface IResetPasswordCallback {
    void onSuccess();

    void onError(String code, String error);
}
