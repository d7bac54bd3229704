// Stand-in for the laser sweeper kit's IThingSweeperByteDataListener (no registry serves the kit):
// the channel on which robots push new map (type 0) and route (type 1) files.
package com.thingclips.smart.android.sweeper;

import com.thingclips.smart.android.sweeper.bean.SweeperByteData;

public interface IThingSweeperByteDataListener {
    void onSweeperByteData(SweeperByteData data);

    void onFailure(int code, String message);
}
