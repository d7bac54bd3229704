/*
 * Static wrappers, each asking the SDK device plugin's newOTAServiceInstance for a device id and
 * making one call on the result. The calls fetch firmware info, register an OTA listener, start an
 * upgrade with the given entries, or confirm a warned upgrade.
 */
package com.dravonix.hoslam.ty.api;

import com.thingclips.sdk.core.PluginManager;
import com.thingclips.smart.android.device.bean.UpgradeInfoBean;
import com.thingclips.smart.interior.api.IThingDevicePlugin;
import com.thingclips.smart.sdk.api.IDevOTAListener;
import com.thingclips.smart.sdk.api.IGetOtaInfoCallback;

import java.util.List;

public class TuyaOTAService {
    public static void getFirmwareInfo(String devId, IGetOtaInfoCallback cb) {
        PluginManager.service(IThingDevicePlugin.class).newOTAServiceInstance(devId).getFirmwareUpgradeInfo(cb);
    }

    /**
     * The listener is registered on the service obtained in this call; no reference to that
     * service is kept here.
     */
    public static void registerOtaListener(String devId, IDevOTAListener listener) {
        PluginManager.service(IThingDevicePlugin.class).newOTAServiceInstance(devId).registerDevOTAListener(listener);
    }

    public static void startFirmwareUpgrade(String devId, List<UpgradeInfoBean> upgradeInfoBeanList) {
        PluginManager.service(IThingDevicePlugin.class).newOTAServiceInstance(devId).startFirmwareUpgrade(upgradeInfoBeanList);
    }

    public static void confirmWarningUpgrade(String devId, boolean confirm) {
        // devId is used both to obtain the service and as the first argument of the confirm call.
        PluginManager.service(IThingDevicePlugin.class).newOTAServiceInstance(devId).confirmWarningUpgradeTask(devId, confirm);
    }
}
