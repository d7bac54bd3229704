/*
 * Single shared access point to the sweeper SDK's clean-record calls and the home SDK's
 * transfer-data channel. The record methods pass their arguments and callback straight to the
 * sweeper kit, so results arrive asynchronously through the caller's callback. The register and
 * unregister calls both use the same listener field, so an unregister removes exactly what was
 * registered.
 */
package com.dravonix.hoslam.ty;

import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.bean.TransferDataBean;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.thingclips.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.thingclips.smart.optimus.sweeper.sdk.presenter.ThingGyroAndVisualSweeperKit;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class TuyaIOTChannel {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile TuyaIOTChannel instance;

    private TuyaIOTChannel() {
    }

    /**
     * The null check outside the lock skips synchronisation after the first call; the check inside
     * stops two threads from each creating an instance.
     */
    public static TuyaIOTChannel getInstance() {
        if (instance == null) {
            synchronized (TuyaIOTChannel.class) {
                if (instance == null) {
                    instance = new TuyaIOTChannel();
                }
            }
        }
        return instance;
    }

    /**
     * 删除历史记录
     */
    public void deleteHistoryRecords(String devId, List<String> idList, IResultCallback callback) {
        // The ids in idList name the records to delete, and the outcome comes back through
        // callback.
        ThingGyroAndVisualSweeperKit.getInstance()
                .deleteHistoryCleanRecord(devId, idList, callback);
    }

    /**
     * 查询最新的历史记录
     */
    public void queryLatestRecord(String devId, String recordId, int type, IThingResultCallback<RecordDetaiBean> callback) {
        ThingGyroAndVisualSweeperKit.getInstance()
                .queryLatestCleanRecord(devId, recordId, type, callback);
    }

    /**
     * 分页查询历史记录
     */
    public void queryHistoryRecords(String devId, int offset, int limit, long startTime, long endTime, IThingResultCallback<HistoryResultBean> callback) {
        // Paging uses offset and limit, while startTime and endTime bound the time range; all are
        // passed to the kit unchanged.
        ThingGyroAndVisualSweeperKit.getInstance()
                .getHistoryCleanRecordList(devId, offset, limit, startTime, endTime, callback);
    }


    public void registerTransferListener() {
        ThingHomeSdk.getTransferInstance().registerTransferDataListener(transferListener);
    }

    public void unregisterTransferListener() {
        ThingHomeSdk.getTransferInstance().unRegisterTransferDataListener(transferListener);
    }

    /**
     * The listener is empty, so registering it subscribes to transfer data without acting on it.
     */
    private IThingDataCallback<TransferDataBean> transferListener = new IThingDataCallback<TransferDataBean>() {
        @Override
        public void onSuccess(TransferDataBean data) {
        }

        @Override
        public void onError(String errorCode, String erroMsg) {

        }
    };
}
