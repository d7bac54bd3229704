// Stand-in for the cloud SDK's firmware service of one device (PluginManager.service(
// IThingDevicePlugin.class).newOTAServiceInstance): compares the device's firmware with the latest
// release of its product (Cloud.releaseFirmware), and runs an upgrade with its progress reported
// to the device's OTA listeners, after which the device has the new version.
package com.thingclips.smart.home.sdk;

import com.thingclips.smart.android.device.bean.UpgradeInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.thingclips.smart.sdk.api.IDevOTAListener;
import com.thingclips.smart.sdk.api.IGetOtaInfoCallback;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudOta {
    static final int UP_TO_DATE = 0;
    static final int READY = 1;
    static final int UPGRADING = 2;
    private static final long STEP_MS = 400;

    private static final Map<String, List<IDevOTAListener>> LISTENERS = new HashMap<>();

    private final String devId;

    public CloudOta(String devId) {
        this.devId = devId;
    }

    private static int status(Cloud.Device d, Cloud.Release r) {
        if (d.upgrading) return UPGRADING;
        return r != null && !r.version.equals(d.bean.getVerSw()) ? READY : UP_TO_DATE;
    }

    public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().ownDevice(devId);
            Cloud.Release r = Cloud.get().release(d.bean.getProductId());
            UpgradeInfoBean b = new UpgradeInfoBean();
            b.setType(0);
            b.setCurrentVersion(d.bean.getVerSw());
            b.setVersion(r == null ? d.bean.getVerSw() : r.version);
            b.setDesc(r == null ? "" : r.desc);
            b.setUpgradeStatus(status(d, r));
            List<UpgradeInfoBean> list = new ArrayList<>();
            list.add(b);
            return list;
        }, callback::onSuccess, callback::onFailure);
    }

    public void registerDevOTAListener(IDevOTAListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.computeIfAbsent(devId, k -> new CopyOnWriteArrayList<>()).add(listener);
        }
    }

    public void unRegisterDevOTAListener() {
        synchronized (LISTENERS) {
            LISTENERS.remove(devId);
        }
    }

    private List<IDevOTAListener> listeners() {
        synchronized (LISTENERS) {
            return new ArrayList<>(LISTENERS.getOrDefault(devId, new ArrayList<>()));
        }
    }

    /** Upgrades the modules listed that have a new version; failures go to the OTA listeners. */
    public void startFirmwareUpgrade(List<UpgradeInfoBean> modules) {
        Cloud cloud = Cloud.get();
        for (UpgradeInfoBean m : modules) {
            int type = m.getType();
            Cloud.Release r;
            Cloud.Device d;
            synchronized (cloud) {
                try {
                    d = cloud.ownDevice(devId);
                    r = cloud.release(d.bean.getProductId());
                    if (!d.bean.getIsOnline()) throw new Cloud.Failure("DEVICE_OFFLINE", "The device is offline");
                    if (status(d, r) != READY) throw new Cloud.Failure("NO_UPGRADE", "No new firmware for this device");
                } catch (Cloud.Failure f) {
                    for (IDevOTAListener l : listeners()) Cloud.post(() -> l.onFailure(type, f.code, f.getMessage()));
                    continue;
                }
                d.upgrading = true;
                d.bean.setUpgradeStatus(type, UPGRADING);
            }
            cloud.upgradeStatus(devId, IThingDeviceUpgradeStatusCallback.UpgradeStatusEnum.UPGRADING);
            step(d, r, type, 0);
        }
    }

    /** Reports progress in steps of 20 and, at 100, gives the device the new version. */
    private void step(Cloud.Device d, Cloud.Release r, int type, int progress) {
        // Progress is generated here on a timer rather than coming from the device. Step 0 and
        // then 20 through 100 make six posts of STEP_MS each, so the new version is set about 2.4
        // seconds after the upgrade starts.
        Cloud.postDelayed(() -> {
            if (Cloud.get().findDevice(devId) == null) return;
            for (IDevOTAListener l : listeners()) l.onProgress(type, progress);
            if (progress < 100) {
                step(d, r, type, progress + 20);
                return;
            }
            DeviceBean b = d.bean;
            synchronized (Cloud.get()) {
                b.setVerSw(r.version);
                b.setUpgradeStatus(type, UP_TO_DATE);
                d.upgrading = false;
            }
            for (IDevOTAListener l : listeners()) l.onSuccess(type);
            Cloud.get().upgradeStatus(devId, IThingDeviceUpgradeStatusCallback.UpgradeStatusEnum.SUCCESS);
            Cloud.get().devInfoChanged(devId);
        }, STEP_MS);
    }

    /** The cloud raises no upgrade warnings, so there is never a task waiting for this answer. */
    public void confirmWarningUpgradeTask(String devId, boolean confirm) {
    }
}
