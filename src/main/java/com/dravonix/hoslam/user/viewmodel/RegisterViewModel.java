/*
 * Runs account sign-up. sendVerifyCode asks the model to send a code to a phone number or email,
 * and registerAccount then creates the account with that address, a password and the received
 * code. registerAccount picks email or phone registration by whether CommonUtils.isEmail accepts
 * the address. Both routes share one success event carrying the new User and one error event
 * carrying the error text. The chosen region and a terms-accepted flag are kept here for the
 * screen.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.user.api.IRegisterCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.api.IResultCallback;

public class RegisterViewModel extends BaseViewModel<BaseModel> {
    private SingleLiveEvent<Void> sendCodeSuccessEvent;
    private SingleLiveEvent<String> sendCodeErrorEvent;

    private SingleLiveEvent<User> registerSuccessEvent;
    private SingleLiveEvent<String> registerErrorEvent;

    /**
     * Only stored and read back. registerAccount does not check it, so any check against it has to
     * happen before registerAccount is called.
     */
    private boolean termsAccepted = false;

    public RegisterViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    //ty api
    private void registerAccountWithEmail(String countryCode, String email, String passwd, String code) {
        model.registerAccountWithEmail(countryCode, email, passwd, code, new IRegisterCallback() {
            // Inside onError, code is the callback's error code and hides the verification code
            // parameter of the enclosing method.
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("registerAccountWithEmail onError " + code + " ; " + error);
                getRegisterErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("registerAccountWithEmail onSuccess");
                getRegisterSuccessEvent().setValue(user);
            }
        });
    }

    private void registerAccountWithPhone(String countryCode, String phoneNumber, String passwd, String code) {
        model.registerAccountWithPhone(countryCode, phoneNumber, passwd, code, new IRegisterCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("registerAccountWithPhone onError " + code + " ; " + error);
                getRegisterErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess(User user) {
                XLogger.logInfo("registerAccountWithPhone onSuccess");
                getRegisterSuccessEvent().setValue(user);
            }
        });
    }

    public void registerAccount(String countryCode, String phoneOrMail, String passwd, String code) {
        // Uses the same split as the login view models: an address that isEmail accepts registers
        // by email, and anything else registers by phone.
        if (CommonUtils.isEmail(phoneOrMail)) {
            registerAccountWithEmail(countryCode, phoneOrMail, passwd, code);
        } else {
            registerAccountWithPhone(countryCode, phoneOrMail, passwd, code);
        }
    }

    public SingleLiveEvent<String> getRegisterErrorEvent() {
        return registerErrorEvent = getOrCreate(registerErrorEvent);
    }

    public SingleLiveEvent<User> getRegisterSuccessEvent() {
        return registerSuccessEvent = getOrCreate(registerSuccessEvent);
    }

    //ty api
    public void sendVerifyCode(String countryCode, String phoneOrMail) {
        // Passes a fixed 1 as the final argument, where LoginWithVerifyCodeViewModel uses 2 for
        // its own code requests.
        model.sendVerifyCode(countryCode, phoneOrMail, 1, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("sendVerifyCode onError " + code + " ; " + error);
                getSendCodeErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("sendVerifyCode onSuccess");
                // call() fires the Void event with no payload, so observers only learn that
                // sending succeeded.
                getSendCodeSuccessEvent().call();
            }
        });
    }

    /**
     * Starts as an empty RegionBean, so getRegion is non-null until null is set explicitly.
     */
    private RegionBean region = new RegionBean();

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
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
