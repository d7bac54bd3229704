/*
 * Declares a view model with no state or behaviour of its own; its constructor hands the
 * Application and BaseModel straight to BaseViewModel.
 */
package com.dravonix.hoslam.ipc.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;

/**
 * ClassName:GestureVerificationCodeViewModel   手势验证码
 *
 */
public class GestureVerificationCodeViewModel extends BaseViewModel<BaseModel> {
    public GestureVerificationCodeViewModel(Application application, BaseModel model) {
        super(application, model);
    }
}
