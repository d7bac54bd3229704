/*
 * Backs the screen that edits one floor. The caller first picks the floor with setCurrentFloor;
 * loadMapData then downloads that floor's map bytes into the raw data event, and updateFileName
 * renames it on the robot, posting the new name on success. registerDeviceListener installs a
 * device listener that turns action 45 dp frames into delete results and keeps the base class's
 * online and loading flags in step with device events. Failures are shown as tips, not posted as
 * events.
 */
package com.dravonix.hoslam.sweeper.floor.viewmodel;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingSweeperNameUpdateCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class MultiFloorEditingViewModel extends BaseDeviceViewModel<BaseModel> {

    /**
     * Starts as an empty bean, so calls made before setCurrentFloor send a null name and path, or
     * floor id 0.
     */
    private MultiFloorBean currentFloor = new MultiFloorBean();

    private SingleLiveEvent<String> fileNameEvent;
    private SingleLiveEvent<Integer> deleteResultEvent;

    public MultiFloorEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public MultiFloorBean getCurrentFloor() {
        return currentFloor;
    }

    public void loadMapData() {
        // Name and path come from the current floor, so setCurrentFloor must run first; the bytes
        // are posted as received.
        TuyaSDIOChannel.getInstance().getByteData(getCurrentFloor().getMapName(), getCurrentFloor().getMapPath(), new IThingByteDataListener() {
            @Override
            public void onFailure(int code, String message) {
                showTip(message);
            }

            @Override
            public void onSweeperByteData(byte[] bytes) {
                getRawDataEvent().setValue(bytes);
            }
        });
    }

    public SingleLiveEvent<Integer> getDeleteResultEvent() {
        // The result of getOrCreate is stored back in the field, so the next call passes that same
        // instance in.
        return deleteResultEvent = getOrCreate(deleteResultEvent);
    }

    public SingleLiveEvent<String> getFileNameEvent() {
        return fileNameEvent = getOrCreate(fileNameEvent);
    }

    public void release() {

    }

    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {

            private void refreshStatus(String devId) {
                // Reloads the device bean from the model; a null result keeps the previous bean,
                // and the online flag is then read from whichever bean remains.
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
                // Dp updates are matched against getDevId(), while network, removal and status
                // events below are matched against model.getTargetDeviceId().
                if (!devId.equals(getDevId()))
                    return;
                // Only the command data dp is read; its value is hex or base64 text that is
                // decoded into a byte frame.
                Map<String, Object> data = (Map<String, Object>) JSON.parse(dps);
                if (!data.containsKey(getDpKit().getCommandDataSchema().getId()))
                    return;
                byte[] decoded = DravonixUtil.decodeHexOrBase64((String) data.get(getDpKit().getCommandDataSchema().getId()));
                int startMark = DravonixUtil.readUnsignedByte(decoded, 0);
                // Frames whose first byte is not 171 are dropped; in the rest, byte 6 holds the
                // action id.
                if (startMark != 171)
                    return;
                int actionId = DravonixUtil.readUnsignedByte(decoded, 6);
                // Only action 45 is handled here; its parsed result goes to the delete result
                // event, and any other action id is ignored.
                if (actionId == 45) {
                    int result = AmSwSweeperProtocol.parseCommand45Value(decoded, 0);
                    XLogger.logInfo("devId: " + devId + " onMultiFloorMapDeleteResult: " + result);
                    getDeleteResultEvent().setValue(result);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                if (!devId.equals(model.getTargetDeviceId()))
                    return;
                // Posts only on a change, so repeated reports of the same network state raise no
                // loading event.
                if (initialized != status) {
                    XLogger.logInfo("devId:" + devId + " onNetworkStatusChanged: " + status);
                    initialized = status;
                    getLoadingEvent().setValue(isInitialized());
                }

            }

            @Override
            public void onRemoved(String devId) {
                if (devId.equals(model.getTargetDeviceId())) {
                    XLogger.logInfo("devId:" + devId + " onRemoved");
                    getErrorEvent().setValue(getContext().getString(R.string.sweeper_device_deleted));
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean status) {
                if (!devId.equals(model.getTargetDeviceId()))
                    return;
                // Going online is posted at once; going offline waits 5000 ms and then posts
                // whatever refreshStatus reads from the reloaded bean, so a drop the bean no
                // longer shows is reported as online.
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

    public void setCurrentFloor(MultiFloorBean currentFloor) {
        this.currentFloor = currentFloor;
    }

    public void updateFileName(String name) {
        // Renames the floor by the current floor's floorId. A true reply posts the new name to the
        // file name event, a false reply shows the generic set failure tip, and an SDK failure
        // shows its own message.
        TuyaSDIOChannel.getInstance().updateFileName(getDevId(), getCurrentFloor().getFloorId(), name, new IThingSweeperNameUpdateCallback() {
            @Override
            public void onFailure(String errorCode, String s1) {
                XLogger.logInfo("sweeperFileNameUpdateWithDevId onFailure " + s1);
                showTip(s1);
            }

            @Override
            public void onNameUpdate(boolean bool) {
                XLogger.logInfo("sweeperFileNameUpdateWithDevId onNameUpdate " + bool);
                if (bool) {
                    getFileNameEvent().setValue(name);
                } else {
                    showTip(getContext().getString(R.string.sweeper_tips_set_fail));
                }
            }
        });
    }
}
