// Stand-in for the cloud SDK's IRegisterCallback (no registry serves the SDK).
package com.thingclips.smart.android.user.api;

import com.thingclips.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
