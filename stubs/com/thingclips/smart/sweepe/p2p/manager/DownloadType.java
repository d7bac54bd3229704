// Stand-in for the P2P sweeper kit's DownloadType (no registry serves the kit).
package com.thingclips.smart.sweepe.p2p.manager;

public enum DownloadType {
    P2PDownloadTypeStill
}
