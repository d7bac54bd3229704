// Stand-in for the laser sweeper kit's SweeperPathBean (no registry serves the kit): where the
// robot's current map and route files lie in its bucket.
package com.thingclips.smart.android.sweeper.bean;

public class SweeperPathBean {
    private final String mapPath;
    private final String routePath;

    public SweeperPathBean(String mapPath, String routePath) {
        this.mapPath = mapPath;
        this.routePath = routePath;
    }

    public String getMapPath() {
        return mapPath;
    }

    public String getRoutePath() {
        return routePath;
    }
}
