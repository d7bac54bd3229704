/*
 * Forwards a share request's result into AddShareViewModel's events: the user bean on success, and
 * only the message on error. The viewModel field must be assigned before either callback runs.
 */
package com.dravonix.hoslam.devshare;

import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;

class AddShareResultCallback implements IThingResultCallback<SharedUserInfoBean> {

    AddShareViewModel viewModel;

    @Override
    public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
        XLogger.logInfo("addShare onSuccess ");
        viewModel.getShareUserLiveData().setValue(sharedUserInfoBean);
    }

    @Override
    public void onError(String error, String msg) {
        XLogger.logInfo("addShare onError " + error + " ; " + msg);
        viewModel.getErrorLiveData().setValue(msg);
    }
}
