// Stand-in for the cloud SDK's home manager (ThingHomeSdk.getHomeManagerInstance): the homes of the
// signed-in account in the in-memory cloud.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CloudHomeManager {

    public void queryHomeList(IThingGetHomeListCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            synchronized (cloud) {
                long uid = cloud.me().uid;
                List<HomeBean> list = new ArrayList<>();
                for (Cloud.Home h : cloud.allHomes()) {
                    if (cloud.memberOf(h, uid) != null) list.add(CloudHome.snapshot(h));
                }
                return list;
            }
        }, callback::onSuccess, callback::onError);
    }

    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms,
                           IThingHomeResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            if (name == null || name.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "The home needs a name");
            // The rooms list is ignored here, so the new home starts with no rooms, whereas the
            // real SDK creates a room in the home for each name given.
            Cloud.Home h = cloud.newHome(cloud.me().uid, name, lon, lat, geoName);
            for (IThingHomeChangeListener l : cloud.homeChangeListeners()) Cloud.post(() -> l.onHomeAdded(h.id));
            return CloudHome.snapshot(h);
        }, callback::onSuccess, callback::onError);
    }

    public void joinHomeByInviteCode(String code, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud cloud = Cloud.get();
            Cloud.Home joined = null;
            synchronized (cloud) {
                Cloud.Account me = cloud.me();
                for (Cloud.Home h : cloud.allHomes()) {
                    if (h.inviteCode != null && h.inviteCode.equalsIgnoreCase(code.trim())) joined = h;
                }
                if (joined == null) throw new Cloud.Failure("INVITE_CODE_INVALID", "The invitation code is wrong or has expired");
                cloud.addMember(joined, me.uid, me.nickName, 0);
            }
            long id = joined.id;
            for (IThingHomeChangeListener l : cloud.homeChangeListeners()) Cloud.post(() -> l.onHomeAdded(id));
        }, callback);
    }

    public void registerThingHomeChangeListener(IThingHomeChangeListener listener) {
        Cloud.get().addHomeChangeListener(listener);
    }

    public void unRegisterThingHomeChangeListener(IThingHomeChangeListener listener) {
        Cloud.get().removeHomeChangeListener(listener);
    }
}
