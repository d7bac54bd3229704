/*
 * Declares a view model with no logic of its own, passing the Application and BaseModel to
 * BaseViewModel.
 */
package com.dravonix.hoslam.ipc.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;

public class IPCLiveVideoSettingViewModel extends BaseViewModel<BaseModel> {
    public IPCLiveVideoSettingViewModel(Application application, BaseModel model) {
        super(application, model);
    }
}
