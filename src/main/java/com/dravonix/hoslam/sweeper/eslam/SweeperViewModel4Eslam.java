/*
 * View model for a robot vacuum that exposes dp-kit lookups for suction, work modes and status,
 * and keeps the shared connected, initialized and device state in step with SDK callbacks.
 * updateDeviceState pulls a snapshot from the current device bean and runs it through the same
 * per-dp handlers that the registered listener calls for each pushed dp update.
 * registerDeviceListener should be paired with clearListeners, which removes that listener and
 * drops pending handler posts such as the delayed offline recheck.
 */
package com.dravonix.hoslam.sweeper.eslam;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SweeperViewModel4Eslam extends BaseDeviceViewModel<BaseModel> {
    private Map<String, Object> dpCache = new HashMap<>();
    /**
     * Kept so clearListeners can remove the exact instance passed to the SDK; it stays null until
     * registerDeviceListener runs.
     */
    private TuyaDevice.TuyaDeviceListener deviceListener;

    public SweeperViewModel4Eslam(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Fires the state event once per time the preference flag is set, then clears the flag so the
     * event does not repeat.
     */
    public void showUpgradeStatus() {
        // 检测到设备升级
        if(SPStaticUtils.contains("show_upgrade_status")&&
                SPStaticUtils.getBoolean("show_upgrade_status")){
            Map<String, Integer> upgrade = DravonixApp.intCache;
            int status = 0;
            // A device id missing from intCache leaves status at 0, which reports false.
            if (upgrade != null && upgrade.containsKey(getDevId())) {
                status = DravonixApp.intCache.get(getDevId());
            }
            // For example, intCache {devId: 1} reports true, while {devId: 2} reports false.
            getStateEvent().setValue(status==1);
            SPStaticUtils.put("show_upgrade_status", false);
        }
    }

    public Map<String, Object> getSharedValues() {
        // Returns the app-wide map itself, not a copy, so callers see and share its contents.
        return DravonixApp.currentI18n;
    }

    public Drawable getSuctionDrawable(Context context, String statusKey, boolean enabled) {
        return TuyaDpKit.getSuctionDrawable(context, statusKey, enabled);
    }

    @Override
    public String getRobotStatusValue() {
        return getDpKit().getSchemaCode(TuyaRobotStatusDp.statusKeys);
    }

    public List<String> getSuctionLevels() {
        return getDpKit().getSupportedSuctionLevels();
    }

    @Override
    public int getRobotStatusCode() {
        // The numeric code is derived by the kit from the current robot status value.
        return TuyaDpKit.getRobotStatusCode(getRobotStatus());
    }

    public String getSuctionText(Context context, String suctionValue) {
        return TuyaDpKit.getSuctionText(context, suctionValue);
    }

    public List<String> getWorkModes() {
        return getDpKit().getSupportedWorkModes();
    }

    public String getWorkModeText(Context context, String schemaId) {
        return TuyaDpKit.getWorkModeText(context, schemaId);
    }

    public int getWorkModeIndex(String schemaId) {
        return TuyaDpKit.getWorkModeIndex(schemaId);
    }

    public boolean hasSuctionSchema() {
        // A non-null suction schema from the kit is taken to mean the device supports suction
        // settings.
        return getDpKit().getSuctionSchema()!=null;
    }

    /**
     * Does nothing when no device bean is held yet.
     */
    public void updateDeviceState() {
        if (getDevice() == null) return;

        connected = getDevice().getIsOnline();
        // Both flags come from the same online value, so a network flag left over from an earlier
        // callback is overwritten here.
        initialized = getDevice().getIsOnline();

        getOnlineEvent().setValue(isConnected());

        String devId = getDevice().getDevId();
        Map<String, Object> dps = getDevice().getDps();

        // The handlers run on the full dps snapshot, in the same order the listener uses for
        // pushed updates.
        onWorkModeDpUpdated(devId, dps);
        onRobotStatusDpUpdated(devId, dps);
        onCleanAreaDpUpdated(devId, dps);
        onCleanTimeDpUpdated(devId, dps);
        onBatteryDpUpdated(devId, dps);
        onSuctionDpUpdated(devId, dps);
        onWaterTankDpUpdated(devId, dps);
        onFaultDpUpdated(devId, dps);
    }

    public void pause() {
        setPaused(true);
    }

    public void returnToDock() {
        // When the kit offers a chargeGo work mode, it is sent through setWorkMode. Otherwise
        // switch_charge is sent true unless the robot status code is 1.
        String dpValue = getDpKit().getChargeGoWorkMode();
        if (dpValue != null) {
            setWorkMode(dpValue);
        } else {
            setSwitchCharge(getRobotStatusCode() != 1);
        }
    }

    public void registerDeviceListener() {
        // The listener is stored in the field within the same expression. Calling this again
        // replaces the field, so only the latest instance can be removed by clearListeners.
        TuyaDevice.getInstance().setListener(deviceListener = new TuyaDevice.TuyaDeviceListener() {

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                XLogger.logDebug("devId:" + devId + " onDpUpdated: " + dpStr);

                // Updates for other devices are logged but otherwise ignored.
                if (devId.equals(getDevId())) {
                    // The pushed JSON is parsed into a map of dp id to value, and each handler
                    // then reads its own dp from it.
                    Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);

                    onWorkModeDpUpdated(devId, dps);
                    onRobotStatusDpUpdated(devId, dps);
                    onCleanAreaDpUpdated(devId, dps);
                    onCleanTimeDpUpdated(devId, dps);
                    onBatteryDpUpdated(devId, dps);
                    onSuctionDpUpdated(devId, dps);
                    onWaterTankDpUpdated(devId, dps);
                    onFaultDpUpdated(devId, dps);
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Only a real change in online state is acted on, so repeated callbacks with the
                // same value do nothing.
                if (devId.equals(getDevId()) && connected != online) {
                    XLogger.logInfo("devId:" + devId + " onStatusChanged: " + online);

                    connected = online;
                    if (isConnected()) {
                        // 设备在线
                        getOnlineEvent().setValue(isConnected());
                    } else {
                        // 设备离线，5 秒后再次确认
                        getHandler().postDelayed(() -> recheckOnlineStatus(devId), 5000);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                // Network status is tracked separately from connected. Only a change in value
                // updates the flag and fires the loading event.
                if (devId.equals(getDevId()) && initialized != status) {
                    XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);

                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                // 更新
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onDevInfoUpdate");

                    // Refreshes the held device bean. A null result from the model keeps the
                    // previous bean.
                    DeviceBean deviceBean = model.getDeviceBean(devId);
                    if (deviceBean != null) {
                        device = deviceBean;
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {
                // 解除绑定
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onRemoved");

                    // Removal is reported through the error event using the device-offline
                    // message.
                    getErrorEvent().setValue(getContext().getString(R.string.controller_device_offline));
                }
            }

            // Reloads the bean if the model has one, then takes the online flag from it. This
            // overrides the false set by the callback, so a device that reconnected within the 5
            // seconds is reported online.
            private  void recheckOnlineStatus(String devId) {
                DeviceBean deviceBean = model.getDeviceBean(devId);
                if (deviceBean != null) {
                    device = deviceBean;
                }

                connected = getDevice().getIsOnline();
                XLogger.logInfo("devId:" + devId + " onStatusDoubleChecked: " + connected);
                getOnlineEvent().setValue(isConnected());
            }
        });
    }

    public void clearListeners() {
        TuyaDevice.getInstance().removeListener(deviceListener);
        // Removing all callbacks on the handler also cancels a pending offline recheck, so it
        // cannot fire after the listener is gone.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public boolean supportsRemoteControl() {
        return getDpKit().getRemoteControlSchema() != null;
    }

    @Override
    public void setRemoteDirection(int position) {
        // The kit maps the position to a direction value. A null value is still logged, but
        // nothing is published.
        String value = getDpKit().getRemoteDirection(position);
        XLogger.logInfo("remoteControl " + value);
        if (value != null) {
            publishDps(getDpKit().buildRemoteControlParam(value));
        }
    }
}
