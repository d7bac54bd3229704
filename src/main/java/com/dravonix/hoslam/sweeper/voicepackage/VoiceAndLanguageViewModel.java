/*
 * Backs the volume and voice pack settings screen. Volume and voice-file data points are read
 * either from the device's current dps snapshot or from TuyaDevice update callbacks. They are
 * published through getCleanModeEvent and getVoiceStatusData. The voice pack list is fetched
 * through TuyaSDIOChannel into getVoicePackListData, with error messages going to getDialogEvent.
 * Changes are sent back with publishDps, using parameters built by the dp kit. Removal of the
 * target device raises an error event.
 */
package com.dravonix.hoslam.sweeper.voicepackage;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackStatusBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.TuyaSDIOChannel;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;
import java.util.Map;

public class VoiceAndLanguageViewModel extends BaseDeviceViewModel<BaseModel> {
    private SingleLiveEvent<List<AmSwVoicePackBean>> voicePackListData;
    private SingleLiveEvent<AmSwVoicePackStatusBean> voiceStatusData;

    public VoiceAndLanguageViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Does nothing when the volume schema is unknown or the map lacks its id. The value is cast to
     * Integer and posted on getCleanModeEvent, which the fragment uses for volume.
     */
    private void onVolumeDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schemaBean = getDpKit().getVolumeSchema();
        if (schemaBean != null && dps.containsKey(schemaBean.getId())) {
            int volumeLevel = (Integer) dps.get(schemaBean.getId());
            getCleanModeEvent().setValue(volumeLevel);
            XLogger.logInfo("devId: " + devId + " onVolumeDpUpdated: " + volumeLevel);
        }
    }

    public void loadVoicePacks() {
        // On failure, the second error string is shown as a dialog message. On success, the list
        // is posted as returned.
        TuyaSDIOChannel.getInstance().getVoicePackageList(this.getDevId(), new IThingResultCallback<List<AmSwVoicePackBean>>() {
            @Override
            public void onSuccess(List<AmSwVoicePackBean> amSwVoicePackBeans) {
                getVoicePackListData().setValue(amSwVoicePackBeans);
            }

            @Override
            public void onError(String s, String s1) {
                getDialogEvent().setValue(s1);
            }
        });
    }

    public void refreshVolumeFromDps() {
        // Without a device, no volume is posted.
        if (this.getDevice() != null) {
            onVolumeDpUpdated(this.getDevice().getDevId(), this.getDevice().getDps());
        }
    }

    public SingleLiveEvent<List<AmSwVoicePackBean>> getVoicePackListData() {
        // Created on first use and cached in the field, so every caller and observer shares one
        // event.
        return voicePackListData = getOrCreate(voicePackListData);
    }

    public SingleLiveEvent<AmSwVoicePackStatusBean> getVoiceStatusData() {
        return voiceStatusData = getOrCreate(voiceStatusData);
    }

    /**
     * This is public so the fragment can re-parse the current snapshot once the pack list has
     * loaded. The voice-file string is decoded by decodeHexOrBase64, then parsed from offset 0
     * into a status bean.
     */
    public void onVoiceFileDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schemaBean = getDpKit().getVoiceFileSchema();
        if (schemaBean != null && dps.containsKey(schemaBean.getId())) {
           String voiceFileView = (String) dps.get(schemaBean.getId());
            XLogger.logInfo("devId: " + devId + " onVoiceFileDpUpdated: " + voiceFileView);
            AmSwVoicePackStatusBean voicePackStatusBean = AmSwSweeperProtocol.parseVoicePackStatus(DravonixUtil.decodeHexOrBase64(voiceFileView), 0);
            XLogger.logInfo("devId: " + devId + " onVoiceFileDpUpdated: " + voicePackStatusBean.toString());
            getVoiceStatusData().setValue(voicePackStatusBean);
        }
    }

    public void registerDeviceListener() {
        //注册设备的dp更新与删除监听
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }

            @Override
            public void onRemoved(String deviceId) {
                //判断是否是同一设备id
                if (deviceId.equals(model.getTargetDeviceId())){
                    getErrorEvent().setValue(getContext().getString(R.string.common_issued_device_by_other_users));
                }
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Updates for other devices are ignored. The dp string is parsed into a map, and
                // both handlers check for their own dp id, so one update can change volume and
                // voice status together.
                if (devId.equals(getDevId())) {
                    Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);
                    onVolumeDpUpdated(devId, dps);
                    onVoiceFileDpUpdated(devId, dps);
                }
            }
        });

    }

    public void setVolume(int level) {
        // The level is passed as given, here the seek bar progress.
        publishDps(getDpKit().buildVolumeParam(level));
    }

    public void setVoicePack(AmSwVoicePackBean selectedPack) {
        // The chosen pack is encoded by the sweeper protocol, then wrapped as the voice-file dp
        // parameter.
        publishDps(getDpKit().buildVoiceFileParam(AmSwSweeperProtocol.encodeVoicePack(selectedPack)));
    }

    public void clearListeners() {
    }
}
