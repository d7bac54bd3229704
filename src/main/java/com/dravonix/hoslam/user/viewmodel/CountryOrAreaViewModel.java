/*
 * Holds the regions offered by a country or area picker and fetches them from the shared
 * TuyaRegion instance. A successful load replaces the stored list and then publishes that same
 * list on the regions event. A failed load sends the error text to the base dialog event instead.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.List;

public class CountryOrAreaViewModel extends BaseViewModel<BaseModel> {

    /**
     * Starts as an empty list, so getRegions before the first load returns no entries rather than
     * null.
     */
    private List<RegionBean> regions = new ArrayList<>();

    public void setRegions(List<RegionBean> regions) {
        this.regions = regions;
    }

    public List<RegionBean> getRegions() {
        return regions;
    }

    public void loadRegions() {
        TuyaRegion.getInstance().loadRegions(new IThingDataCallback<List<RegionBean>>() {
            @Override
            public void onSuccess(List<RegionBean> regions) {
                // The list is stored first, so the value published next is the same reference that
                // getRegions returns.
                setRegions(regions);
                getRegionsEvent().setValue(getRegions());
            }

            @Override
            public void onError(String code, String error) {
                getDialogEvent().setValue(error);
            }
        });
    }

    /**
     * Public but null until getRegionsEvent first runs, so go through that getter.
     */
    public SingleLiveEvent<List<RegionBean>> regionsEvent;


    public CountryOrAreaViewModel(Application application, BaseModel model) {
        super(application, model);

    }
    public SingleLiveEvent<List<RegionBean>> getRegionsEvent() {
        return regionsEvent = getOrCreate(regionsEvent);
    }
}
