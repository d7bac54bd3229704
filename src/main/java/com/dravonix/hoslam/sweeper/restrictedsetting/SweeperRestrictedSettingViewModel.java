/*
 * Holds the state behind a sweeper's restricted-area screen and passes the map bytes it receives
 * to observers through events. refreshByStatus picks one of two routes from getProductType. Types
 * 3 and 4 load a cloud config, then the current path, then map bytes over the SDIO channel. Types
 * 5 and 6 take P2P callbacks, which hop from the executor to the handler before events are set.
 * The device listener ignores other devices, parses DP JSON, feeds robot status and decodes the
 * command data DP into the map data event. The forbidden zone and line arrays and the dirty flag
 * are only stored and returned here.
 */
package com.dravonix.hoslam.sweeper.restrictedsetting;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class SweeperRestrictedSettingViewModel extends BaseDeviceViewModel<BaseModel> {
    private SweeperPathBean currentPath;
    private int pathLevel = 0;
    private int[] forbiddenZones = new int[0];
    private int[] forbiddenLines = new int[0];
    private String cloudConfig;
    private boolean dirty = false;

    public SweeperRestrictedSettingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Acts only when the map holds the command data schema id. That value is cast to String, and
     * decodeHexOrBase64 turns the hex or Base64 text into bytes for the map data event.
     */
    private void handleForbiddenDpUpdate(String devId, Map<String, Object> data) {
        if (data.containsKey(getDpKit().getCommandDataSchema().getId())) {
            String forbiddenData = (String) data.get(getDpKit().getCommandDataSchema().getId());
            XLogger.logInfo("devId: " + devId + " onForbiddenSettingDpUpdated: " + forbiddenData);
            byte[] value = DravonixUtil.decodeHexOrBase64(forbiddenData);
            getMapDataEvent().setValue(value);
        }
    }

    /**
     * Posts a single HeartBeatRunnable 60 000 ms (60 * 1000) later. It runs once after each
     * successful cloud config callback.
     */
    private void scheduleHeartBeat() {
        HeartBeatRunnable r = new HeartBeatRunnable();
        getHandler().postDelayed(r, 60 * 1000);
    }

    /**
     * Setting the path before calling requestSweeperData(1) matters because that method reads
     * getCurrentPath for the map path. On error the failure is only logged and the old path stays.
     */
    private void fetchCurrentPath() {
        TuyaSDIOChannel.getInstance().getCurrentPath(getDevId(), new IThingResultCallback<SweeperPathBean>() {
            @Override
            public void onSuccess(SweeperPathBean bean) {
                XLogger.logInfo("getSweeperCurrentPath onSuccess ");
                setCurrentPath(bean);
                requestSweeperData(1);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("getSweeperCurrentPath onError " + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * The stored config path is what requestSweeperData later passes to getByteData, so it is
     * saved before the path fetch starts. Every success also schedules another heartbeat.
     */
    public void updateCloudConfig() {
        TuyaSDIOChannel.getInstance().updateCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String path) {
                XLogger.logInfo("updateCloudConfig onConfigSuccess " + path);
                setCloudConfig(path);
                fetchCurrentPath();
                scheduleHeartBeat();
            }

            @Override
            public void onConfigError(String errorCode, String errorMsg) {
                XLogger.logInfo("updateCloudConfig onConfigError " + errorMsg);
            }
        });
    }

    public int getPathLevel() {
        return pathLevel;
    }

    public SweeperPathBean getCurrentPath() {
        return currentPath;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Installs this screen's listener on the shared TuyaDevice instance. Each callback compares
     * its device id with getDevId and drops events for other devices.
     */
    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onDevInfoUpdate(String s) {
            }

            // Runs 5000 ms after an offline report. It reloads the DeviceBean from the model when
            // one exists, then publishes the bean's online flag, so a drop that has since
            // recovered shows as online.
            private void doubleCheckStatus(String devId) {
                DeviceBean bean = model.getDeviceBean(devId);
                if (bean != null) {
                    device = bean;
                }
                connected = getDevice().getIsOnline();
                XLogger.logInfo("devId:" + devId + " onStatusDoubleChecked: " + connected);
                getOnlineEvent().setValue(isConnected());
            }

            @Override
            public void onDpUpdate(String devId, String dps) {
                if (devId.equals(getDevId())) {
                    // The null check skips payloads that parse to nothing. Both handlers below
                    // read the same parsed map.
                    Map dpData = (Map) JSON.parse(dps);
                    if (dpData != null) {
                        onRobotStatusDpUpdated(devId, dpData);
                        handleForbiddenDpUpdate(devId, dpData);
                    }
                }
            }

            @Override
            public void onRemoved(String s) {
                if (s.equals(getDevId())) {
                    XLogger.logInfo("devId: " + s + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.device_removed));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Publishes only on a real change. Going online is published at once, while going
                // offline waits 5000 ms and re-reads the device state.
                if (devId.equals(getDevId()) && connected != online) {
                    XLogger.logInfo("devId: " + devId + " onStatusChanged: " + online);
                    connected = online;
                    if (isConnected()) {
                        getOnlineEvent().setValue(isConnected());
                    } else {
                        getHandler().postDelayed(() -> doubleCheckStatus(devId), 5000);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                // The network flag is stored as initialized and published through the loading
                // event, again only when it changes.
                if (devId.equals(getDevId()) && initialized != status) {
                    XLogger.logInfo("devId: " + devId + " onNetworkStatusChanged: " + status);
                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }
            }
        });
    }


    /**
     * pathType 1 reads the map path and sets the raw data event. Any other value reads the route
     * path, but only 2 sets the raw payload event. Call this only after currentPath and
     * cloudConfig are set.
     */
    public void requestSweeperData(int pathType) {
        TuyaSDIOChannel.getInstance().getByteData(getCloudConfig(), pathType == 1 ? getCurrentPath().getMapPath() : getCurrentPath().getRoutePath(),
                new IThingByteDataListener() {
                    @Override
                    public void onSweeperByteData(byte[] data) {
                        if (pathType == 1) {
                            getRawDataEvent().setValue(data);
                        } else if (pathType == 2) {
                            getRawPayloadEvent().setValue(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        XLogger.logInfo("getByteData onFailure pathType: " + pathType + " " + code + " " + msg);
                    }
                });
    }

    public String getCloudConfig() {
        return cloudConfig;
    }

    public void setCloudConfig(String cloudConfig) {
        this.cloudConfig = cloudConfig;
    }

    public int[] getForbiddenZones() {
        return forbiddenZones;
    }

    public void setForbiddenZones(int[] forbiddenZones) {
        this.forbiddenZones = forbiddenZones;
    }

    public int[] getForbiddenLines() {
        return forbiddenLines;
    }

    public void setForbiddenLines(int[] forbiddenLines) {
        this.forbiddenLines = forbiddenLines;
    }

    @Override
    public String getRobotStatusValue() {
        return getDpKit().getSchemaCode(TuyaRobotStatusDp.statusKeys);
    }

    @Override
    public int getRobotStatusCode() {
        return TuyaDpKit.getRobotStatusCode(getRobotStatus());
    }

    public void setCurrentPath(SweeperPathBean path) {
        this.currentPath = path;
    }

    public void setPathLevel(int value) {
        this.pathLevel = value;
    }

    /**
     * For example, type 4 starts the cloud config chain and type 6 installs the P2P callback. Any
     * other type starts neither.
     */
    public void refreshByStatus() {
        int device_type = getProductType();
        if (device_type == 3 || device_type == 4) {
            updateCloudConfig();
        } else if (device_type == 5 || device_type == 6) {
            registerP2PListener();
        }
    }

    /**
     * Seeds both connected and initialized from the one online flag. It then replays the stored
     * DPs through the same two handlers onDpUpdate uses, so the screen shows current state before
     * any update arrives.
     */
    public void refreshDeviceState() {
        if (getDevice() != null) {
            connected = getDevice().getIsOnline();
            initialized = getDevice().getIsOnline();
            getOnlineEvent().setValue(isConnected());
            String devId = getDevice().getDevId();
            Map dps = getDevice().getDps();
            if (dps != null) {
                onRobotStatusDpUpdated(devId, dps);
                handleForbiddenDpUpdate(devId, dps);
            }
        }
    }

    public void onEnter() {
    }


    public boolean isDirty() {
        return dirty;
    }

    private void registerP2PListener() {
        TuyaP2PChannel.setCallback((dataType, data) -> {
            submitP2PData(dataType, data);
        });
    }

    public void releaseP2PChannel() {
        XLogger.logInfo(TuyaP2PChannel.class.getSimpleName() + ": releaseP2PChannel restricted");
    }

    /**
     * Three steps: the executor submit, then a handler post in postP2PData, then dispatchP2PData.
     * This means the events are always set on the handler's thread, not the P2P callback's.
     */
    private void submitP2PData(int dataType, byte[] data) {
        getExecutor().submit(() -> {
            postP2PData(dataType, data);
        });
    }

    private void postP2PData(int dataType, byte[] data) {
        getHandler().post(() -> {
            dispatchP2PData(dataType, data);
        });
    }

    /**
     * dataType 0 goes to the raw data event and 1 to the raw payload event; any other value is
     * only logged. Note this numbering differs from requestSweeperData, where 1 means map and 2
     * means route.
     */
    private void dispatchP2PData(int dataType, byte[] data) {
        XLogger.logInfo(TuyaP2PChannel.class.getSimpleName() + ": " + SweeperRestrictedSettingViewModel.class.getSimpleName() + ": " + dataType);
        if (dataType == 0) {
            getRawDataEvent().setValue(data);
        } else if (dataType == 1) {
            getRawPayloadEvent().setValue(data);
        }
    }
}
