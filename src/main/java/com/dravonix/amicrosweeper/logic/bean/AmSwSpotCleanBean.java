/*
 * Carries a spot-cleaning request: the point can be read back, while suction, sweepStyle, cistern
 * and cleaningTimes can only be written here.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

/**
 * Spot cleaning: the point to clean and its settings.
 */
@Keep
public class AmSwSpotCleanBean {
    /**
     * Stored by reference and null until set; callers get the same PointF back, not a copy.
     */
    private PointF point;
    private int suction;
    private int sweepStyle;
    private int cistern;
    private int cleaningTimes;

    public PointF getPoint() {
        return point;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public void setSuction(int suction) {
        this.suction = suction;
    }

    public void setSweepStyle(int sweepStyle) {
        this.sweepStyle = sweepStyle;
    }

    public void setCistern(int cistern) {
        this.cistern = cistern;
    }

    public void setCleaningTimes(int cleaningTimes) {
        this.cleaningTimes = cleaningTimes;
    }
}
