/*
 * Holds one route: header ints, the robot's heading and current point, and the ordered list of
 * points that AmSwRouter turns into a path. Order matters, because AmSwRouter starts the path at
 * the first entry and joins each later one with a line unless that point is hidden.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A parsed route frame; the last point is where the robot is.
 */
@Keep
public class AmSwRouteBean {
    private int version;
    private int pathId;
    private int pathType;
    /**
     * Set separately from pointBeans, so it is not kept equal to the list size; AmSwRouter loops
     * over the list, not this count.
     */
    private int pointCount;
    private int sweeperOrientation;
    private int lz4Len;
    private PointF currentPoint;
    private List<PointBean> pointBeans;

    public int getPointCount() {
        return pointCount;
    }

    public int getSweeperOrientation() {
        return sweeperOrientation;
    }

    public int getLz4Len() {
        return lz4Len;
    }

    public PointF getCurrentPoint() {
        return currentPoint;
    }

    public List<PointBean> getPointBeans() {
        return pointBeans;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setPathId(int pathId) {
        this.pathId = pathId;
    }

    public void setPathType(int pathType) {
        this.pathType = pathType;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setSweeperOrientation(int sweeperOrientation) {
        this.sweeperOrientation = sweeperOrientation;
    }

    public void setLz4Len(int lz4Len) {
        this.lz4Len = lz4Len;
    }

    public void setCurrentPoint(PointF currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setPointBeans(List<PointBean> pointBeans) {
        this.pointBeans = pointBeans;
    }

    @Keep
    public static class PointBean {
        /**
         * Decides whether the line into this point is drawn; AmSwRouter never joins the first
         * point, whatever its flag.
         */
        private PointF point;
        private boolean hide;

        public PointF getPoint() {
            return point;
        }

        public boolean isHide() {
            return hide;
        }

        public void setPoint(PointF point) {
            this.point = point;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }
    }
}
