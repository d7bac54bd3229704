/*
 * Joins a home by invite code and reports the result through a one-shot Boolean event: true on
 * success, and false on error after showing the error text as a short toast. getJoinEvent creates
 * the event on first use and keeps it, so the observer and the callback share one instance.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.thingclips.smart.sdk.api.IResultCallback;

public class JoinAHomeViewModel extends BaseViewModel<BaseModel> {

    private SingleLiveEvent<Boolean> joinEvent;

    public JoinAHomeViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<Boolean> getJoinEvent() {
        return joinEvent = getOrCreate(joinEvent);
    }

    public void joinHome(String inviteCode) {
        model.joinHomeByInviteCode(inviteCode, new IResultCallback() {
            @Override
            public void onSuccess() {
                getJoinEvent().setValue(true);
            }

            @Override
            public void onError(String code, String error) {
                ToastUtils.showShort(error);
                getJoinEvent().setValue(false);
            }
        });
    }


}
