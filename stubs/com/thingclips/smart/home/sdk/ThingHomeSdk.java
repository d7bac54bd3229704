// Stand-in for the cloud SDK's entry point ThingHomeSdk (no registry serves the SDK). Every
// instance it hands out works on the one in-memory cloud (Cloud).
package com.thingclips.smart.home.sdk;

import android.app.Application;
import android.util.Log;

import com.thingclips.smart.home.sdk.api.INeedLoginListener;
import com.thingclips.smart.home.sdk.api.IThingHome;
import com.thingclips.smart.sdk.api.IThingDevice;

public class ThingHomeSdk {
    private static Application application;
    private static boolean debug;
    private static INeedLoginListener needLoginListener;
    private static final CloudUser USER = new CloudUser();
    private static final CloudRequest REQUEST = new CloudRequest();

    public static void init(Application app) {
        application = app;
        // The robot stand-in stands in the room from the start, so pairing can find it.
        robot.Robot.install();
        Log.i(Cloud.TAG, "SDK initialised against the in-memory cloud");
    }

    public static Application getApplication() {
        return application;
    }

    public static void setDebugMode(boolean on) {
        debug = on;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void onDestroy() {
    }

    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLoginListener = listener;
    }

    /** Called by the cloud when the session is gone (e.g. the account was cancelled elsewhere). */
    static void needLogin() {
        INeedLoginListener l = needLoginListener;
        if (l != null && application != null) Cloud.post(() -> l.onNeedLogin(application));
    }

    public static CloudUser getUserInstance() {
        return USER;
    }

    public static CloudRequest getRequestInstance() {
        return REQUEST;
    }

    public static CloudMember getMemberInstance() {
        return new CloudMember();
    }

    public static CloudShare getDeviceShareInstance() {
        return new CloudShare();
    }

    public static CloudTimer getTimerInstance() {
        return new CloudTimer();
    }

    public static CloudMessage getMessageInstance() {
        return new CloudMessage();
    }

    public static CloudPush getPushInstance() {
        return new CloudPush();
    }

    public static CloudFeedback getThingFeekback() {
        return new CloudFeedback();
    }

    public static CloudTransfer getTransferInstance() {
        return new CloudTransfer();
    }

    public static CloudActivator getActivatorInstance() {
        return new CloudActivator();
    }

    public static IThingHome newHomeInstance(long homeId) {
        return new CloudHome(homeId);
    }

    public static CloudHomeManager getHomeManagerInstance() {
        return new CloudHomeManager();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new CloudDevice(devId);
    }

    public static CloudData getDataInstance() {
        return new CloudData();
    }
}
