/*
 * Singleton that picks the user's region from a country list. locateRegion requests a location,
 * geocodes it to an Address, loads the list, and lets AddressRegionMatchCallback store the match
 * as selectedRegion. Without a location or address, the current selection is reported instead.
 * loadRegions fetches the list through the SDK request API, parses the JSON into sorted
 * RegionBeans and caches them in regions, so later calls are answered from the cache. An error is
 * passed through and caches nothing.
 */
package com.dravonix.hoslam.ty.api;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.LocationUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TuyaRegion {
    private static TuyaRegion instance;

    /**
     * Stays null until a location match succeeds, and every callback path reports it as it stands.
     */
    private RegionBean selectedRegion = null;
    private List<RegionBean> regions = null;

    public interface TuyaRegionCallback {
        void onRegionSelected(RegionBean location);
    }

	private TuyaRegion() {
		
	}

    // Accessors for the region match callbacks in this package
    static RegionBean selectedRegionOf(TuyaRegion region) {
        return region.selectedRegion;
    }

    static void setSelectedRegion(TuyaRegion region, RegionBean selectedRegion) {
        region.selectedRegion = selectedRegion;
    }

	public static TuyaRegion getInstance() {
		if (instance == null) {
            synchronized (TuyaRegion.class) {
                if (instance == null) {
                	instance = new TuyaRegion();
                }
            }
        }
		return instance;
	}

    /**
     * The location may be null. Every path here ends in at most one callback: either
     * AddressRegionMatchCallback through loadRegions, or the current selection when no address is
     * found.
     */
    private void resolveRegionFromLocation(Context context, TuyaRegionCallback callback, Location location) {
        if (location != null) {
            Address address = LocationUtils.getAddress(context, location);
            if (address != null) {
                loadRegions(new AddressRegionMatchCallback(this, address, callback));
                return;
            }
        }
        if (callback != null) callback.onRegionSelected(selectedRegion);
    }

    public void locateRegion(Context context, TuyaRegionCallback callback) {
        LocationUtils.requestLocation(context, 800L, location -> resolveRegionFromLocation(context, callback, location));
    }

    public RegionBean getSelectedRegion() {
        return selectedRegion;
    }

    public void loadRegions(IThingDataCallback<List<RegionBean>> callback) {
        // The cache is handed back directly inside this call. Calls made before the first reply
        // each send their own request, and the last reply to arrive fills the cache.
        if (regions != null) {
            if (callback != null) {
                callback.onSuccess(regions);
            }
        }
        else {
            ThingHomeSdk.getRequestInstance().requestWithApiNameWithoutSession("tuya.m.country.list", "1.0", null, String.class, new IThingDataCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    XLogger.logDebug("TuyaRegion onSuccess " + s);

                    List<RegionBean> regionBeanList = new ArrayList<>();
                    JSONArray jsonArr = JSON.parseArray(s);
                    // A null or empty array yields an empty list that is still cached, so later
                    // calls return it without asking again.
                    if (jsonArr != null && jsonArr.size() != 0) {
                        for (int i = 0; i < jsonArr.size(); i++) {
                            JSONObject object = jsonArr.getJSONObject(i);
                            RegionBean regionBean = new RegionBean();
                            // JSON keys map as follows: "a" to area, "n" to name, "c" to phone
                            // code, and "p", when present, to pinyin.
                            regionBean.setArea(object.getString("a"));
                            regionBean.setAreaName(object.getString("n"));
                            regionBean.setPhoneCode(object.getString("c"));
                            // The first letter is the name's first character, for example "Chile"
                            // gives "C"; under a Chinese system language it is converted to its
                            // pinyin initial.
                            String s2 = regionBean.getAreaName().substring(0, 1);
                            if ((CommonUtils.getSystemLanguage()).equals("zh")) {
                                s2 = CommonUtils.toPinyinInitials(s2);
                            }
                            regionBean.setFirstLetter(s2);
                            if (object.containsKey("p")) {
                                regionBean.setPinyin(object.getString("p"));
                            }
                            regionBeanList.add(regionBean);
                        }
                    }
                    // Sorting happens before caching, so the cache and every callback see the same
                    // order.
                    Collections.sort(regionBeanList, new RegionBean.ComparatorPY());
                    regions = regionBeanList;

                    if (callback != null) {
                        callback.onSuccess(regions);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    // Nothing is cached on error, so the next loadRegions call sends the request
                    // again.
                    XLogger.logDebug("TuyaRegion onError " + errorCode + " ; " + errorMessage);
                    if (callback != null) {
                        callback.onError(errorCode, errorMessage);
                    }
                }
            });
        }
    }

}
