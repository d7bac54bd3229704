/*
 * Loads and edits the share list of the device given by getDevId. queryShareUsers pushes its
 * result to the base class's refresh data. removeShareUser reports a successful removal by
 * emitting the member id, leaving the list edit to the fragment.
 */
package com.dravonix.hoslam.devshare;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseRefreshViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class DevShareViewModel extends BaseRefreshViewModel<BaseModel, SharedUserInfoBean> {

    /**
     * Last list received. It starts empty, so a failed first query still pushes an empty list
     * rather than null.
     */
    private List<SharedUserInfoBean> shareUserList = new ArrayList<>();
    private SingleLiveEvent<Long> removedUserIdLiveData;

    public DevShareViewModel(@NonNull Application application, BaseModel baseModel) {
        super(application, baseModel);
    }

    public SingleLiveEvent<Long> getRemovedUserIdLiveData() {
        removedUserIdLiveData = getOrCreate(removedUserIdLiveData);
        return removedUserIdLiveData;
    }

    public void queryShareUsers() {
        model.queryDevShareUserList(getDevId(), new IThingResultCallback<List<SharedUserInfoBean>>() {
            @Override
            public void onSuccess(List<SharedUserInfoBean> result) {
                XLogger.logInfo("queryDevShareUserList onSuccess");

                // Replaces the cached list wholesale with the SDK result.
                shareUserList = result;
                getRefreshData().setValue(shareUserList);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                XLogger.logInfo("queryDevShareUserList onError " + errorMessage);
                showTip(errorMessage);
                // Even on error a value is pushed, the previous list, so observers of the refresh
                // data still get a result. After an earlier success, that means the old entries
                // stay on screen.
                getRefreshData().setValue(shareUserList);
            }
        });
    }

    public void removeShareUser(long memberId) {
        model.disableDevShare(getDevId(), memberId, new IResultCallback() {
            @Override
            public void onSuccess() {
                getRemovedUserIdLiveData().setValue(memberId);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Failure only shows a tip. No id is emitted, so the entry stays in the list.
                showTip(errorMessage);
            }
        });
    }
}
