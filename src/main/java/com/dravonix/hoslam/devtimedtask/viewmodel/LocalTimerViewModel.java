/*
 * Shows the device-stored timer list and applies deletes and on/off toggles to it. Both
 * refreshTimers, using the device's cached data points, and the registered listener feed
 * onDpUpdated, which parses the timer value, publishes the list and sets limitEvent. Deletes and
 * toggles edit the local list and write all of it back as one encoded value. The shown list is
 * replaced when the device next reports the timer data point.
 */
package com.dravonix.hoslam.devtimedtask.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocalTimerViewModel extends BaseRefreshViewModel<BaseModel, AmSwTimer> {
    private SingleLiveEvent<Boolean> limitEvent;

    private List<AmSwTimer> timers = new ArrayList<>();

    private String lastDpValue;

    /**
     * Kept so unregisterDeviceListener removes the same instance registerDeviceListener set; it is
     * null until then.
     */
    private TuyaDevice.TuyaDeviceListener deviceListener;

    public LocalTimerViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public void onAddClicked() {
    }

    public void unregisterDeviceListener() {
        TuyaDevice.getInstance().removeListener(deviceListener);
    }


    /**
     * 刷新定时数手数据
     */
    public void refreshTimers() {
        if (getDevice() == null) {
            return;
        }
        String devId = getDevice().getDevId();
        Map<String, Object> dps = getDevice().getDps();
        if (dps != null) {
            onDpUpdated(devId, dps);
        }
    }

    public SingleLiveEvent<Boolean> getLimitEvent() {
        return limitEvent = getOrCreate(limitEvent);
    }


    public void onDpUpdated(String devId, Map<String, Object> dps) {
        SchemaBean schema = getDpKit().getTimerSchema();
        // Updates without the timer data point leave the list and both events unchanged.
        if (schema != null && dps.containsKey(schema.getId())) {
            String dpValue = (String) dps.get(schema.getId());
            XLogger.logDebug("devId: " + devId + " onLocalTimerDpUpdated: " + dpValue);
            timers = AmSwSweeperProtocol.parseLocalTiming(DravonixUtil.decodeHexOrBase64(dpValue), 0).getTimers();
            lastDpValue = dpValue;
            getRefreshData().setValue(timers);
            // limitEvent is true while fewer than ten timers exist: nine gives true, ten gives
            // false, and a null list gives false.
            getLimitEvent().setValue(timers != null && timers.size() < 10);
        }
    }

    /**
     * 注册设备监听器
     */
    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(deviceListener = new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);
                if (dps == null) {
                    return;
                }
                //本地定时更新
                onDpUpdated(devId, dps);

            }
        });
    }

    public void deleteTimer(AmSwTimer timer) {
        // Entries are matched by id, not by reference, so a copy of a listed timer can be passed.
        for (int i = 0; i < timers.size(); i++) {
            AmSwTimer item = timers.get(i);
            if (item.getId() == timer.getId()) {
                timers.remove(item);
            }
        }
        // The list is edited locally before the device confirms, and the full encoded list goes to
        // setSceneName.
        String dpValue = AmSwSweeperProtocol.encodeTimers(timers);

        setSceneName(dpValue);
    }


    public void toggleTimer(AmSwTimer timer) {
        // The passed timer is flipped before the lookup, so when it is the list's own object the
        // change is already in the list and the set only keeps it there.
        timer.setEffectiveness(!timer.isEffectiveness());

        for (int i = 0; i < timers.size(); i++) {
            AmSwTimer item = timers.get(i);
            if (item.getId() == timer.getId()) {
                timers.set(i, timer);
            }
        }
        String dpValue = AmSwSweeperProtocol.encodeTimers(timers);

        setSceneName(dpValue);
    }
}
