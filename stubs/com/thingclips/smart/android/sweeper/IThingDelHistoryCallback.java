// Stand-in for the laser sweeper kit's IThingDelHistoryCallback (no registry serves the kit).
package com.thingclips.smart.android.sweeper;

public interface IThingDelHistoryCallback {
    void onSuccess();

    void onError(String errorCode, String errorMessage);
}
