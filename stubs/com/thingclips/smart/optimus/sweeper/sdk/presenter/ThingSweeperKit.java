// Stand-in for the laser sweeper kit's ThingSweeperKit (no registry serves the kit): the robot's
// cloud files. A robot's bucket holds its current map and route, its cleaning records and its
// saved floors; all of it is read from the stand-in robot (robot.Robot). Answers come on the main
// thread, as the cloud stand-in delivers them.
package com.thingclips.smart.optimus.sweeper.sdk.presenter;

import com.thingclips.smart.android.sweeper.IThingByteDataListener;
import com.thingclips.smart.android.sweeper.IThingCloudConfigCallback;
import com.thingclips.smart.android.sweeper.IThingDelHistoryCallback;
import com.thingclips.smart.android.sweeper.IThingSweeperByteDataListener;
import com.thingclips.smart.android.sweeper.IThingSweeperNameUpdateCallback;
import com.thingclips.smart.android.sweeper.bean.SweeperHistory;
import com.thingclips.smart.android.sweeper.bean.SweeperHistoryBean;
import com.thingclips.smart.android.sweeper.bean.SweeperPathBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;
import java.util.List;

import robot.RobotFiles;

public class ThingSweeperKit {
    private static final ThingSweeperKit INSTANCE = new ThingSweeperKit();

    public static ThingSweeperKit getInstance() {
        return INSTANCE;
    }

    public void initCloudConfig(String devId, IThingCloudConfigCallback callback) {
        Cloud.run(() -> RobotFiles.bucket(devId), callback::onConfigSuccess, callback::onConfigError);
    }

    public void updateCloudConfig(String devId, IThingCloudConfigCallback callback) {
        initCloudConfig(devId, callback);
    }

    public void startConnectSweeperByteDataChannel(IThingSweeperByteDataListener listener) {
        RobotFiles.listen(listener);
    }

    public void stopConnectSweeperByteDataChannel() {
        RobotFiles.stopListening();
    }

    public void getSweeperCurrentPath(String devId, IThingResultCallback<SweeperPathBean> callback) {
        Cloud.run(() -> RobotFiles.currentPath(devId), callback);
    }

    public void getSweeperByteData(String bucket, String path, IThingByteDataListener listener) {
        Cloud.run(() -> RobotFiles.read(bucket, path), listener::onSweeperByteData,
                (code, message) -> listener.onFailure(-1, message));
    }

    /**
     * The SDK gives a full URL from which the cloud file can be downloaded, but this stub only
     * joins bucket and path with a slash, so the result has no scheme or host.
     */
    public String getCloudFileUrl(String bucket, String path) {
        return bucket + "/" + path;
    }

    public void getSweeperHistoryData(String devId, int limit, int offset, long startTime, long endTime,
                                      IThingResultCallback<SweeperHistory> callback) {
        Cloud.run(() -> page(RobotFiles.records(devId, startTime, endTime), limit, offset), callback);
    }

    public void getSweeperMultiMapHistoryData(String devId, int limit, int offset, IThingResultCallback<SweeperHistory> callback) {
        Cloud.run(() -> page(RobotFiles.floors(devId), limit, offset), callback);
    }

    public void deleteSweeperHistoryData(String devId, List<String> ids, IThingDelHistoryCallback callback) {
        Cloud.run(() -> {
            RobotFiles.deleteRecords(devId, ids);
            return null;
        }, v -> callback.onSuccess(), callback::onError);
    }

    public void sweeperFileNameUpdateWithDevId(String devId, long id, String name, IThingSweeperNameUpdateCallback callback) {
        Cloud.run(() -> RobotFiles.renameFloor(devId, id, name), callback::onNameUpdate, callback::onFailure);
    }

    private static SweeperHistory page(List<SweeperHistoryBean> all, int limit, int offset) {
        List<SweeperHistoryBean> page = new ArrayList<>();
        for (int i = Math.max(0, offset); i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        return new SweeperHistory(all.size(), page);
    }
}
