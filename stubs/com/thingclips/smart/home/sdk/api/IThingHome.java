// Stand-in for the cloud SDK's IThingHome (no registry serves the SDK): one home of the cloud.
package com.thingclips.smart.home.sdk.api;

import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;

public interface IThingHome {
    void getHomeDetail(IThingHomeResultCallback callback);

    HomeBean getHomeBean();

    void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback);

    void dismissHome(IResultCallback callback);

    void registerHomeStatusListener(IThingHomeStatusListener listener);

    void unRegisterHomeStatusListener(IThingHomeStatusListener listener);

    void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback callback);

    void unRegisterUpgradeStatusListener(IThingDeviceUpgradeStatusCallback callback);

    void onDestroy();
}
