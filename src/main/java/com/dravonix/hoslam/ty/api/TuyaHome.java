/*
 * Singleton that owns one SDK home instance and relays a few home events to a single app listener.
 * initHome creates the home for an id and registers status, upgrade and home-change listeners.
 * releaseHomeInstance removes those listeners and destroys the home. It must run before initHome
 * can bind another home id, since initHome ignores calls while a home is held. Only device-added
 * and shared-device-list events reach TuyaHomeListener, upgrade status is only logged, and the
 * remaining callbacks do nothing. getSourceLabel is a standalone helper that maps a source type to
 * a string resource.
 */
package com.dravonix.hoslam.ty.api;

import android.content.Context;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.api.IThingHome;
import com.thingclips.smart.home.sdk.api.IThingHomeChangeListener;
import com.thingclips.smart.home.sdk.api.IThingHomeDeviceStatusListener;
import com.thingclips.smart.home.sdk.api.IThingHomeStatusListener;
import com.thingclips.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.GroupBean;

import java.util.List;

public class TuyaHome {
    private static TuyaHome instance;
    private IThingHome homeInstance;

    /**
     * Only one listener is held; setListener replaces it, and passing null stops forwarding.
     */
    private TuyaHomeListener listener;

    public interface TuyaHomeListener {
        void onDeviceAdded(String devId);
        void onSharedDeviceList(List<DeviceBean> sharedList);
    }

    private IThingHomeStatusListener homeStatusListener = new IThingHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            XLogger.logInfo("TuyaHome onDeviceAdded: " + devId);
            if (listener != null) {
                listener.onDeviceAdded(devId);
            }
        }

        @Override
        public void onDeviceRemoved(String devId) {

        }

        @Override
        public void onGroupAdded(long groupId) {

        }

        @Override
        public void onGroupRemoved(long groupId) {

        }

        @Override
        public void onMeshAdded(String meshId) {

        }
    };

    private IThingHomeDeviceStatusListener homeDeviceStatusListener = new IThingHomeDeviceStatusListener() {
        @Override
        public void onDeviceStatusChanged(String devId, boolean online) {

        }

        @Override
        public void onDeviceInfoUpdate(String devId) {

        }

        @Override
        public void onDeviceDpUpdate(String devId, String dpStr) {

        }
    };

    /**
     * Only logs each upgrade status, by its enum name.
     */
    private final IThingDeviceUpgradeStatusCallback upgradeStatusCallback = new IThingDeviceUpgradeStatusCallback() {

        @Override
        public void onStatusUpgrade(String devId, IThingDeviceUpgradeStatusCallback.UpgradeStatusEnum statusEnum) {
            XLogger.logInfo("TuyaHome onStatusUpgrade: " + devId + ": " + statusEnum.name());
        }
    };

    private IThingHomeChangeListener homeChangeListener = new IThingHomeChangeListener() {
        @Override
        public void onHomeInfoChanged(long homeId) {

        }

        @Override
        public void onHomeRemoved(long homeId) {

        }

        @Override
        public void onSharedDeviceList(List<DeviceBean> sharedDeviceBeanList) {
            // Logs the size, or "null", and passes the list on unchanged, even when it is null.
            XLogger.logInfo("TuyaHome onSharedDeviceList: " + ((sharedDeviceBeanList != null) ? sharedDeviceBeanList.size() : "null"));
            if (listener != null) {
                listener.onSharedDeviceList(sharedDeviceBeanList);
            }
            
        }

        @Override
        public void onSharedGroupList(List<GroupBean> sharedGroupBeanList) {

        }

        @Override
        public void onServerConnectSuccess() {

        }

        @Override
        public void onHomeAdded(long homeId) {

        }

        @Override
        public void onHomeInvite(long homeId, String homeName) {

        }
    };

    private TuyaHome() {

    }

    public static TuyaHome getInstance() {
        if (instance == null) {
            synchronized (TuyaHome.class) {
                if (instance == null) {
                    instance = new TuyaHome();
                }
            }
        }
        return instance;
    }

    /**
     * Example: 1 gives agw_wifi_label, 2 gives share_label, and any other value, including 0,
     * falls back to unknown_label.
     */
    public static String getSourceLabel(Context context, int sourceType) {
        int resId;
        switch (sourceType) {
            case 1:
                resId = R.string.agw_wifi_label;
                break;
            case 2:
                resId = R.string.share_label;
                break;
            default:
                resId = R.string.unknown_label;
                break;
        }
        return context.getString(resId);
    }

    /**
     * A second call while a home is held is ignored, even for a different homeId; call
     * releaseHomeInstance first to switch homes.
     */
    public void initHome(long homeId) {
        if (homeInstance == null) {
            homeInstance = ThingHomeSdk.newHomeInstance(homeId);
            homeInstance.registerHomeStatusListener(homeStatusListener);
            homeInstance.registerUpgradeStatusListener(upgradeStatusCallback);
            // The change listener goes on the global home manager rather than on this home, which
            // is why release removes it separately.
            ThingHomeSdk.getHomeManagerInstance().registerThingHomeChangeListener(homeChangeListener);

            XLogger.logInfo("TuyaHome newHomeInstance: " + homeId);
        }
    }
    
    public void setListener(TuyaHomeListener listener) {
		this.listener = listener;
	}

    /**
     * Removes all three listeners before onDestroy, then nulls the field so a later initHome
     * creates a fresh home. Called with no home held, it does nothing.
     */
    public void releaseHomeInstance() {
        if (homeInstance != null) {
            homeInstance.unRegisterHomeStatusListener(homeStatusListener);
            homeInstance.unRegisterUpgradeStatusListener(upgradeStatusCallback);
            ThingHomeSdk.getHomeManagerInstance().unRegisterThingHomeChangeListener(homeChangeListener);
            homeInstance.onDestroy();
            homeInstance = null;

            XLogger.logInfo("TuyaHome releaseHomeInstance");
        }
    }
}
