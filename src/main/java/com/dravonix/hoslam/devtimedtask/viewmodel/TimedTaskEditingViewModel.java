/*
 * Edits one cloud-side schedule, a Timer holding a loops string, an hour:minute time, a remark and
 * a JSON value of data-point settings, and saves it with addTimer or updateTimer. The settings
 * live in dpValues, a map keyed by data-point id; setTimer rebuilds it from the timer's value, and
 * putDpValue and applyMission change it and rewrite the value JSON to match. The Timer and
 * dpValues are shared by every getter and builder, so setTimer must come before edits. Both save
 * calls send dpValues itself and fire savedEvent on success or show the error text.
 */
package com.dravonix.hoslam.devtimedtask.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.TimerCycleItemBean;
import com.dravonix.hoslam.devtimedtask.util.MissionBean;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.util.TimerTaskUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务计划编辑模板
 */
public class TimedTaskEditingViewModel extends BaseDeviceViewModel<BaseModel> {
    public SingleLiveEvent<Void> savedEvent;

    //条件
    private List<MissionBean> missions;

    //dp数据 条件
    private Map<String, Object> dpValues = new HashMap<>();

    //任务计划型
    private Timer timer = new Timer();

    public TimedTaskEditingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * 建造Dp项目
     */
    public List<DpItemBean> buildDpItems() {
        // Cistern levels are used as raw strings for both value and name. An item is enabled when
        // that string appears as any value in dpValues, not only under the cistern id.
        List<String> values = getDpKit().getSupportedCisternLevels();
        SchemaBean schema = getDpKit().getCisternSchema();
        List<DpItemBean> items = new ArrayList<>();
        for (String value : values) {
            DpItemBean item = new DpItemBean();
            item.setId(schema.getId());
            item.setValue(value);
            item.setType(schema.getType());
            item.setName(value);
            item.setEnabled(dpValues.containsValue(value));
            items.add(item);
        }
        return items;
    }

    /**
     * 编辑计划Id，否则增加一个计划
     */
    public boolean hasTimerId() {
        // A null timer id means a new schedule for addTimer; otherwise updateTimer parses the id
        // as a long, so it must be numeric.
        return getTimer().getTimerId() != null;
    }


    /**
     * The hour is written unpadded and the minute part kept, so setHour(8) on "20:30" gives
     * "8:30". time must contain a colon, or parts[1] throws.
     */
    public void setHour(int value) {
        String time = getTimer().getTime();
        String[] parts = time.split(":");
        getTimer().setTime(value + ":" + parts[1]);
    }


    /**
     * One character per item in list order, so the list must follow getCycleItems' order; for
     * example items 1 to 5 enabled give "0111110", which describeLoops shows as weekday. The
     * timer's value is not touched.
     */
    public void setCycle(List<TimerCycleItemBean> cycles) {
        StringBuilder loops = new StringBuilder();
        for (TimerCycleItemBean cycle : cycles) {
            loops.append(cycle.isEnabled() ? "1" : "0");
        }
        getTimer().setLoops(loops.toString());
    }

    /**
     * 设置分钟
     */
    public void setMinute(int value) {
        // The minute keeps two digits, as in "HH:mm": setMinute(5) on "08:30" gives "08:05".
        String time = getTimer().getTime();
        String[] parts = time.split(":");
        getTimer().setTime(parts[0] + ":" + String.format("%02d", value));
    }

    /**
     * 应用任务
     */
    public void applyMission(MissionBean mission) {
        // Type 1 removes the charge switch and type 2 the go switch before merging, so picking one
        // mission drops the other's switch, while keys both missions use, such as the work mode,
        // are overwritten by putAll. Type 1 needs a non-null charge switch schema, type 2 a
        // non-null go switch schema.
        if (mission.getType() == 1 && dpValues.containsKey(getDpKit().getSwitchChargeSchema().getId())) {
            dpValues.remove(getDpKit().getSwitchChargeSchema().getId());
        } else if (mission.getType() == 2 && dpValues.containsKey(getDpKit().getSwitchGoSchema().getId())) {
            dpValues.remove(getDpKit().getSwitchGoSchema().getId());
        }

        dpValues.putAll(mission.getValues());

        String json = JSON.toJSONString(dpValues);
        getTimer().setValue(json);
        // The remark is recomputed from the merged map, so it follows the last applied mission.
        getTimer().setRemark(getConditionText());
    }


    /**
     * 记录吸力值
     */
    public void setOptionValue(String value) {
        putDpValue(getDpKit().getSuctionSchema().getId(), value);
    }

    /**
     * 记录水箱档位值
     */

    public void setStateValue(String value) {
        putDpValue(getDpKit().getCisternSchema().getId(), value);
    }

    /**
     * 设置定时
     */
    public void setTimer(Timer schedule) {
        timer = schedule;
        // Earlier dpValues are discarded; a null or empty value gives an empty map.
        dpValues = parseDpValues(schedule.getValue());
    }

    /**
     * 按Id修改计划
     */
    public void updateTimer() {
        // Remark and time come from the timer, but the settings are sent as the dpValues map, not
        // the timer's value string.
        model.updateTimer(model.getTargetDeviceId(), Long.parseLong(getTimer().getTimerId()), getTimer().getLoops(), dpValues,
                getTimer().getRemark(), getTimer().getTime(), true, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        XLogger.logDebug("updateTimer onError " + code + " ; " + error);
                        // On error only the message is shown; the timer and dpValues stay as
                        // edited, so the save can be retried.
                        showTip(error);
                    }

                    @Override
                    public void onSuccess() {
                        XLogger.logDebug("updateTimer onSuccess ");
                        getSavedEvent().call();
                    }
                });
    }

    /**
     * 储存数据值
     */
    public void putDpValue(String key, Object value) {
        // Writing the JSON after every put keeps the timer's value equal to dpValues, which
        // setTimer later parses back.
        dpValues.put(key, value);
        String json = JSON.toJSONString(dpValues);
        getTimer().setValue(json);
    }

    /**
     * 添加计划
     */
    public void addTimer() {
        model.addTimer(model.getTargetDeviceId(), getTimer().getLoops(), dpValues,
                getTimer().getRemark(), getTimer().getTime(), true, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        XLogger.logDebug("addTimer onError " + code + " ; " + error);
                        showTip(error);
                    }

                    @Override
                    public void onSuccess() {
                        XLogger.logDebug("addTimer onSuccess ");
                        getSavedEvent().call();
                    }
                });
    }

    /**
     * 分析值
     */
    public Map<String, Object> parseDpValues(String value) {
        Map<String, Object> values = new HashMap<>();
        if (!TextUtils.isEmpty(value)) {
            // The text must be a JSON object; it is parsed, re-serialized and read again as a
            // plain Map.
            JSONObject jsonObject = JSON.parseObject(value);
            values = JSON.parseObject(jsonObject.toJSONString(), Map.class);
        }
        return values;
    }

    /**
     * 获取循环项
     */
    public List<TimerCycleItemBean> getCycleItems() {
        List<TimerCycleItemBean> cycleItems = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            TimerCycleItemBean cycleItem = new TimerCycleItemBean();
            cycleItem.setLabel(TimerTaskUtils.labels[i]);
            // The cycle adapter finds the tapped day by its minute, which carries the day's index.
            cycleItem.setMinute(i);
            // loops must hold at least seven digit characters. Position i pairs with
            // labels[i].
            int code = Integer.parseInt(String.valueOf(getTimer().getLoops().charAt(i)));

            cycleItem.setEnabled(code == 1);
            cycleItems.add(cycleItem);
        }
        return cycleItems;
    }

    public int[] getTimeParts() {
        // time must be two integers around a colon; for example "8:05" gives {8, 5}.
        String time = getTimer().getTime();
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0]);
        int minute = Integer.parseInt(parts[1]);
        return new int[]{hour, minute};
    }

    /**
     * 获取循环描述
     */
    public String getCycleText(Context ctx) {
        // The loops string goes through describeLoops, which reads its characters from Sunday as
        // in TimerUtils.
        return TimerUtils.describeLoops(ctx, getTimer().getLoops());
    }

    /**
     * 获取任务条件列表
     */
    public List<MissionBean> getMissions() {
        // Built once and cached. The start-cleaning mission sets the go switch to true and, when
        // available, the smart work mode; a start-charging mission with the charge switch and the
        // chargeGo work mode is added only when the product type is neither 1 nor 10.
        if (missions == null) {
            missions = new ArrayList<>();
            MissionBean mission1 = new MissionBean();
            mission1.setType(1);
            mission1.setTitle(getContext().getString(R.string.start_cleaning));
            Map<String, Object> values = new HashMap<String, Object>();
            // The work-mode entry is added only when the standard schema exists, the work-mode
            // schema has an id, and a smart work mode exists.
            if (getDpKit().getWorkingStandardSchema() != null && getDpKit().getWorkModeSchema().getId() != null && getDpKit().getSmartWorkMode() != null) {
                values.put(getDpKit().getWorkModeSchema().getId(), getDpKit().getSmartWorkMode());
            }
            if (getDpKit().getSwitchGoSchema() != null && getDpKit().getSwitchGoSchema().getId() != null) {
                values.put(getDpKit().getSwitchGoSchema().getId(), true);
            }

            mission1.setValues(values);

            mission1.setMapJson(JSON.toJSONString(values));
            mission1.setEnabled(false);
            missions.add(mission1);

            int productType = TuyaProduct.getProductType(model.getTargetProductId());
            if (productType != 1 && productType != 10) {

                MissionBean mission2 = new MissionBean();
                mission2.setType(2);
                mission2.setTitle(getContext().getString(R.string.start_charging));

                Map<String, Object> values2 = new HashMap<String, Object>();
                if (getDpKit().getWorkingStandardSchema() != null && getDpKit().getWorkModeSchema().getId() != null && getDpKit().getChargeGoWorkMode() != null) {
                    values2.put(getDpKit().getWorkModeSchema().getId(), getDpKit().getChargeGoWorkMode());
                }
                if (getDpKit().getSwitchChargeSchema() != null && getDpKit().getSwitchChargeSchema().getId() != null) {
                    values2.put(getDpKit().getSwitchChargeSchema().getId(), true);
                }
                mission2.setValues(values2);
                mission2.setMapJson(JSON.toJSONString(values2));
                mission2.setEnabled(false);
                missions.add(mission2);
            }
        }
        return missions;
    }

    /**
     * 获取计划条件
     */
    public String getConditionText() {
        // The go switch or the smart work mode wins over the charge switch or the chargeGo work mode.
        // With neither, the default text is returned. Both switch schemas must be non-null.
        if (dpValues.containsKey(getDpKit().getSwitchGoSchema().getId()) || (getDpKit().getSmartWorkMode() != null && dpValues.containsValue(getDpKit().getSmartWorkMode()))) {
            return getContext().getString(R.string.start_cleaning);
        } else if (dpValues.containsKey(getDpKit().getSwitchChargeSchema().getId()) || (getDpKit().getChargeGoWorkMode() != null && dpValues.containsValue(getDpKit().getChargeGoWorkMode()))) {
            return getContext().getString(R.string.start_charging);
        }
        return getContext().getString(R.string.unset);
    }

    /**
     * 获取模式值
     */
    public String getModeValue() {
        // The suction entry must be a String or the cast throws; an empty string means no suction
        // value is set.
        if (dpValues.containsKey(getDpKit().getSuctionSchema().getId())) {
            return (String) dpValues.get(getDpKit().getSuctionSchema().getId());
        }
        return "";
    }

    public String getPowerValue() {
        // Same as getModeValue, for the cistern entry.
        if (dpValues.containsKey(getDpKit().getCisternSchema().getId())) {
            return (String) dpValues.get(getDpKit().getCisternSchema().getId());
        }
        return "";
    }

    /**
     * 模式设置
     */
    public List<DpItemBean> buildModeDpItems() {
        // Same as buildDpItems but for suction levels, with the same any-value match deciding
        // enabled.
        List<String> values = getDpKit().getSupportedSuctionLevels();
        SchemaBean schema = getDpKit().getSuctionSchema();
        List<DpItemBean> items = new ArrayList<>();
        for (String value : values) {
            DpItemBean item = new DpItemBean();
            item.setId(schema.getId());
            item.setValue(value);
            item.setType(schema.getType());
            item.setName(value);
            item.setEnabled(dpValues.containsValue(value));
            items.add(item);
        }
        return items;
    }

    public SingleLiveEvent<Void> getSavedEvent() {
        return savedEvent = getOrCreate(savedEvent);
    }

    public Timer getTimer() {
        return timer;
    }

}
