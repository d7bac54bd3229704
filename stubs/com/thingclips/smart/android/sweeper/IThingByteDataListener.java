// Stand-in for the laser sweeper kit's IThingByteDataListener (no registry serves the kit): the
// answer to one cloud-file read.
package com.thingclips.smart.android.sweeper;

public interface IThingByteDataListener {
    void onSweeperByteData(byte[] data);

    void onFailure(int code, String message);
}
