/*
 * View model for a robot sweeper screen that starts one of three device data channels by product
 * type, turns incoming map and route bytes, data point (dp) updates and online status into UI
 * events, and sends commands as dp maps through publishDps. Bytes from the device listener, the
 * byte data channel, cloud fetches and the P2P callback all end up in getRawDataEvent or
 * getRawPayloadEvent. For types 3 and 4, initCloudConfig must succeed first: it stores cloudConfig
 * and then calls fetchCurrentPath, which stores pathBean before fetchSweeperData reads both.
 * pendingData keeps the last decoded transfer payload so it can be replayed.
 */
package com.dravonix.hoslam.sweeper;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.DravonixException;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaIOTChannel;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.dp.TuyaSceneModeDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkingStandardModeDp;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.IThingSweeperByteDataListener;
import com.thingclips.smart.android.sweeper.bean.SweeperByteData;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

/**
 * Reads and writes the inherited fields device, connected, initialized, sceneMode,
 * workingStandardMode and model directly, so those values are shared with BaseDeviceViewModel.
 */
public class SweeperViewModel extends BaseDeviceViewModel<BaseModel> {

    /**
     * These three flags are only stored and returned through their setters and getters; no logic
     * in this class reads them.
     */
    private boolean mapVisible = false;
    private boolean routeVisible = false;
    private boolean aiRecognitionEnabled = false;
    /**
     * Last transfer dp payload that decoded to bytes; stays null until one arrives and keeps its
     * old value when a later payload fails to decode.
     */
    private byte[] pendingData = null;
    /**
     * Set only by a successful initCloudConfig or updateCloudConfig; fetchSweeperData passes it to
     * getByteData, so it is null until the first success.
     */
    private String cloudConfig = null;
    /**
     * Filled by fetchCurrentPath; fetchSweeperData dereferences it, so it must be set before that
     * call.
     */
    private SweeperPathBean pathBean;

    public SweeperViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Writes the object's bitmap to app private storage under a name built from its position and
     * object value, e.g. position (12.5, 3.0) with object 7 gives "12.5_3.0_7.jpg".
     */
    private void saveObjectImage(AmSwObjectBean bean) {
        // 获取图片位置信息
        PointF position = bean.getPosition();
        // Must match the name built in loadObjectImage, or saved pictures are never found again.
        String saveFileName = position.x + "_" + position.y + "_" + bean.getObject() + ".jpg";
        Sweeper.saveAppPrivateBitmap(getContext(), bean.getBitmap(), saveFileName);
    }

    /**
     * Attaches a stored picture to a bean parsed without one; when no file exists for its name the
     * bean is left unchanged.
     */
    private void loadObjectImage(AmSwObjectBean bean) {
        // 获取图片位置信息
        PointF position = bean.getPosition();
        String saveFileName = position.x + "_" + position.y + "_" + bean.getObject() + ".jpg";
        // 加载图片
        if (Sweeper.hasAppPrivateFile(getContext(), saveFileName)) {
            // 获取图片
            bean.setBitmap(Sweeper.loadSampledBitmap(getContext(), saveFileName, 360, 180));
            // The declared size is set to the same 360x180 that was requested from
            // loadSampledBitmap.
            bean.setPicWidth(360);
            bean.setPicHeight(180);
        }
    }

    /**
     * Routes P2P data by protocol type: 0 goes to the raw data event, 1 to the raw payload event,
     * 3 parses objects with ids, attaches cached pictures and publishes the list, and -1 parses
     * objects with bitmaps and only saves them. Types 3 and -1 do nothing unless the product is an
     * extra product, and any other type is only logged.
     */
    private void dispatchProtocolData(int protocolType, byte[] payload) {
        XLogger.logInfo(TuyaP2PChannel.TAG + ": " + SweeperViewModel.class.getSimpleName() + ": " + protocolType);
        switch (protocolType) {
            case 0:
                getRawDataEvent().setValue(payload);
                break;
            case 1:
                getRawPayloadEvent().setValue(payload);
                break;
            case 3:
                if (TuyaProduct.isExtraProduct(getProductId())) {
                    List<AmSwObjectBean> objectList = AmSwSweeperProtocol.parseObjectsWithId(payload, 0);
                    objectList.forEach(this::loadObjectImage);
                    getObjectListEvent().setValue(objectList);
                }
                break;
            case -1:
                if (TuyaProduct.isExtraProduct(getProductId())) {
                    List<AmSwObjectBean> objectList = AmSwSweeperProtocol.parseObjects(payload, 0);
                    objectList.forEach(this::saveObjectImage);
                }
                break;
        }
    }

    /**
     * Posting to the handler makes the event setters in dispatchProtocolData run on the handler's
     * thread instead of the caller's.
     */
    private void postDispatch(int typeProtocol, byte[] payload) {
        getHandler().post(() -> dispatchProtocolData(typeProtocol, payload));
    }

    /**
     * Used as the P2P callback: the executor task only posts to the handler, so the callback
     * returns at once and the dispatch itself still runs on the handler's thread.
     */
    private void runDispatchAsync(int typeProtocol, byte[] payload) {
        getExecutor().submit(() -> postDispatch(typeProtocol, payload));
    }

    /**
     * Looks up the command data schema id, and when the dp map holds that key, decodes its string
     * value as hex or base64. A null decode result is ignored, so the event fires only with real
     * bytes.
     */
    private void handleTransferDpUpdate(String devId, Map<String, Object> dps) {
        SchemaBean transfer = getDpKit().getCommandDataSchema();
        if (transfer != null && dps.containsKey(transfer.getId())) {
            String payload = (String) dps.get(transfer.getId());
            XLogger.logInfo("devId: " + devId + " onTransferCommandDpUpdated: " + payload);
            byte[] byteData = DravonixUtil.decodeHexOrBase64(payload);
            if (byteData != null) {
                pendingData = byteData;
                getMapDataEvent().setValue(pendingData);
            }
        }
    }

    private void stopIotChannel() {
        TuyaIOTChannel.getInstance().unregisterTransferListener();
    }

    private void setCloudConfig(String cloudConfig) {
        this.cloudConfig = cloudConfig;
    }

    private String getCloudConfig() {
        return cloudConfig;
    }

    private void startIotChannel() {
        TuyaIOTChannel.getInstance().registerTransferListener();
    }

    /**
     * Refreshes cloudConfig; on error only a log line is written and the previous value stays in
     * use.
     */
    private void updateCloudConfig() {
        TuyaSDIOChannel.getInstance().updateCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigError(String s, String s1) {
                XLogger.logInfo("updateCloudConfig onConfigError " + s1);
            }

            @Override
            public void onConfigSuccess(String s) {
                XLogger.logInfo("updateCloudConfig onConfigSuccess " + s);
                setCloudConfig(s);
            }
        });
    }

    private void queryRecordDetail() {
        TuyaIOTChannel.getInstance().queryLatestRecord(getDevId(), null, 500, new IThingResultCallback<RecordDetaiBean>() {
            @Override
            public void onSuccess(RecordDetaiBean recordDetaiBean) {

            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * On success stores the path bean, then fetches the map (type 1) only; the route is not
     * fetched here. On error pathBean stays as it was.
     */
    private void fetchCurrentPath() {
        TuyaSDIOChannel.getInstance().getCurrentPath(getDevId(), new IThingResultCallback<SweeperPathBean>() {
            @Override
            public void onSuccess(SweeperPathBean sweeperPathBean) {
                XLogger.logInfo("getSweeperCurrentPath onSuccess ");
                setPathBean(sweeperPathBean);
                fetchSweeperData(1);
            }

            @Override
            public void onError(String s, String s1) {
                XLogger.logInfo("getSweeperCurrentPath onError " + s + " " + s1);
            }
        });
    }

    /**
     * First step of the type 3 and 4 chain. On success cloudConfig is stored before
     * fetchCurrentPath runs, because fetchSweeperData reads it, and only then is the live byte
     * data listener registered.
     */
    private void initCloudConfig() {
        TuyaSDIOChannel.getInstance().initCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigError(String s, String s1) {
                XLogger.logInfo("initCloudConfig onConfigError " + s1);
            }

            @Override
            public void onConfigSuccess(String s) {
                XLogger.logInfo("initCloudConfig onConfigSuccess " + s);
                setCloudConfig(s);
                fetchCurrentPath();
                registerByteDataListener();
            }
        });
    }

    /**
     * Setup for product types 1 and 2, chosen in initKitByPid.
     */
    private void initTuyaIotChannels() {
        queryRecordDetail();
        startIotChannel();
    }

    /**
     * Setup for product types 5 and 6; the method reference fits the callback's (int, byte[])
     * shape and sends P2P data through runDispatchAsync.
     */
    private void initP2pChannel() {
        HeartBeatRunnable heartBeatRunnable = new HeartBeatRunnable();
        getHandler().post(heartBeatRunnable);
        XLogger.logInfo(TuyaP2PChannel.TAG + ": initP2PChannel");
        TuyaP2PChannel.setCallback(this::runDispatchAsync);
    }

    /**
     * Setup for product types 3 and 4. UpdateCloudRunnable first runs after 1,500,000 ms (25
     * minutes) and then reschedules itself. The AI recognition runnable is posted only when
     * isTypeThreeOrFive holds.
     */
    private void initSweeperChannels() {
        initCloudConfig();
        UpdateCloudRunnable updateCloudRunnable = new UpdateCloudRunnable();
        getHandler().postDelayed(updateCloudRunnable, 1500000L);
        HeartBeatRunnable heartBeatRunnable = new HeartBeatRunnable();
        getHandler().post(heartBeatRunnable);
        if (TuyaProduct.isTypeThreeOrFive(getProductId())) {
            AIObjectRecognitionRunnable aiObjectRecognitionRunnable = new AIObjectRecognitionRunnable();
            getHandler().post(aiObjectRecognitionRunnable);
        }
    }

    public boolean isValidSceneMode() {
        return getDpKit().isValidSceneMode(getSceneMode());
    }

    public boolean isAiRecognitionEnabled() {
        return aiRecognitionEnabled;
    }

    public boolean isSuctionEmpty(final String code) {
        return TuyaDpKit.isSuctionEmpty(code);
    }

    /**
     * Type one products set the work mode to the charge-go mode. Others pause when the status code
     * is 1, or when it is 2 and the work mode already equals the charge-go mode. In every other
     * case they switch charging on; e.g. status 2 with any other work mode turns on switch charge.
     */
    public void returnToDock() {
        if (TuyaProduct.isTypeOne(getProductId())) {
            setWorkMode(getChargeGoWorkMode());
        } else if (getRobotStatusCode() == 1 || (getRobotStatusCode() == 2 && getChargeGoWorkMode().equals(getWorkMode()))) {
            setPaused(true);
        } else {
            setSwitchCharge(true);
        }
    }

    /**
     * Replays the last decoded transfer payload to the map data event; does nothing until one has
     * arrived.
     */
    public void resendPendingData() {
        if (pendingData != null) {
            getMapDataEvent().setValue(pendingData);
        }
    }

    /**
     * Installs a new listener on the shared TuyaDevice instance, and each callback ignores ids
     * other than getDevId().
     */
    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {

            // Runs 5 s after an offline report: reloads the device bean when the model has one,
            // takes the online flag from it and publishes it even if unchanged.
            private void onStatusDoubleChecked(String devId) {
                DeviceBean deviceBean = model.getDeviceBean(devId);
                if (deviceBean != null) {
                    device = deviceBean;
                }
                connected = getDevice().getIsOnline();
                XLogger.logInfo("devId:" + devId + " onStatusDoubleChecked: " + connected);
                getOnlineEvent().setValue(isConnected());
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onDevInfoUpdate");
                    DeviceBean deviceBean = model.getDeviceBean(devId);
                    if (deviceBean != null) {
                        device = deviceBean;
                    }
                }
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (devId.equals(getDevId())) {
                    // The dp JSON is parsed into a map and every handler gets the same map, each
                    // one reacting only to the keys it knows.
                    Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);
                    if (dps != null) {
                        onWorkModeDpUpdated(devId, dps);
                        onRobotStatusDpUpdated(devId, dps);
                        onCleanAreaDpUpdated(devId, dps);
                        onCleanTimeDpUpdated(devId, dps);
                        onBatteryDpUpdated(devId, dps);
                        onSuctionDpUpdated(devId, dps);
                        onWaterTankDpUpdated(devId, dps);
                        handleTransferDpUpdate(devId, dps);
                        onFaultDpUpdated(devId, dps);
                        onUpdatingMapDpUpdated(devId, dps);
                        onWorkingStandardModeDpUpdated(devId, dps);
                        onSceneModeDpUpdated(devId, dps);
                        onSelfCleaningSwitchDpUpdated(devId, dps);
                        onDustCollectionSwitchDpUpdated(devId, dps);
                        onDryingSwitchDpUpdated(devId, dps);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                if (devId.equals(getDevId())) {
                    // Only a real change updates initialized and publishes the loading event, so
                    // repeated reports are dropped.
                    if (initialized != status) {
                        XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);
                        initialized = status;
                        getLoadingEvent().setValue(isInitialized());
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.device_not_found));
                }
            }

            // Going online is published at once. Going offline sets connected but publishes
            // nothing until the 5 s recheck reads the device bean, so a short drop may never show
            // as offline.
            @Override
            public void onStatusChanged(String devId, boolean online) {
                if (devId.equals(getDevId())) {
                    if (connected != online) {
                        XLogger.logInfo("devId:" + devId + " onStatusChanged: " + online);
                        connected = online;
                        if (isConnected()) {
                            getOnlineEvent().setValue(isConnected());
                        } else {
                            getHandler().postDelayed(() -> onStatusDoubleChecked(devId), 5000L);
                        }
                    }
                }
            }
        });
    }

    public void handleModeAction() {
        // Types 1 and 2 stop the IOT channel, and types 3 and 4 stop the byte data channel. Other
        // product types change nothing.
        switch (getProductType()) {
            case 1:
            case 2:
                stopIotChannel();
                break;
            case 3:
            case 4:
                stopSweeperChannel();
                break;
        }
    }

    /**
     * Only resets the field to the first not-set value; nothing is published, unlike
     * setCurrentScene.
     */
    public void resetSceneMode() {
        sceneMode = TuyaSceneModeDp.notSetValues[0];
    }

    public void setMapVisible(boolean visible) {
        this.mapVisible = visible;
    }

    public void setRouteVisible(boolean visible) {
        this.routeVisible = visible;
    }

    public void setAiRecognitionEnabled(boolean flag) {
        this.aiRecognitionEnabled = flag;
    }

    public void setPathBean(SweeperPathBean pathBean) {
        this.pathBean = pathBean;
    }

    public void setWorkingStandardMode(String mode) {
        // The field is set before publishWorkingStandardMode, which builds the published dp from it.
        workingStandardMode = mode;
        publishWorkingStandardMode();
    }

    /**
     * Live byte data maps type 0 to the raw data event and type 1 to the raw payload event; other
     * types are dropped. fetchSweeperData uses 1 and 2 for the same events.
     */
    public void registerByteDataListener() {
        TuyaSDIOChannel.getInstance().startByteDataChannel(new IThingSweeperByteDataListener() {
            @Override
            public void onFailure(int code, String s) {
                XLogger.logInfo("SweeperByteDataChannel onFailure " + s);
            }

            @Override
            public void onSweeperByteData(SweeperByteData sweeperByteData) {
                if (sweeperByteData.getType() == 0) {
                    getRawDataEvent().setValue(sweeperByteData.getData());
                } else if (sweeperByteData.getType() == 1) {
                    getRawPayloadEvent().setValue(sweeperByteData.getData());
                }
            }
        });

    }

    public String getChargeGoWorkMode() {
        return getDpKit().getChargeGoWorkMode();
    }

    public void stopSweeperChannel() {
        TuyaSDIOChannel.getInstance().stopByteDataChannel();
    }

    public Drawable getCisternDrawable(Context context, String code, boolean isIcon) {
        return TuyaDpKit.getCisternDrawable(context, code, isIcon);
    }

    /**
     * The field is set before refreshScene, which builds the published dp from it.
     */
    public void setCurrentScene(String id) {
        sceneMode = id;
        refreshScene();
    }

    public List<String> getSceneModes() {
        return getDpKit().getSceneModes();
    }

    public String getCisternText(Context context, final String value) {
        return TuyaDpKit.getCisternText(context, value);
    }

    public void clearState() {
    }

    /**
     * Returns an empty string when no device is loaded, so callers never get null from a missing
     * device.
     */
    public String getDeviceName() {
        return getDevice() != null ? getDevice().getName() : "";
    }

    /**
     * One-shot check: it acts only when the stored flag exists and is true. It publishes true only
     * when the cached upgrade status for this device is 1 (a missing entry counts as 0), then
     * clears the flag so later calls do nothing.
     */
    public void checkUpgradeStatus() {
        if (SPStaticUtils.contains("show_upgrade_status")) {
            if (SPStaticUtils.getBoolean("show_upgrade_status")) {
                int upgradeStatus = 0;
                if (DravonixApp.intCache != null && DravonixApp.intCache.containsKey(getDevId())) {
                    upgradeStatus = DravonixApp.intCache.get(getDevId());
                }
                getStateEvent().setValue(upgradeStatus == 1);
                SPStaticUtils.put("show_upgrade_status", false);
            }
        }
    }

    public void refreshScene() {
        Map<String, Object> param = getDpKit().buildSceneModeParam(sceneMode);
        publishDps(param);
    }

    public void publishWorkingStandardMode() {
        Map<String, Object> param = getDpKit().buildWorkingStandardParam(workingStandardMode);
        publishDps(param);
    }

    /**
     * Returns the app-wide translation map itself.
     */
    public Map<String, Object> getDpCache() {
        return DravonixApp.currentI18n;
    }

    /**
     * Looks up a translated label under "dp_" + schema code + "_" + value, e.g. schema code "mode"
     * and value "smart" give "dp_mode_smart", and falls back to the built-in scene mode text when
     * the map is null or lacks the key.
     */
    public String getSceneDpText(Context context, final String value) {
        final String key = "dp_" + getDpKit().getSchemaCode(TuyaSceneModeDp.sceneModeKeys) + "_" + value;
        if (DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(key)) {
            return (String) DravonixApp.currentI18n.get(key);
        }
        return TuyaDpKit.getSceneModeText(context, value);
    }

    public List<String> getCisternLevels() {
        return getDpKit().getSupportedCisternLevels();
    }

    public Drawable getSuctionDrawable(Context context, String code, boolean isOff) {
        return TuyaDpKit.getSuctionDrawable(context, code, isOff);
    }

    public List<String> getSuctionLevels() {
        return getDpKit().getSupportedSuctionLevels();
    }

    public String getSuctionText(Context context, String code) {
        return TuyaDpKit.getSuctionText(context, code);
    }

    /**
     * Type 1 reads the map path and any other type reads the route path. Only type 1 (raw data)
     * and type 2 (raw payload) reach an event, so e.g. type 3 fetches the route but drops the
     * bytes. pathBean must be set first.
     */
    public void fetchSweeperData(int type) {
        final String path = type == 1 ? getPathBean().getMapPath() : getPathBean().getRoutePath();
        TuyaSDIOChannel.getInstance().getByteData(getCloudConfig(), path, new IThingByteDataListener() {
            @Override
            public void onFailure(int code, String s) {
                XLogger.logInfo("getByteData onFailure type: " + type + " " + code + " " + s);
            }

            @Override
            public void onSweeperByteData(byte[] bytes) {
                if (type == 1) {
                    getRawDataEvent().setValue(bytes);
                } else if (type == 2) {
                    getRawPayloadEvent().setValue(bytes);
                }
            }
        });
    }

    public SweeperPathBean getPathBean() {
        return pathBean;
    }

    public List<String> getWorkModes() {
        return getDpKit().getSupportedWorkModes();
    }

    // 获取DP名称
    public String getWorkModeText(Context context, String code) {
        return TuyaDpKit.getWorkModeText(context, code);
    }

    public int getWorkModeIndex(final String dps) {
        return TuyaDpKit.getWorkModeIndex(dps);
    }

    public String getWorkingStandardMode() {
        return workingStandardMode;
    }

    /**
     * Same key scheme as getSceneDpText with the working mode schema code; the fallback text uses
     * getContext(), not the passed context.
     */
    public String getWorkingModeText(Context context, String id) {
        final String key = "dp_" + getDpKit().getSchemaCode(TuyaWorkingStandardModeDp.workModeKeys) + "_" + id;
        if (DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(key)) {
            return (String) DravonixApp.currentI18n.get(key);
        }
        return TuyaDpKit.getWorkingStandardText(getContext(), id);
    }

    public List<String> getWorkingStandardModes() {
        return getDpKit().getWorkingStandardModes();
    }

    /**
     * Seeds connected and initialized from the cached bean's online flag and publishes online,
     * then feeds the bean's full dp snapshot to the same handlers as onDpUpdate, so the UI has
     * values before any live update. The loading event is not published here.
     */
    public void syncDeviceState() {
        if (getDevice() != null) {
            connected = getDevice().getIsOnline();
            initialized = getDevice().getIsOnline();
            getOnlineEvent().setValue(isConnected());
            String devId = getDevice().getDevId();
            Map<String, Object> dps = getDevice().getDps();
            if (dps != null) {
                onWorkModeDpUpdated(devId, dps);
                onRobotStatusDpUpdated(devId, dps);
                onCleanAreaDpUpdated(devId, dps);
                onCleanTimeDpUpdated(devId, dps);
                onBatteryDpUpdated(devId, dps);
                onSuctionDpUpdated(devId, dps);
                onWaterTankDpUpdated(devId, dps);
                onFaultDpUpdated(devId, dps);
                onUpdatingMapDpUpdated(devId, dps);
                handleTransferDpUpdate(devId, dps);
                onWorkingStandardModeDpUpdated(devId, dps);
                onSceneModeDpUpdated(devId, dps);
                onSelfCleaningSwitchDpUpdated(devId, dps);
                onDustCollectionSwitchDpUpdated(devId, dps);
                onDryingSwitchDpUpdated(devId, dps);
            }
        }
    }

    /**
     * Product types 1 and 2 use the IOT channel, 3 and 4 the cloud byte data channel, and 5 and 6
     * P2P. For -1 only a stack trace is printed, and any other value starts nothing.
     */
    public void initKitByPid() {
        XLogger.logInfo("initSweeperKit");
        switch (getProductType()) {
            case 1:
            case 2:
                initTuyaIotChannels();
                break;
            case 3:
            case 4:
                initSweeperChannels();
                break;
            case 5:
            case 6:
                initP2pChannel();
                break;
            case -1:
                try {
                    throw new DravonixException("1001", "unknown pid");
                } catch (DravonixException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public boolean isMapVisible() {
        return mapVisible;
    }

    public boolean isRouteVisible() {
        return routeVisible;
    }

    /**
     * Refreshes the cloud config and reposts itself every 1,500,000 ms; nothing in this class
     * removes it from the handler.
     */
    class UpdateCloudRunnable implements Runnable {
        @Override
        public void run() {
            updateCloudConfig();
            getHandler().postDelayed(this, 1500000L);
        }
    }

}
