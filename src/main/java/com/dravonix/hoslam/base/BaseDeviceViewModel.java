/*
 * Serves as the shared view-model base for robot-vacuum device screens. It resolves the device and
 * a TuyaDpKit that maps each feature to a data-point schema, turns incoming data-point maps into
 * cached state fields and events, and sends commands as data-point maps. Commands flow out through
 * the set*, seek, reset and publish methods: each asks the kit for a parameter map and hands it to
 * publishDps, which serializes it and passes it to the model. Reports flow in through the
 * protected on*Updated handlers, each of which acts only when the kit has its schema and the map
 * holds that schema's id. Event getters store getOrCreate's result back into their field, and the
 * two inner runnables repost themselves on the handler to poll the connected device.
 */
package com.dravonix.hoslam.base;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.bean.AmSwDoNotDisturbBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.base.old.FaultRecordUtils;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.dp.TuyaFaultDp;
import com.dravonix.hoslam.ty.dp.TuyaRequestDataDp;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.sweeper.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @Desc: 设备控制的基类，提供一些公共方法
 */
public class BaseDeviceViewModel<M extends BaseModel> extends BaseViewModel<M> {

    /**
     * Filled lazily by getDevice. It stays null while the model has no bean for the id, so every
     * later call repeats the lookup.
     */
    protected DeviceBean device;
    /**
     * Built once, from whatever getDevice returns on the first getDpKit call, and reused for every
     * schema lookup and parameter build after that.
     */
    protected TuyaDpKit dpKit;

    /**
     * Only read in this class. connected gates the heartbeat and object-recognition sends.
     */
    protected boolean initialized;
    protected boolean connected;

    /**
     * These fields cache the latest reported values so that getters answer without waiting for a
     * report. workMode and robotStatus are replaced only when a report differs from the cached
     * value.
     */
    protected String workMode;
    protected String suction;
    protected boolean dustCollectionSwitch;
    protected String waterTank;
    protected boolean selfCleaningSwitch;
    protected String workingStandardMode;
    protected String robotStatus;
    protected boolean drying;
    protected String sceneMode;

    /**
     * Last updating-map string. It is kept only so that a repeated identical report raises no
     * second event.
     */
    private String updatingMap;

    /**
     * Each event starts null and is filled by its getter. Read events through the getters, not the
     * fields, or an early access sees null.
     */
    private SingleLiveEvent<Boolean> onlineEvent;
    private SingleLiveEvent<Boolean> loadingEvent;
    private SingleLiveEvent<Boolean> stateEvent;
    private SingleLiveEvent<byte[]> rawDataEvent;
    private SingleLiveEvent<byte[]> rawPayloadEvent;
    private SingleLiveEvent<String> wifiSignalEvent;
    private SingleLiveEvent<String> robotStatusEvent;
    private SingleLiveEvent<String> workModeEvent;
    private SingleLiveEvent<Integer> batteryEvent;
    private SingleLiveEvent<Integer> cleanTimeEvent;
    private SingleLiveEvent<Integer> cleanAreaEvent;
    private SingleLiveEvent<AmSwDoNotDisturbBean> doNotDisturbTimeEvent;
    private SingleLiveEvent<Boolean> doNotDisturbSwitchEvent;
    private SingleLiveEvent<Integer> volumeEvent;
    private SingleLiveEvent<Integer> waterLevelEvent;
    private SingleLiveEvent<Integer> cleanSpeedEvent;
    private SingleLiveEvent<Integer> cleanModeEvent;
    private SingleLiveEvent<Boolean> dryingSwitchEvent;
    private SingleLiveEvent<Boolean> selfCleaningSwitchEvent;
    private SingleLiveEvent<String> suctionEvent;
    private SingleLiveEvent<String> waterTankEvent;
    private SingleLiveEvent<Boolean> dustCollectionSwitchEvent;
    private SingleLiveEvent<String> faultEvent;
    private SingleLiveEvent<String> updatingMapEvent;
    private SingleLiveEvent<byte[]> mapDataEvent;
    private SingleLiveEvent<List<AmSwObjectBean>> objectListEvent;
    protected SingleLiveEvent<List<AmSwStoppingPointBean>> stoppingPointsEvent;
    private SingleLiveEvent<String> errorEvent;

    /**
     * Last reported fault after reduction by floorLog2. 0 means none has been reported since the
     * last raw fault of 0.
     */
    protected int faultCode;

    public BaseDeviceViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * Every publish and every log line takes the device id from the model through this getter.
     */
    public String getDevId() {
        return model.getTargetDeviceId();
    }

    public SingleLiveEvent<Integer> getVolumeEvent() {
        return volumeEvent = getOrCreate(volumeEvent);
    }

    /**
     * While the device is missing, each call posts device_not_found to the error event and returns
     * null.
     */
    public DeviceBean getDevice() {
        if (device == null) {
            DeviceBean dev = model.getDeviceBean(getDevId());
            if (dev != null) {
                device = dev;
            } else {
                getErrorEvent().setValue(getContext().getString(R.string.device_not_found));
            }
        }
        return device;
    }

    public SingleLiveEvent<byte[]> getMapDataEvent() {
        return mapDataEvent = getOrCreate(mapDataEvent);
    }

    /**
     * Not rebuilt afterwards, so the kit keeps the device it got on the first call.
     */
    public TuyaDpKit getDpKit() {
        if (dpKit == null) dpKit = new TuyaDpKit(getDevice());
        return dpKit;
    }

    public SingleLiveEvent<String> getUpdatingMapEvent() {
        return updatingMapEvent = getOrCreate(updatingMapEvent);
    }

    public boolean isDrying() { return drying; }

    public SingleLiveEvent<Integer> getCleanModeEvent() {
        return cleanModeEvent = getOrCreate(cleanModeEvent);
    }

    public boolean isDustCollection() { return dustCollectionSwitch; }

    public SingleLiveEvent<String> getWorkModeEvent() {
        return workModeEvent = getOrCreate(workModeEvent);
    }

    public String getProductId() {
        return model.getTargetProductId();
    }

    /**
     * Like the other set* commands, asks the kit for a parameter map and sends it through
     * publishDps. An empty map becomes a state_error tip.
     */
    public void setPaused(boolean enabled) {
        Map<String, Object> params = getDpKit().buildPauseParam(enabled);
        publishDps(params);
    }

    /**
     * Derives the type from the product id on every call; nothing is cached.
     */
    public int getProductType() { return TuyaProduct.getProductType(getProductId()); }

    /** 下发dps数据 */
    public void publishDps(Map<String, Object> dps) {
        // A builder that yields an empty map sends nothing; the user gets the state_error tip
        // instead.
        if (dps.isEmpty()) {
            showTip(getContext().getString(R.string.state_error));
            return;
        }

        String devId = getDevId();
        // fastjson serializes the map into the JSON object string that the model publishes for
        // this device.
        String dpsString = JSON.toJSONString(dps);

        XLogger.logInfo("devId:" + devId + " publishDps " + dpsString);
        // The callback runs asynchronously. Its only effects are logging and, on some failures, a
        // tip, so nothing here waits for the device to acknowledge.
        model.publishDps(devId, dpsString, new IResultCallback() {
            @Override
            public void onSuccess() {
                XLogger.logInfo("devId:" + devId + " publishDps onSuccess ");
            }

            @Override
            public void onError(String s, String s2) {
                XLogger.logInfo("devId:" + devId + " publishDps onError " + s + " " + s2);

                // Failures of the command-data and request-data points, which carry the periodic
                // heartbeat and object-recognition requests, only reach the log. Any other failure
                // shows device_down_fail.
                if (dps != null && (dps.containsKey(getDpKit().getCommandDataSchema().getId()) || dps.containsKey(getDpKit().getRequestDataSchema().getId()))) {
                    // 忽略命令数据发送失败
                    return;
                }

                showTip(getContext().getString(R.string.device_down_fail));
            }
        });
    }

    public String getRobotStatus() { return robotStatus; }

    public void setSwitchCharge(boolean enabled) {
        Map<String, Object> params = getDpKit().buildSwitchChargeParam(enabled);
        publishDps(params);
    }

    public String getRobotStatusValue() {
        return getDpKit().getSchemaCode(TuyaRobotStatusDp.statusKeys);
    }

    /**
     * Neither this handler nor the clean-area and clean-time handlers keep a field. Each event
     * fires on every report that carries the id, even when the value has not changed.
     */
    protected void onBatteryDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getBatterySchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            int battery = (Integer)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onBatteryDpUpdated: " + battery);
            getBatteryEvent().setValue(battery);
        }
    }

    public int getRobotStatusCode() {
        return TuyaDpKit.getRobotStatusCode(getRobotStatus());
    }

    /**
     * Caches the string for getWaterTank and fires on every matching report without comparing to
     * the previous value.
     */
    protected void onWaterTankDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getCisternSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            waterTank = (String) dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onWaterTankDpUpdated: " + waterTank);
            getWaterTankEvent().setValue(waterTank);
        }
    }

    public String getSceneMode() { return sceneMode; }

    protected void onCleanAreaDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getCleanAreaSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            int area = (Integer)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onCleanAreaDpUpdated: " + area);
            getCleanAreaEvent().setValue(area);
        }
    }

    public boolean isSelfCleaning() { return selfCleaningSwitch; }

    protected void onCleanTimeDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getCleanTimeSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            int time = (Integer)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onCleanTimeDpUpdated: " + time);
            getCleanTimeEvent().setValue(time);
        }
    }

    public String getSuction() {
        return suction;
    }

    /**
     * The switch value goes only to its event; no field holds it.
     */
    protected void onSwitchDisturbModeUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getDisturbModeSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            boolean doNotDisturbSwitch = (Boolean)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onSwitchDisturbModeUpdated: " + doNotDisturbSwitch);
            getDoNotDisturbSwitchEvent().setValue(doNotDisturbSwitch);
        }
    }

    public String getWorkMode() { return workMode; }

    /**
     * The point's string is decoded as hex or base64, and the do-not-disturb bean is parsed from
     * offset 0 of the decoded bytes.
     */
    protected void onDisturbTimeSetUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getDisturbTimeSetSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String data = (String) dps.get(schema.getId());
            byte[] decodeData = DravonixUtil.decodeHexOrBase64(data);
            AmSwDoNotDisturbBean bean = AmSwSweeperProtocol.parseDoNotDisturb(decodeData, 0);
            XLogger.logInfo("devId: " + devId + " onDisturbTimeSetUpdated: " + bean.toString());
            getDoNotDisturbTimeEvent().setValue(bean);
        }
    }

    public boolean supportsChildLock() {
        return getDpKit().isChildLockAvailable();
    }

    /**
     * Caches the value for isDrying and fires the event on every matching report. The
     * dust-collection, self-cleaning and suction handlers below do the same.
     */
    protected void onDryingSwitchDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getDryingSwitchSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            drying = (Boolean)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onDryingSwitchDpUpdated: " + drying);
            getDryingSwitchEvent().setValue(drying);
        }
    }

    public boolean supportsDoNotDisturb() {
        return getDpKit().isDisturbModeAvailable();
    }

    protected void onDustCollectionSwitchDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getDustCollectionSwitchSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            dustCollectionSwitch = (Boolean)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onDustCollectionSwitchDpUpdated: " + dustCollectionSwitch);
            getDustCollectionSwitchEvent().setValue(dustCollectionSwitch);
        }
    }

    public boolean supportsDrying() {
        return getDpKit().isDryingSwitchAvailable();
    }

    /**
     * Faults are only shown while the robot status is one of faultValues. The status is read
     * from the field, so for a report that changes both, onRobotStatusDpUpdated must run before
     * this.
     */
    protected void onFaultDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getFaultSchema();
        // Faults reported while the robot is in any other status are dropped, and they leave
        // faultCode unchanged.
        List<String> statuses = Arrays.asList(TuyaRobotStatusDp.faultValues);
        String robotStatus = getRobotStatus();
        if (statuses.contains(robotStatus) && schema != null && dps.containsKey(schema.getId())) {
            int fault = (Integer)dps.get(schema.getId());
            // A zero fault clears faultCode, so the same fault coming back after it is shown again.
            if (fault == 0) {
                faultCode = 0;
                return;
            }

            // Only the reduced value is used from here on, both in the i18n keys and in faultCode.
            fault = FaultRecordUtils.floorLog2(fault);
            // A reduced fault equal to the stored faultCode is skipped, so it is shown again only
            // after a zero report has cleared faultCode.
            if (faultCode == 0 || faultCode != fault) {
                // unknown_error remains the text when no i18n map is loaded or neither key exists
                // in it.
                String faultStr = getContext().getString(R.string.unknown_error);
                if (DravonixApp.currentI18n != null) {
                    // Given a schema code c and a reduced fault 3, the lookup first tries
                    // dp_c_3_detail and then dp_c_3.
                    String key = "dp_" + getDpKit().getSchemaCode(TuyaFaultDp.faultKeys) + "_" + fault + "_detail";
                    if (DravonixApp.currentI18n.containsKey(key)) {
                        faultStr = (String) DravonixApp.currentI18n.get(key);
                    } else {
                        key = "dp_" + getDpKit().getSchemaCode(TuyaFaultDp.faultKeys) + "_" + fault;
                        if (DravonixApp.currentI18n.containsKey(key)) {
                            faultStr = (String) DravonixApp.currentI18n.get(key);
                        }
                    }
                }

                XLogger.logInfo("devId: " + devId + " onFaultDpUpdated: " + fault + " " + faultStr);
                getFaultEvent().setValue(faultStr);
                // Stored only after the event fires, so the check above compares against the
                // previously shown fault.
                faultCode = fault;
            }
        }
    }

    public boolean supportsDustCollection() {
        return getDpKit().isDustCollectionAvailable();
    }

    /**
     * Fires only when the status changes. The first report always fires because the field starts
     * null.
     */
    protected void onRobotStatusDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getRobotStatusSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String status = (String)dps.get(schema.getId());
            if (robotStatus == null || !robotStatus.equals(status)) {
                XLogger.logInfo("devId: " + devId + " onRobotStatusDpUpdated: " + status);
                robotStatus = status;
                getRobotStatusEvent().setValue(robotStatus);
            }
        }
    }

    public boolean supportsTimer() {
        return getDpKit().isTimerAvailable();
    }

    /**
     * Scene mode is only cached for getSceneMode and has no event. The working-standard handler
     * below behaves the same way.
     */
    protected void onSceneModeDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getSceneModeSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            sceneMode = (String) dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onSceneModeDpUpdated: " + sceneMode);
        }
    }

    public boolean supportsRemoteControl() {
        return getDpKit().isRemoteControlAvailable();
    }

    protected void onSelfCleaningSwitchDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getSelfCleaningSwitchSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            selfCleaningSwitch = (Boolean)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onSelfCleaningSwitchDpUpdated: " + selfCleaningSwitch);
            getSelfCleaningSwitchEvent().setValue(selfCleaningSwitch);
        }
    }

    public boolean supportsResetMap() {
        return getDpKit().isResetMapAvailable();
    }

    /**
     * Stopping points arrive on the shared command-data point, so this handler has to filter the
     * frames.
     */
    protected void onStoppingPointsDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getCommandDataSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String data = (String) dps.get(schema.getId());
            byte[] payload = DravonixUtil.decodeHexOrBase64(data);
            // Undecodable data is ignored without raising an event.
            if (payload == null) {
                return;
            }

            // byte 3 carries the frame type; 0x8A marks a stopping point list
            int stop = DravonixUtil.readUnsignedByte(payload, 3);
            if (stop != 0x8A) {
                return;
            }

            // Parsing starts at offset 0, so the protocol parser reads the same header that was
            // checked above.
            List<AmSwStoppingPointBean> beanList = AmSwSweeperProtocol.parseStoppingPoints(payload, 0);
            getStoppingPointsEvent().setValue(beanList);
        }
    }

    public boolean supportsSceneMode() {
        return getDpKit().isSceneModeAvailable();
    }

    protected void onSuctionDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getSuctionSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            suction = (String)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onSuctionDpUpdated: " + suction);
            getSuctionEvent().setValue(suction);
        }
    }

    public boolean supportsSeek() {
        return getDpKit().isSeekAvailable();
    }

    /**
     * An event fires only when the string differs from the previous one. The field is updated
     * after setValue, and the first report always fires.
     */
    protected void onUpdatingMapDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getUpdatingMapSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String data = (String)dps.get(schema.getId());
            if (updatingMap == null || !updatingMap.equals(data)) {
                XLogger.logInfo("devId: " + devId + " onUpdatingMapDpUpdated: " + data);
                getUpdatingMapEvent().setValue(data);
                updatingMap = data;
            }
        }
    }

    public boolean supportsSelfCleaningProcess() {
        return getDpKit().isSelfCleaningProcessAvailable();
    }

    /**
     * Changes are detected the same way as for robot status: null at first, then string equality.
     */
    protected void onWorkModeDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getWorkModeSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String status = (String)dps.get(schema.getId());
            if (workMode == null || !workMode.equals(status)) {
                XLogger.logInfo("devId: " + devId + " onWorkModeDpUpdated: " + status);
                workMode = status;
                getWorkModeEvent().setValue(workMode);
            }
        }
    }

    public boolean supportsSelfCleaningSwitch() {
        return getDpKit().isSelfCleaningSwitchAvailable();
    }

    protected void onWorkingStandardModeDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getWorkingStandardSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            workingStandardMode = (String)dps.get(schema.getId());
            XLogger.logInfo("devId: " + devId + " onWorkingStandardModeDpUpdated: " + workingStandardMode);
        }
    }

    public boolean supportsVolume() {
        return getDpKit().isVolumeAvailable();
    }

    /**
     * When the kit has no direction string for the mode, nothing is sent and no tip is shown.
     */
    public void setRemoteDirection(int mode) {
        String remoteDirection = getDpKit().getRemoteDirection(mode);
        if (remoteDirection != null) {
            Map<String, Object> params = getDpKit().buildRemoteControlParam(remoteDirection);
            publishDps(params);
        }
    }

    public boolean supportsWorkingStandard() {
        return getDpKit().isWorkingStandardAvailable();
    }

    /**
     * The argument is passed to the kit's updating-map builder as is.
     */
    public void setUpdatingMap(String sceneMode) {
        publishDps(getDpKit().buildUpdatingMapParam(sceneMode));
    }

    public boolean isConnected() {
        return connected;
    }

    public void resetMap() {
        publishDps(getDpKit().buildResetMapParam());
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void seekRobot() {
        publishDps(getDpKit().buildSeekParam());
    }

    public SingleLiveEvent<List<AmSwObjectBean>> getObjectListEvent() {
        return objectListEvent = getOrCreate(objectListEvent);
    }

    public void setSelfCleaningEnabled(boolean enabled) {
        Map<String, Object> params = getDpKit().buildSelfCleaningSwitchParam(enabled);
        publishDps(params);
    }

    public SingleLiveEvent<Integer> getBatteryEvent() {
        return batteryEvent = getOrCreate(batteryEvent);
    }

    public void setSwitchGo(boolean enabled) {
        Map<String, Object> params = getDpKit().buildSwitchGoParam(enabled);
        publishDps(params);
    }

    public SingleLiveEvent<String> getWaterTankEvent() {
        return waterTankEvent = getOrCreate(waterTankEvent);
    }

    public void setCisternLevel(String level) {
        Map<String, Object> params = getDpKit().buildCisternParam(level);
        publishDps(params);
    }

    public SingleLiveEvent<Integer> getCleanAreaEvent() {
        return cleanAreaEvent = getOrCreate(cleanAreaEvent);
    }

    public void setSuctionLevel(String level) {
        Map<String, Object> params = getDpKit().buildSuctionParam(level);
        publishDps(params);
    }

    public SingleLiveEvent<Integer> getCleanTimeEvent() {
        return cleanTimeEvent = getOrCreate(cleanTimeEvent);
    }

    public void setWorkMode(String mode) {
        Map<String, Object> params = getDpKit().buildWorkModeParam(mode);
        publishDps(params);
    }

    public SingleLiveEvent<Boolean> getStateEvent() {
        return stateEvent = getOrCreate(stateEvent);
    }

    /**
     * A null or empty string shows the state_error tip. Otherwise the hex string goes out on the
     * command-data point, and failures there are only logged.
     */
    public void publishAiObject(String hexData) {
        if (TextUtils.isEmpty(hexData)) {
            showTip(getContext().getString(R.string.state_error));
            return;
        }
        Map<String, Object> params = getDpKit().buildCommandDataParam(hexData);
        publishDps(params);
    }

    public SingleLiveEvent<String> getWifiSignalEvent() {
        return wifiSignalEvent = getOrCreate(wifiSignalEvent);
    }

    /**
     * Checks the connection itself, so a direct call while disconnected is a silent no-op.
     */
    public void sendHeartBeat(String data) {
        if (isConnected()) {
            Map<String, Object> params = getDpKit().buildRequestDataParam(data);
            publishDps(params);
        }
    }

    public SingleLiveEvent<String> getErrorEvent() {
        return errorEvent = getOrCreate(errorEvent);
    }

    /**
     * An empty name shows a tip. Otherwise the name is published through the map that
     * buildTimerParam builds.
     */
    public void setSceneName(String name) {
        if (TextUtils.isEmpty(name)) {
            showTip(getContext().getString(R.string.state_error));
            return;
        }
        Map<String, Object> params = getDpKit().buildTimerParam(name);
        publishDps(params);
    }

    public SingleLiveEvent<Boolean> getDoNotDisturbSwitchEvent() {
        return doNotDisturbSwitchEvent = getOrCreate(doNotDisturbSwitchEvent);
    }

    public SingleLiveEvent<AmSwDoNotDisturbBean> getDoNotDisturbTimeEvent() {
        return doNotDisturbTimeEvent = getOrCreate(doNotDisturbTimeEvent);
    }

    public SingleLiveEvent<Boolean> getDryingSwitchEvent() {
        return dryingSwitchEvent = getOrCreate(dryingSwitchEvent);
    }

    public SingleLiveEvent<Boolean> getDustCollectionSwitchEvent() {
        return dustCollectionSwitchEvent = getOrCreate(dustCollectionSwitchEvent);
    }

    public SingleLiveEvent<String> getFaultEvent() {
        return faultEvent = getOrCreate(faultEvent);
    }

    public SingleLiveEvent<byte[]> getRawDataEvent() {
        return rawDataEvent = getOrCreate(rawDataEvent);
    }

    public SingleLiveEvent<Boolean> getLoadingEvent() {
        return loadingEvent = getOrCreate(loadingEvent);
    }

    public SingleLiveEvent<Boolean> getOnlineEvent() {
        return onlineEvent = getOrCreate(onlineEvent);
    }

    public SingleLiveEvent<String> getRobotStatusEvent() {
        return robotStatusEvent = getOrCreate(robotStatusEvent);
    }

    public SingleLiveEvent<byte[]> getRawPayloadEvent() {
        return rawPayloadEvent = getOrCreate(rawPayloadEvent);
    }

    public SingleLiveEvent<Boolean> getSelfCleaningSwitchEvent() {
        return selfCleaningSwitchEvent = getOrCreate(selfCleaningSwitchEvent);
    }

    public SingleLiveEvent<List<AmSwStoppingPointBean>> getStoppingPointsEvent() {
        return stoppingPointsEvent = getOrCreate(stoppingPointsEvent);
    }

    public void setDryingEnabled(boolean enabled) {
        Map<String, Object> params = getDpKit().buildDryingSwitchParam(enabled);
        publishDps(params);
    }

    public SingleLiveEvent<String> getSuctionEvent() {
        return suctionEvent = getOrCreate(suctionEvent);
    }

    public void setDustCollectionEnabled(boolean enabled) {
        Map<String, Object> params = getDpKit().buildDustCollectionParam(enabled);
        publishDps(params);
    }

    public SingleLiveEvent<Integer> getCleanSpeedEvent() {
        return cleanSpeedEvent = getOrCreate(cleanSpeedEvent);
    }

    public String getWaterTank() { return waterTank; }

    public SingleLiveEvent<Integer> getWaterLevelEvent() {
        return waterLevelEvent = getOrCreate(waterLevelEvent);
    }

    /**
     * Once posted, it re-posts itself every 30 seconds whether or not the device is connected, so
     * it stops only when it is removed from the handler.
     */
    public class HeartBeatRunnable implements Runnable {
        @Override
        public void run() {
            if (isConnected()) {
                // Sends the first entry of TuyaRequestDataDp.getBothValues as the request data.
                String type = TuyaRequestDataDp.getBothValues[0];
                sendHeartBeat(type);
            }
            getHandler().postDelayed(this, 30000);
        }
    }

    /**
     * Same self-reposting loop at 5 seconds. It requests the object list with the encoded
     * command-54 request while connected.
     */
    public class AIObjectRecognitionRunnable implements Runnable {
        @Override
        public void run() {
            if (isConnected()) {
                String request = AmSwSweeperProtocol.encodeCommand54Request();
                publishAiObject(request);
            }
            getHandler().postDelayed(this, 5000);
        }
    }
}
