/*
 * Edits one device-stored timer and writes the whole timer list back to the device as a single
 * encoded data-point value. loadTimers fills the list from the device's current data points, and
 * setTimer and setEditing choose the timer and whether saveTimer replaces an entry by id or
 * appends it. The build methods produce selector items with the timer's current choice marked.
 * Saving reports no result directly: registerDeviceListener must be active so the next report
 * carrying the timer data point clears the dirty flag and fires savedEvent.
 */
package com.dravonix.hoslam.devtimedtask.viewmodel;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.CleanModeBean;
import com.dravonix.hoslam.base.model.TimerCycleItemBean;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.ty.dp.TuyaSceneModeDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkingStandardModeDp;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定时创建 创建模板
 */
public class LocalTimerEditingViewModel extends BaseDeviceViewModel<BaseModel> {

    /**
     * 是否在编辑
     */
    private boolean editing = false;

    /**
     * 是否脏数据
     */
    private boolean dirty = false;

    /**
     * 列表数据
     */
    private List<AmSwTimer> timers = new ArrayList<>();
    /**
     * 定时数据
     */
    private AmSwTimer timer = new AmSwTimer();
    /**
     * 保存数据亊件
     */
    public SingleLiveEvent<Void> savedEvent;


    public LocalTimerEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void onEditCancelled() {
    }

    /**
     * 保存数据
     */
    public void saveTimer() {
        // Every entry whose id equals the edited timer's id is replaced; if none matches, the
        // timer is not added to the list.
        if (editing) {
            for (int i = 0; i < timers.size(); i++) {
                AmSwTimer item = timers.get(i);
                if (item.getId() == getTimer().getId()) {
                    timers.set(i, getTimer());
                }
            }
        } else {
            // A new timer is appended without checking its id against existing entries.
            timers.add(getTimer());
        }
        // Set before sending. The next data-point update that carries the timer data point clears
        // it and fires savedEvent.
        dirty = true;

        // The whole list is encoded, so loadTimers should have run first for the device's other
        // timers to be part of the written value.
        String dpValue = AmSwSweeperProtocol.encodeTimers(timers);

        setSceneName(dpValue);
    }


    /**
     * 构建水箱档位
     */
    public List<DpItemBean> buildLoopDpItems() {
        // One item per supported cistern level: the numeric level from getCisternLevel is the
        // value, its text the name, and only the level equal to the timer's cistern is enabled.
        // The cistern schema must be non-null.
        List<String> values = getDpKit().getSupportedCisternLevels();
        SchemaBean schema = getDpKit().getCisternSchema();
        List<DpItemBean> items = new ArrayList<>();
        for (String value : values) {
            int cisternValue = TuyaDpKit.getCisternLevel(value);
            DpItemBean item = new DpItemBean();
            item.setId(schema.getId());
            item.setValue(cisternValue);
            item.setType(schema.getType());
            item.setName(TuyaDpKit.getCisternTextByValue(getContext(), cisternValue));
            item.setEnabled(cisternValue == getTimer().getCistern());
            items.add(item);
        }
        return items;
    }


    /**
     * 构建清扫模式
     */
    public List<CleanModeBean> buildCleanModes(Context ctx) {
        List<CleanModeBean> cleanModeBeans = new ArrayList<>();
        // Standard work modes come first, then scene modes, in one list. An item is selected when
        // its code equals the timer's clean mode, so a standard index and a scene code with the
        // same number would both be selected.
        List<String> standardModes = getDpKit().getWorkingStandardModes();
        if (standardModes != null && standardModes.size() > 0) {
            for (int i = 0; i < standardModes.size(); i++) {
                String value = standardModes.get(i);
                int mode = TuyaDpKit.getWorkingStandardIndex(value);
                String name = getWorkingModeName(ctx, value);
                CleanModeBean bean = new CleanModeBean();
                bean.setMode(mode);
                bean.setName(name);
                bean.setSelected(getTimer().getCleanMode() == mode);
                cleanModeBeans.add(bean);
            }
        }

        List<String> sceneModes = getDpKit().getSceneModes();
        if (sceneModes != null && sceneModes.size() > 0) {
            for (int i = 0; i < sceneModes.size(); i++) {
                String value = sceneModes.get(i);
                int mode = TuyaDpKit.getSceneModeCode(value);
                String name = getSceneModeName(ctx, value);
                CleanModeBean bean = new CleanModeBean();
                bean.setMode(mode);
                bean.setName(name);
                bean.setSelected(getTimer().getCleanMode() == mode);
                cleanModeBeans.add(bean);
            }
        }

        return cleanModeBeans;
    }

    /**
     * 定时工具 创建计划子项
     */
    public List<TimerCycleItemBean> getCycleItems() {
        // The timer's week value is the int mask described in TimerUtils, so each item carries its
        // day bit in the hour field.
        return TimerUtils.buildCycleItems(DravonixApp.getInstance(), getTimer().getWeek());
    }

    /**
     * 定时数据
     */
    public void loadTimers() {
        // Without a device, or with null data points, the current list is kept; data points
        // without the timer entry make parseTimers return an empty list that replaces it.
        if (getDevice() == null) {
            return;
        }
        String devId = getDevice().getDevId();
        Map<String, Object> dps = getDevice().getDps();
        if (dps != null) {
            timers = parseTimers(devId, dps);
        }
    }

    public String getSceneModeName(Context ctx, String value) {
        // The key is "dp_", the scene-mode schema code, "_" and the value; the app-wide
        // translation map wins when it has that key, else getSceneModeText supplies the text. A
        // non-string translation entry would throw on the cast.
        String key = "dp_" + getDpKit().getSchemaCode(TuyaSceneModeDp.sceneModeKeys) + "_" + value;
        Map<String, Object> i18n = DravonixApp.currentI18n;
        if (i18n != null && i18n.containsKey(key)) {
            return (String) DravonixApp.currentI18n.get(key);
        }
        return TuyaDpKit.getSceneModeText(ctx, value);
    }

    /**
     * 构建吸力档位
     */
    public List<DpItemBean> buildModeDpItems() {
        // Same construction as buildLoopDpItems, for suction levels compared with the timer's
        // suction.
        List<String> values = getDpKit().getSupportedSuctionLevels();
        SchemaBean schema = getDpKit().getSuctionSchema();
        List<DpItemBean> items = new ArrayList<>();
        for (String value : values) {
            int suctionValue = TuyaDpKit.getSuctionLevel(value);
            DpItemBean item = new DpItemBean();
            item.setId(schema.getId());
            item.setValue(suctionValue);
            item.setType(schema.getType());
            item.setName(TuyaDpKit.getSuctionTextByValue(getContext(), suctionValue));
            item.setEnabled(suctionValue == getTimer().getSuction());
            items.add(item);
        }
        return items;
    }

    public AmSwTimer getTimer() {
        return timer;
    }

    public void setTimer(AmSwTimer timer) {
        this.timer = timer;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public String getWorkingModeName(Context ctx, String value) {
        // Same lookup as getSceneModeName, keyed with the work-mode schema code and falling back
        // to getWorkingStandardText.
        String key = "dp_" + getDpKit().getSchemaCode(TuyaWorkingStandardModeDp.workModeKeys) + "_" + value;
        Map<String, Object> i18n = DravonixApp.currentI18n;
        if (i18n != null && i18n.containsKey(key)) {
            return (String) DravonixApp.currentI18n.get(key);
        }
        return TuyaDpKit.getWorkingStandardText(ctx, value);
    }

    public SingleLiveEvent<Void> getSavedEvent() {
        return savedEvent = getOrCreate(savedEvent);
    }


    /**
     * Returns an empty list when the timer schema is missing or dps has no entry for it; otherwise
     * the value, which must be a String, is decoded and parsed from offset 0. dps must be
     * non-null.
     */
    public List<AmSwTimer> parseTimers(String devId, Map<String, Object> dps) {
        List<AmSwTimer> timers = new ArrayList<>();
        SchemaBean schema = getDpKit().getTimerSchema();
        if (schema != null && dps.containsKey(schema.getId())) {
            String dpValue = (String) dps.get(schema.getId());
            XLogger.logDebug("devId: " + devId + " onLocalTimerDpUpdated: " + dpValue);
            timers = AmSwSweeperProtocol.parseLocalTiming(DravonixUtil.decodeHexOrBase64(dpValue), 0).getTimers();
        }
        return timers;
    }


    /**
     * 注册设备监听器
     */
    public void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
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
                // JSON text that is not an object makes the cast fail; a null parse result is
                // ignored.
                Map<String, Object> dps = (Map<String, Object>) JSON.parse(dpStr);
                if (dps == null) {
                    return;
                }
                //本地定时更新
                SchemaBean timerSchema = getDpKit().getTimerSchema();
                // Neither devId nor the value is compared, so any report carrying the timer data
                // point while dirty counts as confirming the save.
                if (dirty && timerSchema != null && dps.containsKey(timerSchema.getId())) {
                    dirty = false;
                    getSavedEvent().call();
                }
            }
        });
    }
}
