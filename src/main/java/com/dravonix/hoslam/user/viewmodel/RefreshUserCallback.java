package com.dravonix.hoslam.user.viewmodel;

import com.thingclips.smart.sdk.api.IResultCallback;

class RefreshUserCallback implements IResultCallback {
    /**
     * Must be set before a result arrives; on success getUser() is republished.
     */
    UserCenterViewModel viewModel;
    @Override
    public void onError(String code, String error) {
        viewModel.showTip(error);
    }

    @Override
    public void onSuccess() {
        viewModel.getUserEvent().setValue(viewModel.getUser());
    }
}
