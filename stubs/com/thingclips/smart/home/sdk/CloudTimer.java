// Stand-in for the cloud SDK's timer service (ThingHomeSdk.getTimerInstance): timers of devices
// kept in the in-memory cloud, by device and task name. An open timer fires at its time ("HH:mm",
// on the days of loops, a 7-character 0/1 string from Sunday; all 0 means once) by publishing
// its dps to the device.
package com.thingclips.smart.home.sdk;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.android.device.builder.ThingTimerBuilder;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CloudTimer {
    private static final List<Rec> TIMERS = new ArrayList<>();
    private static long nextId = 1;
    private static ScheduledExecutorService clock;

    private static final class Rec {
        long id;
        String devId;
        String taskName;
        String time;
        String loops;
        Map<String, Object> dps;
        String alias;
        int status;
        boolean appPush;
        String lastFired;
    }

    private static void fill(Rec r, ThingTimerBuilder b) {
        JSONObject actions;
        try {
            actions = JSON.parseObject(b.getActions());
        } catch (RuntimeException e) {
            actions = null;
        }
        if (actions == null || actions.getJSONObject("dps") == null || actions.getJSONObject("dps").isEmpty()) {
            throw new Cloud.Failure("PARAM_ERROR", "The timer sets no dps");
        }
        String time = actions.getString("time");
        if (time == null || !time.matches("\\d{1,2}:\\d{2}")) throw new Cloud.Failure("PARAM_ERROR", "The timer has no time");
        String loops = b.getLoops() == null ? "0000000" : b.getLoops();
        if (!loops.matches("[01]{7}")) throw new Cloud.Failure("PARAM_ERROR", "Bad loops " + loops);
        r.devId = b.getDevId();
        r.taskName = b.getTaskName();
        r.time = time;
        r.loops = loops;
        r.dps = actions.getJSONObject("dps");
        r.alias = b.getAliasName();
        r.status = b.getStatus();
        r.appPush = b.isAppPush();
        r.lastFired = null;
    }

    private static Timer toTimer(Rec r) {
        Timer t = new Timer();
        t.setTimerId(String.valueOf(r.id));
        t.setTime(r.time);
        t.setLoops(r.loops);
        t.setValue(JSON.toJSONString(r.dps));
        t.setRemark(r.alias);
        t.setStatus(r.status);
        t.setAppPush(r.appPush);
        return t;
    }

    public void addTimer(ThingTimerBuilder builder, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.get().ownDevice(builder.getDevId());
            Rec r = new Rec();
            fill(r, builder);
            synchronized (TIMERS) {
                r.id = nextId++;
                TIMERS.add(r);
            }
            startClock();
        }, callback);
    }

    public void updateTimer(ThingTimerBuilder builder, IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.get().ownDevice(builder.getDevId());
            synchronized (TIMERS) {
                Rec r = find(builder.getDevId(), String.valueOf(builder.getTimerId()));
                fill(r, builder);
            }
        }, callback);
    }

    private static Rec find(String devId, String timerId) {
        for (Rec r : TIMERS) if (r.devId.equals(devId) && String.valueOf(r.id).equals(timerId)) return r;
        throw new Cloud.Failure("TIMER_NOT_EXIST", "No such timer " + timerId);
    }

    /**
     * This stub ignores the type argument, so it finds timers by device id alone; the real SDK
     * uses it to tell a device's timers from a group's.
     */
    public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds, TimerUpdateEnum update,
                                  IResultCallback callback) {
        Cloud.run(() -> {
            Cloud.get().ownDevice(devId);
            synchronized (TIMERS) {
                for (String id : timerIds) {
                    Rec r = find(devId, id);
                    if (update == TimerUpdateEnum.DELETE) TIMERS.remove(r);
                    else r.status = update == TimerUpdateEnum.OPEN ? 1 : 0;
                }
            }
        }, callback);
    }

    /**
     * This stub also ignores type here and lists only timers kept for the device id given, while
     * the real SDK uses type to choose between a device and a group.
     */
    public void getTimerList(String taskName, String devId, TimerDeviceTypeEnum type, IThingDataCallback<TimerTask> callback) {
        Cloud.run(() -> {
            Cloud.get().device(devId);
            TimerTask task = new TimerTask();
            task.setTimerName(taskName);
            task.setTimerList(new ArrayList<>());
            synchronized (TIMERS) {
                for (Rec r : TIMERS) {
                    if (r.devId.equals(devId) && r.taskName.equals(taskName)) task.getTimerList().add(toTimer(r));
                }
            }
            return task;
        }, callback);
    }

    private static synchronized void startClock() {
        if (clock != null) return;
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "cloud-timers");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(CloudTimer::tick, 0, 20, TimeUnit.SECONDS);
    }

    /** Fires the open timers due this minute, once each. */
    private static void tick() {
        Calendar now = Calendar.getInstance();
        String hm = String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        String stamp = now.get(Calendar.DAY_OF_YEAR) + " " + hm;
        int day = now.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        List<Rec> due = new ArrayList<>();
        synchronized (TIMERS) {
            for (Rec r : TIMERS) {
                String[] p = r.time.split(":");
                String at = String.format("%02d:%s", Integer.parseInt(p[0]), p[1]);
                boolean today = r.loops.equals("0000000") || r.loops.charAt(day) == '1';
                if (r.status == 1 && at.equals(hm) && today && !stamp.equals(r.lastFired)) {
                    r.lastFired = stamp;
                    if (r.loops.equals("0000000")) r.status = 0;
                    due.add(r);
                }
            }
        }
        for (Rec r : due) {
            try {
                Cloud.get().publishDps(r.devId, r.dps);
                Log.i(Cloud.TAG, "timer " + r.id + " fired on " + r.devId);
            } catch (Cloud.Failure f) {
                Log.i(Cloud.TAG, "timer " + r.id + " could not fire: " + f.getMessage());
            }
        }
    }
}
