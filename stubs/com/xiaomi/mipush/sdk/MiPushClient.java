// Stand-in for the Xiaomi push client (com.xiaomi.mipush.sdk, not served here): a push service
// that records the app's registration and hands out a registration id, with no network.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public final class MiPushClient {
    private static String appId;
    private static String appKey;
    private static String regId;

    private MiPushClient() {
    }

    /** Registers the app with the push service under its app id and key. */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
        if (regId == null) regId = UUID.randomUUID().toString();
    }

    /** The registration id, or null before registerPush. */
    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
