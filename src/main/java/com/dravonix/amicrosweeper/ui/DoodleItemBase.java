package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleColor;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;

/**
 * 涂鸦项基类。
 * <p>
 * Coordinates are those of the doodle (map bitmap pixels). getPosition is the item's location and
 * translate(x, y) moves it there, taking the pivot along; onDraw draws with the location as
 * origin. The item turns by its angle (setRotation, read back by getRotation) around the pivot,
 * which is kept in doodle coordinates and read back by getPivotX (x) and getPivotY (y).
 */
public abstract class DoodleItemBase implements IDoodleItem {

    private IDoodle doodle;
    private IDoodlePen pen;
    private IDoodleShape shape;
    private IDoodleColor color;
    private float size;
    private float scale;
    private float angle;
    private float pivotX;
    private float pivotY;
    private PointF location = new PointF();
    private boolean needClipOutside = true;

    public DoodleItemBase(IDoodle doodle, DoodlePaintAttrs attrs) {
        this.doodle = doodle;
        // Items start at the doodle's size, the scale their handles and hit areas are drawn at.
        scale = doodle != null ? doodle.getSize() : 1;
        if (attrs != null) {
            pen = attrs.getPen();
            shape = attrs.getShape();
            color = attrs.getColor();
            size = attrs.getWidth();
        }
    }

    public IDoodlePen getPen() {
        return pen;
    }

    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    public IDoodleShape getShape() {
        return shape;
    }

    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    public IDoodleColor getColor() {
        return color;
    }

    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        refresh();
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    public void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    public void setNeedClipOutside(boolean needClipOutside) {
        this.needClipOutside = needClipOutside;
    }

    public boolean isNeedClipOutside() {
        return needClipOutside;
    }

    @Override
    public IDoodle getDoodle() {
        return doodle;
    }

    @Override
    public void setRotation(float rotation) {
        this.angle = rotation;
        refresh();
    }

    /**
     * @return the pivot's x.
     */
    @Override
    public float getPivotX() {
        return pivotX;
    }

    /**
     * @return the pivot's y.
     */
    @Override
    public float getPivotY() {
        return pivotY;
    }

    /**
     * @return the item's angle in degrees.
     */
    @Override
    public float getRotation() {
        return angle;
    }

    @Override
    public PointF getPosition() {
        return location;
    }

    /**
     * Moves the item to (x, y); the pivot moves by the same offset.
     */
    @Override
    public void translate(float x, float y) {
        pivotX += x - location.x;
        pivotY += y - location.y;
        location.set(x, y);
        refresh();
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void refresh() {
        if (doodle != null) {
            doodle.refresh();
        }
    }

    @Override
    public void invalidate() {
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(location.x, location.y);
        canvas.rotate(angle, pivotX - location.x, pivotY - location.y);
        drawBefore(canvas);
        onDraw(canvas);
        drawAfter(canvas);
        canvas.restore();
    }

    public abstract void drawBefore(Canvas canvas);

    public abstract void drawAfter(Canvas canvas);

    protected abstract void onDraw(Canvas canvas);
}
