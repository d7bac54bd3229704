/*
 * Holds the name and location for a new home and creates it in one request. createHome sends the
 * name plus the longitude, latitude and address of the current location, shows a short toast with
 * the error message on failure, and posts the created HomeBean through a single-shot event on
 * success.
 */
package com.dravonix.hoslam.home.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.HomeLocation;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;

public class CreateHomeViewModel extends BaseViewModel<BaseModel> {
    private String name;
    /**
     * Starts as an empty location so createHome can read it before setLocation is ever called;
     * passing null to setLocation removes that guarantee.
     */
    private HomeLocation location = new HomeLocation();
    private SingleLiveEvent<HomeBean> homeLiveEvent;

    public CreateHomeViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public String getName() {
        return name;
    }

    public void setLocation(HomeLocation location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void createHome() {
        model.createHome(getName(), getLocation().getLongitude(), getLocation().getLatitude(),
                getLocation().getAddress(), new IThingHomeResultCallback() {
                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtils.showShort(errorMessage);
                    }

                    @Override
                    public void onSuccess(HomeBean homeBean) {
                        getHomeLiveData().setValue(homeBean);
                    }
                });
    }

    public SingleLiveEvent<HomeBean> getHomeLiveData() {
        return homeLiveEvent = getOrCreate(homeLiveEvent);
    }

    public HomeLocation getLocation() {
        return location;
    }
}
