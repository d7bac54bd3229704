/*
 * Lists virtual walls, each as a start point, an end point and a mode. number is set apart from
 * the list and is not kept equal to its size.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Virtual walls, each from sxy to dxy.
 */
@Keep
public class AmSwVirtualWallBean {
    private int number;
    private List<Wall> walls;

    public int getNumber() {
        return number;
    }

    public List<Wall> getWalls() {
        return walls;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setWalls(List<Wall> walls) {
        this.walls = walls;
    }

    @Keep
    public static class Wall {
        /**
         * Both ends are stored by reference; mode has a setter and no getter in this class.
         */
        private PointF sxy;
        private PointF dxy;
        private int mode;

        public PointF getSxy() {
            return sxy;
        }

        public PointF getDxy() {
            return dxy;
        }

        public void setSxy(PointF sxy) {
            this.sxy = sxy;
        }

        public void setDxy(PointF dxy) {
            this.dxy = dxy;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
