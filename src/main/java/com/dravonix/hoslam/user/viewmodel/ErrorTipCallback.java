/*
 * Shows a failure's message as a tip on the assigned UserCenterViewModel and ignores success;
 * viewModel must be set before use.
 */
package com.dravonix.hoslam.user.viewmodel;

import com.thingclips.smart.sdk.api.IResultCallback;

class ErrorTipCallback implements IResultCallback {
    UserCenterViewModel viewModel;

    @Override
    public void onError(String code, String error) {
        viewModel.showTip(error);
    }

    @Override
    public void onSuccess() {

    }
}
