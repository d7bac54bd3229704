/*
 * Matches a geocoded Address against a loaded region list. It takes the first entry whose area
 * code equals the address country code, or whose area name equals its country name. That entry is
 * stored as the selection of the TuyaRegion held by lookup, and lookup's callback is notified with
 * it.
 */
package com.dravonix.hoslam.ty.api;

import android.location.Address;

import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

class AddressRegionMatch implements IThingDataCallback<List<RegionBean>> {
    AddressLookup lookup;
    Address address;

    @Override
    public void onSuccess(List<RegionBean> regionBeans) {
        // A null, empty or unmatched list leaves the selection as it was and calls nothing back.
        if (regionBeans != null && regionBeans.size() > 0) {
            for (RegionBean bean : regionBeans) {
                // The first matching entry is selected and the callback fires once.
                if (bean.getArea().equals(address.getCountryCode()) || bean.getAreaName().equals(address.getCountryName())) {
                    TuyaRegion.setSelectedRegion(lookup.region, bean);
                    XLogger.logInfo("TuyaRegion " + TuyaRegion.selectedRegionOf(lookup.region).toString());
                    if (lookup.callback != null) lookup.callback.onRegionSelected(TuyaRegion.selectedRegionOf(lookup.region));
                    break;
                }
            }
        }
    }

    /**
     * A load error reports null, not the earlier selection.
     */
    @Override
    public void onError(String errorCode, String errorMessage) {
        if (lookup.callback != null) lookup.callback.onRegionSelected(null);
    }

}
