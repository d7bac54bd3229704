/*
 * Holds no state or logic of its own; it only passes the application and model to its base view
 * model.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;

public class MainViewModel extends BaseViewModel<BaseModel> {

    public MainViewModel(Application application, BaseModel model) {
        super(application, model);
    }

}
