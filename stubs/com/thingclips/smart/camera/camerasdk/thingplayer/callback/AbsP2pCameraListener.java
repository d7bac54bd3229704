// Stand-in for the cloud SDK's AbsP2pCameraListener (no registry serves the SDK): events of a camera
// session.
package com.thingclips.smart.camera.camerasdk.thingplayer.callback;

import com.thingclips.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener {
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                      ThingVideoFrameInfo frameInfo, Object camera) {
    }

    public void receiveFrameDataForMediaCodec(int sessionId, byte[] videoBuffer, int length, int frameInfo,
                                              byte[] spsPps, boolean isIFrame, int frameNumber) {
    }
}
