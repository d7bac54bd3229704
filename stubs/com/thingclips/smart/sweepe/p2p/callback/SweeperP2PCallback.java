// Stand-in for the P2P sweeper kit's SweeperP2PCallback (no registry serves the kit).
package com.thingclips.smart.sweepe.p2p.callback;

public interface SweeperP2PCallback {
    void onSuccess();

    void onFailure(int code);
}
