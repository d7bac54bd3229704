/*
 * Handles the camera SDK's reply to a video clarity query: a failure is only logged, and a success
 * parses the reply text as an integer and publishes it on the view model's clarity event.
 */
package com.dravonix.hoslam.ipc.viewmodel;

import com.dravonix.hoslam.ty.TuyaIPC;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;

class IPCViewModel$13 extends AbsConnectCallBack {
    /**
     * Both callbacks dereference this, so it must be assigned before the SDK can call back.
     */
    IPCViewModel viewModel;

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
        XLogger.logInfo(TuyaIPC.NAME + " " + viewModel.getDevId() + " getVideoClarity onFailure: " + errCode);
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String s) {
        // Integer.parseInt throws NumberFormatException on non-numeric text, in which case nothing
        // is published.
        int num = Integer.parseInt(s);
        XLogger.logInfo(TuyaIPC.NAME + " " + viewModel.getDevId() + " getVideoClarity onSuccess: " + num);
        viewModel.getClarityEvent().setValue(num);
    }
}
