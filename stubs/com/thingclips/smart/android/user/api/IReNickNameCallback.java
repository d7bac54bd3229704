// Stand-in for the cloud SDK's IReNickNameCallback (no registry serves the SDK).
package com.thingclips.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
