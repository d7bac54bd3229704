/*
 * Stores a source and a target point for copying, hands out independent copies and draws a ring at
 * the source; the target is not drawn.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 仿制的位置：从源点复制到目标点。
 */
public class CopyLocation {

    private float sourceX, sourceY;
    private float targetX, targetY;
    private Paint paint = new Paint();

    public CopyLocation() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public float getSourceX() {
        return sourceX;
    }

    public float getSourceY() {
        return sourceY;
    }

    public float getTargetX() {
        return targetX;
    }

    public float getTargetY() {
        return targetY;
    }

    /**
     * Builds a fresh instance, so the copy gets its own Paint, and later changes to either object
     * leave the other alone.
     */
    public CopyLocation copy() {
        CopyLocation location = new CopyLocation();
        location.sourceX = sourceX;
        location.sourceY = sourceY;
        location.targetX = targetX;
        location.targetY = targetY;
        return location;
    }

    /**
     * Marks the source with a ring of the given size.
     */
    public void draw(Canvas canvas, float size) {
        // For example, size 16 gives stroke 4 and radius 10, so the ring spans 8 to 12 and its
        // inner edge touches a circle of diameter size.
        paint.setStrokeWidth(size / 4);
        paint.setColor(0xFF2CA5FB);
        canvas.drawCircle(sourceX, sourceY, size / 2 + size / 8, paint);
    }
}
