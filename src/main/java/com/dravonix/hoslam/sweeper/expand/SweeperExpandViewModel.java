/*
 * Backs a sweeper's extra-settings screen: it reads the current device's data points (dps), turns
 * schema lists into DpItemBean rows, sends settings changes through publishDps, and runs removal,
 * factory reset, share lookup and Wi-Fi signal requests through the model with callbacks that post
 * to observable events. registerDeviceListener connects the device listener so that later dp
 * reports update the cached rows and the child-lock and self-cleaning events. The connected and
 * initialized flags are shared between onDeviceUpdated and the listener callbacks. Incoming
 * reports only change rows that already exist, so a row list must be built with
 * refreshPrimaryDpItems or refreshSecondaryDpItems before reports can update it.
 */
package com.dravonix.hoslam.sweeper.expand;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.WifiSignalListener;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the inherited device, connected and initialized fields directly, alongside the
 * base class's online, loading, error, state and Wi-Fi signal events.
 */
public class SweeperExpandViewModel extends BaseDeviceViewModel<BaseModel> {

    /**
     * Each event field starts null and is filled only by its getter. The getter stores whatever
     * getOrCreate returns back into the field, so later calls pass the stored instance in again.
     */
    private SingleLiveEvent<Void> resetFactoryEvent;
    private SingleLiveEvent<Void> removeDeviceEvent;
    private SingleLiveEvent<SharedUserInfoBean> shareUserInfoEvent;
    private SingleLiveEvent<Boolean> childLockEvent;
    private SingleLiveEvent<Integer> selfCleaningProgressEvent;
    private SingleLiveEvent<List<DpItemBean>> secondaryDpListEvent;
    private SingleLiveEvent<List<DpItemBean>> primaryDpListEvent;

    /**
     * Rows last built by the two refresh methods. onDpUpdate changes these same DpItemBean objects
     * in place, so a list a caller got from a refresh shows later values until the next refresh
     * replaces the field.
     */
    private List<DpItemBean> secondaryDpItems = new ArrayList<>();
    private List<DpItemBean> primaryDpItems = new ArrayList<>();
    /**
     * Set when an incoming report changes at least one row of the matching list, and cleared once
     * that list has been posted. A report that touches no row therefore posts nothing.
     */
    private boolean secondaryDpPending = false;
    private boolean primaryDpPending = false;

    public SweeperExpandViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void clearStatus() {
    }


    /**
     * AmSwSweeperProtocol.encodeTimeSync turns the four time parts into one string, and that
     * string is sent as the value of the disturb-time dp.
     */
    public void setDoNotDisturbTime(int startHour, int startMinute, int endHour, int endMinute){
        String disturbTimeSetValue = AmSwSweeperProtocol.encodeTimeSync(startHour, startMinute, endHour, endMinute);
        publishDps(getDpKit().buildDisturbTimeSetParam(disturbTimeSetValue));
    }

    /**
     * Replaces the cached primary list with a new one built from the cleaning schemas, so later
     * reports update this new list and not any list returned earlier.
     */
    public List<DpItemBean> refreshPrimaryDpItems(){
        primaryDpItems = buildDpItems(getDpKit().getCleaningSchemas());
        return primaryDpItems;
    }

    /**
     * Keeps only schemas whose id is non-null and is a key in the device's current dps, in schema
     * order, and copies each value as it stands at call time. For example, schema ids "1", "5" and
     * "9" with dps holding "1" and "9" give two rows. With no device the result is an empty list.
     */
    public List<DpItemBean> buildDpItems(List<SchemaBean> schemaBeans){
        List<DpItemBean> itemBeans = new ArrayList<>();
        if(getDevice() != null){
            DeviceBean deviceBean = getDevice();
            Map<String, Object> dps = deviceBean.getDps();
            for (SchemaBean schemaBean :
                    schemaBeans) {
                String id = schemaBean.getId();
                if(id != null && dps.containsKey(id)){
                    DpItemBean itemBean = new DpItemBean();
                    itemBean.setId(id);
                    itemBean.setCode(schemaBean.getCode());
                    itemBean.setName(schemaBean.getName());
                    itemBean.setType(TuyaDpKit.getSchemaType(schemaBean));
                    itemBean.setValue(dps.get(id));
                    itemBeans.add(itemBean);
                }
            }
        }

        return itemBeans;
    }

    /**
     * A missing cache or a missing entry for this device counts as 0, and only the value 1 posts
     * true. For example, a cached 2 posts false.
     */
    public void publishDeviceFlag(){
        Map<String, Integer> intCache = DravonixApp.intCache;
        int status = intCache != null && intCache.containsKey(getDevId()) ? DravonixApp.intCache.get(getDevId()) : 0;
        getStateEvent().setValue(status == 1);
    }

    /**
     * Returns the same map object that DravonixApp.currentI18n holds, not a copy.
     */
    public Map<String,Object> getGlobalDps(){
        return DravonixApp.currentI18n;
    }

    public List<DpItemBean> refreshSecondaryDpItems(){
        secondaryDpItems = buildDpItems(getDpKit().getAvailableSchemas());
        return secondaryDpItems;
    }

    /**
     * Returns the unit text that the dp kit gives for the self-cleaning progress schema.
     */
    public String getSelfCleaningText(){
        return getDpKit().getSchemaUnit(getDpKit().getSelfCleaningProcessSchema());
    }

    /**
     * Rebuilds the screen state from the current device bean. It posts the online event, runs the
     * disturb-mode and disturb-time handlers, and then posts child lock and self-cleaning progress
     * only when the feature is supported and its dp is present. The casts expect a boolean and an
     * int.
     */
    public void onDeviceUpdated() {
        if (getDevice() != null) {
            // Both flags start from the same online value. After this, onStatusChanged updates
            // connected and onNetworkStatusChanged updates initialized.
            connected = getDevice().getIsOnline();
            initialized = getDevice().getIsOnline();
            getOnlineEvent().setValue(isConnected());

            String devId = getDevice().getDevId();
            Map<String, Object> dps = getDevice().getDps();

            onSwitchDisturbModeUpdated(devId, dps);
            onDisturbTimeSetUpdated(devId,dps);

            if (supportsChildLock()) {
                String dpId = getDpKit().getChildLockSchema().getId();
                if (dps.containsKey(dpId)) {
                    boolean enabled = (boolean) dps.get(dpId);
                    getChildLockEvent().setValue(enabled);
                }
            }

            if (supportsSelfCleaningProcess()) {
                String dpId = getDpKit().getSelfCleaningProcessSchema().getId();
                if (dps.containsKey(dpId)) {
                    int process = (int) dps.get(dpId);
                    getSelfCleaningProgressEvent().setValue(process);
                }
            }
        }
    }

    public boolean isShared(){
        return getDevice() != null && getDevice().getIsShare();
    }

    /**
     * Each event getter follows the same pattern: the first call fills the field, and every call
     * returns the stored event.
     */
    public SingleLiveEvent<Boolean> getChildLockEvent() {
        childLockEvent = getOrCreate(childLockEvent);
        return childLockEvent;
    }

    public SingleLiveEvent<List<DpItemBean>> getPrimaryDpListEvent(){
        primaryDpListEvent = getOrCreate(primaryDpListEvent);
        return primaryDpListEvent;
    }

    public SingleLiveEvent<Void> getRemoveDeviceEvent() {
        removeDeviceEvent = getOrCreate(removeDeviceEvent);
        return removeDeviceEvent;
    }

    public SingleLiveEvent<Void> getResetFactoryEvent() {
        resetFactoryEvent = getOrCreate(resetFactoryEvent);
        return resetFactoryEvent;
    }

    public SingleLiveEvent<Integer> getSelfCleaningProgressEvent() {
        selfCleaningProgressEvent = getOrCreate(selfCleaningProgressEvent);
        return selfCleaningProgressEvent;
    }

    public SingleLiveEvent<SharedUserInfoBean> getShareUserInfoEvent() {
        shareUserInfoEvent = getOrCreate(shareUserInfoEvent);
        return shareUserInfoEvent;
    }

    public SingleLiveEvent<List<DpItemBean>> getSecondaryDpListEvent() {
        secondaryDpListEvent = getOrCreate(secondaryDpListEvent);
        return secondaryDpListEvent;
    }

    /**
     * Success posts the share info, but an error is only logged, so observers receive nothing when
     * the lookup fails.
     */
    public void queryShareDeviceInfo() {
        model.queryShareDevFromInfo(getDevId(), new IThingResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
                XLogger.logInfo("queryShareDevFromInfo onSuccess ");
                getShareUserInfoEvent().setValue(sharedUserInfoBean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("queryShareDevFromInfo onError " + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * Every callback below ignores reports for any devId other than this view model's device.
     */
    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
                // Swaps in the fresh bean only when the model returns one, and posts no event, so
                // observers see the change only through later callbacks.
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
                    // The report is a JSON object of dp id to value and may hold any subset of
                    // dps, so each branch below runs only when its id is a key.
                    Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);
                    onSwitchDisturbModeUpdated(devId,dps);
                    onDisturbTimeSetUpdated(devId,dps);

                    if(dps.containsKey(getDpKit().getChildLockSchema().getId())){
                        boolean enabled = (boolean) dps.get(getDpKit().getChildLockSchema().getId());
                        XLogger.logInfo("devId: " + devId + " onChildLockUpdated: " + enabled);
                        getChildLockEvent().setValue(enabled);
                    }

                    if(dps.containsKey(getDpKit().getSelfCleaningProcessSchema().getId())){
                        int process = (int) dps.get(getDpKit().getSelfCleaningProcessSchema().getId());
                        XLogger.logInfo("devId: " + devId + " onSelfCleaningProcessUpdated: " + process);
                        getSelfCleaningProgressEvent().setValue(process);
                    }

                    //update the dpitems
                    secondaryDpItems.forEach(i -> applyUpdateToSecondaryList(dps, i));
                    // Rows are all updated before the list is posted, so one report posts each
                    // list at most once. For example, a report {"5": true} with a secondary row
                    // "5" sets that row's value, posts the list and clears the flag. If no row has
                    // id "5", nothing is posted.
                    if (isSecondaryDpPending()) {
                        getSecondaryDpListEvent().setValue(secondaryDpItems);
                        setSecondaryDpPending(false);
                    }

                    primaryDpItems.forEach(i -> applyUpdateToPrimaryList(dps, i));
                    if (isPrimaryDpPending()) {
                        getPrimaryDpListEvent().setValue(primaryDpItems);
                        setPrimaryDpPending(false);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {
                // Acts only when the value changes, so repeated reports of the same state post no
                // loading event.
                if (devId.equals(getDevId()) && initialized != online) {
                    XLogger.logInfo("devId: " + devId + " onNetworkStatusChanged: " + online);
                    initialized = online;
                    getLoadingEvent().setValue(isInitialized());
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId: " + devId + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.device_exception));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Going online is posted at once. Going offline sets connected to false and waits
                // 5000 ms before the device is re-read. If an online report arrives inside that
                // window, true is posted at once and the delayed check posts again from the bean's
                // state.
                if (devId.equals(getDevId()) && connected != online) {
                    XLogger.logInfo("devId: " + devId + " onStatusChanged: " + online);
                    connected = online;
                    if (isConnected()) {
                        getOnlineEvent().setValue(isConnected());
                    } else {
                        // re-check the device before reporting it offline
                        getHandler().postDelayed(() -> refreshDeviceStatus(devId), 5000);
                    }
                }
            }

            // Keeps the previous bean when the model returns null, and then takes connected from
            // whichever bean is current, so the posted value may be online even after an offline
            // report.
            private void refreshDeviceStatus(String devId) {
                DeviceBean deviceBean = model.getDeviceBean(devId);
                if (deviceBean != null) {
                    device = deviceBean;
                }
                connected = getDevice().getIsOnline();
                XLogger.logInfo("devId:" + devId + " onStatusDoubleChecked: " + connected);
                getOnlineEvent().setValue(isConnected());
            }

            // Changes the row in place and only ever sets the pending flag. Clearing it is left to
            // onDpUpdate after the post.
            private void applyUpdateToPrimaryList(Map<String, Object> dps, DpItemBean itemBean) {
                String dpId = itemBean.getId();
                if (dps.containsKey(dpId)) {
                    itemBean.setValue(dps.get(dpId));
                    setPrimaryDpPending(true);
                }

            }

            // Same as the primary version, but for the secondary rows and their flag.
            private void applyUpdateToSecondaryList(Map<String, Object> dps, DpItemBean itemBean) {
                String dpId = itemBean.getId();
                if (dps.containsKey(dpId)) {
                    itemBean.setValue(dps.get(dpId));
                    setSecondaryDpPending(true);
                }
            }
        });
    }

    /**
     * Shared devices go through removeReceivedDevShare and owned ones through removeDevice. Both
     * post the same remove event on success and show the error text on failure.
     */
    public void removeDevice() {
        if (isShared()) {
            removeSharedDevice();
        } else {
            removeOwnedDevice();
        }
    }

    public void removeOwnedDevice() {
        model.removeDevice(getDevId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("devId: " + getDevId() + " removeDevice onError " + code + " ; " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("devId: " + getDevId() + " removeDevice onSuccess");
                getRemoveDeviceEvent().call();
            }
        });
    }

    public void removeSharedDevice() {
        model.removeReceivedDevShare(getDevId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("removeReceivedDevShare onError " + code + " " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("removeReceivedDevShare onSuccess ");
                getRemoveDeviceEvent().call();
            }
        });
    }

    /**
     * An error still fires the Wi-Fi signal event, through call(), so the observer hears back on
     * failure as well as when a signal value arrives.
     */
    public void requestWifiSignal() {
        model.requestWifiSignal(getDevId(), new WifiSignalListener() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("requestWifiSignal onError " + code + " " + error);
                getWifiSignalEvent().call();
            }

            @Override
            public void onSignalValueFind(String signal) {
                XLogger.logInfo("requestWifiSignal onSignalValueFind " + signal);
                getWifiSignalEvent().setValue(signal);
            }
        });
    }

    /**
     * On success the reset event is fired. On failure only a tip with the error text is shown.
     */
    public void resetFactory() {
        model.resetFactory(getDevId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("devId: " + getDevId() + " resetFactory onError " + code + " " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("devId: " + getDevId() + " resetFactory onSuccess");
                getResetFactoryEvent().call();
            }
        });
    }

    /**
     * Sends only the switch-on value. Progress comes back through the self-cleaning dp in
     * onDpUpdate.
     */
    public void startSelfCleaning() {
        publishDps(getDpKit().buildSelfCleaningSwitchParam(true));
    }

    /**
     * Written by the listener's update helpers and by onDpUpdate after posting the primary list.
     */
    public void setPrimaryDpPending(boolean primaryDpPending) {
        this.primaryDpPending = primaryDpPending;
    }

    public void setSecondaryDpPending(boolean secondaryDpPending) {
        this.secondaryDpPending = secondaryDpPending;
    }

    /**
     * Sends the command only. The child-lock event changes when the device reports the dp back.
     */
    public void setChildLockEnabled(boolean enabled) {
        publishDps(getDpKit().buildChildLockParam(enabled));
    }

    /**
     * Sends the disturb-mode value. The state shown changes only when the device reports it back
     * through onSwitchDisturbModeUpdated.
     */
    public void setSilentModeEnabled(boolean enabled) {
        publishDps(getDpKit().buildDisturbModeParam(enabled));
    }

    public boolean isPrimaryDpPending() {
        return primaryDpPending;
    }

    public boolean isSecondaryDpPending() {
        return secondaryDpPending;
    }

}
