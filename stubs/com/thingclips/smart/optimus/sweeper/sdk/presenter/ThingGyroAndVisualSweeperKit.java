// Stand-in for the gyro/visual sweeper kit's ThingGyroAndVisualSweeperKit (no registry serves the
// kit): the cleaning records that the stand-in robot (robot.Robot) keeps, read and deleted there.
// Answers come on the main thread, as the cloud stand-in delivers them.
package com.thingclips.smart.optimus.sweeper.sdk.presenter;

import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.HistoryResultBean;
import com.thingclips.smart.optimus.sweeper.api.bean.RecordDetaiBean;
import com.thingclips.smart.sdk.api.IResultCallback;

import java.util.List;

import robot.RobotFiles;

public class ThingGyroAndVisualSweeperKit {
    private static final ThingGyroAndVisualSweeperKit INSTANCE = new ThingGyroAndVisualSweeperKit();

    public static ThingGyroAndVisualSweeperKit getInstance() {
        return INSTANCE;
    }

    /** The record of the id (the newest without one): its text, as the records list has it. */
    public void queryLatestCleanRecord(String devId, String recordId, int size, IThingResultCallback<RecordDetaiBean> callback) {
        Cloud.run(() -> {
            RecordDetaiBean detail = new RecordDetaiBean();
            for (SweeperHistoryBean r : RobotFiles.records(devId, 0, 0)) {
                if (recordId == null || recordId.equals(String.valueOf(r.getId()))) {
                    detail.getDataList().add(r.getExtend());
                    break;
                }
            }
            return detail;
        }, callback);
    }

    public void getHistoryCleanRecordList(String devId, int offset, int limit, long startTime, long endTime,
                                          IThingResultCallback<HistoryResultBean> callback) {
        Cloud.run(() -> {
            List<SweeperHistoryBean> all = RobotFiles.records(devId, startTime, endTime);
            HistoryResultBean page = new HistoryResultBean(all.size());
            for (int i = Math.max(0, offset); i < all.size() && page.getDatas().size() < limit; i++)
                page.getDatas().add(all.get(i).getExtend());
            return page;
        }, callback);
    }

    public void deleteHistoryCleanRecord(String devId, List<String> ids, IResultCallback callback) {
        Cloud.run(() -> RobotFiles.deleteRecords(devId, ids), callback);
    }
}
