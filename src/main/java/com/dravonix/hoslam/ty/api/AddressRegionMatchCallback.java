/*
 * Matches a geocoded Address against the region list that TuyaRegion loads, and calls back at most
 * once on each outcome, only when a callback is set. A match by country code or country name
 * becomes the instance's selection. An empty list, no match, or a load error leaves the selection
 * unchanged and reports it as it stood.
 */
package com.dravonix.hoslam.ty.api;

import android.location.Address;

import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

class AddressRegionMatchCallback implements IThingDataCallback<List<RegionBean>> {
    final TuyaRegion tuyaRegion;
    final TuyaRegion.TuyaRegionCallback callback;
    final Address address;

    /**
     * The address is read only when onSuccess gets a non-empty list, where its country code and
     * name are compared against each entry.
     */
    AddressRegionMatchCallback(TuyaRegion instance, Address inAddress, TuyaRegion.TuyaRegionCallback cb) {
        this.tuyaRegion = instance;
        this.address = inAddress;
        this.callback = cb;
    }

    @Override
    public void onSuccess(List<RegionBean> regionBeans) {
        if (regionBeans != null && regionBeans.size() > 0) {
            for (RegionBean bean : regionBeans) {
                // The first matching entry becomes the selection and calls back once.
                if (bean.getArea().equals(address.getCountryCode()) || bean.getAreaName().equals(address.getCountryName())) {
                    TuyaRegion.setSelectedRegion(tuyaRegion, bean);
                    XLogger.logInfo("TuyaRegion " + TuyaRegion.selectedRegionOf(tuyaRegion).toString());
                    if (callback != null) callback.onRegionSelected(TuyaRegion.selectedRegionOf(tuyaRegion));
                    return;
                }
            }
        }
        // With no match the caller gets the earlier selection, which may be null.
        if (callback != null) callback.onRegionSelected(TuyaRegion.selectedRegionOf(tuyaRegion));
    }

    /**
     * A failed load answers with the prior selection, the same value an unmatched list gives, so
     * the caller cannot tell the two apart.
     */
    @Override
    public void onError(String errorCode, String errorMessage) {
        if (callback != null) callback.onRegionSelected(TuyaRegion.selectedRegionOf(tuyaRegion));
    }
}
