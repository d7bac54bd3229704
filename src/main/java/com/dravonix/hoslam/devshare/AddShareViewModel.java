/*
 * Holds the region picked on the add-share screen and sends the share request for the current
 * device to the model. It reports the result on two events: shareUserLiveData on success, and
 * errorLiveData with the message on failure. AddShareFragment observes both.
 */
package com.dravonix.hoslam.devshare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.sweeper.R;

public class AddShareViewModel extends BaseDeviceViewModel<BaseModel> {
    /**
     * Starts as an empty RegionBean, so getRegion does not return null unless setRegion is given
     * null; AddShareFragment only sets it through applyRegion with a non-null bean.
     */
    private RegionBean region = new RegionBean();

    private SingleLiveEvent<SharedUserInfoBean> shareUserLiveData;
    private SingleLiveEvent<String> errorLiveData;

    public AddShareViewModel(@NonNull Application application, BaseModel baseModel) {
        super(application, baseModel);
    }

    public SingleLiveEvent<String> getErrorLiveData() {
        errorLiveData = getOrCreate(errorLiveData);
        return errorLiveData;
    }

    public SingleLiveEvent<SharedUserInfoBean> getShareUserLiveData() {
        shareUserLiveData = getOrCreate(shareUserLiveData);
        return shareUserLiveData;
    }

    public RegionBean getRegion() {
        return region;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void addShare(String areaCode, String account) {
        long homeId = SPStaticUtils.getLong("home_id");
        // blankj's getLong gives -1 for a missing key. In that case only a tip is shown and
        // neither event fires.
        if (homeId == -1) {
            XLogger.logInfo("addShareWithHomeId onFailure homeId not exist");
            showTip(getContext().getString(R.string.home_id_not_exist));
            return;
        }

        XLogger.logInfo("addShareWithHomeId homeId:" + homeId + " devId:" + getDevId() + " account:" + areaCode + " " + account);

        // The area code and account are passed as separate values, along with the device id from
        // the base class.
        model.addShareWithHomeId(homeId, areaCode, account, getDevId(), new IThingResultCallback<SharedUserInfoBean>() {

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("addShareWithHomeId onError " + code + " " + error);
                getErrorLiveData().setValue(error);
            }

            @Override
            public void onSuccess(SharedUserInfoBean result) {
                XLogger.logInfo("addShareWithHomeId onSuccess ");
                getShareUserLiveData().setValue(result);
            }

        });
    }
}
