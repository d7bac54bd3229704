package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleColor;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;
import com.dravonix.amicrosweeper.ui.core.IDoodleSelectableItem;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;
import com.dravonix.amicrosweeper.ui.core.IDoodleTouchDetector;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 涂鸦板：显示一张位图和画在它上面的涂鸦项，可平移、缩放和旋转。
 * <p>
 * Items use doodle coordinates, the pixels of the bitmap. On screen the bitmap is fitted to the
 * view and centred (the centre scale), then scaled by the doodle scale, moved by the doodle
 * translation and turned by the doodle rotation around the view's centre. toX/toY and
 * toTouchX/toTouchY convert between the two without the rotation.
 */
public abstract class DoodleView extends FrameLayout implements IDoodle {

    public static final float MIN_SCALE = 0.25f;
    public static final float MAX_SCALE = 8f;

    private Bitmap bitmap;
    private int originX, originY;
    private final List<IDoodleItem> items = new ArrayList<>();

    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private float size = 1;
    private int rotation;

    private float centreScale = 1, centreTranslationX, centreTranslationY;
    private float doodleScale = 1, doodleTranslationX, doodleTranslationY;
    private int scaleMode;
    private float curX = -1, curY = -1;

    private boolean editMode;
    private boolean drawableOutside;
    private boolean scrollingDoodle;
    private IDoodleTouchDetector touchDetector;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void refresh() {
        postInvalidate();
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * @return doodle pixels per screen pixel at the fitted scale, so that sizes given in units
     * look the same on the screen whatever the bitmap's size.
     */
    @Override
    public float getUnitSize() {
        return 1 / centreScale;
    }

    @Override
    public int getDoodleRotation() {
        return rotation;
    }

    /**
     * Keeps the angle in 0..359; the bitmap is fitted again for the turned view.
     */
    public void setDoodleRotation(int doodleRotation) {
        rotation = (doodleRotation % 360 + 360) % 360;
        fitCenter();
        refresh();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getDoodleBitmap() {
        return bitmap;
    }

    /**
     * Shows the bitmap; (offsetX, offsetY) is the map origin in doodle coordinates. A bitmap of
     * another size than the last is fitted to the view again.
     */
    public void setImageBitmap(Bitmap bitmap, int offsetX, int offsetY) {
        boolean resized = bitmap == null || this.bitmap == null
                || bitmap.getWidth() != this.bitmap.getWidth() || bitmap.getHeight() != this.bitmap.getHeight();
        this.bitmap = bitmap;
        originX = offsetX;
        originY = offsetY;
        if (resized) {
            fitCenter();
        }
        refresh();
    }

    public void setCurX(float curX) {
        this.curX = curX;
        followCurrent();
    }

    public void setCurY(float curY) {
        this.curY = curY;
        followCurrent();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refresh();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
    }

    public void setScrollingDoodle(boolean scrollingDoodle) {
        this.scrollingDoodle = scrollingDoodle;
    }

    /**
     * @param touchDetector null turns the gestures off.
     */
    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            return touchDetector.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public void addItem(IDoodleItem item) {
        if (item == null || items.contains(item)) {
            return;
        }
        items.add(item);
        refresh();
    }

    public void removeItem(IDoodleItem item) {
        if (items.remove(item)) {
            refresh();
        }
    }

    /**
     * Removes an item the user deleted by touch.
     */
    public void removeItemByTouch(IDoodleItem item) {
        if (items.remove(item)) {
            refresh();
        }
    }

    /**
     * Puts the item above all others, adding it if it is not shown yet.
     */
    public void topItem(IDoodleItem item) {
        items.remove(item);
        items.add(item);
        refresh();
    }

    public void removeAll(IDoodlePen... pens) {
        List<IDoodlePen> list = Arrays.asList(pens);
        items.removeIf(item -> list.contains(item.getPen()));
        refresh();
    }

    public void removeAll(IDoodleShape... shapes) {
        List<IDoodleShape> list = Arrays.asList(shapes);
        items.removeIf(item -> list.contains(item.getShape()));
        refresh();
    }

    public void clearAll() {
        items.clear();
        refresh();
    }

    /**
     * Removes the paths still open to editing (those that can be selected), keeping the ones
     * shown from data.
     */
    public void clearUnSavedItem() {
        items.removeIf(item -> item instanceof DoodlePath && item.isSelected());
        refresh();
    }

    /**
     * @return a copy of the items, bottom first.
     */
    public List<IDoodleItem> getAllItem() {
        return new ArrayList<>(items);
    }

    public List<DoodlePath> getDoodlePathAll(IDoodleShape... shapes) {
        List<IDoodleShape> list = Arrays.asList(shapes);
        List<DoodlePath> paths = new ArrayList<>();
        for (IDoodleItem item : items) {
            if (item instanceof DoodlePath && list.contains(item.getShape())) {
                paths.add((DoodlePath) item);
            }
        }
        return paths;
    }

    public int getShapeNum(IDoodlePen... pens) {
        List<IDoodlePen> list = Arrays.asList(pens);
        return (int) items.stream().filter(item -> list.contains(item.getPen())).count();
    }

    public int getShapeNum(IDoodleShape... shapes) {
        List<IDoodleShape> list = Arrays.asList(shapes);
        return (int) items.stream().filter(item -> list.contains(item.getShape())).count();
    }

    /**
     * Items of the shape can be selected (and so edited) only while editable.
     */
    public void setAllEditable(IDoodleShape shape, boolean editable) {
        for (IDoodleItem item : items) {
            if (item.getShape() == shape) {
                item.setVisible(editable);
            }
        }
        refresh();
    }

    public float getAllScale() {
        return centreScale * doodleScale;
    }

    private float getAllTranslationX() {
        return centreTranslationX + doodleTranslationX;
    }

    private float getAllTranslationY() {
        return centreTranslationY + doodleTranslationY;
    }

    public float toX(float touchX) {
        return (touchX - getAllTranslationX()) / getAllScale();
    }

    public float toY(float touchY) {
        return (touchY - getAllTranslationY()) / getAllScale();
    }

    public float toTouchX(float x) {
        return x * getAllScale() + getAllTranslationX();
    }

    public float toTouchY(float y) {
        return y * getAllScale() + getAllTranslationY();
    }

    public float getDoodleScale() {
        return doodleScale;
    }

    /**
     * Scales around the doodle point (pivotX, pivotY), which keeps its place on the screen.
     */
    public void setDoodleScale(float scale, float pivotX, float pivotY) {
        float touchX = toTouchX(pivotX);
        float touchY = toTouchY(pivotY);
        doodleScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        doodleTranslationX += touchX - toTouchX(pivotX);
        doodleTranslationY += touchY - toTouchY(pivotY);
        refresh();
    }

    public float getDoodleTranslationX() {
        return doodleTranslationX;
    }

    public void setDoodleTranslationX(float translationX) {
        doodleTranslationX = translationX;
        refresh();
    }

    public float getDoodleTranslationY() {
        return doodleTranslationY;
    }

    public void setDoodleTranslationY(float translationY) {
        doodleTranslationY = translationY;
        refresh();
    }

    public void setDoodleTranslation(float translationX, float translationY) {
        doodleTranslationX = translationX;
        doodleTranslationY = translationY;
        refresh();
    }

    public int getScaleMode() {
        return scaleMode;
    }

    /**
     * 0 lets the user pan and zoom; 1 keeps the current point (the robot) in the middle; 2 holds
     * the map where it is. Gestures move the map in mode 0 only.
     */
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        followCurrent();
    }

    /**
     * Puts the whole bitmap in the middle of the view at the fitted scale.
     */
    public void setDoodleFitCenter() {
        doodleScale = 1;
        doodleTranslationX = 0;
        doodleTranslationY = 0;
        fitCenter();
        refresh();
    }

    /**
     * @return the bitmap's bounds on the screen, turned with the view.
     */
    public RectF getDoodleBound() {
        if (bitmap == null) {
            return new RectF();
        }
        float[] xs = {0, bitmap.getWidth()};
        float[] ys = {0, bitmap.getHeight()};
        RectF bound = null;
        PointF point = new PointF();
        for (float x : xs) {
            for (float y : ys) {
                DrawUtil.rotatePoint(point, rotation, toTouchX(x), toTouchY(y), getWidth() / 2f, getHeight() / 2f);
                if (bound == null) {
                    bound = new RectF(point.x, point.y, point.x, point.y);
                } else {
                    bound.union(point.x, point.y);
                }
            }
        }
        return bound;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        boolean turned = rotation == 90 || rotation == 270;
        float w = turned ? bitmap.getHeight() : bitmap.getWidth();
        float h = turned ? bitmap.getWidth() : bitmap.getHeight();
        centreScale = Math.min(getWidth() / w, getHeight() / h);
        centreTranslationX = (getWidth() - bitmap.getWidth() * centreScale) / 2;
        centreTranslationY = (getHeight() - bitmap.getHeight() * centreScale) / 2;
        followCurrent();
    }

    /**
     * In scale mode 1 the doodle is moved so that the current point (or, without one, the map
     * origin) is in the middle of the view.
     */
    private void followCurrent() {
        if (scaleMode != 1 || bitmap == null) {
            return;
        }
        float x = curX >= 0 ? curX : originX;
        float y = curY >= 0 ? curY : originY;
        doodleTranslationX = getWidth() / 2f - x * getAllScale() - centreTranslationX;
        doodleTranslationY = getHeight() / 2f - y * getAllScale() - centreTranslationY;
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(getAllTranslationX(), getAllTranslationY());
        canvas.scale(getAllScale(), getAllScale());
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (IDoodleItem item : new ArrayList<>(items)) {
            if (!item.isVisible()) {
                continue;
            }
            canvas.save();
            if (!drawableOutside && item instanceof DoodleItemBase && ((DoodleItemBase) item).isNeedClipOutside()) {
                canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            }
            item.draw(canvas);
            canvas.restore();
        }
        for (IDoodleItem item : new ArrayList<>(items)) {
            if (item instanceof IDoodleSelectableItem && item.isVisible()) {
                item.drawSelection(canvas);
            }
        }
        canvas.restore();
    }
}
