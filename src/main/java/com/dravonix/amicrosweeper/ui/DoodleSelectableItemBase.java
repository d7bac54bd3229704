/*
 * Base for items with rectangular bounds that can be selected and hit-tested. The constructor
 * places and rotates the item, then calls the subclass's updateBounds to fill the bounds; setSize
 * and contains call it again. contains and isHitItem rotate a touch backwards about the pivot into
 * the unrotated frame. drawSelection rotates the canvas forwards before drawBorder, so the bounds
 * line up in both. The flag set by setSelected decides whether drawBorder draws anything.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleSelectableItem;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;

/**
 * 可选择项基类。
 */
public abstract class DoodleSelectableItemBase extends DoodleItemBase implements IDoodleSelectableItem {
    
    /**
     * 选中后矩形边框。
     */
    private Rect bounds = new Rect();
    /**
     * 点击矩形边框。
     */
    private Rect hitBounds = new Rect();
    
    private Paint borderPaint = new Paint();
    
    /**
     * Scratch point written by both isHitItem and contains.
     */
    private PointF localPoint = new PointF();
    /**
     * 是否选中标志。
     */
    private boolean selected = false;
    
    /**
     * 默认的项构造函数。
     *
     * @param model 画板。
     * @param rotation 旋转角度。
     * @param x 横坐标。
     * @param y 纵坐标。
     */
    public DoodleSelectableItemBase(IDoodle model, int rotation, float x, float y) {
        this(model, null, rotation, x, y);
    }
    
    /**
     * 初始化项。
     *
     * @param model 画板。
     * @param attrs 画笔属性。
     * @param rotation 旋转角度。
     * @param x 横坐标。
     * @param y 纵坐标。
     */
    public DoodleSelectableItemBase(IDoodle model,
            DoodlePaintAttrs attrs, int rotation, float x, float y) {
        // updateBounds runs inside this base constructor, before any subclass field initializers
        // or constructor body, so the subclass sees its own fields at default values on this first
        // call.
        super(model, attrs);
        // 设置位置。
        translate(x, y);
        // 旋转角度。
        setRotation(rotation);
        // 更新边界。
        updateBounds(bounds);
    }
    
    /**
     * 设置大小。
     *
     * @param size 大小。
     */
    @Override
    public void setSize(float size) {
        super.setSize(size);
        // Bounds depend on size, so they are recomputed after every size change.
        updateBounds(bounds);
    }
    
    /**
     * 判断是否点中项。
     *
     * @param x 横坐标。
     * @param y 纵坐标。
     * @return 点中项返回true，否则返回false。
     */
    public boolean isHitItem(float x, float y) {
        // 初始化局部变量
        IDoodle model = getDoodle();
        PointF P = getPosition();
        float dx = x - P.x;
        float dy = y - P.y;
        // Same mapping into the unrotated frame as isHitRotateHandle.
        PointF rotated = DrawUtil.rotatePoint(localPoint, (int) -getRotation(),
                dx, dy, getPivotX() - getPosition().x, getPivotY() - getPosition().y);
        hitBounds.set(getBounds());
        float scale = getScale();
        float unitSize = model.getUnitSize();
        // Hit squares extend 13 scaled units each way from their centre, e.g. 26 by 26 with
        // unitSize 1 and scale 1.
        float scaledTriggerRadius = 13 * unitSize * scale;
        if ((getShape() == DoodleShape.LINE || getShape() == DoodleShape.SPLIT_LINE)
                && (this instanceof DoodlePath)) {
            DoodlePath path = (DoodlePath) this;
            PointF start = path.getStart();
            PointF end = path.getEnd();
            PointF corner = new PointF();
            
            float width = path.getInnerRadius();
            float height = path.getOuterRadius();
            // 计算AB的绘制角度。
            float alpha = DrawUtil.getAngle(start.x, start.y, end.x, end.y);
            // 计算AD的长度。
            float d = DrawUtil.getVectorLength(width * unitSize * scale,
                    height * unitSize * scale);
            // 计算AFD的角度。
            float beta = (float) Math.toDegrees(Math.atan(height / width));
            // angleAFD是AF的绘制角度。
            float angleAFD = alpha + (180 - beta);
            // elbowAngle是AD的绘制角度。
            float elbowAngle = angleAFD + beta * 2;
            // 计算点D的坐标。
            float corner_X = start.x + (float) Math.cos(Math.toRadians(elbowAngle)) * d;
            // This is the same point D that DoodleRotatableItemBase.drawBorder computes for lines
            // and marks with R.mipmap.b, so a line item is hit only near it.
            float corner_Y = start.y + (float) Math.sin(Math.toRadians(elbowAngle)) * d;
            
            corner.set(corner_X, corner_Y);
            // 判断是否在点击圆点的有效范围内
            if (rotated.x >= corner.x - scaledTriggerRadius &&
                    rotated.x <= corner.x + scaledTriggerRadius &&
                    rotated.y >= corner.y - scaledTriggerRadius &&
                    rotated.y <= corner.y + scaledTriggerRadius) {
                return true;
            }
            return false;
        } else {
            RectF rectF = new RectF();
            rectF.left = hitBounds.left - 10 * unitSize * scale;
            rectF.top = hitBounds.top - 10 * unitSize * scale;
            rectF.right = hitBounds.right + 10 * unitSize * scale;
            rectF.bottom = hitBounds.bottom + 10 * unitSize * scale;
            // 判断是否在点击圆点的有效范围内
            if (rotated.x >= hitBounds.left - scaledTriggerRadius &&
                    rotated.x <= hitBounds.left + scaledTriggerRadius &&
                    rotated.y >= hitBounds.top - scaledTriggerRadius &&
                    rotated.y <= hitBounds.top + scaledTriggerRadius) {
                // For other shapes the hit square is centred on the top-left corner of the ungrown
                // bounds.
                return true;
            }
            return false;
        }
    }
    
    /**
     * 画边界。
     *
     * @param canvas 画布。
     */
    public void drawBorder(Canvas canvas) {
        // Nothing is drawn until setSelected(true).
        if (!isSelected2()) {
            return;
        }
        hitBounds.set(getBounds());
        float unitSize = getDoodle().getUnitSize();
        hitBounds.left -= 0 * unitSize;
        hitBounds.top -= 0 * unitSize;
        hitBounds.right += 0 * unitSize;
        hitBounds.bottom += 0 * unitSize;
        
        borderPaint.setShader(null);
        borderPaint.setColor(0x888888);
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(1);
        // The bounds are drawn three times: filled with 0x888888, stroked 2 units wide in
        // translucent white, then stroked 0.8 units wide in translucent grey along the same edges.
        canvas.drawRect(hitBounds, borderPaint);
        borderPaint.setColor(0x88FFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * unitSize);
        canvas.drawRect(hitBounds, borderPaint);
        borderPaint.setColor(0x44888888);
        borderPaint.setStrokeWidth(0.8f * unitSize);
        canvas.drawRect(hitBounds, borderPaint);
    }
    
    public Rect getBounds() {
        // Returns the live rectangle that updateBounds writes into; drawBorder and the hit tests
        // copy it before changing anything.
        return bounds;
    }
    
    /**
     * 更新矩形边框。
     *
     * @param bounds 矩形边框。
     */
    protected abstract void updateBounds(Rect bounds);
    
    /**
     * 判断是否被选中。
     *
     * @return 被选中返回ture，否则返回false。
     */
    public boolean isSelected2() {
        return selected;
    }
    
    /**
     * 设置是否被选中。
     *
     * @param selected 为true时则可选中，否则不可选中。
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Besides storing the flag, passes its negation to setNeedClipOutside and then calls
        // refresh().
        setNeedClipOutside(!selected);
        refresh();
    }
    
    /**
     * @return 总是返回ture。
     */
    @Override
    public boolean isVisible() {
        return true;
    }
    
    /**
     * 判断是否包含点(x,y)。
     *
     * @param x 横坐标。
     * @param y 纵坐标。
     * @return 包含点(x,y)返回true，否则返回false。
     */
    @Override
    public boolean contains(float x, float y) {
        // 初始化局部变量
        updateBounds(bounds);
        PointF P = getPosition();
        float dx = x - P.x;
        float dy = y - P.y;
        // The mapped point is stored in localPoint and tested against the bounds at the end.
        localPoint = DrawUtil.rotatePoint(localPoint, (int) -getRotation(),
                dx, dy, getPivotX() - getPosition().x, getPivotY() - getPosition().y);
        hitBounds.set(bounds);
        IDoodle model = getDoodle();
        float unitSize = model.getUnitSize();
        float zoom = getScale();
        hitBounds.left -= 0 * unitSize;
        hitBounds.top -= 0 * unitSize;
        hitBounds.right += 0 * unitSize;
        hitBounds.bottom += 0 * unitSize;
        
        // Lines whose end points differ by less than 20 in x or in y get 10 * unitSize * zoom
        // added on each side. Example: start (0,0) and end (100,5) differ by 5 in y, so with
        // unitSize 1 and zoom 2 each side grows by 20.
        if (DoodleShape.LINE == getShape() || DoodleShape.SPLIT_LINE.equals(getShape())) {
            // 两端接近水平或竖直时，点击区域扩大
            if (this instanceof DoodlePath) {
                DoodlePath path = (DoodlePath) this;
                float start_x = path.getStart().x;
                float end_x = path.getEnd().x;
                float start_y = path.getStart().y;
                float end_y = path.getEnd().y;
                float padding = 20f;
                float extraSize = 10 * unitSize * zoom;
                if (Math.abs(start_x - end_x) < padding || Math.abs(start_y - end_y) < padding) {
                    hitBounds.left -= extraSize;
                    hitBounds.top -= extraSize;
                    hitBounds.right += extraSize;
                    hitBounds.bottom += extraSize;
                }
            }
        }
        
        // The point is truncated to int. Rect.contains excludes the right and bottom edges and
        // rejects an empty rect.
        return hitBounds.contains((int) localPoint.x, (int) localPoint.y);
    }
    
    /**
     * 画选择项。
     *
     * @param canvas 画布。
     */
    @Override
    public void drawSelection(Canvas canvas) {
        // save and restore keep the translation and rotation out of later drawing.
        canvas.save();
        PointF position = getPosition();
        canvas.translate(position.x, position.y);
        // The pivot is given relative to position, mirroring the reverse mapping in the hit tests,
        // so drawBorder works in unrotated bounds.
        canvas.rotate(getRotation(),
                getPivotX() - getPosition().x, getPivotY() - getPosition().y);
        drawBorder(canvas);
        canvas.restore();
    }
    
    @Override
    public void drawBefore(Canvas canvas) {
    }
    
    @Override
    public void drawAfter(Canvas canvas) {
    }
}
