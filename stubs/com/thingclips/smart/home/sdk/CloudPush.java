// Stand-in for the cloud SDK's push settings (ThingHomeSdk.getPushInstance): the push switches of
// each account in the in-memory cloud, overall and by type. All start on.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.push.PushStatusBean;
import com.thingclips.smart.sdk.bean.push.PushType;

import java.util.HashMap;
import java.util.Map;

public class CloudPush {
    /** The switches of each account, by "all" or a push type's name. */
    private static final Map<Long, Map<String, Boolean>> SWITCHES = new HashMap<>();

    private static boolean get(String key) {
        long uid = Cloud.get().me().uid;
        synchronized (SWITCHES) {
            return SWITCHES.computeIfAbsent(uid, k -> new HashMap<>()).getOrDefault(key, true);
        }
    }

    private static boolean set(String key, boolean on) {
        long uid = Cloud.get().me().uid;
        synchronized (SWITCHES) {
            SWITCHES.computeIfAbsent(uid, k -> new HashMap<>()).put(key, on);
        }
        return on;
    }

    public void getPushStatus(IThingResultCallback<PushStatusBean> callback) {
        Cloud.run(() -> {
            PushStatusBean b = new PushStatusBean();
            b.setIsPushEnable(get("all") ? "1" : "0");
            return b;
        }, callback);
    }

    /** Answers true when the switch is set, as the app reads it (false would mean it did not take). */
    public void setPushStatus(boolean on, IThingDataCallback<Boolean> callback) {
        Cloud.run(() -> set("all", on) == on, callback);
    }

    public void getPushStatusByType(PushType type, IThingDataCallback<Boolean> callback) {
        Cloud.run(() -> get(type.name()), callback);
    }

    public void setPushStatusByType(PushType type, boolean on, IThingDataCallback<Boolean> callback) {
        Cloud.run(() -> set(type.name(), on) == on, callback);
    }
}
