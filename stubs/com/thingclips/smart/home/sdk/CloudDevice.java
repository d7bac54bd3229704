// Stand-in for the cloud SDK's device instance (ThingHomeSdk.newDeviceInstance): works on the
// in-memory cloud's device with this id.
package com.thingclips.smart.home.sdk;

import com.alibaba.fastjson.JSON;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.api.WifiSignalListener;

import java.io.File;
import java.util.Map;

public class CloudDevice implements IThingDevice {
    private final String devId;
    private IDevListener listener;

    CloudDevice(String devId) {
        this.devId = devId;
    }

    public void registerDevListener(IDevListener listener) {
        unRegisterDevListener();
        this.listener = listener;
        Cloud.get().addDevListener(devId, listener);
    }

    /** Drops the listener that this instance registered; other instances keep theirs. */
    public void unRegisterDevListener() {
        if (listener != null) {
            Cloud.get().removeDevListener(devId, listener);
        }
        listener = null;
    }

    /** Hands the commands (a JSON object of dp id to value) to the device. */
    public void publishDps(String dps, IResultCallback callback) {
        Cloud.run(() -> {
            Map<String, Object> map;
            try {
                map = JSON.parseObject(dps);
            } catch (RuntimeException e) {
                throw new Cloud.Failure("PARAM_ERROR", "The commands are not a JSON object");
            }
            if (map == null || map.isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "No commands");
            Cloud.get().publishDps(devId, map);
        }, callback);
    }

    public void renameDevice(String name, IResultCallback callback) {
        Cloud.run(() -> {
            if (name == null || name.trim().isEmpty()) throw new Cloud.Failure("PARAM_ERROR", "The name is empty");
            Cloud.get().ownDevice(devId).bean.setName(name);
            Cloud.get().devInfoChanged(devId);
        }, callback);
    }

    /** Keeps the picture's path as the device's icon. */
    public void updateIcon(File file, IResultCallback callback) {
        Cloud.run(() -> {
            if (file == null || !file.isFile()) throw new Cloud.Failure("FILE_NOT_EXIST", "No picture at " + file);
            // Stores the local file's absolute path as the icon URL; the real SDK uploads the
            // picture and the device's icon becomes a URL on the cloud.
            Cloud.get().ownDevice(devId).bean.setIconUrl(file.getAbsolutePath());
            Cloud.get().devInfoChanged(devId);
        }, callback);
    }

    public void removeDevice(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.get().ownDevice(devId);
            Cloud.get().removeDevice(devId);
        }, callback);
    }

    public void resetFactory(IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().ownDevice(devId);
            Cloud.get().removeDevice(devId);
            if (d.handler != null) d.handler.onReset(devId);
        }, callback);
    }

    public void requestWifiSignal(WifiSignalListener listener) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().device(devId);
            if (!d.bean.getIsOnline() || d.handler == null) throw new Cloud.Failure("DEVICE_OFFLINE", "The device is offline");
            return String.valueOf(d.handler.wifiSignal());
        }, listener::onSignalValueFind, listener::onError);
    }

    public void onDestroy() {
    }
}
