/*
 * Drives a two-step verification-code screen: sendVerifyCode asks the model to send a code for an
 * account, and checkCodeWithUserName asks it to check the code the user typed. Each step reports
 * on its own pair of events. One is a success event with no payload, and the other is an error
 * event that carries only the error message, since the error code is only logged.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IResultCallback;

public class ConfirmVerifyCodeViewModel extends BaseViewModel<BaseModel> {
    /**
     * Each event field starts null and is filled by its getter, so read events through the
     * getters, not the fields.
     */
    private SingleLiveEvent<Void> sendSuccessEvent;
    private SingleLiveEvent<String> sendErrorEvent;

    private SingleLiveEvent<Void> checkSuccessEvent;
    private SingleLiveEvent<String> checkErrorEvent;

    public ConfirmVerifyCodeViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<String> getSendErrorEvent() {
        // The result of getOrCreate is written back into the field, so the next call hands
        // getOrCreate that stored event instead of null.
        return sendErrorEvent = getOrCreate(sendErrorEvent);
    }

    public SingleLiveEvent<Void> getSendSuccessEvent() {
        return sendSuccessEvent = getOrCreate(sendSuccessEvent);
    }

    public void sendVerifyCode(String account, String countryCode) {
        // Returns at once and the outcome arrives later through the callback, so the screen must
        // already observe both send events.
        model.sendVerifyCode(account, countryCode, 3, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("sendVerifyCode onError " + code + " ; " + error);
                getSendErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("sendVerifyCode onSuccess");
                getSendSuccessEvent().call();
            }
        });
    }

    public void checkCodeWithUserName(String userName, String countryCode, String code) {
        model.checkCode(userName, countryCode, code, 3, new IResultCallback() {
            // Inside onError, code is the callback's error code and hides the verification code
            // parameter of checkCodeWithUserName.
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("checkCodeWithUserName onError " + code + " ; " + error);
                getCheckErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("checkCodeWithUserName onSuccess");
                getCheckSuccessEvent().call();
            }
        });
    }

    public SingleLiveEvent<String> getCheckErrorEvent() {
        return checkErrorEvent = getOrCreate(checkErrorEvent);
    }

    public SingleLiveEvent<Void> getCheckSuccessEvent() {
        return checkSuccessEvent = getOrCreate(checkSuccessEvent);
    }
}
