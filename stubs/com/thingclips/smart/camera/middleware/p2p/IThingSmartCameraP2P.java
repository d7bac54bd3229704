// Stand-in for the cloud SDK's IThingSmartCameraP2P (no registry serves the SDK): the camera of one
// device, reached peer to peer.
package com.thingclips.smart.camera.middleware.p2p;

import android.content.Context;

import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;

public interface IThingSmartCameraP2P {
    void connect(String devId, AbsConnectCallBack callBack);

    void disconnect(AbsConnectCallBack callBack);

    boolean isConnecting();

    void destroyP2P();

    void generateCameraView(Object view);

    void registerP2PCameraListener(AbsP2pCameraListener listener);

    void removeOnP2PCameraListener(AbsP2pCameraListener listener);

    void startPreview(AbsConnectCallBack callBack);

    void stopPreview(AbsConnectCallBack callBack);

    void setMute(int mute, AbsConnectCallBack callBack);

    void startAudioTalk(AbsConnectCallBack callBack);

    void stopAudioTalk(AbsConnectCallBack callBack);

    void snapshot(String dir, String fileName, Context context, AbsConnectCallBack callBack);

    void startRecordLocalMp4(String dir, String fileName, Context context, AbsConnectCallBack callBack);

    void stopRecordLocalMp4(AbsConnectCallBack callBack);

    void setEnableIVA(boolean enable);
}
