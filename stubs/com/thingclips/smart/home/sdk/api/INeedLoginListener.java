// Stand-in for the cloud SDK's need-login listener (no registry serves the SDK).
package com.thingclips.smart.home.sdk.api;

import android.content.Context;

public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
