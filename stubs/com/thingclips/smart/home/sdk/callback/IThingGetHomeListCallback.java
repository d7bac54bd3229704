// Stand-in for the cloud SDK's IThingGetHomeListCallback (no registry serves the SDK).
package com.thingclips.smart.home.sdk.callback;

import com.thingclips.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IThingGetHomeListCallback {
    void onSuccess(List<HomeBean> homeBeans);

    void onError(String errorCode, String error);
}
