/*
 * Manages one peer-to-peer session with a sweeper device through SweeperP2PKit and relays its data
 * frames to a single app-level Callback. connectAsync and stopObservingAsync run on a shared
 * thread pool. A successful connect clears the per-index byte caches, turns off the kit's own
 * reconnect and starts observing; a failed one posts ReconnectRunnable to the main-thread Handler,
 * which retries every 5 seconds until the app is resumed. Incoming frames are handled on the main
 * thread, converted with DravonixUtil.hexToBytes, cached by index (0, 1, 3, -1) and forwarded only
 * when they change, and setCallback replays that cache to a new listener. All state is static, the
 * instance methods need getInstance to have run first, and release resets the caches, executor,
 * handler and singleton.
 */
package com.dravonix.hoslam.ty;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.util.XLogger;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.optimus.sweeper.sdk.presenter.SweeperP2PKit;
import com.thingclips.smart.sweepe.p2p.bean.SweeperP2PBean;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PCallback;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PDataCallback;
import com.thingclips.smart.sweepe.p2p.manager.DownloadType;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TuyaP2PChannel {
    public final static String TAG = "TuyaP2PChannel";
    /**
     * Created by getInstance and cleared by release; every instance method checks it is non-null
     * before touching kit, so they all do nothing once release has run.
     */
    private static TuyaP2PChannel sInstance;

    /**
     * Replaced each time the constructor runs; it is static, so the instance methods and their
     * guards all read the same kit.
     */
    private static SweeperP2PKit kit;
    /**
     * Callbacks handed to connect, stopObserving and startObserving. The SDK-facing wrappers read
     * these fields only when an event arrives, so the most recent registration receives events,
     * even those from an earlier call.
     */
    private static SweeperP2PCallback connectCallback;
    private static SweeperP2PCallback stopCallback;
    private static SweeperP2PCallback downloadCallback;
    private static SweeperP2PDataCallback dataCallback;

    /**
     * Last payload forwarded for frame indexes 1, 3, 0 and -1. handleData compares new frames
     * against them, setCallback and replayCached replay them, and a successful connect or release
     * resets them to null.
     */
    private static byte[] data1;
    private static byte[] data3;
    private static byte[] data0;
    private static byte[] dataMinus1;
    /**
     * Only one listener is held; each setCallback replaces the previous one.
     */
    private static Callback callback;

    /**
     * Created lazily by getExecutor and getHandler and torn down by release, after which the next
     * getter call builds fresh ones.
     */
    private static ExecutorService executor;
    private static Handler mainHandler;

    static Callback getCallback() {
        return callback;
    }

    static byte[] getData3() {
        return data3;
    }

    static byte[] getDataMinus1() {
        return dataMinus1;
    }

    static byte[] getData0() {
        return data0;
    }

    static byte[] getData1() {
        return data1;
    }

    static SweeperP2PCallback getConnectCallback() {
        return connectCallback;
    }

    static SweeperP2PDataCallback getDataCallback() {
        return dataCallback;
    }

    static SweeperP2PCallback getStopCallback() {
        return stopCallback;
    }

    static SweeperP2PCallback getDownloadCallback() {
        return downloadCallback;
    }

    static void setData3(byte[] data) {
        data3 = data;
    }

    static void setDataMinus1(byte[] data) {
        dataMinus1 = data;
    }

    static void setData0(byte[] data) {
        data0 = data;
    }

    static void setData1(byte[] data) {
        data1 = data;
    }

    public interface Callback {
        void onData(int type, byte[] data);
    }

    /**
     * Runs connectDevice on the pool so that the SDK connect call starts off the caller's thread.
     */
    public static void connectAsync(String deviceId) {
        TuyaP2PChannel.getExecutor().submit(() -> {
            TuyaP2PChannel.connectDevice(deviceId);
        });
    }

    public static void stopObservingAsync(String deviceId) {
        TuyaP2PChannel.getExecutor().submit(() -> {
            TuyaP2PChannel.stopObservingIfActive(deviceId);
        });
    }

    /**
     * Acts only when a session is active. After the SDK confirms the stop it destroys the P2P
     * session and then calls release, so the next getInstance builds a new kit; a failed stop
     * leaves everything in place.
     */
    private static void stopObservingIfActive(String deviceId) {
        if (getInstance(deviceId).isP2PActive()) {
            getInstance(deviceId).stopObserving(new SweeperP2PCallback() {
                @Override
                public void onFailure(int i) {

                }

                @Override
                public void onSuccess() {
                    getInstance(deviceId).destroyP2P();
                    release();
                }
            });
        }
    }

    /**
     * Builds a new pool when there is none or the old one was shut down, for example by release.
     * The pool is sized to the processor count, so an 8-core device gets 8 threads.
     */
    public static ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        }
        return executor;
    }

    /**
     * Bound to the main looper, so reconnect attempts, frame handling and replays posted through
     * it all run on the UI thread.
     */
    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Posts the runnable built by the constructor, so getInstance must have run first; the
     * runnable then reposts itself until the app is resumed.
     */
    public static void scheduleReconnect() {
        TuyaP2PChannel.getHandler().post(reconnectRunnable);
    }

    /**
     * Clears the frame caches, shuts down the pool, drops every pending main-thread post
     * (including reconnect retries and setCallback replays) and forgets the singleton. The
     * registered Callback and the kit field are not touched, so a listener set before release
     * still receives frames after a later reconnect.
     */
    public static void release() {
        XLogger.logInfo(TAG + ": release");
        data0 = null;
        data1 = null;
        data3 = null;
        dataMinus1 = null;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        if (mainHandler != null) {
            // Passing null removes every callback and message on this handler, not only the
            // reconnect runnable.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        sInstance = null;
    }

    /**
     * Replays cached frames 1, 3 and -1 in that order, reading the caches when the replay runs
     * rather than when it was scheduled; index 0 is sent separately by setCallback.
     */
    private static void replayCached(final Callback listener) {
        if (data1 != null && listener != null) {
            listener.onData(1, data1);
        }
        if (data3 != null && listener != null) {
            listener.onData(3, data3);
        }
        if (dataMinus1 != null && listener != null) {
            listener.onData(-1, dataMinus1);
        }
    }

    /**
     * Assigned in the constructor with the first device id, so retries target that device.
     */
    private static ReconnectRunnable reconnectRunnable;

    public class ReconnectRunnable implements Runnable {
        private String deviceId;

        public ReconnectRunnable(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * When the app is resumed it connects only if no session is active, then removes any other
         * queued copies of itself; otherwise it reposts itself 5 seconds later, polling until the
         * app resumes.
         */
        public void run() {
            XLogger.logInfo(TAG + ": " + "reconnect");
            if (DravonixApp.isResumed) {
                if (!getInstance(deviceId).isP2PActive()) {
                    connectAsync(deviceId);
                }
                getHandler().removeCallbacks(this);//取消runnable
            } else {
                XLogger.logInfo(TAG + ": delayed");
                getHandler().postDelayed(this, 5000);//延迟5秒
            }
        }
    }

    /**
     * On failure it schedules a retry. On success it stores p2p_is_running as true and empties the
     * caches, so the first frames of the new session are forwarded even if they equal the old
     * ones; it then turns off the kit's own reconnect and starts observing.
     */
    private static void connectDevice(String deviceId) {
        getInstance(deviceId).connect(new SweeperP2PCallback() {
            @Override
            public void onFailure(int i) {
                TuyaP2PChannel.scheduleReconnect();
            }

            @Override
            public void onSuccess() {
                SPStaticUtils.put("p2p_is_running", true);
                setData0(null);
                setData1(null);
                setData3(null);
                setDataMinus1(null);

                TuyaP2PChannel.getInstance(deviceId).stopReconnect(true);
                TuyaP2PChannel.getInstance(deviceId).startObserving(new SweeperP2PCallback() {
                    @Override
                    public void onFailure(int i) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                }, new SweeperP2PDataCallback() {
                    public void receiveData(int index, @Nullable SweeperP2PBean sweeperP2PBean) {
                        XLogger.logInfo(TAG + " " + deviceId + " " + "receiveData: " + index);
                        // Frames that arrive while the app is not resumed are dropped, not cached,
                        // so they are neither forwarded nor used in later comparisons.
                        if (DravonixApp.isResumed) {
                            // Moves handling to the main thread, so onData runs there and all
                            // cache reads and writes happen on one thread.
                            getHandler().post(() -> handleData(sweeperP2PBean, index));
                        }
                    }

                    // Forwards decoded data to the callback only when it differs from the cached copy
                    private static void handleData(SweeperP2PBean sweeperP2PBean, int index) {
                        if (sweeperP2PBean != null) {
                            String data = sweeperP2PBean.getData();
                            if (data != null) {
                                // Null or empty conversions are skipped, and only indexes 0, 1, 3
                                // and -1 are handled; any other index is ignored. Example: two
                                // identical index-1 frames in a row call onData once, and a third,
                                // different frame calls it again.
                                byte[] byteData = DravonixUtil.hexToBytes(data);
                                if (byteData != null && byteData.length > 0) {
                                    if (index == 0) {
                                        if (!Arrays.equals(TuyaP2PChannel.getData0(), byteData)) {
                                            if (TuyaP2PChannel.getCallback() != null) {
                                                TuyaP2PChannel.getCallback().onData(index, byteData);
                                            }
                                            // The cache is updated even when no callback is set,
                                            // so a later setCallback can replay it.
                                            setData0(byteData);
                                        }
                                    } else if (index == 1) {
                                        if (!Arrays.equals(TuyaP2PChannel.getData1(), byteData)) {
                                            if (TuyaP2PChannel.getCallback() != null) {
                                                TuyaP2PChannel.getCallback().onData(index, byteData);
                                            }
                                            setData1(byteData);
                                        }
                                    } else if (index == 3) {
                                        if (!Arrays.equals(TuyaP2PChannel.getData3(), byteData)) {
                                            if (TuyaP2PChannel.getCallback() != null) {
                                                TuyaP2PChannel.getCallback().onData(index, byteData);
                                            }
                                            setData3(byteData);
                                        }
                                    } else if (index == -1) {
                                        if (!Arrays.equals(TuyaP2PChannel.getDataMinus1(), byteData)) {
                                            if (TuyaP2PChannel.getCallback() != null) {
                                                TuyaP2PChannel.getCallback().onData(index, byteData);
                                            }
                                            setDataMinus1(byteData);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    public void onFailure(int i) {

                    }
                });
            }
        });
    }

    /**
     * Uses double-checked creation. deviceId is used only the first time, so a later call with
     * another id returns the instance for the first device until release clears it.
     */
    public static TuyaP2PChannel getInstance(String deviceId) {
        if (sInstance == null) {
            synchronized (TuyaP2PChannel.class) {
                if (sInstance == null) {
                    sInstance = new TuyaP2PChannel(deviceId);
                }
            }
        }
        return sInstance;
    }

    /**
     * Overwrites the static kit and reconnectRunnable, so all instance methods and
     * scheduleReconnect then work on this device.
     */
    private TuyaP2PChannel(String deviceId) {
        TuyaP2PChannel.kit = new SweeperP2PKit(deviceId, DravonixApp.getInstance());
        reconnectRunnable = new ReconnectRunnable(deviceId);
        XLogger.logInfo(TAG + ": " + "getSweeperP2PInstance: " + deviceId);
    }

    /**
     * Replays only when an index-0 frame is cached. Index 0 goes out at once on the caller's
     * thread, and 1, 3 and -1 follow 500 ms later on the main thread, to the listener passed here
     * even if another has been set meanwhile. With no index-0 frame cached nothing is replayed,
     * and a null argument clears the listener.
     */
    public static void setCallback(Callback callback_) {
        callback = callback_;
        if (data0 != null) {
            if (callback != null) {
                callback.onData(0, data0);
            }
            Handler mainHandler = getHandler();
            Runnable r = () -> {
                replayCached(callback_);
            };
            mainHandler.postDelayed(r, 500);
        }
    }

    /**
     * Destroys the SDK session and stores p2p_is_running as false; it does nothing if the
     * singleton or the kit is gone.
     */
    public void destroyP2P() {
        if (sInstance != null) {
            if (kit != null) {
                kit.onDestroyP2P();
                SPStaticUtils.put("p2p_is_running", false);
                XLogger.logInfo(TAG + ": " + "onDestroyP2P");
            }
        }
    }

    /**
     * Stores the caller's callbacks first, then subscribes with P2PDownloadTypeStill through
     * wrappers that log each event and forward it to whichever callbacks are stored when it fires.
     */
    public void startObserving(final SweeperP2PCallback downloadCallback, final SweeperP2PDataCallback dataCallback) {
        if (sInstance != null) {
            if (kit != null) {
                TuyaP2PChannel.downloadCallback = downloadCallback;
                TuyaP2PChannel.dataCallback = dataCallback;
                kit.startObserverSweeperDataByP2P(DownloadType.P2PDownloadTypeStill, new SweeperP2PCallback() {
                    public void onFailure(int i) {
                        XLogger.logInfo(TAG + ": " + "onDownloadFailed: " + i);
                        SweeperP2PCallback callback = TuyaP2PChannel.getDownloadCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getDownloadCallback().onFailure(i);
                        }
                    }

                    public void onSuccess() {
                        XLogger.logInfo(TAG + ": " + "onDownloadSuccess");
                        SweeperP2PCallback callback = TuyaP2PChannel.getDownloadCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getDownloadCallback().onSuccess();
                        }
                    }
                }, new SweeperP2PDataCallback() {
                    public void onFailure(int i) {
                        XLogger.logInfo(TAG + ": " + "onDataReceiveFailed: " + i);
                        SweeperP2PDataCallback callback = TuyaP2PChannel.getDataCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getDataCallback().onFailure(i);
                        }
                    }

                    public void receiveData(int index, @Nullable SweeperP2PBean sweeperP2PBean) {
                        XLogger.logInfo(TAG + ": " + "onDataReceived: " + index);
                        SweeperP2PDataCallback callback = TuyaP2PChannel.getDataCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getDataCallback().receiveData(index, sweeperP2PBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same relay pattern as startObserving, with stopCallback receiving the SDK's stop
     * result.
     */
    public void stopObserving(final SweeperP2PCallback stopCallback) {
        if (sInstance != null) {
            if (kit != null) {
                TuyaP2PChannel.stopCallback = stopCallback;
                kit.stopObserverSweeperDataByP2P(new SweeperP2PCallback() {
                    public void onFailure(int i) {
                        XLogger.logInfo(TAG + ": " + "onDownloadStopFailed: " + i);
                        SweeperP2PCallback callback = TuyaP2PChannel.getStopCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getStopCallback().onFailure(i);
                        }
                    }

                    public void onSuccess() {
                        XLogger.logInfo(TAG + ": " + "onDownloadStopped");
                        SweeperP2PCallback callback = TuyaP2PChannel.getStopCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getStopCallback().onSuccess();
                        }
                    }
                });
            }
        }
    }

    /**
     * Passes the flag straight to the kit; connectDevice calls this with true after a successful
     * connect.
     */
    public void stopReconnect(boolean is) {
        if (sInstance != null) {
            if (kit != null) {
                kit.stopReconnect(is);
                XLogger.logInfo(TAG + ": " + "stopReconnect: " + is);
            }
        }
    }

    /**
     * Returns false when release has cleared the singleton or no kit exists; otherwise the kit's
     * own check decides. The result is logged on every call.
     */
    public boolean isP2PActive() {
        boolean active = (sInstance != null) && (kit != null) && (kit.checkP2PActive());
        XLogger.logInfo(TAG + ": " + "checkP2PActive: " + active);
        return active;
    }

    /**
     * Registers connectCallback and starts the SDK connect. The result reaches the caller through
     * the static field, so a second connect issued before the first finishes sends both outcomes
     * to the newer callback.
     */
    public void connect(final SweeperP2PCallback connectCallback) {
        if (sInstance != null) {
            if (kit != null) {
                TuyaP2PChannel.connectCallback = connectCallback;
                kit.connectDeviceByP2P(new SweeperP2PCallback() {
                    public void onFailure(int i) {
                        XLogger.logInfo(TAG + ": " + "onConnectionFailed: " + i);
                        SweeperP2PCallback callback = TuyaP2PChannel.getConnectCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getConnectCallback().onFailure(i);
                        }
                    }

                    public void onSuccess() {
                        XLogger.logInfo(TAG + ": " + "onConnectionEstablished");
                        SweeperP2PCallback callback = TuyaP2PChannel.getConnectCallback();
                        if (callback != null) {
                            TuyaP2PChannel.getConnectCallback().onSuccess();
                        }
                    }
                });
            }
        }
    }
}
