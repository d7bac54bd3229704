/*
 * Manages one device's camera session, its snapshots, recordings and audio talk, and the sweeper
 * data that arrives over the P2P channel. createCameraP2P must run first, since camera requests
 * are skipped while cameraP2P is null. connectCamera then chains into startPreview, whose success
 * turns IVA off and calls setMute(0). Session drops and -3 connect failures feed back into
 * connectCamera, guarded by the reconnecting flag. Sweeper data, gallery saves and deletions do
 * their work on the executor and report back through the handler, and SDK results reach observers
 * through events that the getters create on first use.
 */
package com.dravonix.hoslam.ipc.viewmodel;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.PointF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSON;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseDeviceViewModel;
import com.dravonix.hoslam.base.BaseModel;
import com.dravonix.hoslam.base.SingleLiveEvent;
import com.dravonix.hoslam.sweeper.Sweeper;
import com.dravonix.hoslam.ty.TuyaIPC;
import com.dravonix.hoslam.ty.TuyaP2PChannel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.api.TuyaDevice;
import com.dravonix.hoslam.util.ACountDownTimer;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.camera.sdk.ThingIPCSdk;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Drives the IPC camera of one device (getDevId()) over a single IThingSmartCameraP2P instance.
 * The previewing, recording and audioTalking flags gate which camera calls are sent. Files are
 * written under the app's external files dir and later copied to the gallery.
 */
public class IPCViewModel extends BaseDeviceViewModel<BaseModel> {

    /**
     * These fields stay null until the matching getter runs getOrCreate, so code should read them
     * only through the getters.
     */
    private SingleLiveEvent<String> snapshotEvent;
    private SingleLiveEvent<String> recordEvent;
    private SingleLiveEvent<String> stopRecordEvent;
    private SingleLiveEvent<Integer> muteEvent;
    private SingleLiveEvent<Void> audioTalkEvent;
    private SingleLiveEvent<Void> stopAudioTalkEvent;
    private SingleLiveEvent<Integer> clarityEvent;
    private SingleLiveEvent<String> timerEvent;

    /**
     * Created by startRecordTimer and nulled by stopRecordTimer, so a stopped timer is rebuilt on
     * the next start.
     */
    private ACountDownTimer recordTimer;
    /**
     * Set only by createCameraP2P and cleared by destroyCamera; each camera request below is
     * skipped while this is null.
     */
    private IThingSmartCameraP2P cameraP2P = null;
    /**
     * True from the first retry until a connect succeeds; while it is true, further -3 connect
     * failures and session drops do not start another connect.
     */
    private boolean reconnecting = false;
    /**
     * Set from session status, the preview callbacks and stopPreview; startAudioTalk,
     * startRecording and setMute refuse to run while it is false.
     */
    private boolean previewing = false;
    /**
     * Changes only inside SDK callbacks, so a second start sent before the first reply arrives is
     * not blocked.
     */
    private boolean audioTalking = false;
    private boolean recording = false;
    private boolean pendingStart = false;
    private boolean ready = false;

    /**
     * Kept as one field so that registerP2PListener and unregisterP2PListener pass the same
     * instance.
     */
    private AbsP2pCameraListener p2pCameraListener = new AbsP2pCameraListener() {
        @Override
        public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, ThingVideoFrameInfo thingVideoFrameInfo, Object o) {
            super.onReceiveFrameYUVData(i, byteBuffer, byteBuffer1, byteBuffer2, thingVideoFrameInfo, o);
        }

        @Override
        public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
            super.onSessionStatusChanged(camera, sessionId, sessionStatus);
            XLogger.logInfo(TuyaIPC.NAME + " onSessionStatusChanged: sessionId: " + sessionId + "; sessionStatus: " + sessionStatus);
            // Posting to the handler runs the flag update and any reconnect on the handler's
            // thread, where the other posted work also runs.
            getHandler().post(() -> {
                // Any status other than 0 clears previewing, so audio talk, recording and mute are
                // refused until a later status 0 or a preview success.
                previewing = (sessionStatus == 0);
                // reconnect on session failure codes -3 and -105
                if ((sessionStatus == -3 || sessionStatus == -105)) {
                    // This check stops repeated drop reports from each starting a separate
                    // connect.
                    if (!reconnecting) {
                        reconnecting = true;
                        showToast("IPC重连中...");
                        connectCamera();
                    }
                }
            });
        }

        @Override
        public void receiveFrameDataForMediaCodec(int sessionId, byte[] videoBuffer, int length, int frameInfo, byte[] sps_pps, boolean isIFrame, int frameNumber) {
            super.receiveFrameDataForMediaCodec(sessionId, videoBuffer, length, frameInfo, sps_pps, isIFrame, frameNumber);
            XLogger.logInfo(TuyaIPC.NAME + " receiveFrameDataForMediaCodec: length: " + length);
            XLogger.logInfo(TuyaIPC.NAME + " receiveFrameDataForMediaCodec: " + Arrays.toString(videoBuffer));
        }
    };

    public IPCViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Inserts a MediaStore row whose MIME type comes from the path's extension, then streams the
     * file into it. For example, a path ending in .jpg maps to an image/ type and the Images
     * collection, and .mp4 maps to the Video collection. Returns false for any other type, when
     * the insert or the output stream yields null, or when the copy throws.
     */
    private boolean saveToGallery(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = null;
        if (mime.startsWith("image/")) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mime.startsWith("video/")) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        if (uri != null) {
            uri = resolver.insert(uri, values);
        }
        // A null uri means either an unsupported type or a failed insert; in both cases no copy is
        // attempted.
        if (uri == null) return false;

        // try-with-resources closes both streams even when the copy fails partway through.
        try (InputStream fileIn = new FileInputStream(new File(path));
             OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) return false;
            // The file is copied in 1024-byte chunks; read returns -1 only at end of file, and the
            // last chunk may be short, so only len bytes are written.
            byte[] buf = new byte[1024];
            int len;
            while ((len = fileIn.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
        return true;
    }

    /**
     * Returns false both for a missing file and for a failed delete, so callers cannot tell these
     * apart.
     */
    private boolean deleteFile(String path) {
        File f = new File(path);
        if (f.exists()) {
            return f.delete();
        }
        return false;
    }

    private void showSaveResult(boolean success) {
        if (success) {
            showMessage("保存成功");
        } else {
            showTip("保存失败");
        }
    }

    /**
     * 保存到相册后，延时删除APP私有目录下原始文件
     */
    private void deleteFileLater(String path) {
        deleteFile(path);
    }

    /**
     * Runs on the executor thread: the copy happens here, then the result message and the removal
     * of the private file are posted to the handler, the removal 500 ms later.
     */
    private void saveToGalleryNow(Context context, String path) {
        boolean success = saveToGallery(context, path);
        getHandler().post(() -> showSaveResult(success));
        getHandler().postDelayed(() -> deleteFileLater(path), 500);
    }

    private void showDeleteResult(boolean success, Context context) {
        // string resources for the delete result
        if (success) {
            showMessage(context.getString(R.string.delete_succeeded));
        } else {
            showTip(context.getString(R.string.delete_failed));
        }
    }

    /**
     * The deletion runs on the calling executor thread, and only the result message is posted to
     * the handler.
     */
    private void deleteFileNow(String path, Context context) {
        boolean success = deleteFile(path);
        getHandler().post(() -> showDeleteResult(success, context));
    }

    /**
     * The name joins the position and object value; for example, position (1.5, 2.0) with object 3
     * gives 1.5_2.0_3.jpg. loadObjectImage builds the same name, so the two formats must stay
     * identical.
     */
    private void saveObjectImage(AmSwObjectBean object) {
        PointF position = object.getPosition();
        final String fileName = position.x + "_" + position.y + "_" + object.getObject() + ".jpg";
        Sweeper.saveAppPrivateBitmap(getContext(), object.getBitmap(), fileName);
    }

    private void loadObjectImage(AmSwObjectBean object) {
        PointF position = object.getPosition();
        final String fileName = position.x + "_" + position.y + "_" + object.getObject() + ".jpg";
        if (Sweeper.hasAppPrivateFile(getContext(), fileName)) {
            // The cached image is sampled to 360 by 180 and those sizes are stored on the object;
            // objects with no cached file keep their current bitmap.
            object.setBitmap(Sweeper.loadSampledBitmap(getContext(), fileName, 360, 180));
            object.setPicWidth(360);
            object.setPicHeight(180);
        }
    }

    /**
     * Runs on the handler thread through postSweeperData. Type -1 only caches each object's image
     * and publishes nothing, while type 3 fills in cached images before publishing the list.
     * Images therefore appear only for objects saved earlier, as type -1 does. Other types, and -1
     * or 3 from products that isExtraProduct rejects, are dropped.
     */
    private void dispatchSweeperData(int type, byte[] data) {
        XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " observeSweeperDataByP2P: " + type);
        // types 0 and 1 carry raw data, -1 and 3 carry object lists
        if (type == 0) {
            getRawDataEvent().setValue(data);
        } else if (type == 1) {
            getRawPayloadEvent().setValue(data);
        } else if (type == -1 && TuyaProduct.isExtraProduct(getProductId())) {
            List<AmSwObjectBean> objectList = AmSwSweeperProtocol.parseObjects(data, 0);
            objectList.forEach(this::saveObjectImage);
        } else if (type == 3 && TuyaProduct.isExtraProduct(getProductId())) {
            List<AmSwObjectBean> objectList = AmSwSweeperProtocol.parseObjectsWithId(data, 0);
            objectList.forEach((this::loadObjectImage));
            getObjectListEvent().setValue(objectList);
        }
    }

    private void postSweeperData(int type, byte[] data) {
        getHandler().post(() -> dispatchSweeperData(type, data));
    }

    private void submitSweeperData(int type, byte[] data) {
        getExecutor().submit(() -> postSweeperData(type, data));
    }

    private void registerSweeperChannel() {
        // Each channel callback goes through submitSweeperData to the executor and postSweeperData
        // to the handler, so dispatchSweeperData always runs on the handler's thread, whatever
        // thread delivers the data.
        TuyaP2PChannel.setCallback((type, data) -> submitSweeperData(type, data));
    }

    private void registerDeviceListener() {
        TuyaDevice.getInstance().setListener(new TuyaDevice.TuyaDeviceListener() {
            @Override
            public void onDevInfoUpdate(String devId) {
            }

            @Override
            public void onDpUpdate(String devId, String dpStr) {
                if (devId.equals(getDevId())) {
                    // 当前 IPC-UI 收到任意设备传来的 dp 数据, 再过滤其中匹配当前机器人的数据
                    Map<String, Object> map = (Map<String, Object>) JSON.parse(dpStr);
                    if (map != null) {
                        onRobotStatusDpUpdated(devId, map);
                    }
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }
        });
    }

    /**
     * The image goes into the per-device folder under the external files dir, named after
     * System.currentTimeMillis(). Unlike recording, this does not check previewing. On failure the
     * snapshot event fires with no path, and on success it carries the saved path.
     */
    public void takeSnapshot(Context context) {
        String path = context.getExternalFilesDir(null).getPath() + "/" + getDevId();
        File fileImagePath = new File(path);
        if (!fileImagePath.exists()) {
            fileImagePath.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        if (cameraP2P != null){
            cameraP2P.snapshot(path, fileName, context, new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " snapshot onFailure: " + errCode);
                    showTip("snapShot：" + errCode);
                    getSnapshotEvent().call();
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String snapShotPath) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " snapshot onSuccess: " + snapShotPath);
                    getSnapshotEvent().setValue(snapShotPath);
                }
            });
        }
    }
    /**
     * Refuses when there is no preview, and ignores the call while talk is active; a success fires
     * audioTalkEvent, and a failure only clears the flag and shows a tip.
     */
    public void startAudioTalk() {
        if (!previewing) {
            showTip("视频未启动");
            return;
        }
        if (audioTalking){
            return;
        }
        if (cameraP2P != null) {
            cameraP2P.startAudioTalk(new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " startAudioTalk onFailure: " + errCode);
                    audioTalking = false;
                    showTip("startAudioTalk：" + errCode);
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " startAudioTalk onSuccess");
                    audioTalking = true;
                    getAudioTalkEvent().call();
                }
            });
        }
    }

    /**
     * Called after each successful connect. The SDK reply decides previewing, and a failure shows
     * the error code as a tip.
     */
    public void startPreview() {
        if (cameraP2P != null) {
            cameraP2P.startPreview(new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " startPreview onFailure: " + errCode);
                    previewing = false;
                    showTip("IPC预览失败：" + errCode);
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    XLogger.logInfo(TuyaIPC.NAME + " startPreview onSuccess");
                    // previewing must be set before setMute(0) below, because setMute refuses with
                    // a tip while it is false.
                    previewing = true;
                    cameraP2P.setEnableIVA(false);
                    setMute(0);
                    showMessage("IPC预览成功");
                }
            });
        }
    }

    /**
     * Needs an active preview and no recording in progress. The MP4 is written to the same
     * per-device folder as snapshots and named by millisecond time. The record event carries the
     * path on success and fires without one on failure.
     */
    public void startRecording(Context context) {
        if (!previewing) {
            showTip("视频未启动");
            return;
        }
        if (recording){
            return;
        }
        String path = context.getExternalFilesDir(null).getPath() + "/" + getDevId();
        File fileImagePath = new File(path);
        if (!fileImagePath.exists()) {
            fileImagePath.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".mp4";
        if (cameraP2P != null) {
            cameraP2P.startRecordLocalMp4(path, fileName, context, new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " startRecordLocalMp4 onFailure: " + errCode);
                    showTip("startRecord：" + errCode);
                    getRecordEvent().call();
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String path) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " startRecordLocalMp4 onSuccess: " + path);
                    recording = true;
                    getRecordEvent().setValue(path);
                }
            });
        }
    }

    /**
     * Counts down 10 * 60 * 1000 = 600000 ms with a tick every 1000 ms. Each tick divides the
     * value by 1000 before formatting it as mm:ss for timerEvent. When the count ends, the timer
     * is dropped and recording stops, which caps a clip at ten minutes from the timer start.
     */
    public void startRecordTimer() {
        // An existing timer is reused, so only stopRecordTimer makes the next start build a new
        // one.
        if (recordTimer == null) {
            recordTimer = new ACountDownTimer(10 * 60 * 1000, 1000, new ACountDownTimer.Callback() {
                @Override
                public void onTick(long time) {
                    String format = DateUtils.formatTimestamp(time / 1000, "mm:ss");
                    getTimerEvent().setValue(format);
                }

                @Override
                public void onFinish() {
                    stopRecordTimer();
                    stopRecording();
                }
            });
        }
        recordTimer.start();
    }

    /**
     * Both outcomes clear audioTalking and fire the stop event, so the UI leaves talk mode even
     * when the device reports an error.
     */
    public void stopAudioTalk() {
        if (!audioTalking){
            return;
        }
        if (cameraP2P != null) {
            cameraP2P.stopAudioTalk(new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " stopAudioTalk onFailure: " + errCode);
                    audioTalking = false;
                    showTip("stopAudioTalk：" + errCode);
                    getStopAudioTalkEvent().call();
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " stopAudioTalk onSuccess");
                    audioTalking = false;
                    getStopAudioTalkEvent().call();
                }
            });
        }
    }

    /**
     * Recording takes priority: if both are active, only recording stops and audio talk keeps
     * running. The timer is cancelled first, in the same order the timer's own onFinish uses.
     */
    public void stopActiveCapture(){
        if (recording) {
            stopRecordTimer();
            stopRecording();
        } else if (audioTalking) {
            stopAudioTalk();
        }
    }

    public void stopPreview() {
        if (cameraP2P != null) {
            if (previewing) {
                cameraP2P.stopPreview(new AbsConnectCallBack() {
                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        XLogger.logInfo(TuyaIPC.NAME + " stopPreview onFailure: " + errCode);
                    }

                    @Override
                    public void onSuccess(int sessionId, int requestId, String i) {
                        XLogger.logInfo(TuyaIPC.NAME + " stopPreview onSuccess");
                    }
                });

                // The flag is cleared as soon as the request is sent, not in the callback, so
                // audio, recording and mute are refused at once even if the stop later fails.
                previewing = false;
            }
        }
    }

    /**
     * Both outcomes clear recording. On success the stop event carries the file path, which
     * saveToGalleryAsync accepts.
     */
    public void stopRecording() {
        if (!recording){
            return;
        }
        if (cameraP2P != null){
            cameraP2P.stopRecordLocalMp4(new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " stopRecordLocalMp4 onFailure: " + errCode);
                    recording = false;
                    showTip("stopRecord：" + errCode);
                    getStopRecordEvent().call();
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String path) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " stopRecordLocalMp4 onSuccess: " + path);
                    recording = false;
                    getStopRecordEvent().setValue(path);
                }
            });
        }
    }

    public void stopRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * Only error -3 triggers a retry, and only while no retry is under way; any other error, or -3
     * during a retry, shows a tip. Example: the first connect fails with -3, so reconnecting
     * becomes true and connect runs again. If that also fails with -3, the tip is shown and
     * reconnecting stays true until a later success.
     */
    public void connectCamera() {
        if (cameraP2P != null) {
            cameraP2P.connect(getDevId(), new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " connect onFailure: " + errCode);
                    if (errCode == -3 && !reconnecting) {
                        reconnecting = true;
                        showToast("IPC重连中...");
                        connectCamera();
                    } else {
                        showTip("IPC建立失败： " + errCode);
                    }
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " connect onSuccess");
                    reconnecting = false;
                    showMessage("IPC建立成功");
                    // Preview starts on every successful connect, including reconnects started by
                    // a session drop.
                    startPreview();
                }
            });
        }
    }

    /**
     * The copy and the later removal of the private file happen through saveToGalleryNow; only
     * result messages run on the handler.
     */
    public void saveToGalleryAsync(Context context, String path) {
        getExecutor().submit(() -> saveToGalleryNow(context, path));
    }

    /**
     * Does nothing when the SDK gives no camera instance or a camera object already exists, so
     * repeated calls keep the first object until destroyCamera clears it.
     */
    public void createCameraP2P() {
        IThingIPCCore procedure = ThingIPCSdk.getCameraInstance();
        if (procedure == null || cameraP2P != null) return;
        cameraP2P = procedure.createCameraP2P(getDevId());
        XLogger.logInfo(TuyaIPC.NAME + " createCameraP2P: " + getDevId());
    }

    public void deleteFileAsync(Context context, String path) {
        getExecutor().submit(() -> deleteFileNow(path, context));
    }

    /**
     * destroyP2P runs before the reference is dropped; afterwards camera requests are skipped
     * until createCameraP2P runs again.
     */
    public void destroyCamera() {
        if (cameraP2P != null) {
            cameraP2P.destroyP2P();
            cameraP2P = null;
        }
    }

    /**
     * Only logs the outcome; previewing, recording and audioTalking are not changed here.
     */
    public void disconnectCamera() {
        if (cameraP2P != null) {
            cameraP2P.disconnect(new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " disconnect onFailure: " + errCode);
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    XLogger.logInfo(TuyaIPC.NAME + " disconnect onSuccess");
                }
            });
        }
    }

    /**
     * Must run after createCameraP2P, or the view is not bound and nothing is logged.
     */
    public void attachView(Object cameraView){
        if (cameraP2P != null) {
            cameraP2P.generateCameraView(cameraView);
            XLogger.logInfo(TuyaIPC.NAME + " generateCameraView");
        }
    }

    /**
     * Takes the cached online flag and dp map from the device bean and feeds the map to the same
     * onRobotStatusDpUpdated path that live dp updates use, so the screen starts from the last
     * known state.
     */
    public void loadDeviceState(){
        if (getDevice() != null) {
            connected = getDevice().getIsOnline();
            getOnlineEvent().setValue(isConnected());
            String devId = getDevice().getDevId();
            Map<String, Object> dps = getDevice().getDps();
            if (dps != null) {
                onRobotStatusDpUpdated(devId, dps);
            }
        }
    }

    /**
     * The sweeper channel is registered only for products that isTypeFiveOrSix accepts, but the dp
     * listener is registered for every product.
     */
    public void initCamera() {
        if (TuyaProduct.isTypeFiveOrSix(getProductId())) {
            registerSweeperChannel();
        }
        registerDeviceListener();
    }

    /**
     * Returns false when no camera object exists; otherwise it returns what the camera reports.
     */
    public boolean isConnecting(){
        return !(cameraP2P == null)
                && cameraP2P.isConnecting();
    }

    /**
     * Each getter stores the result of getOrCreate back in its field, so later calls pass in the
     * existing event.
     */
    public SingleLiveEvent<Void> getAudioTalkEvent() {
        audioTalkEvent = getOrCreate(audioTalkEvent);
        return audioTalkEvent;
    }

    public SingleLiveEvent<Void> getStopAudioTalkEvent() {
        stopAudioTalkEvent = getOrCreate(stopAudioTalkEvent);
        return stopAudioTalkEvent;
    }

    public SingleLiveEvent<Integer> getMuteEvent() {
        muteEvent = getOrCreate(muteEvent);
        return muteEvent;
    }

    public SingleLiveEvent<String> getRecordEvent() {
        recordEvent = getOrCreate(recordEvent);
        return recordEvent;
    }

    public SingleLiveEvent<String> getStopRecordEvent() {
        stopRecordEvent = getOrCreate(stopRecordEvent);
        return stopRecordEvent;
    }

    public SingleLiveEvent<String> getSnapshotEvent() {
        snapshotEvent = getOrCreate(snapshotEvent);
        return snapshotEvent;
    }

    public SingleLiveEvent<String> getTimerEvent() {
        timerEvent = getOrCreate(timerEvent);
        return timerEvent;
    }

    public SingleLiveEvent<Integer> getClarityEvent() {
        clarityEvent = getOrCreate(clarityEvent);
        return clarityEvent;
    }

    public void toggleDocking(){
        int code = getRobotStatusCode();
        boolean switchCharge = true;
        // Status code 1 sends switch_charge false. Every other code sends true.
        if (code == 1) switchCharge = false;

        setSwitchCharge(switchCharge);
    }

    /**
     * Call after createCameraP2P, and call unregisterP2PListener before destroyCamera, since both
     * are skipped once cameraP2P is null.
     */
    public void registerP2PListener(){
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(p2pCameraListener);
            XLogger.logInfo(TuyaIPC.NAME + " registerP2PCameraListener");
        }
    }

    public void unregisterP2PListener(){
        if (cameraP2P != null) {
            cameraP2P.removeOnP2PCameraListener(p2pCameraListener);
        }
    }

    /**
     * Sends the mute value. On success the reply is parsed with Integer.valueOf, which throws on
     * non-numeric text, and is posted to muteEvent. A failure shows only a tip and publishes
     * nothing.
     */
    public void setMute(int mute) {
        if (!previewing) {
            showTip("视频未启动");
            return;
        }
        if (cameraP2P != null) {
            cameraP2P.setMute(mute, new AbsConnectCallBack() {
                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " setMute onFailure: " + errCode);
                    showTip("setMute onFailure：" + errCode);
                }

                @Override
                public void onSuccess(int sessionId, int requestId, String i) {
                    Integer result = Integer.valueOf(i);
                    XLogger.logInfo(TuyaIPC.NAME + " " + getDevId() + " setMute onSuccess: " + result);
                    getMuteEvent().postValue(result);
                }
            });
        }
    }
}
