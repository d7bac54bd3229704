// Stand-in for the sweeper kit's SweeperFileDownload (no registry serves the kit): the voice packs
// a robot of the stand-in (robot.Robot) offers.
package com.thingclips.smart.optimus.sweeper.sdk.presenter;

import com.thingclips.smart.home.sdk.Cloud;
import com.thingclips.smart.home.sdk.callback.IThingResultCallback;
import com.thingclips.smart.optimus.sweeper.api.bean.SweeperFileListInfoBean;

import java.util.ArrayList;

import robot.RobotFiles;

public class SweeperFileDownload {
    private final String devId;

    public SweeperFileDownload(String devId) {
        this.devId = devId;
    }

    public void getFileList(IThingResultCallback<ArrayList<SweeperFileListInfoBean>> callback) {
        Cloud.run(() -> new ArrayList<>(RobotFiles.voicePacks(devId)), callback);
    }
}
