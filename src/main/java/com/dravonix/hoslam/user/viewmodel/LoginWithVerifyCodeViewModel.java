/*
 * Handles sign-in with a verification code. sendVerifyCode asks the model to deliver a code to a
 * phone number or email, and login then signs in with that code, picking email or phone login by
 * the account's form. Sending and logging in each report on their own success and error events. A
 * login success carries a User, and every failure carries only the error text. The selected region
 * is also held here for the screen.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.user.api.ILoginCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.api.IResultCallback;

public class LoginWithVerifyCodeViewModel extends BaseViewModel<BaseModel> {

    private SingleLiveEvent<Void> sendCodeSuccessEvent;
    private SingleLiveEvent<String> sendCodeErrorEvent;


    private SingleLiveEvent<User> loginSuccessEvent;
    private SingleLiveEvent<String> loginErrorEvent;


    public LoginWithVerifyCodeViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * login does not check that a code was sent first; it passes whatever code it receives
     * straight to the chosen model call.
     */
    public void login(String countryCode, String account, String code) {
        if (CommonUtils.isEmail(account)) {
            loginWithEmailCode(countryCode, account, code);
        } else {
            loginWithPhoneVerifyCode(countryCode, account, code);
        }
    }


    public void loginWithEmailCode(String countryCode, String account, String code) {
        model.loginWithEmailCode(countryCode, account, code, new ILoginCallback() {
            // Inside onError, code is the callback's error code and hides the verification code
            // parameter of loginWithEmailCode.
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("loginWithEmailCode onError " + code + " ; " + error);
                getLoginErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("loginWithEmailCode onSuccess");
                getLoginSuccessEvent().setValue(user);
            }
        });
    }


    public void loginWithPhoneVerifyCode(String countryCode, String account, String code) {
        // Phone login uses the model's loginWithPhone with the same argument order as the email
        // variant: country code, account, then code.
        model.loginWithPhone(countryCode, account, code, new ILoginCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("loginWithPhoneVerifyCode onError " + code + " ; " + error);
                getLoginErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("loginWithPhoneVerifyCode onSuccess");
                getLoginSuccessEvent().setValue(user);
            }
        });
    }

    public SingleLiveEvent<String> getLoginErrorEvent() {
        return loginErrorEvent = getOrCreate(loginErrorEvent);
    }

    public SingleLiveEvent<User> getLoginSuccessEvent() {
        return loginSuccessEvent = getOrCreate(loginSuccessEvent);
    }

    public void sendVerifyCode(String countryCode, String phoneOrMail) {
        // Passes a fixed final argument of 2, where RegisterViewModel passes 1 and
        // ConfirmVerifyCodeViewModel passes 3 to the model's sendVerifyCode.
        model.sendVerifyCode(countryCode, phoneOrMail, 2, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("sendVerifyCode onError " + code + " ; " + error);
                getSendCodeErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("sendVerifyCode onSuccess");
                getSendCodeSuccessEvent().call();
            }
        });
    }

    /**
     * Starts as an empty RegionBean, so getRegion returns non-null until null is set explicitly.
     */
    private RegionBean region = new RegionBean();

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public SingleLiveEvent<String> getSendCodeErrorEvent() {
        return sendCodeErrorEvent = getOrCreate(sendCodeErrorEvent);
    }

    public SingleLiveEvent<Void> getSendCodeSuccessEvent() {
        return sendCodeSuccessEvent = getOrCreate(sendCodeSuccessEvent);
    }

    public RegionBean getRegion() {
        return region;
    }
}
