// Stand-in for the sweeper kit's SweeperP2PKit (no registry serves the kit): the P2P link to a
// robot. It connects when the device is a P2P robot of the stand-in (robot.Robot); while observed,
// the robot sends its map (index 0) and route (index 1) as hex strings.
package com.thingclips.smart.optimus.sweeper.sdk.presenter;

import android.app.Application;

import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PCallback;
import com.thingclips.smart.sweepe.p2p.callback.SweeperP2PDataCallback;
import com.thingclips.smart.sweepe.p2p.manager.DownloadType;

import robot.RobotFiles;

public class SweeperP2PKit {
    private final String devId;
    private volatile boolean connected;

    public SweeperP2PKit(String devId, Application application) {
        this.devId = devId;
    }

    public void connectDeviceByP2P(SweeperP2PCallback callback) {
        boolean ok = RobotFiles.speaksP2P(devId);
        connected = ok;
        Cloud.post(() -> {
            if (ok) callback.onSuccess();
            else callback.onFailure(-1);
        });
    }

    public void startObserverSweeperDataByP2P(DownloadType type, SweeperP2PCallback callback, SweeperP2PDataCallback dataCallback) {
        boolean ok = connected && RobotFiles.observe(devId, dataCallback);
        Cloud.post(() -> {
            if (ok) callback.onSuccess();
            else callback.onFailure(-1);
        });
    }

    public void stopObserverSweeperDataByP2P(SweeperP2PCallback callback) {
        RobotFiles.stopObserving(devId);
        Cloud.post(callback::onSuccess);
    }

    public void stopReconnect(boolean stop) {
    }

    public boolean checkP2PActive() {
        return connected;
    }

    public void onDestroyP2P() {
        connected = false;
        RobotFiles.stopObserving(devId);
    }
}
