/*
 * Backs the user center: it cancels the account, finds the region matching the user's phone code,
 * and updates the nickname and avatar. Cancellation reports on its own success and error events,
 * and the region lookup reports on the region event. Nickname and avatar changes republish getUser
 * on the base user event on success and show a tip on failure. ErrorTipCallback and
 * RefreshUserCallback route results back into this class.
 */
package com.dravonix.hoslam.user.viewmodel;

import android.app.Application;

import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.BaseViewModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.ToastUtils;
import com.thingclips.smart.android.user.api.IBooleanCallback;
import com.thingclips.smart.android.user.api.IReNickNameCallback;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class UserCenterViewModel extends BaseViewModel<BaseModel> {

    private SingleLiveEvent<RegionBean> regionEvent;

    private SingleLiveEvent<Void> cancelSuccessEvent;
    private SingleLiveEvent<String> cancelErrorEvent;

    public UserCenterViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    public SingleLiveEvent<RegionBean> getRegionEvent() {
        return regionEvent = getOrCreate(regionEvent);
    }

    public void cancelAccount() {
        model.cancelAccount(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("cancelAccount onError " + code + " ; " + error);
                // The message is toasted here and also posted on the cancel error event, so a
                // screen that shows that event's text will display it twice.
                ToastUtils.showShort(error);
                getCancelErrorEvent().setValue(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("cancelAccount onSuccess");
                getCancelSuccessEvent().call();
            }
        });
    }


    public SingleLiveEvent<String> getCancelErrorEvent() {
        return cancelErrorEvent = getOrCreate(cancelErrorEvent);
    }

    public SingleLiveEvent<Void> getCancelSuccessEvent() {
        return cancelSuccessEvent = getOrCreate(cancelSuccessEvent);
    }

    public void postUserRegion(final User user) {
        TuyaRegion.getInstance().loadRegions(new IThingDataCallback<List<RegionBean>>() {
            @Override
            public void onSuccess(List<RegionBean> regions) {
                // Every region whose phone code equals the user's is posted. If two regions share
                // that code, the event is set twice and the later region is its final value. With
                // no match, nothing is posted.
                for (RegionBean regionBean : regions) {
                    if (regionBean.getPhoneCode().equals(user.getPhoneCode())) {
                        getRegionEvent().setValue(regionBean);
                    }
                }
            }

            @Override
            public void onError(String code, String error) {

            }
        });

    }

    public void updateNickName(final String nickName) {
        model.updateNickName(nickName, new IReNickNameCallback() {
            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("updateNickName onError " + code + " ; " + error);
                showTip(error);
            }

            @Override
            public void onSuccess() {
                XLogger.logInfo("updateNickName onSuccess " + nickName);
                // Publishes whatever getUser returns now, so the new nickname reaches observers
                // only if that user already carries it.
                getUserEvent().setValue(getUser());
            }
        });
    }

    public void uploadUserAvatar(final String filePath) {
        model.uploadUserAvatar(filePath,new IBooleanCallback() {
            @Override
            public void onSuccess() {
                XLogger.logInfo("uploadUserAvatar onSuccess " + filePath);
                // As with the nickname, observers receive the current getUser result, not the
                // uploaded file path.
                getUserEvent().setValue(getUser());
            }

            @Override
            public void onError(String code, String error) {
                XLogger.logInfo("uploadUserAvatar onError " + code + " ; " + error);
                showTip(error);
            }
        });
    }
}
