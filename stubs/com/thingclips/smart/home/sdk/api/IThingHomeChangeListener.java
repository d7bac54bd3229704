// Stand-in for the cloud SDK's IThingHomeChangeListener (no registry serves the SDK).
package com.thingclips.smart.home.sdk.api;

import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IThingHomeChangeListener {
    void onHomeAdded(long homeId);

    void onHomeInvite(long homeId, String homeName);

    void onHomeRemoved(long homeId);

    void onHomeInfoChanged(long homeId);

    void onSharedDeviceList(List<DeviceBean> sharedDeviceBeanList);

    void onSharedGroupList(List<GroupBean> sharedGroupBeanList);

    void onServerConnectSuccess();
}
