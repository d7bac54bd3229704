// Stand-in for the gyro/visual sweeper kit's ThingGyroAndVisualSweeperKit (no registry serves the
// kit). Robots of types 1 and 2 keep no map records, so the answers are plain: no records.
package com.thingclips.smart.optimus.sweeper.sdk.presenter;

import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.thingclips.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.List;

public class ThingGyroAndVisualSweeperKit {
    private static final ThingGyroAndVisualSweeperKit INSTANCE = new ThingGyroAndVisualSweeperKit();

    public static ThingGyroAndVisualSweeperKit getInstance() {
        return INSTANCE;
    }

    public void queryLatestCleanRecord(String devId, String recordId, int size, IThingResultCallback<RecordDetaiBean> callback) {
        Cloud.run(() -> {
            Cloud.get().device(devId);
            return new RecordDetaiBean();
        }, callback);
    }

    public void getHistoryCleanRecordList(String devId, int offset, int limit, long startTime, long endTime,
                                          IThingResultCallback<HistoryResultBean> callback) {
        Cloud.run(() -> {
            Cloud.get().device(devId);
            return new HistoryResultBean(0);
        }, callback);
    }

    public void deleteHistoryCleanRecord(String devId, List<String> ids, IResultCallback callback) {
        Cloud.run(() -> Cloud.get().device(devId), callback);
    }
}
