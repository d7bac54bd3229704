// Stand-in for the cloud SDK's home instance (ThingHomeSdk.newHomeInstance): works on the in-memory
// cloud's home with this id.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.home.sdk.api.IThingHome;
import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.api.IThingHomeStatusListener;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;

class CloudHome implements IThingHome {
    private final long homeId;

    CloudHome(long homeId) {
        this.homeId = homeId;
    }

    /** The home as the signed-in account sees it, with its devices and the devices shared with it. */
    static HomeBean snapshot(Cloud.Home h) {
        Cloud cloud = Cloud.get();
        synchronized (cloud) {
            HomeBean b = new HomeBean();
            b.setHomeId(h.id);
            b.setName(h.name);
            b.setGeoName(h.geoName);
            b.setLon(h.lon);
            b.setLat(h.lat);
            Cloud.Account me = cloud.current();
            Cloud.Member m = me == null ? null : cloud.memberOf(h, me.uid);
            b.setRole(m == null ? 0 : m.role);
            for (Cloud.Device d : cloud.devicesOfHome(h.id)) {
                d.bean.setIsShare(false);
                b.getDeviceList().add(d.bean);
            }
            if (me != null) {
                for (com.thingclips.smart.sdk.bean.DeviceBean d : cloud.sharedWith(me.uid)) {
                    d.setIsShare(true);
                    b.getSharedDeviceList().add(d);
                }
            }
            return b;
        }
    }

    @Override
    public void getHomeDetail(IThingHomeResultCallback callback) {
        Cloud.run(() -> snapshot(Cloud.get().myHome(homeId)), callback::onSuccess, callback::onError);
    }

    @Override
    public HomeBean getHomeBean() {
        Cloud.Home h = Cloud.get().findHome(homeId);
        return h == null ? null : snapshot(h);
    }

    @Override
    public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            if (name == null || name.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "The home needs a name");
            synchronized (cloud) {
                Cloud.Home h = cloud.myHome(homeId);
                if (cloud.memberOf(h, cloud.me().uid).role < 1) {
                    throw new Cloud.Failure("NO_PERMISSION", "Only the owner or an admin can change the home");
                }
                h.name = name;
                h.lon = lon;
                h.lat = lat;
                h.geoName = geoName;
            }
            for (IThingHomeChangeListener l : cloud.homeChangeListeners()) Cloud.post(() -> l.onHomeInfoChanged(homeId));
        }, callback);
    }

    /** The owner dismisses the home; any other member leaves it. */
    @Override
    public void dismissHome(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                Cloud.Home h = cloud.myHome(homeId);
                Cloud.Member m = cloud.memberOf(h, cloud.me().uid);
                if (m.role == 2) cloud.dropHome(homeId);
                else h.members.remove(m);
            }
            for (IThingHomeChangeListener l : cloud.homeChangeListeners()) Cloud.post(() -> l.onHomeRemoved(homeId));
        }, callback);
    }

    @Override
    public void registerHomeStatusListener(IThingHomeStatusListener listener) {
        Cloud.get().addHomeStatusListener(homeId, listener);
    }

    @Override
    public void unRegisterHomeStatusListener(IThingHomeStatusListener listener) {
        Cloud.get().removeHomeStatusListener(homeId, listener);
    }

    @Override
    public void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback callback) {
        Cloud.get().addUpgradeListener(homeId, callback);
    }

    @Override
    public void unRegisterUpgradeStatusListener(IThingDeviceUpgradeStatusCallback callback) {
        Cloud.get().removeUpgradeListener(homeId, callback);
    }

    @Override
    public void onDestroy() {
    }
}
