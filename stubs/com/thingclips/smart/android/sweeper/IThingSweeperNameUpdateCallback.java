// Stand-in for the laser sweeper kit's IThingSweeperNameUpdateCallback (no registry serves the kit).
package com.thingclips.smart.android.sweeper;

public interface IThingSweeperNameUpdateCallback {
    void onNameUpdate(boolean updated);

    void onFailure(String errorCode, String errorMessage);
}
