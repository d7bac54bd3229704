// Stand-in for the laser sweeper kit's SweeperByteData (no registry serves the kit): one pushed
// file, type 0 map or 1 route.
package com.thingclips.smart.android.sweeper.bean;

public class SweeperByteData {
    private final int type;
    private final byte[] data;

    public SweeperByteData(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
