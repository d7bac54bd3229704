/*
 * Reads and writes push notification switches through the model and reports the outcomes to the
 * view through two events. The global switch goes out on the Boolean event. Per-type switches go
 * out on the PushResult event, each tagged with its type, so one observer can tell several
 * categories apart. Every failure only shows the error message as a tip and posts nothing, so
 * observers see no change when a call fails.
 */
package com.dravonix.hoslam.msg.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.msg.bean.PushResult;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.push.PushStatusBean;
import com.thingclips.smart.sdk.bean.push.PushType;

public class MessagePushSettingViewModel extends BaseViewModel<BaseModel> {
    private SingleLiveEvent<PushResult> pushResultEvent;
    private SingleLiveEvent<Boolean> pushEnabledEvent;

    public MessagePushSettingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public void loadPushStatus() {
        model.getPushStatus(new IThingResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean result) {
                // Only the string "1" counts as enabled; any other value, including null, posts
                // false, and putting the constant first avoids a null dereference.
                getPushEnabledEvent().setValue("1".equals(result.getIsPushEnable()));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }

    /**
     * 查询推送类型的开关状态
     */
    public void queryPushStatus(PushType pushType) {
        // The requested pushType is captured by the callback and copied into the result, so
        // responses for different types stay distinct even if they return out of order.
        model.getPushStatusByType(pushType, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                PushResult pr = new PushResult();
                pr.setPushType(pushType);
                pr.setEnabled(result);
                getPushResultEvent().setValue(pr);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }

    public SingleLiveEvent<PushResult> getPushResultEvent() {
        pushResultEvent = getOrCreate(pushResultEvent);
        return pushResultEvent;
    }

    public SingleLiveEvent<Boolean> getPushEnabledEvent() {
        pushEnabledEvent = getOrCreate(pushEnabledEvent);
        return pushEnabledEvent;
    }

    public void setPushEnabled(boolean enabled) {
        model.setPushStatus(enabled, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Posts the requested value when the call reports true and the opposite otherwise;
                // for example enabled=true with result=false posts false, so the switch falls
                // back.
                getPushEnabledEvent().setValue(result ? enabled : !enabled);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }

    public void setPushTypeEnabled(PushType pushType, boolean enabled) {
        model.setPushStatusByType(pushType, enabled, new IThingDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                PushResult pr = new PushResult();
                pr.setPushType(pushType);
                pr.setEnabled(result ? enabled : !enabled);
                getPushResultEvent().setValue(pr);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showTip(errorMessage);
            }
        });
    }
}
