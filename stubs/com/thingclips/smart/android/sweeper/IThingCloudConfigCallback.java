// Stand-in for the laser sweeper kit's IThingCloudConfigCallback (no registry serves the kit): the
// answer to a cloud-config request, the robot's storage bucket.
package com.thingclips.smart.android.sweeper;

public interface IThingCloudConfigCallback {
    void onConfigSuccess(String bucket);

    void onConfigError(String errorCode, String errorMessage);
}
