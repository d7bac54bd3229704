// Stand-in for the cloud SDK's AbsVideoViewCallback (no registry serves the SDK).
package com.thingclips.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback {
    /** The video surface was made; the object is handed to the camera's generateCameraView. */
    public void onCreated(Object view) {
    }

    public void videoViewClick() {
    }
}
