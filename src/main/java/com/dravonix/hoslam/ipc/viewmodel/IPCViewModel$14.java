/*
 * Handles the camera SDK's reply to setting video clarity: a failure is logged and shown as a tip
 * with the error code, and a success parses the reply as an integer and publishes it on the view
 * model's clarity event.
 */
package com.dravonix.hoslam.ipc.viewmodel;

import com.dravonix.hoslam.ty.TuyaIPC;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;

class IPCViewModel$14 extends AbsConnectCallBack {
    /**
     * Both callbacks dereference this, so it must be assigned first.
     */
    IPCViewModel viewModel;

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
        XLogger.logInfo(TuyaIPC.NAME + " " + viewModel.getDevId() + " setVideoClarity onFailure: " + errCode);
        viewModel.showTip("错误码：" + errCode);
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String s) {
        int num = Integer.parseInt(s);
        XLogger.logInfo(TuyaIPC.NAME + " " + viewModel.getDevId() + " setVideoClarity onSuccess: " + num);
        // This feeds the same clarity event as IPCViewModel$13, so observers cannot tell a query
        // result from a set result.
        viewModel.getClarityEvent().setValue(num);
    }
}
