/*
 * Segment keeping its PointF endpoints plus float copies of their coordinates, which
 * GeometryHelper overwrites and restores from start and end.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.graphics.PointF;

public class Line {
    PointF start;
    PointF end;
    float startX;
    float startY;
    float endX;
    float endY;

    public Line(PointF start, PointF end) {
        this.start = start;
        this.end = end;

        this.startX = start.x;
        this.startY = start.y;
        this.endX = end.x;
        this.endY = end.y;
    }
}
