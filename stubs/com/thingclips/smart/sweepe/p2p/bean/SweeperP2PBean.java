// Stand-in for the P2P sweeper kit's SweeperP2PBean (no registry serves the kit): one frame from the
// robot, as a hex string.
package com.thingclips.smart.sweepe.p2p.bean;

public class SweeperP2PBean {
    private final String data;

    public SweeperP2PBean(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
