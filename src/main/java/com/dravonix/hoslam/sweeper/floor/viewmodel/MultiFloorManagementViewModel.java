/*
 * Backs the floor list screen. updateCloudConfig starts the chain: on success it either downloads
 * the current map through fetchCurrentPath or installs a P2P callback, depending on product type,
 * then calls loadFloorList, which fetches the floor history and downloads each floor's map through
 * loadFloorMap. loadedCount and loadGeneration, shared by these callbacks, decide when the filled
 * list is posted and drop replies from an older load. Dp frames from the device listener and from
 * refreshFloorState go through handleDpUpdate, which posts map frames and the results of switch,
 * add and save commands.
 */
package com.dravonix.hoslam.sweeper.floor.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MultiFloorManagementViewModel extends BaseRefreshViewModel<BaseModel, MultiFloorBean> {

    private SingleLiveEvent<Integer> operationResultEvent;
    /**
     * Counts downloaded maps that matched a floor, and failed downloads, since the last
     * loadFloorList. The list is posted once this reaches floorList.size().
     */
    private int loadedCount;
    /** Bumped by each loadFloorList; callbacks from an older load are ignored. */
    private int loadGeneration;
    /**
     * Holds the floors from the last successful history load; it starts empty, so isAddMode is
     * false and clearAllFloors sends nothing before then.
     */
    private List<MultiFloorBean> floorList = new ArrayList<>();
    /** State of the last floor operation; only resetState sets it (the screen resets 3 and 4). */
    private int operationState;

    public MultiFloorManagementViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public void release() {

    }

    public void cancel() {

    }

    private void fetchCurrentPath(String mapName) {
        // On success the map named in the cloud config is downloaded from the path the SDK
        // reports; on error the raw data event fires without bytes.
        TuyaSDIOChannel.getInstance().getCurrentPath(getDevId(), new IThingResultCallback<SweeperPathBean>() {
            @Override
            public void onSuccess(SweeperPathBean sweeperPathBean) {
                XLogger.logInfo("devId:" + getDevId() + " getSweeperCurrentPath onSuccess ");
                loadMapData(mapName, sweeperPathBean.getMapPath());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("devId:" + getDevId() + " getSweeperCurrentPath onError " + errorCode + " " + errorMessage);
                getRawDataEvent().call();
            }
        });
    }

    private void registerP2PListener() {
        // Each P2P packet goes through the executor and then the handler before handleP2PData sees
        // it, so the event is set on the handler's thread rather than on the thread that delivered
        // the packet.
        TuyaP2PChannel.setCallback((dps, bytes2) -> submitP2PData(dps, bytes2));
    }

    private void handleP2PData(int dps, byte[] bytes) {
        // Only packets with dps value 0 are posted as raw map data; any other value is dropped.
        if (dps == 0) {
            getRawDataEvent().setValue(bytes);
        }
    }

    private void postToMainThread(int dps, byte[] bytes) {
        getHandler().post(() -> handleP2PData(dps, bytes));
    }

    private void submitP2PData(int dps, byte[] bytes) {
        getExecutor().submit(() -> postToMainThread(dps, bytes));
    }

    private void handleDpUpdate(String devId, Map<String, Object> data) {
        if (!data.containsKey(getDpKit().getCommandDataSchema().getId()))
            return;
        String json = (String) data.get(getDpKit().getCommandDataSchema().getId());
        byte[] decoded = DravonixUtil.decodeHexOrBase64(json);
        int startMark = DravonixUtil.readUnsignedByte(decoded, 0);
        // Frames starting with 170 are posted whole to the map data event; frames starting with
        // 171 carry an action id at byte 6, and any other first byte is ignored.
        if (startMark == 170) {
            XLogger.logInfo("devId:" + devId + " onTransferCommandDpUpdated: " + json);
            getMapDataEvent().setValue(decoded);
        } else if (startMark == 171) {
            int actionId = DravonixUtil.readUnsignedByte(decoded, 6);
            int result;
            // Actions 47, 135 and 43 each parse their own result but share the operation result
            // event, so observers get only the value, not which action produced it; other action
            // ids are ignored.
            if (actionId == 47) { // switch map
                result = AmSwSweeperProtocol.parseCommand47Value(decoded, 0);
                XLogger.logInfo("devId: " + devId + " onMultiFloorMapSwitchResult: " + result);
                getOperationResultEvent().setValue(result);
            } else if (actionId == 135) {
                result = AmSwSweeperProtocol.parseCommand135Value(decoded, 0);
                XLogger.logInfo("devId: " + devId + " onMultiFloorMapAddResult: " + result);
                getOperationResultEvent().setValue(result);
            } else if (actionId == 43) {
                result = AmSwSweeperProtocol.parseCommand43Value(decoded, 0);
                XLogger.logInfo("devId: " + devId + " onMultiFloorMapSaveResult: " + result);
                getOperationResultEvent().setValue(result);
            }
        }
    }

    public void loadFloorList() {
        // Resetting the count and bumping the generation before the request makes any download
        // still pending from an earlier load return early instead of counting toward this one.
        loadedCount = 0;
        final int generation = ++loadGeneration;
        TuyaSDIOChannel.getInstance().getMultiFloorHistory(getDevId(), new IThingResultCallback<List<MultiFloorBean>>() {
            @Override
            public void onSuccess(List<MultiFloorBean> multiFloorBeans) {
                XLogger.logInfo("devId:" + getDevId() + " getSdioMultiFloorHistoryData onSuccess ");
                // A history reply from an older load is dropped.
                if (generation != loadGeneration)
                    return;
                if (multiFloorBeans.size() > 0) {
                    // The filter only serves to call loadFloor on each bean; collect is the
                    // terminal step that makes the lazy stream run it, and the list it builds is
                    // discarded.
                    multiFloorBeans.stream().filter(bean -> {
                        loadFloor(bean);
                        return true;
                    }).collect(Collectors.toList());
                } else {
                    // An empty history is posted at once, since no downloads will arrive to
                    // trigger the post.
                    getRefreshData().setValue(multiFloorBeans);
                }
                // The list is stored after the downloads are started; the counting in loadFloorMap
                // compares against this list's size.
                floorList = multiFloorBeans;

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("devId:" + getDevId() + " getSdioMultiFloorHistoryData onError " + errorMessage);
                showTip(errorMessage);
                // After the tip, the refresh event fires with no list.
                getRefreshData().call();
            }
        });
    }

    private boolean loadFloor(MultiFloorBean bean) {
        loadFloorMap(bean.getMapName(), bean.getMapPath(), bean.getFloorId());
        return true;
    }

    /**
     * A failed download fires the raw data event with no bytes; a successful one posts the bytes
     * as received.
     */
    public void loadMapData(String name, String path) {
        TuyaSDIOChannel.getInstance().getByteData(name, path, new IThingByteDataListener() {
            @Override
            public void onFailure(int code, String s) {
                getRawDataEvent().call();
            }

            @Override
            public void onSweeperByteData(byte[] bytes) {
                getRawDataEvent().setValue(bytes);
            }
        });
    }

    /**
     * Only the floor with a matching floorId gets the bytes, and each match counts once. With 3
     * floors the list is posted after the third match. A failed download also counts once, so the
     * list is still posted, without that floor's map.
     */
    public synchronized void loadFloorMap(String name, String path, int floorId) {
        // Captures the generation at call time, so both callbacks below can tell whether a newer
        // loadFloorList has started since.
        final int generation = loadGeneration;
        TuyaSDIOChannel.getInstance().getByteData(name, path, new IThingByteDataListener() {
            @Override
            public void onFailure(int code, String s) {
                XLogger.logInfo("devId:" + getDevId() + " getSdioMultiFloorHistoryData onFailure " + s);
                if (generation != loadGeneration)
                    return;
                loadedCount++;
                // Because the check is >=, once the count reaches the size, each later callback
                // for this load posts the list again.
                if (loadedCount >= floorList.size()) {
                    getRefreshData().setValue(floorList);
                }
            }

            @Override
            public void onSweeperByteData(byte[] bytes) {
                XLogger.logInfo("devId:" + getDevId() + " getSdioMultiFloorHistoryData onSweeperByteData ");
                if (generation != loadGeneration)
                    return;
                // Every bean with this floorId is counted and given the same array, so two beans
                // sharing an id add 2 from one download.
                floorList.stream().filter(bean -> {
                    if (floorId == bean.getFloorId()) {
                        loadedCount++;
                        bean.setMapData(bytes);
                    }
                    return true;
                }).collect(Collectors.toList());
                if (loadedCount >= floorList.size()) {
                    getRefreshData().setValue(floorList);
                }
            }
        });
    }

    public void refreshFloorState() {
        if (getDevice() != null) {
            // Both flags take the bean's online value, and the device's current dps are replayed
            // through handleDpUpdate, so the last reported map frame or command result is posted.
            connected = getDevice().getIsOnline();
            initialized = getDevice().getIsOnline(); // set initialized
            getOnlineEvent().setValue(isConnected());
            String devId = getDevice().getDevId();
            Map<String, Object> data = getDevice().getDps();
            if (data != null)
                handleDpUpdate(devId, data);
        }
    }

    public void refreshCloudConfig() {
        updateCloudConfig();
    }

    public boolean isFourSixOrTwoProduct() {
        return TuyaProduct.isTypeFourSixOrTwo(getProductId());
    }

    public SingleLiveEvent<Integer> getOperationResultEvent() {
        return operationResultEvent = getOrCreate(operationResultEvent);
    }

    public void loadFloorDataNow() {
        // Mirrors the editing listener, but every id is compared with getDevId(), and dp updates
        // go through handleDpUpdate.
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {

            private void refreshStatus(String devId) {
                // A null bean from the model keeps the previous device, whose online flag is then
                // read.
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
            }

            @Override
            public void onDpUpdate(String devId, String dps) {
                if (!devId.equals(getDevId()))
                    return;
                Map<String, Object> data = (Map<String, Object>) JSON.parse(dps);
                handleDpUpdate(devId, data);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                if (!devId.equals(getDevId()))
                    return;
                // Only a change of network state posts the loading event.
                if (initialized != status) {
                    XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);
                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }
            }

            @Override
            public void onRemoved(String devId) {
                if (devId.equals(getDevId())) {
                    XLogger.logInfo("devId:" + devId + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.sweeper_device_deleted));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean status) {
                if (!devId.equals(getDevId()))
                    return;
                // Going online is posted at once; going offline is posted only after refreshStatus
                // re-reads the bean.
                if (connected != status) {
                    XLogger.logInfo("devId:" + devId + " onStatusChanged: " + status);
                    connected = status;
                    if (isConnected())
                        getOnlineEvent().setValue(isConnected());
                    else {
                        // Re-check the online state after a delay before reporting it
                        getHandler().postDelayed(() -> refreshStatus(devId), 5000L);
                    }
                }
            }
        });
    }


    public void updateCloudConfig() {
        TuyaSDIOChannel.getInstance().updateCloudConfig(getDevId(), new IThingCloudConfigCallback() {
            @Override
            public void onConfigError(String errorCode, String errorMsg) {
                // A config error is only logged: no floor list load follows, so the refresh event
                // does not fire for this attempt.
                XLogger.logInfo("devId:" + getDevId() + " updateCloudConfig onConfigError " + errorCode + " " + errorMsg);
            }

            @Override
            public void onConfigSuccess(String mapName) {
                XLogger.logInfo("devId:" + getDevId() + " updateCloudConfig onConfigSuccess " + mapName);
                // Products passing isTypeThreeOrFour download the current map, and those passing
                // isTypeFiveOrSix install the P2P callback; others do neither, and all of them
                // then load the floor list.
                if (TuyaProduct.isTypeThreeOrFour(getProductId())) {
                    fetchCurrentPath(mapName);
                } else if (TuyaProduct.isTypeFiveOrSix(getProductId())) {
                    registerP2PListener();
                }
                loadFloorList();
            }
        });
    }

    /** Once a floor is saved, the screen's save button makes a new floor instead. */
    public boolean isAddMode() {
        // Reads the list from the last successful history load, so it is false before any load and
        // after an empty one.
        return floorList.size() > 0;
    }

    public int getOperationState() {
        return operationState;
    }

    public void resetState() {
        operationState = 0;
    }

    /** Deletes every listed floor on the robot, one delete command (2C) each. */
    public void clearAllFloors() {
        // Sends one command per listed floor, in list order, without waiting for replies, and
        // leaves floorList unchanged; an empty list sends nothing.
        for (MultiFloorBean bean : floorList) {
            publishAiObject(AmSwSweeperProtocol.encodeCommand44(bean.getFloorId()));
        }
    }
}
