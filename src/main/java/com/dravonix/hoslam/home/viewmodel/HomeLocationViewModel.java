/*
 * Holds a HomeLocation that starts as an empty instance; beyond that, the class only passes its
 * constructor arguments to the base view model.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.HomeLocation;

public class HomeLocationViewModel extends BaseViewModel<BaseModel> {
    private HomeLocation location = new HomeLocation();

    public HomeLocationViewModel(Application application, BaseModel model) {
        super(application, model);
    }
}
