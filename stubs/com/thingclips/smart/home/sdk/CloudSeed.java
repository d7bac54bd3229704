// Part of the cloud stand-in (no registry serves the SDK or its service): puts an account, a home
// and devices into the in-memory cloud directly, for runs and tests that start past the sign-in
// and pairing screens. Products must be registered first (Cloud.registerProduct), e.g. by the
// device stand-in.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.Map;

public final class CloudSeed {
    private CloudSeed() {
    }

    /** Registers the account (an e-mail address, or a phone number with its country code) and signs it in. */
    public static User account(String countryCode, String userName, String password) {
        Cloud cloud = Cloud.get();
        synchronized (cloud) {
            String key = CloudUser.accountKey(countryCode, userName);
            Cloud.Account a = cloud.findAccount(key);
            if (a == null) a = cloud.newAccount(countryCode, key, key.contains("@"), password);
            cloud.setCurrent(a);
            return CloudUser.toUser(a);
        }
    }

    /** Creates a home owned by the signed-in account; returns its id. */
    public static long home(String name, String geoName) {
        return Cloud.get().newHome(Cloud.get().me().uid, name, 0, 0, geoName).id;
    }

    /** Adds a device of a registered product to the home, as pairing would. */
    public static DeviceBean device(long homeId, String productId, String name, Map<String, Object> dps,
                                    Cloud.DeviceHandler handler) {
        return Cloud.get().addDevice(homeId, productId, name, dps, handler);
    }

    /** Signs the account out, as if the app had never signed in. */
    public static void signOut() {
        Cloud.get().setCurrent(null);
    }
}
