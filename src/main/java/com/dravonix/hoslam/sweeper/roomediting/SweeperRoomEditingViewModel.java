/*
 * Runs the room-editing screen. Map bytes arrive over SDIO for type three or four products, with
 * the path refetched every two seconds, or over P2P for type five or six. Edits go out through
 * publishAiObject, which sets busy. While busy, onDpUpdate decodes the command data DP, checks the
 * 0xAA header, maps the command byte to a result code and publishes it on resultEvent before
 * clearing busy. When busy is false, DP updates are dropped entirely. This includes robot status,
 * so refreshDeviceState is the other path for status.
 */
package com.dravonix.hoslam.sweeper.roomediting;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public class SweeperRoomEditingViewModel extends BaseDeviceViewModel<BaseModel> {
    private SweeperPathBean currentPath;
    private int actionType = 0;
    private String cloudConfig;
    private boolean busy = false;
    /**
     * Created lazily by getResultEvent on first use and cached here.
     */
    private SingleLiveEvent<Integer> resultEvent;

    public SweeperRoomEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Each run fetches the current path, which in turn requests the map bytes. It then reposts
     * itself 2000 ms later, so once started the map refreshes every two seconds on the handler.
     */
    class UpdateMapRunnable implements Runnable {
        @Override
        public void run() {
            fetchCurrentPath();
            getHandler().postDelayed(this, 2000);
        }
    }

    /**
     * The product id picks the route. A product matching neither check gets no map data source.
     */
    public void initForProduct() {
        if (TuyaProduct.isTypeThreeOrFour(getProductId())) {
            updateCloudConfig();
        } else if (TuyaProduct.isTypeFiveOrSix(getProductId())) {
            registerP2PListener();
        }
    }

    /**
     * The path is stored before requestSweeperData(1) because that method reads getCurrentPath.
     * Errors are only logged and keep the previous path.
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
     * On success the config is stored first, since getByteData needs it. fetchCurrentPath and the
     * loop's first run then each fetch once: post has no delay, so two fetches happen at start,
     * then one every 2000 ms.
     */
    public void updateCloudConfig() {
        TuyaSDIOChannel.getInstance().updateCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigSuccess(String path) {
                XLogger.logInfo("updateCloudConfig onConfigSuccess " + path);
                setCloudConfig(path);
                fetchCurrentPath();
                startMapUpdateLoop();
            }

            @Override
            public void onConfigError(String errorCode, String errorMsg) {
                XLogger.logInfo("updateCloudConfig onConfigError " + errorMsg);
            }
        });
    }

    /**
     * Each call posts a new UpdateMapRunnable, so two calls give two independent loops on the
     * handler.
     */
    public void startMapUpdateLoop() {
        UpdateMapRunnable r = new UpdateMapRunnable();
        getHandler().post(r);
    }

    public boolean isBusy() {
        return busy;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCloudConfig() {
        return cloudConfig;
    }

    public SweeperPathBean getCurrentPath() {
        return currentPath;
    }

    public int getSuctionLevel(String dpName) {
        return TuyaDpKit.getSuctionLevel(dpName);
    }

    public int getCisternLevel(String dpName) {
        return TuyaDpKit.getCisternLevel(dpName);
    }

    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onDevInfoUpdate(String s) {

            }

            // Runs 5000 ms after an offline report. It reloads the DeviceBean from the model when
            // present and publishes its current online flag.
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
                    // Command replies matter only while a request is pending. When not busy, the
                    // whole update is ignored, robot status included.
                    if (!isBusy()) {
                        return;
                    }
                    Map dpData = (Map) JSON.parse(dps);
                    onRobotStatusDpUpdated(devId, dpData);
                    if (dpData.containsKey(getDpKit().getCommandDataSchema().getId())) {
                        byte[] value = DravonixUtil.decodeHexOrBase64((String) dpData.get(getDpKit().getCommandDataSchema().getId()));
                        // packet header 0xAA at index 0, command byte at index 3
                        int packageHeader = DravonixUtil.readUnsignedByte(value, 0);
                        if (packageHeader == 170) {
                            // The command byte at index 3 picks the parser. Each handled case
                            // clears busy, so later DP updates are dropped again until the next
                            // publishAiObject.
                            int command = DravonixUtil.readUnsignedByte(value, 3);
                            int result;
                            switch (command) {
                                // Commands 29, 31 and 33 are the segmentation, merge and reset
                                // replies named in the logs. Each is parsed from offset 0 by its
                                // matching AmSwSweeperProtocol method, and the parsed value
                                // becomes the result.
                                case 29:
                                    result = AmSwSweeperProtocol.parseCommand29Value(value, 0);
                                    XLogger.logInfo("devId: " + devId + " onAreaSegmentationResult: " + result);
                                    getResultEvent().setValue(result);
                                    setBusy(false);
                                    break;
                                case 31:
                                    result = AmSwSweeperProtocol.parseCommand31Value(value, 0);
                                    XLogger.logInfo("devId: " + devId + " onAreaMergeResult: " + result);
                                    getResultEvent().setValue(result);
                                    setBusy(false);
                                    break;
                                case 33:
                                    result = AmSwSweeperProtocol.parseCommand33Value(value, 0);
                                    XLogger.logInfo("devId: " + devId + " onAreaResetResult: " + result);
                                    getResultEvent().setValue(result);
                                    setBusy(false);
                                    break;
                                // Commands 35, 37 and 39 carry no parsed value and publish a fixed
                                // result of 1. Any other command leaves busy set, so later replies
                                // are still examined.
                                case 35:
                                    XLogger.logInfo("devId: " + devId + " onAreaSettingResult: ");
                                    getResultEvent().setValue(1);
                                    setBusy(false);
                                    break;
                                case 37:
                                    XLogger.logInfo("devId: " + devId + " onAreaSettingResult: ");
                                    getResultEvent().setValue(1);
                                    setBusy(false);
                                    break;
                                case 39:
                                    XLogger.logInfo("devId: " + devId + " onAreaSettingResult: ");
                                    getResultEvent().setValue(1);
                                    setBusy(false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onRemoved(String s) {
                if (s.equals(getDevId())) {
                    XLogger.logInfo("devId:" + s + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.device_removed));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Publishes only on a change. Going online is published at once, while going
                // offline waits 5000 ms and re-reads the device.
                if (devId.equals(getDevId()) && connected != online) {
                    XLogger.logInfo("devId:" + devId + " onStatusChanged: " + online);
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
                // event only when it changes.
                if (devId.equals(getDevId()) && initialized != status) {
                    XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);
                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }
            }
        });
    }

    private void registerP2PListener() {
        TuyaP2PChannel.setCallback((dataType, data) -> {
            submitP2PResult(dataType, data);
        });
    }

    /**
     * Only dataType 0 is used, for raw map data; other P2P types are dropped.
     */
    private void handleP2PResult(int dataType, byte[] data) {
        if (dataType == 0) {
            getRawDataEvent().setValue(data);
        }
    }

    private void postP2PResult(int dataType, byte[] data) {
        getHandler().post(() -> {
            handleP2PResult(dataType, data);
        });
    }

    /**
     * Hands the P2P bytes to the executor, which posts them to the handler. handleP2PResult
     * therefore sets the event on the handler's thread.
     */
    private void submitP2PResult(int dataType, byte[] data) {
        getExecutor().submit(() -> {
            postP2PResult(dataType, data);
        });
    }

    public Drawable getCisternDrawable(Context context, String name, boolean selected) {
        return TuyaDpKit.getCisternDrawable(context, name, selected);
    }

    public List<String> getSuctionLevels() {
        return getDpKit().getSupportedSuctionLevels();
    }

    public Drawable getSuctionDrawable(Context context, String name, boolean selected) {
        return TuyaDpKit.getSuctionDrawable(context, name, selected);
    }

    public List<String> getCisternLevels() {
        return getDpKit().getSupportedCisternLevels();
    }

    @Override
    public String getRobotStatusValue() {
        return getDpKit().getSchemaCode(TuyaRobotStatusDp.statusKeys);
    }

    @Override
    public int getRobotStatusCode() {
        return TuyaDpKit.getRobotStatusCode(getRobotStatus());
    }

    /**
     * Needs currentPath and cloudConfig set first. pathType 1 fetches the map path and publishes
     * it; other values fetch the route path, but no event receives those bytes.
     */
    public void requestSweeperData(int pathType) {
        TuyaSDIOChannel.getInstance().getByteData(getCloudConfig(), pathType == 1 ? getCurrentPath().getMapPath() : getCurrentPath().getRoutePath(),
                new IThingByteDataListener() {
                    @Override
                    public void onSweeperByteData(byte[] data) {
                        if (pathType == 1) {
                            getRawDataEvent().setValue(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        XLogger.logInfo("getByteData onFailure pathType: " + pathType + " " + code + " " + msg);
                    }
                });
    }

    public void setCloudConfig(String value) {
        this.cloudConfig = value;
    }

    public void setCurrentPath(SweeperPathBean path) {
        this.currentPath = path;
    }

    public void setActionType(int value) {
        this.actionType = value;
    }

    public void setBusy(boolean value) {
        this.busy = value;
    }

    public void onAreaDone() {
    }

    public void onClosed() {
    }

    /**
     * Replays the device's stored DPs through onRobotStatusDpUpdated only. The command data DP is
     * not decoded here, and the busy gate does not apply.
     */
    public void refreshDeviceState() {
        if (getDevice() != null) {
            onRobotStatusDpUpdated(getDevice().getDevId(), getDevice().getDps());
        }
    }

    /**
     * busy is set after the parent sends the command. From then on onDpUpdate parses incoming DPs
     * until a handled reply clears it.
     */
    @Override
    public void publishAiObject(String command) {
        super.publishAiObject(command);
        setBusy(true);
    }

    /**
     * getOrCreate builds the event on first call. The result is stored back so every caller
     * observes the same instance.
     */
    public SingleLiveEvent<Integer> getResultEvent() {
        return resultEvent = getOrCreate(resultEvent);
    }
}
