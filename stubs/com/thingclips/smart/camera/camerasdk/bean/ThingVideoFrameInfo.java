// Stand-in for the cloud SDK's ThingVideoFrameInfo (no registry serves the SDK): facts about one
// video frame. The stand-in camera renders no video, so it never sends one.
package com.thingclips.smart.camera.camerasdk.bean;

public class ThingVideoFrameInfo {
    private int width;
    private int height;
    private long timestamp;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
