/*
 * Lists the available time zones and changes the user's time zone. getTimeZones returns the
 * model's list directly, while updateTimeZone is asynchronous. On success it publishes the
 * requested timezone id on the time zone event, and on failure it shows the error as a tip.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.TimezoneBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.List;

public class TimeZoneViewModel extends BaseViewModel<BaseModel> {
    private SingleLiveEvent<String> timeZoneEvent;

    public SingleLiveEvent<String> getTimeZoneEvent() {
        return timeZoneEvent = getOrCreate(timeZoneEvent);
    }

    public TimeZoneViewModel(Application application, BaseModel model) {
        super(application, model);

    }

    public List<TimezoneBean> getTimeZones(){
        return model.getTimezones();
    }

    /**
     * timezoneId is final so the callback can capture it. The event carries this requested id, not
     * a value returned by the callback.
     */
    public void updateTimeZone(final String timezoneId) {
        model.updateTimeZone(timezoneId,new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("updateTimeZone onError " + code + " ; " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("updateTimeZone onSuccess " + timezoneId);
                getTimeZoneEvent().setValue(timezoneId);
            }
        });
    }
}
