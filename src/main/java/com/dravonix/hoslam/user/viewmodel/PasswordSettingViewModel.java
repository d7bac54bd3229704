/*
 * Changes the signed-in user's password. The current password must be stored first through
 * setPassword, and the new one is passed to resetPassword. resetPassword chooses an email or phone
 * reset from the user's regFrom value. Both paths report on one shared success event and one error
 * event that carries the error text. The user's details come from getUser in the base view model.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.user.api.IResetPasswordCallback;

public class PasswordSettingViewModel extends BaseViewModel<BaseModel> {
    private SingleLiveEvent<Void> successEvent;
    private SingleLiveEvent<String> errorEvent;

    /**
     * Holds the old password. It stays null until setPassword is called, and that null would then
     * be passed to the model as the old password.
     */
    private String password;

    private void resetPhonePassword(String newPwd) {
        // The user's mobile goes through CommonUtils.stripBeforeHyphen before use, while the phone
        // code is sent as its own first argument.
        model.resetPhonePassword(getUser().getPhoneCode(), CommonUtils.stripBeforeHyphen(getUser().getMobile()), getPassword(), newPwd,
                new IResetPasswordCallback() {
                    @Override
                    public void onError(String code, String error) {
                        XLogger.logInfo("resetPhonePassword onError " + code + " ; " + error);
                        getErrorEvent().setValue(error);
                    }

                    @Override
                    public void onSuccess() {
                        XLogger.logInfo("resetPhonePassword onSuccess");
                        getSuccessEvent().call();
                    }
                });
    }

    private void resetEmailPassword(String newPwd) {
        // The email reset also passes the user's phone code as its first argument, alongside the
        // email.
        model.resetEmailPassword(getUser().getPhoneCode(), getUser().getEmail(), getPassword(), newPwd, new IResetPasswordCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("resetEmailPassword onError " + code + " ; " + error);
                getErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("resetEmailPassword onSuccess");
                getSuccessEvent().call();
            }
        });
    }

    public PasswordSettingViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<String> getErrorEvent() {
        return errorEvent = getOrCreate(errorEvent);
    }

    public SingleLiveEvent<Void> getSuccessEvent() {
        return successEvent = getOrCreate(successEvent);
    }

    public void setPassword(String pwd) {
        password = pwd;
    }

    public String getPassword() {
        return password;
    }


    public void resetPassword(String newPwd) {
        // regFrom 0 selects the email reset and 1 selects the phone reset. Any other value, such
        // as 2, calls neither and only shows the data-exception tip.
        if (getUser().getRegFrom() == 0) {
            resetEmailPassword(newPwd);
        } else if (getUser().getRegFrom() == 1) {
            resetPhonePassword(newPwd);
        } else {
            showTip(getContext().getString(R.string.tip_data_excep));
        }
    }
}
