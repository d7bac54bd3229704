/*
 * Signs a user in with an account and password, choosing email or phone login from the account's
 * form. The result is reported as a User on a success event or as the error text on an error
 * event. The view model also keeps the selected region and a login-in-progress flag for the
 * screen. The login methods never change that flag, so the screen sets and clears it around an
 * attempt.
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

public class LoginWithPasswordViewModel extends BaseViewModel<BaseModel> {
    private SingleLiveEvent<User> loginSuccessEvent;
    private SingleLiveEvent<String> loginErrorEvent;

    /**
     * Set only through setLoginInProgress. Nothing here reads it before a login starts, so
     * repeated login calls each still reach the model.
     */
    private boolean loginInProgress = false;


    public LoginWithPasswordViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<String> getLoginErrorEvent() {
        return loginErrorEvent = getOrCreate(loginErrorEvent);
    }

    public SingleLiveEvent<User> getLoginSuccessEvent() {
        return loginSuccessEvent = getOrCreate(loginSuccessEvent);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String password) {
        model.loginWithPhonePassword(countryCode, phone, password, new ILoginCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("loginWithPhonePassword onError " + code + " ; " + error);
                getLoginErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("loginWithPhonePassword onSuccess");
                // Both login paths feed the same success and error events, so an observer cannot
                // tell from the event which path ran.
                getLoginSuccessEvent().setValue(user);
            }
        });
    }

    /**
     * Starts as an empty RegionBean rather than null, so getRegion stays non-null unless null is
     * set explicitly.
     */
    private RegionBean region = new RegionBean();

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    /**
     * 设置登录转中标志，正在登录时为true
     */
    public void setLoginInProgress(boolean inProgress) {
        loginInProgress = inProgress;
    }

    public boolean isLoginInProgress() {
        return loginInProgress;
    }

    public RegionBean getRegion() {
        return region;
    }

    public void login(String countryCode, String account, String password) {
        // Any account that CommonUtils.isEmail does not accept is sent to the phone login as a
        // phone number.
        if (CommonUtils.isEmail(account)) {
            loginWithEmail(countryCode, account, password);
        } else {
            loginWithPhonePassword(countryCode, account, password);
        }
    }

    public void loginWithEmail(String countryCode, String account, String password) {
        model.loginWithEmail(countryCode, account, password, new ILoginCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("loginWithEmail onError " + code + " ; " + error);
                getLoginErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("loginWithEmail onSuccess");
                getLoginSuccessEvent().setValue(user);
            }
        });
    }
}
