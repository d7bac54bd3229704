// Stand-in for the cloud SDK's AbsConnectCallBack (no registry serves the SDK): the answer to one
// camera request.
package com.thingclips.smart.camera.camerasdk.thingplayer.callback;

public abstract class AbsConnectCallBack {
    public void onSuccess(int sessionId, int requestId, String data) {
    }

    public void onFailure(int sessionId, int requestId, int errCode) {
    }
}
