/*
 * Adds selection handles and a handle hit test for rotatable items on top of the selectable base.
 * drawBorder draws only while isSelected2 is true and the item is a DoodlePath. For LINE and
 * SPLIT_LINE it draws a dashed quadrilateral built around the start point, with two handle
 * bitmaps. For other shapes it draws a dashed rectangle around the grown bounds, with two or three
 * handle bitmaps. isHitRotateHandle maps a touch into the item's unrotated frame and tests a
 * square around where drawBorder places one handle. The rotating and scaling flags are only stored
 * here, and isSelected reports the visible flag set through setVisible.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dravonix.amicrosweeper.R;
import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;

/**
 * 可选择的旋转的项。
 */
public abstract class DoodleRotatableItemBase extends DoodleSelectableItemBase {
    
    /**
     * Scratch objects reused across calls: rotatedPoint receives DrawUtil.rotatePoint results, and
     * boundsCopy and handleRect are overwritten by both drawBorder and isHitRotateHandle.
     */
    private PointF rotatedPoint = new PointF();
    private Rect boundsCopy = new Rect();
    private RectF handleRect = new RectF();
    
    /**
     * 是否正在缩放。
     */
    private boolean scaling = false;
    
    /**
     * 是否正在旋转。
     */
    private boolean rotating = false;
    
    protected Path outline = null;
    
    /**
     * Shader, colour, style, width and dash are all set again at the start of each selected
     * drawBorder call.
     */
    private Paint handlePaint = new Paint();
    
    /**
     * 是否可见。
     */
    private boolean visible = true;
    
    /**
     * Dash of 12 on and 8 off for the selection outline; drawBorder clears it from handlePaint
     * after the outline is drawn.
     */
    private DashPathEffect dashEffect = new DashPathEffect(new float[] {12, 8}, 0);
    
    /**
     * 构造方法。
     *
     * @param model 数据模型。
     * @param rotation 项的旋转角度。
     * @param x 横坐标。
     * @param y 纵坐标。
     */
    public DoodleRotatableItemBase(IDoodle model, int rotation, float x, float y) {
        super(model, rotation, x, y);
    }
    
    /**
     * 画边界。
     *
     * @param canvas 画布。
     */
    @Override
    public void drawBorder(Canvas canvas) {
        boundsCopy.set(getBounds());
        if (this instanceof DoodlePath) {
            DoodlePath path = (DoodlePath) this;
            // isSelected2代表选中项绘制边界。
            if (isSelected2()) {
                // 获取单位大小。
                float unitSize = getDoodle().getUnitSize();
                // 获取缩放因子。
                float scale = getScale();
                // 获取上下文
                Context context = path.getContext();
                handlePaint.setShader(null);
                handlePaint.setColor(0xFF2CA5FB);
                handlePaint.setStyle(Paint.Style.STROKE);
                handlePaint.setStrokeWidth(1 * unitSize * scale);
                handlePaint.setPathEffect(dashEffect);
                Bitmap rotateHandle = BitmapFactory.decodeResource(context.getResources(), R.mipmap.b);
                // 控制点半径和外圈的半径。
                float ctrlRadius = 8;
                float haloRadius = 10;
                // Outline width and handle size scale with unitSize times scale. Example: unitSize
                // 1.5 and scale 2 give a 3-wide outline and size (int)(8 * 3) = 24, so each handle
                // bitmap is scaled to 48 by 48.
                int size = (int) (ctrlRadius * unitSize * scale);
                Bitmap zoomRotateHandle = Bitmap.createScaledBitmap(rotateHandle, 2 * size, 2 * size, true);
                // R.mipmap.b is drawn at point D for lines and at the top-left corner otherwise;
                // R.mipmap.G is drawn at control point C for lines and at the bottom-right corner
                // otherwise.
                Bitmap zoomHandle = BitmapFactory.decodeResource(context.getResources(), R.mipmap.G);
                Bitmap zoomResize = Bitmap.createScaledBitmap(zoomHandle, 2 * size, 2 * size, true);
                
                // For lines, A, B and C are the path's start, end and control points, and the
                // outline is the quadrilateral C, H, D, F around A.
                if (getShape() == DoodleShape.LINE || getShape() == DoodleShape.SPLIT_LINE) {
                    PointF A = path.getStart();
                    PointF B = path.getEnd();
                    PointF C = path.getControl();
                    PointF D = new PointF();
                    
                    // A点到C点的距离。
                    float EH = DrawUtil.distance(A, C);
                    // AB的绘制角度。
                    float theta1 = DrawUtil.getAngle(A.x, A.y, B.x, B.y);
                    // AC的绘制角度。
                    float theta2 = DrawUtil.getAngle(A.x, A.y, C.x, C.y);
                    // psAHX是AC绘制角度关于AB做mirror变换得到的角度。
                    float psAHX = theta2 - (theta2 - theta1) * 2;
                    // 计算C点在mirror变换后的点H。
                    float H_X = A.x + (float) Math.cos(Math.toRadians(psAHX)) * EH;
                    // H is at angle 2 * theta1 - theta2 and distance AC from A, which mirrors C
                    // across line AB. Example: theta1 0 and theta2 30 put H at -30 degrees.
                    float H_Y = A.y + (float) Math.sin(Math.toRadians(psAHX)) * EH;
                    PointF H = new PointF(H_X, H_Y);
                    
                    // 计算EF的长度。
                    float width = path.getInnerRadius();
                    float height = path.getOuterRadius();
                    // EF uses the scaled inner and outer radius, while theta3 = atan(height /
                    // width) uses the unscaled ones, whose ratio is the same; a zero width with a
                    // positive height gives 90 degrees.
                    float EF = DrawUtil.getVectorLength(width * unitSize * scale, height * unitSize * scale);
                    // 计算AFD的角度。
                    float theta3 = (float) Math.toDegrees(Math.atan(height / width));
                    // angleAFD是AF的绘制角度。
                    float angleAFD = theta1 + (180 - theta3);
                    // 计算点F的坐标。
                    float F_X = A.x + (float) Math.cos(Math.toRadians(angleAFD)) * EF;
                    // F is at angle theta1 + 180 - theta3 and D at theta1 + 180 + theta3, both at
                    // distance EF, so they sit behind A, mirrored about AB extended backwards.
                    // Example: theta1 0 and equal radii give F at 135 and D at 225 degrees.
                    float F_Y = A.y + (float) Math.sin(Math.toRadians(angleAFD)) * EF;
                    PointF F = new PointF(F_X, F_Y);
                    
                    // elbowAngle是AD的绘制角度。
                    float elbowAngle = angleAFD + theta3 * 2;
                    // 计算点D的坐标。
                    float G_X = A.x + (float) Math.cos(Math.toRadians(elbowAngle)) * EF;
                    float G_Y = A.y + (float) Math.sin(Math.toRadians(elbowAngle)) * EF;
                    D.set(G_X, G_Y);
                    
                    // A new closed path C, H, D, F is built on every call.
                    Path ellipse = new Path();
                    ellipse.moveTo(C.x, C.y);
                    ellipse.lineTo(H.x, H.y);
                    ellipse.lineTo(D.x, D.y);
                    ellipse.lineTo(F.x, F.y);
                    ellipse.close();
                    
                    // 画选择框和控制图标
                    canvas.drawPath(ellipse, handlePaint);
                    handlePaint.setPathEffect(null);
                    // Each bitmap is centred on its point by subtracting half its width and
                    // height.
                    canvas.drawBitmap(zoomRotateHandle, D.x - zoomRotateHandle.getWidth() / 2f,
                            D.y - zoomRotateHandle.getHeight() / 2f, null);
                    canvas.drawBitmap(zoomResize, C.x - zoomResize.getWidth() / 2f,
                            C.y - zoomResize.getHeight() / 2f, null);
                } else {
                    // The bounds are grown on every side by haloRadius * unitSize * scale.
                    // Example: bounds (0,0,100,50) with unitSize 1 and scale 1 give
                    // (-10,-10,110,60).
                    handleRect.left = boundsCopy.left - haloRadius * unitSize * scale;
                    handleRect.top = boundsCopy.top - haloRadius * unitSize * scale;
                    handleRect.right = boundsCopy.right + haloRadius * unitSize * scale;
                    handleRect.bottom = boundsCopy.bottom + haloRadius * unitSize * scale;
                    
                    // 画选择框和控制图标
                    canvas.drawRect(handleRect, handlePaint);
                    handlePaint.setPathEffect(null);
                    canvas.drawBitmap(zoomRotateHandle, handleRect.left - zoomRotateHandle.getWidth() / 2f,
                            handleRect.top - zoomRotateHandle.getHeight() / 2f, null);
                    canvas.drawBitmap(zoomResize, handleRect.right - zoomResize.getWidth() / 2f,
                            handleRect.bottom - zoomResize.getHeight() / 2f, null);
                    
                    // AREA_RECT items get only the two corner handles; other shapes also get
                    // R.mipmap.F at the top-right corner.
                    if (getShape() != DoodleShape.AREA_RECT) {
                        Bitmap rotate = BitmapFactory
                                .decodeResource(context.getResources(), R.mipmap.F);
                        Bitmap zoom = Bitmap.createScaledBitmap(rotate, 2 * size, 2 * size,
                                true);
                        canvas.drawBitmap(zoom, handleRect.right - zoom.getWidth() / 2f,
                                handleRect.top - zoom.getHeight() / 2f, null);
                    }
                }
            }
        }
    }
    
    /**
     * 判断是否在旋转处。
     *
     * @param x 横坐标。
     * @param y 纵坐标。
     * @return 是否在旋转处返回true，否则返回false。
     */
    public boolean isHitRotateHandle(float x, float y) {
        IDoodle model = getDoodle();
        PointF position = getPosition();
        float deltaX = x - position.x;
        float deltaY = y - position.y;
        // The touch is taken relative to position and rotated by the negated rotation about the
        // pivot, also relative to position, giving unrotated item coordinates.
        PointF rotated = DrawUtil.rotatePoint(rotatedPoint, (int) -getRotation(), deltaX, deltaY,
                getPivotX() - getPosition().x, getPivotY() - getPosition().y);
        boundsCopy.set(getBounds());
        // 判断是否在点击圆点的有效范围内
        float scale = getScale();
        float unitSize = model.getUnitSize();
        // circleRadius grows the bounds by the same 10 units as haloRadius in drawBorder.
        // triggerRadius is the half-width of the hit square, so unitSize 1 and scale 2 give a 52
        // by 52 square.
        float circleRadius = 10;
        // 触摸出的圆点的半径
        float triggerRadius = 13;
        if ((getShape() == DoodleShape.LINE || getShape() == DoodleShape.SPLIT_LINE) &&
                (this instanceof DoodlePath)) {
            DoodlePath path = (DoodlePath) this;
            // For lines the square is centred on control point C, where drawBorder draws
            // R.mipmap.G.
            if (rotated.x >= path.getControl().x - triggerRadius * unitSize * scale &&
                    rotated.x <= path.getControl().x + triggerRadius * unitSize * scale &&
                    rotated.y >= path.getControl().y - triggerRadius * unitSize * scale &&
                    rotated.y <= path.getControl().y + triggerRadius * unitSize * scale) {
                return true;
            }
            return false;
        } else {
            handleRect.left = boundsCopy.left - circleRadius * unitSize * scale;
            handleRect.top = boundsCopy.top - circleRadius * unitSize * scale;
            handleRect.right = boundsCopy.right + circleRadius * unitSize * scale;
            handleRect.bottom = boundsCopy.bottom + circleRadius * unitSize * scale;
            // Otherwise the square is centred on the bottom-right corner of the grown rectangle,
            // where R.mipmap.G is drawn for these shapes.
            if (rotated.x >= handleRect.right - triggerRadius * unitSize * scale &&
                    rotated.x <= handleRect.right + triggerRadius * unitSize * scale &&
                    rotated.y >= handleRect.bottom - triggerRadius * unitSize * scale &&
                    rotated.y <= handleRect.bottom + triggerRadius * unitSize * scale) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * 判断是否在圆点缩放处。
     *
     * @param x 横坐标。
     * @param y 纵坐标。
     * @return 是否在圆点缩放处返回true，否则返回false。
     */
    public boolean isHitScaleHandle(float x, float y) {
        return false;
    }
    
    /**
     * 判断是否被选择状态。
     *
     * @return 被选择状态返回true，否则返回false。
     */
    @Override
    public boolean isSelected() {
        // This reads the visible flag, not the selected flag behind isSelected2, so
        // setVisible(false) makes this false while a border can still be drawn.
        return visible;
    }
    
    /**
     * 判断是否正在旋转。
     *
     * @return 如果正在旋转返回true，否则返回false。
     */
    public boolean isRotating() {
        return rotating;
    }
    
    /**
     * 判断是否正在缩放。
     *
     * @return 如果正在缩放返回true，否则返回false。
     */
    public boolean isScaling() {
        return scaling;
    }
    
    /**
     * 点转换为本地坐标。
     *
     * @param x 横坐标。
     * @param y 纵坐标。
     * @return 本地点。
     */
    public PointF toLocalPoint(float x, float y) {
        // Rotates by +getRotation() about the absolute pivot, and returns the shared rotatedPoint,
        // which the next isHitRotateHandle or toLocalPoint call overwrites.
        return DrawUtil.rotatePoint(rotatedPoint,
                getRotation(),
                x,
                y,
                getPivotX(),
                getPivotY());
    }
    
    /**
     * 设置旋转状态。
     *
     * @param rotating 如果正在旋转返回ture，否则返回false。
     */
    public void setRotating(boolean rotating) {
        // Only stored and read back through isRotating.
        this.rotating = rotating;
    }
    
    /**
     * 设置缩放状态。
     *
     * @param scaling 如果正在缩放返回ture，否则返回false。
     */
    public void setScaling(boolean scaling) {
        // Only stored and read back through isScaling.
        this.scaling = scaling;
    }
    
    /**
     * 设置可见状态。
     *
     * @param visible 状态为可见返回true，否则返回false。
     */
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
