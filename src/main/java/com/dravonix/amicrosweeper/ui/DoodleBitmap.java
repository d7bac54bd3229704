/*
 * Wraps a bitmap as a doodle item drawn at its own pixel size, centred on the item's position.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravonix.amicrosweeper.ui.core.IDoodle;

/**
 * 图片项：位图以所在位置为中心绘制。
 */
public class DoodleBitmap extends DoodleRotatableItemBase {

    private Bitmap bitmap;

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        super(doodle, -doodle.getDoodleRotation(), x, y);
        setPen(DoodlePen.BITMAP);
        this.bitmap = bitmap;
        setSize(size);
    }

    /**
     * @return the point the bitmap is centred on, in doodle coordinates.
     */
    public PointF getCenterPoint() {
        // Returns a new PointF, so changing it can't move the item, since getPosition hands back
        // the item's own location object.
        return new PointF(getPosition().x, getPosition().y);
    }

    @Override
    protected void updateBounds(Rect rect) {
        if (bitmap != null) {
            // Halves use integer division, so a 101-pixel-wide bitmap gives −50 to 50 while onDraw
            // starts at −50.5; a null bitmap leaves the rect untouched.
            rect.set(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, null);
    }
}
