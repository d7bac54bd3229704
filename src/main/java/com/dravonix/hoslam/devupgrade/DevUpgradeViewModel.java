/*
 * Runs a firmware upgrade of the current device. loadFirmwareInfo fetches the upgrade list, keeps
 * it and posts it for the view. startUpgrade registers a progress listener and then starts the
 * upgrade with that kept list. Progress values and the final success or failure arrive as LiveData
 * events, and failures also show a tip. startUpgrade does nothing until a non-empty list has
 * loaded, so loadFirmwareInfo must succeed first.
 */
package com.dravonix.hoslam.devupgrade;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.api.TuyaOTAService;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.UpgradeInfoBean;
import com.thingclips.smart.sdk.api.IDevOTAListener;
import com.thingclips.smart.sdk.api.IGetOtaInfoCallback;

import java.util.List;

/**
 * Firmware upgrade of the target device through TuyaOTAService: the upgrade list, the start of
 * the upgrade and its progress.
 */
public class DevUpgradeViewModel extends BaseDeviceViewModel<BaseModel> {
    private List<UpgradeInfoBean> upgradeInfoList;
    private SingleLiveEvent<List<UpgradeInfoBean>> upgradeInfoEvent;
    private SingleLiveEvent<Integer> progressEvent;
    private SingleLiveEvent<Boolean> upgradeResultEvent;

    public DevUpgradeViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<List<UpgradeInfoBean>> getUpgradeInfoEvent() {
        return upgradeInfoEvent = getOrCreate(upgradeInfoEvent);
    }

    public SingleLiveEvent<Integer> getProgressEvent() {
        return progressEvent = getOrCreate(progressEvent);
    }

    public SingleLiveEvent<Boolean> getUpgradeResultEvent() {
        return upgradeResultEvent = getOrCreate(upgradeResultEvent);
    }

    public void loadFirmwareInfo() {
        TuyaOTAService.getFirmwareInfo(getDevId(), new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                // Kept for startUpgrade; each later successful load replaces it.
                upgradeInfoList = list;
                getUpgradeInfoEvent().setValue(list);
            }

            @Override
            public void onFailure(String code, String error) {
                // On failure the kept list and the info event stay as they were.
                XLogger.logInfo("getFirmwareUpgradeInfo onFailure " + code + " " + error);
                showTip(error);
            }
        });
    }

    /**
     * Listens to the upgrade, then starts it with the list loaded last.
     */
    public void startUpgrade() {
        // This also covers a call made before the first load has returned.
        if (upgradeInfoList == null || upgradeInfoList.isEmpty()) {
            return;
        }
        // The listener is registered before the upgrade starts, so progress from the start is
        // caught. Each call passes in a new listener object.
        TuyaOTAService.registerOtaListener(getDevId(), new IDevOTAListener() {
            @Override
            public void onSuccess(int otaType) {
                getUpgradeResultEvent().setValue(true);
            }

            @Override
            public void onFailure(int otaType, String code, String error) {
                XLogger.logInfo("firmware upgrade onFailure " + otaType + " " + code + " " + error);
                showTip(error);
                // False is still posted, so the observer learns the upgrade has ended and can read
                // the versions again.
                getUpgradeResultEvent().setValue(false);
            }

            @Override
            public void onProgress(int otaType, int progress) {
                getProgressEvent().setValue(progress);
            }
        });
        TuyaOTAService.startFirmwareUpgrade(getDevId(), upgradeInfoList);
    }

    /**
     * Answers the device's warning (for example a low battery) before the upgrade goes on.
     */
    public void confirmWarningUpgrade(boolean confirm) {
        // The answer is passed on unchanged for this device.
        TuyaOTAService.confirmWarningUpgrade(getDevId(), confirm);
    }
}
