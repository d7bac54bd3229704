/*
 * Loads, toggles and deletes the device's cloud timers through the model and turns each callback
 * into a LiveData update for the view. A loaded list goes to the refresh data and decides whether
 * more timers may be added. A successful toggle or delete posts the timer's id on the status
 * event, and a failure posts the message on the error event. Each event getter stores what
 * getOrCreate returns in its field, and passes that field in on the next call.
 */
package com.dravonix.hoslam.devtimedtask.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud timers of the target device, as kept under the "DRAVONIX" task.
 */
public class TimedTaskViewModel extends BaseRefreshViewModel<BaseModel, Timer> {
    private SingleLiveEvent<Boolean> canAddEvent;
    private SingleLiveEvent<String> statusEvent;
    private SingleLiveEvent<String> timerErrorEvent;

    public TimedTaskViewModel(@NonNull Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> getCanAddEvent() {
        return canAddEvent = getOrCreate(canAddEvent);
    }

    public SingleLiveEvent<String> getStatusEvent() {
        return statusEvent = getOrCreate(statusEvent);
    }

    public SingleLiveEvent<String> getTimerErrorEvent() {
        return timerErrorEvent = getOrCreate(timerErrorEvent);
    }

    public void loadTimerList() {
        model.getTimerList(getDevId(), new IThingDataCallback<TimerTask>() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                // A null task or a null list counts as no timers, so the size checks below never
                // see null.
                List<Timer> timers = timerTask != null && timerTask.getTimerList() != null ? timerTask.getTimerList() : new ArrayList<>();
                XLogger.logInfo("getTimerList onSuccess " + timers.size());
                getRefreshData().setValue(timers);
                // Adding is allowed only below ten timers: with 9 loaded this posts true, and with
                // 10 it posts false.
                getCanAddEvent().setValue(timers.size() < 10);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("getTimerList onError " + errorCode + " " + errorMessage);
                showTip(errorMessage);
                // On failure an empty list is posted so old timers are not left on screen. The
                // can-add event keeps its last value.
                getRefreshData().setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Switches the timer to the opposite of its state.
     */
    public void updateTimerStatus(Timer timer) {
        model.toggleTimer(getDevId(), timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Toggle and delete post on the same status event, so an observer cannot tell them
                // apart from the id alone.
                getStatusEvent().setValue(timer.getTimerId());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                getTimerErrorEvent().setValue(errorMessage);
            }
        });
    }

    public void removeTimer(Timer timer) {
        model.deleteTimer(getDevId(), timer, new IResultCallback() {
            @Override
            public void onSuccess() {
                getStatusEvent().setValue(timer.getTimerId());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                getTimerErrorEvent().setValue(errorMessage);
            }
        });
    }
}
