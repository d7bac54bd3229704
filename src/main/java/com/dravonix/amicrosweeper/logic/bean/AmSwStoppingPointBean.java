package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

/**
 * A stopping point of a room, relative to the map origin.
 */
@Keep
public class AmSwStoppingPointBean {
    private int areaId;
    private PointF point;

    public int getAreaId() {
        return areaId;
    }

    public PointF getPoint() {
        return point;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }
}
