/*
 * Holds four int rectangle edges with no check that left <= right or top <= bottom; the
 * no-argument constructor leaves every edge at 0.
 */
package com.dravonix.amicrosweeper.logic.hoslam.bean;

public class AmSwEffectiveRange {
    private int right;
    private int bottom;
    private int left;
    private int top;

    public AmSwEffectiveRange() {
    }


    /**
     * Arguments come as left, right, top, bottom, unlike the field order and unlike
     * android.graphics.Rect's left, top, right, bottom.
     */
    public AmSwEffectiveRange(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
