/*
 * Tracks one device's state while stopping points are edited and sends the edited stopping points
 * to it. Robot-status and stopping-point data points reach their two handlers either from the
 * device's cached dps on refresh or from live updates pushed to the device listener. For some
 * product ids it also subscribes to a P2P channel, and each packet then passes to an executor, is
 * posted to the handler and is routed by data type into one of two live events. The listener
 * callbacks keep the shared connected and initialized fields in step and emit online, loading and
 * error events.
 */
package com.dravonix.hoslam.sweeper.point;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public class SweeperPointEditingViewModel extends BaseDeviceViewModel<BaseModel> {

    public SweeperPointEditingViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    private void subscribeP2pChannel() {
        // The callback only forwards; packet handling continues on the executor and then on the
        // handler, whatever thread delivered the packet.
        TuyaP2PChannel.setCallback((dataType, data) -> {
            submitP2pData(dataType, data);
        });
    }

    /**
     * LiveData setValue must run on the main thread, so this is reached only through the handler
     * post below.
     */
    private void dispatchP2pData(int dataType, byte[] data) {
        SingleLiveEvent event;
        // Type 0 goes to the raw data event and type 1 to the raw payload event; any other type
        // returns before setValue, so that packet is dropped.
        switch (dataType) {
            case 0:
                event = getRawDataEvent();
                break;
            case 1:
                event = getRawPayloadEvent();
                break;
            default:
                return;
        }

        event.setValue(data);
    }

    private void postP2pDataToMainThread(int dataType, byte[] data) {
        getHandler().post(() -> {
            dispatchP2pData(dataType, data);
        });
    }

    /**
     * Each packet makes two hops, executor then handler. For example, a type 1 packet is
     * submitted, posted, and finally set on the raw payload event.
     */
    private void submitP2pData(int dataType, byte[] data) {
        getExecutor().submit(() -> {
            postP2pDataToMainThread(dataType, data);
        });
    }

    /**
     * Does nothing while no device is held. Both handlers receive the same devId and dps map,
     * robot status first and stopping points second.
     */
    public void refreshDeviceState() {
        if (getDevice() != null) {
            String devId = getDevice().getDevId();
            Map<String, Object> dps = getDevice().getDps();

            onRobotStatusDpUpdated(devId, dps);
            onStoppingPointsDpUpdated(devId, dps);
        }
    }

    public void startP2pIfSupported() {
        // Only product ids accepted by isTypeFiveOrSix get the P2P callback; for others the two
        // raw events are never set from here.
        if (TuyaProduct.isTypeFiveOrSix(getProductId())) {
            subscribeP2pChannel();
        }
    }

    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {

            @Override
            public void onDevInfoUpdate(String devId) {

            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Updates for other devices are ignored. The JSON text is parsed once into a raw
                // Map that both handlers share.
                if (devId.equals(getDevId())) {
                    Map dpsMap = (Map) JSON.parse(dpStr);
                    onRobotStatusDpUpdated(devId, dpsMap);
                    onStoppingPointsDpUpdated(devId, dpsMap);
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.device_not_exist));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Reacts only when the online flag really changes. Going online is emitted at
                // once; going offline is not emitted here but by the delayed recheck 5000 ms
                // later.
                if (devId.equals(getDevId()) && SweeperPointEditingViewModel.this.connected != online) {
                    XLogger.logInfo("devId:" + devId + " onStatusChanged: " + online);
                    SweeperPointEditingViewModel.this.connected = online;
                    if (isConnected()) {
                        getOnlineEvent().setValue(isConnected());
                    } else {
                        // Confirm an offline report again after a delay
                        getHandler().postDelayed(() -> notifyStatusDoubleChecked(devId), 5000);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                // Same change guard: initialized mirrors the network status, and the loading event
                // carries the new value.
                if (devId.equals(getDevId()) && initialized != status) {
                    XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);
                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }
            }

            // Runs 5000 ms after an offline report. It keeps the old device if the model has no
            // bean for the id, overwrites connected with the device's current online flag, which
            // may be true again by then, and emits the online event in either case.
            private void notifyStatusDoubleChecked(String devId) {
                DeviceBean bean = model.getDeviceBean(devId);
                if (bean != null) {
                    device = bean;
                }
                connected = getDevice().getIsOnline();
                XLogger.logInfo("devId:" + devId + " onStatusDoubleChecked: " + connected);
                getOnlineEvent().setValue(isConnected());
            }
        });
    }

    public void releaseResources() {

    }

    @Override
    public String getRobotStatusValue() {
        // The status value is looked up in the dp kit using the status key set.
        return getDpKit().getSchemaCode(TuyaRobotStatusDp.statusKeys);
    }

    @Override
    public int getRobotStatusCode() {
        // Derives the numeric code from the robot status through TuyaDpKit.
        return TuyaDpKit.getRobotStatusCode(getRobotStatus());
    }

    public void sendStoppingPoints(List<AmSwStoppingPointBean> stoppingPointDataList) {
        // The whole list is encoded into one protocol payload and published in a single call.
        publishAiObject(AmSwSweeperProtocol.encodeStoppingPoints(stoppingPointDataList));
    }

    public void unbindDevice() {

    }
}
