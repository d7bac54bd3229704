// Stand-in for the P2P sweeper kit's SweeperP2PDataCallback (no registry serves the kit): frames by
// index, 0 map and 1 route.
package com.thingclips.smart.sweepe.p2p.callback;

import com.thingclips.smart.sweepe.p2p.bean.SweeperP2PBean;

public interface SweeperP2PDataCallback {
    void receiveData(int index, SweeperP2PBean bean);

    void onFailure(int code);
}
