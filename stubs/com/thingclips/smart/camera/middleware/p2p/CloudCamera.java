// Stand-in for the cloud SDK's P2P camera (ThingIPCSdk.getCameraInstance().createCameraP2P): the
// camera of a device in the in-memory cloud. No video is streamed or rendered; connecting needs
// the device online, and each request then succeeds through its callback. A snapshot or a
// recording writes a plain placeholder file where the app asks.
// Hooks for the camera's side of a test: CloudCamera.of(devId) is the camera the app last made for a
// device; isPreviewing/isTalking/isMuted tell its state, dropSession(status) drops its link.
package com.thingclips.smart.camera.middleware.p2p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.home.sdk.Cloud;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudCamera implements IThingSmartCameraP2P {
    static final int ERR_SESSION = -3;
    static final int ERR_STATE = -1;
    private static int nextSession = 1;
    private static final Map<String, CloudCamera> MADE = new ConcurrentHashMap<>();

    private final String devId;
    private final List<AbsP2pCameraListener> listeners = new CopyOnWriteArrayList<>();
    private int sessionId;
    private int nextRequest = 1;
    private boolean connected;
    private boolean previewing;
    private boolean talking;
    private boolean muted;
    private File recording;

    public CloudCamera(String devId) {
        this.devId = devId;
        MADE.put(devId, this);
    }

    /** Hook: the camera the app last made for this device, or null. */
    public static CloudCamera of(String devId) {
        return MADE.get(devId);
    }

    public boolean isPreviewing() {
        return connected && previewing;
    }

    public boolean isTalking() {
        return talking;
    }

    public boolean isMuted() {
        return muted;
    }

    /** Hook: the link drops, and the session listeners hear the given status (-3 timed out, -105 closed by the device). */
    public void dropSession(int status) {
        int session = sessionId;
        connected = false;
        previewing = false;
        talking = false;
        recording = null;
        for (AbsP2pCameraListener l : listeners) Cloud.post(() -> l.onSessionStatusChanged(this, session, status));
    }

    private interface Step {
        /** Does the request; returns the text for onSuccess or an error code below zero as a failure. */
        Object run();
    }

    private void answer(AbsConnectCallBack cb, Step step) {
        int request = nextRequest++;
        Object result = step.run();
        int session = sessionId;
        Cloud.post(() -> {
            if (cb == null) return;
            if (result instanceof Integer) cb.onFailure(session, request, (Integer) result);
            else cb.onSuccess(session, request, (String) result);
        });
    }

    private boolean online() {
        Cloud.Device d = Cloud.get().findDevice(devId);
        return d != null && d.bean.getIsOnline();
    }

    @Override
    public void connect(String devId, AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!this.devId.equals(devId) || !online()) return ERR_SESSION;
            if (!connected) {
                synchronized (CloudCamera.class) {
                    sessionId = nextSession++;
                }
                connected = true;
            }
            return String.valueOf(sessionId);
        });
    }

    @Override
    public void disconnect(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            close();
            return "0";
        });
    }

    private void close() {
        int session = sessionId;
        boolean was = connected;
        connected = false;
        previewing = false;
        talking = false;
        recording = null;
        if (was) for (AbsP2pCameraListener l : listeners) Cloud.post(() -> l.onSessionStatusChanged(this, session, ERR_STATE));
    }

    @Override
    public boolean isConnecting() {
        return connected;
    }

    @Override
    public void destroyP2P() {
        close();
        listeners.clear();
    }

    /**
     * The body is empty in this stub, so nothing is bound for display; the SDK binds its render
     * view here so that the camera's frames are shown in it.
     */
    @Override
    public void generateCameraView(Object view) {
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void startPreview(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!connected) return ERR_STATE;
            previewing = true;
            return "0";
        });
    }

    @Override
    public void stopPreview(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            previewing = false;
            return "0";
        });
    }

    @Override
    public void setMute(int mute, AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!previewing) return ERR_STATE;
            muted = mute == 1;
            return String.valueOf(mute);
        });
    }

    @Override
    public void startAudioTalk(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!connected) return ERR_STATE;
            talking = true;
            return "0";
        });
    }

    @Override
    public void stopAudioTalk(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!talking) return ERR_STATE;
            talking = false;
            return "0";
        });
    }

    @Override
    public void snapshot(String dir, String fileName, Context context, AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!previewing) return ERR_STATE;
            File file = new File(dir, fileName);
            Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (IOException e) {
                return ERR_STATE;
            }
            return file.getAbsolutePath();
        });
    }

    @Override
    public void startRecordLocalMp4(String dir, String fileName, Context context, AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (!previewing || recording != null) return ERR_STATE;
            // This stub only creates an empty file, or keeps one that already exists, and records
            // nothing into it. The SDK writes the live stream into this file as MP4 until the
            // recording is stopped.
            recording = new File(dir, fileName);
            try {
                if (!recording.createNewFile() && !recording.isFile()) throw new IOException("cannot create " + recording);
            } catch (IOException e) {
                recording = null;
                return ERR_STATE;
            }
            return recording.getAbsolutePath();
        });
    }

    @Override
    public void stopRecordLocalMp4(AbsConnectCallBack callBack) {
        answer(callBack, () -> {
            if (recording == null) return ERR_STATE;
            String path = recording.getAbsolutePath();
            recording = null;
            return path;
        });
    }

    @Override
    public void setEnableIVA(boolean enable) {
    }
}
