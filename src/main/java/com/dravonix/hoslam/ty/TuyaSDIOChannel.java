/*
 * Wraps ThingSweeperKit cloud calls for a sweeper behind a lazily created singleton: cloud config,
 * the byte-data channel, cleaning history, byte files, cloud file URLs, the current path and file
 * renames. Most methods pass their arguments and callback straight through. Two of them convert
 * SDK results into app beans before calling back: multi-floor history becomes MultiFloorBean, and
 * the SweeperFileDownload file list becomes AmSwVoicePackBean voice packs.
 */
package com.dravonix.hoslam.ty;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.util.XLogger;
import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.IThingDelHistoryCallback;
import com.thingclips.smart.android.sweeper.IThingSweeperByteDataListener;
import com.thingclips.smart.android.sweeper.IThingSweeperNameUpdateCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperHistory;
import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;
import com.thingclips.smart.optimus.sweeper.sdk.presenter.SweeperFileDownload;
import com.thingclips.smart.optimus.sweeper.sdk.presenter.ThingSweeperKit;

import java.util.ArrayList;
import java.util.List;

public class TuyaSDIOChannel {

    private final int defaultLimit = 20;
    /**
     * startTime and endTime are both 0 and are passed unchanged to every getSweeperHistoryData
     * call.
     */
    private final long startTime = 0;
    private final long endTime = 0;
    /**
     * Sent as the map type with every multi-floor history request.
     */
    private final int multiMapType = 5;
    private final int historyPageSize = 20;

    /**
     * Created once by getInstance; the only per-device state it keeps is the last
     * SweeperFileDownload.
     */
    private static TuyaSDIOChannel instance;
    private SweeperFileDownload fileDownload;

    private TuyaSDIOChannel() {
    }

    public static TuyaSDIOChannel getInstance() {
        if (instance == null) {
            synchronized (TuyaSDIOChannel.class) {
                if (instance == null) {
                    instance = new TuyaSDIOChannel();
                }
            }
        }
        return instance;
    }

    /**
     * initCloudConfig and updateCloudConfig both delegate to ThingSweeperKit with the caller's
     * callback.
     */
    public void initCloudConfig(String deviceId, IThingCloudConfigCallback callback) {
        ThingSweeperKit.getInstance().initCloudConfig(deviceId, callback);
    }

    public void updateCloudConfig(String deviceId, IThingCloudConfigCallback callback) {
        ThingSweeperKit.getInstance().updateCloudConfig(deviceId, callback);
    }

    /**
     * Start and stop are separate calls, and only start takes a listener.
     */
    public void startByteDataChannel(IThingSweeperByteDataListener listener) {
        ThingSweeperKit.getInstance().startConnectSweeperByteDataChannel(listener);
    }

    public void stopByteDataChannel() {
        ThingSweeperKit.getInstance().stopConnectSweeperByteDataChannel();
    }

    /**
     * Converts each history record into a MultiFloorBean. A null history or a total count of 0
     * still reports success, with an empty list.
     */
    public void getMultiFloorHistory(String deviceId, IThingResultCallback<List<MultiFloorBean>> callback) {
        ThingSweeperKit.getInstance().getSweeperMultiMapHistoryData(deviceId, multiMapType, 0, new IThingResultCallback<SweeperHistory>() {
            @Override
            public void onSuccess(SweeperHistory sweeperHistory) {
                List<MultiFloorBean> datas = new ArrayList<>();
                if (sweeperHistory != null) {
                    XLogger.logDebug("getSdioMultiFloorHistoryData onSuccess " + sweeperHistory.getTotalCount());
                    if (sweeperHistory.getTotalCount() > 0) {
                        for (SweeperHistoryBean bean : sweeperHistory.getDatas()) {
                            MultiFloorBean newFloor = new MultiFloorBean();
                            newFloor.setFloorId(bean.getId());
                            newFloor.setMapName(bean.getBucket());
                            // The file field must hold two comma-separated parts: the first
                            // becomes a cloud URL in the record's bucket and the second becomes
                            // the map path, so "a,b" gives the URL for a and the path b. The
                            // extend field's second colon-separated part must be an integer, so
                            // "k:3" gives sort order 3. Otherwise the loop throws before the
                            // callback is reached.
                            String[] kv = bean.getFile().split(",");
                            newFloor.setFileName(getInstance().getFileUrl(bean.getBucket(), kv[0]));
                            newFloor.setMapPath(kv[1]);
                            newFloor.setSortOrder(Integer.parseInt(bean.getExtend().split(":")[1]));
                            newFloor.setTimestamp(bean.getTime());
                            newFloor.setFloorName(bean.getFileName());
                            datas.add(newFloor);
                        }
                    }
                }
                if (callback != null)
                    callback.onSuccess(datas);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                XLogger.logInfo("getSdioMultiFloorHistoryData onError " + errorMsg);
                if (callback != null)
                    callback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Turns a page index into an offset: pageSize 20 and pageIndex 2 send 40 as the third
     * argument, with startTime and endTime both 0.
     */
    public void getHistoryData(String deviceId, int pageSize, int pageIndex, IThingResultCallback<SweeperHistory> callback) {
        ThingSweeperKit.getInstance().getSweeperHistoryData(deviceId, pageSize, pageIndex * pageSize, startTime, endTime, callback);
    }

    public void deleteHistory(String deviceId, List<String> dataId, IThingDelHistoryCallback callback) {
        ThingSweeperKit.getInstance().deleteSweeperHistoryData(deviceId, dataId, callback);
    }

    //获取扫地机字节数据
    public void getByteData(String deviceId, final String fileName, IThingByteDataListener listener) {
        ThingSweeperKit.getInstance().getSweeperByteData(deviceId, fileName, listener);
    }

    //获取云端文件地址
    public String getFileUrl(String bucket, String fileName) {
        return ThingSweeperKit.getInstance().getCloudFileUrl(bucket, fileName);
    }

    //获取当前路径
    public void getCurrentPath(String deviceId, IThingResultCallback<SweeperPathBean> callback) {
        ThingSweeperKit.getInstance().getSweeperCurrentPath(deviceId, callback);
    }

    /**
     * Builds a new SweeperFileDownload for this device on each call and keeps it in fileDownload,
     * replacing the previous one.
     */
    public void getVoicePackageList(String deviceId, IThingResultCallback<List<AmSwVoicePackBean>> callback) {
        fileDownload = new SweeperFileDownload(deviceId);
        fileDownload.getFileList(new IThingResultCallback<ArrayList<SweeperFileListInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<SweeperFileListInfoBean> sweeperFileListInfoBeans) {
                XLogger.logDebug("getVoicePackageList onSuccess ");
                List<AmSwVoicePackBean> list = new ArrayList<>();
                // A null or empty list still reports success, with an empty result.
                if (sweeperFileListInfoBeans != null && sweeperFileListInfoBeans.size() > 0) {
                    XLogger.logInfo("getVoicePackageList onSuccess " + sweeperFileListInfoBeans.size());
                    for (SweeperFileListInfoBean sweeperFileListInfoBean : sweeperFileListInfoBeans) {
                        AmSwVoicePackBean bean = new AmSwVoicePackBean();
                        bean.setId(sweeperFileListInfoBean.getId());
                        bean.setName(sweeperFileListInfoBean.getName());
                        bean.setDesc(sweeperFileListInfoBean.getDesc());
                        bean.setAuditionUrl(sweeperFileListInfoBean.getAuditionUrl());
                        bean.setOfficialUrl(sweeperFileListInfoBean.getOfficialUrl());
                        bean.setImgUrl(sweeperFileListInfoBean.getImgUrl());
                        bean.setRegion(sweeperFileListInfoBean.getRegion());
                        // extendData must be JSON with an integer extendId, which becomes the
                        // language id; every pack starts with status 0.
                        JSONObject extend = JSON.parseObject(sweeperFileListInfoBean.getExtendData());
                        bean.setLanguageId(extend.getInteger("extendId"));
                        bean.setStatus(0);
                        list.add(bean);
                        XLogger.logDebug("getVoicePackageList onSuccess " + bean.toString());
                    }
                }
                if (callback != null)
                    callback.onSuccess(list);
            }

            @Override
            public void onError(String s, String s1) {
                XLogger.logInfo("getVoicePackageList onError " + s1);
                if (callback != null)
                    callback.onError(s, s1);
            }
        });
    }

    /**
     * Passes the rename straight to ThingSweeperKit, and only the given callback receives the
     * result.
     */
    public void updateFileName(String deviceId, long historyId, String newName, IThingSweeperNameUpdateCallback callback) {
        ThingSweeperKit.getInstance().sweeperFileNameUpdateWithDevId(deviceId, historyId, newName, callback);
    }
}
