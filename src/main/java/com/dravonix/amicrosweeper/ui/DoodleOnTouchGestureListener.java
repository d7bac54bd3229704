/*
 * Turns touch gestures on a DoodleView into edits. In edit mode, or when the view's pen and an
 * item's pen are both text or both bitmap, taps select or delete items and drags move, rotate or
 * reshape the selected one; otherwise a drag draws a shape from the down point to the current
 * point. onDown records the down point that onTouchDown, onScroll and onTouchUp measure from,
 * while touchX/touchY and prevTouchX/prevTouchY carry the latest and previous screen points
 * between calls. Pinches pan and zoom the view, holding back small changes until they add up. An
 * ISelectionListener hears about selection, canvas taps and whether a shape may be drawn.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;
import com.dravonix.amicrosweeper.ui.core.IDoodleSelectableItem;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;

import java.util.List;

public class DoodleOnTouchGestureListener extends TouchGestureDetector.OnTouchGestureListener {

    private DoodleView view;
    private ISelectionListener listener;
    /**
     * Latest touch point in screen coordinates; view.toX/toY convert it to doodle coordinates
     * before items see it.
     */
    private float touchX;
    private float touchY;
    /**
     * Focus movement of 1 pixel or less per pinch event, saved up until a larger step applies it
     * together with that step.
     */
    private float pendingTranslationX;
    private float pendingTranslationY;

    // 获得当前各个触摸点
    private float prevTouchX;
    private float prevTouchY;
    private DoodlePath currentPath;
    private float rotationOffset;
    /**
     * Screen point of the first finger, set by onDown; every drawn shape runs from here to the
     * current point.
     */
    private float downX;
    private float downY;
    /**
     * Position of the selected item when the gesture began; moves are applied as this plus the
     * finger's total offset, so they do not drift.
     */
    private float itemStartX;
    private float itemStartY;

    // 手写路径坐标
    private Path handWritePath;
    private float focusX;
    private float focusY;
    /**
     * Null between pinches, so the first onScale of a pinch takes no delta against the last
     * pinch's focus.
     */
    private Float lastFocusX;
    private Float lastFocusY;
    // 图片缩放率
    private float scale = 1.0f;

    // 增加滑入滑出动画
    private float translationStart;
    /**
     * Together with translationStart, the range of Y translation the slide animator interpolates
     * over; here it is only read, through the static accessors.
     */
    private float translationEnd;
    /**
     * setSelectedItem keeps this item's selected flag in step with the field; onTouchDown and
     * onScroll act on it.
     */
    private IDoodleSelectableItem selectedItem;

    public DoodleOnTouchGestureListener(DoodleView view, ISelectionListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * These static accessors let the animator update listener read private state of the listener
     * it is given.
     */
    static DoodleView getView(DoodleOnTouchGestureListener listener) {
        return listener.view;
    }

    static float getTranslationStart(DoodleOnTouchGestureListener listener) {
        return listener.translationStart;
    }

    static float getTranslationEnd(DoodleOnTouchGestureListener listener) {
        return listener.translationEnd;
    }

    /**
     * True only when the view's pen and the given pen are both TEXT, or both BITMAP.
     */
    private boolean isTextOrBitmapPen(IDoodlePen pen) {
        return (view.getPen() == DoodlePen.TEXT && pen == DoodlePen.TEXT)
                || (view.getPen() == DoodlePen.BITMAP && pen == DoodlePen.BITMAP);
    }

    @Override
    public void onTouchDown(MotionEvent event) {

        prevTouchX = touchX = event.getX();
        prevTouchY = touchY = event.getY();
        // Cleared again in onTouchUp.
        view.setScrollingDoodle(true);
        // A press on the selected item's rotate handle or scale handle switches the item into that
        // mode for the following scrolls; the handles are tested in doodle coordinates.
        if (view.isEditMode() || isTextOrBitmapPen(view.getPen())) {
            if (selectedItem != null) {

                PointF position = selectedItem.getPosition();

                itemStartX = position.x;
                itemStartY = position.y;

                if (selectedItem instanceof DoodleRotatableItemBase) {

                    if (((DoodleRotatableItemBase) selectedItem).isHitRotateHandle(view.toX(touchX), view.toY(touchY))) {

                        ((DoodleRotatableItemBase) selectedItem).setRotating(true);

                    } else if (((DoodleRotatableItemBase) selectedItem).isHitScaleHandle(view.toX(touchX), view.toY(touchY))) {

                        ((DoodleRotatableItemBase) selectedItem).setScaling(true);

                        // Stored so onScroll sets rotation to getRotation plus the angle change
                        // since the press, rather than jumping to the absolute touch angle.
                        rotationOffset = selectedItem.getRotation() - DrawUtil.getAngle(selectedItem.getPivotX(), selectedItem.getPivotY(), view.toX(touchX), view.toY(touchY));

                    }

                }

            }
        } else {
            // A negative answer refuses the shape and leaves currentPath null, so onScroll draws
            // nothing; a HAND_WRITE stroke is started anyway and checked again on release.
            int canDraw = listener.canDrawShape(view.getShape(), true);
            if (canDraw < 0 && view.getShape() != DoodleShape.HAND_WRITE) {
                currentPath = null;
                return;
            }

            // The new path spans from the onDown point to this press point.
            currentPath = DoodlePath.create(view, view.toX(downX), view.toY(downY), view.toX(touchX), view.toY(touchY));
            view.addItem(currentPath);
        }
        view.refresh();

    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {

        // Resetting the focus keeps a new pinch from panning by the jump from where the last pinch
        // ended.
        lastFocusX = null;
        lastFocusY = null;
        return true;

    }

    @Override
    public void onScaleEnd(ScaleGestureDetectorApi27 detector) {

    }

    @Override
    public boolean onScale(ScaleGestureDetectorApi27 detector) {

        focusX = detector.getFocusX();
        focusY = detector.getFocusY();

        if (lastFocusX != null && lastFocusY != null) {

            final float dx = focusX - lastFocusX, dy = focusY - lastFocusY;

            // Example: focus steps of 0.6 then 0.7 are both at or below the threshold, so pending
            // becomes 1.3; a following step of 2 then pans by 2 + 1.3 = 3.3.
            if (Math.abs(dx) > 1.0f || Math.abs(dy) > 1.0f) {

                // When the doodle is no wider than the view, a net move left is allowed while its
                // left edge is at or right of the view's left, and a move right while its right
                // edge is at or left of the view's right.
                if (view.getWidth() >= view.getDoodleBound().right - view.getDoodleBound().left) {

                    if (view.getDoodleBound().left >= view.getLeft() && (pendingTranslationX + dx) < 0 || view.getDoodleBound().right <= view.getRight() && (pendingTranslationX + dx) > 0) {

                        view.setDoodleTranslationX(view.getDoodleTranslationX() + dx + pendingTranslationX);

                    }

                } else {

                    // When wider, a move right is allowed while the left edge is at most 16 pixels
                    // inside the view's left, and a move left while the right edge is at most 16
                    // inside the right; left -50 with a net move of +3 passes.
                    if (view.getDoodleBound().left <= view.getLeft() + 16 && (pendingTranslationX + dx) > 0 || view.getDoodleBound().right >= view.getRight() - 16 && (pendingTranslationX + dx) < 0) {
                        view.setDoodleTranslationX(view.getDoodleTranslationX() + dx + pendingTranslationX);
                    }

                }

                // The same two rules apply vertically, using top and bottom.
                if (view.getHeight() >= view.getDoodleBound().bottom - view.getDoodleBound().top) {

                    if (view.getDoodleBound().top >= view.getTop() && (pendingTranslationY + dy) < 0 || view.getDoodleBound().bottom <= view.getBottom() && (pendingTranslationY + dy) > 0) {
                        view.setDoodleTranslationY(view.getDoodleTranslationY() + dy + pendingTranslationY);
                    }

                } else {

                    if (view.getDoodleBound().top <= view.getTop() + 16 && (pendingTranslationY + dy) > 0 || view.getDoodleBound().bottom >= view.getBottom() - 16 && (pendingTranslationY + dy) < 0) {
                        view.setDoodleTranslationY(view.getDoodleTranslationY() + dy + pendingTranslationY);
                    }

                }

                // Pending movement is dropped whether or not the pan was allowed.
                pendingTranslationX = pendingTranslationY = 0;

            } else {
                // 小幅移动先累积, 超过阈值后再一起平移
                pendingTranslationX += dx;
                pendingTranslationY += dy;
            }

        }

        // Scale changes of 0.5% or less are multiplied into scale and applied with the next larger
        // one; factors 1.003 and 1.004 give scale ≈ 1.007, so a following 1.01 sets doodleScale ×
        // 1.01 × 1.007 about the focus point.
        if ((Math.abs(1 - detector.getScaleFactor()) > 0.005f) && view.getScaleMode() == 0) {
            view.setDoodleScale(view.getDoodleScale() * detector.getScaleFactor() * scale, view.toX(focusX), view.toY(focusY));
            scale = 1;
        } else {
            scale = scale * detector.getScaleFactor();
        }
        lastFocusX = focusX;
        lastFocusY = focusY;

        return true;
    }

    @Override
    public void onTouchUp(MotionEvent event) {

        prevTouchX = touchX;
        prevTouchY = touchY;
        touchX = event.getX();
        touchY = event.getY();


        // Every pen except BITMAP turns edit mode on when a gesture ends, so the next tap selects
        // items instead of drawing.
        if (view.getPen() != DoodlePen.BITMAP) {
            view.setEditMode(true);
        }
        view.setScrollingDoodle(false);

        if (view.isEditMode()) {

            // Handle modes set in onTouchDown last only until the finger lifts.
            if (selectedItem instanceof DoodleRotatableItemBase) {

                ((DoodleRotatableItemBase) selectedItem).setScaling(false);

                ((DoodleRotatableItemBase) selectedItem).setRotating(false);

            }
        }

        // Only a selected DoodlePath reports the release point, in doodle coordinates, to the
        // listener.
        if (selectedItem instanceof DoodlePath) {

            DoodlePath doodlePath = (DoodlePath) selectedItem;

            if (listener != null) {

                listener.onItemTouched(selectedItem, view.toX(touchX), view.toY(touchY));

            }

        }
        // A HAND_WRITE stroke ends as a straight segment from the down point to the release point;
        // one is created here if none exists yet.
        if (view.getShape() == DoodleShape.HAND_WRITE) {
            // 创建新path
            if (currentPath != null) {
                currentPath.setPoints(
                        view.toX(downX), view.toY(downY),
                        view.toX(touchX), view.toY(touchY)
                );
            } else {
                currentPath = DoodlePath.create(view,
                        view.toX(downX), view.toY(downY),
                        view.toX(touchX), view.toY(touchY)
                );
            }

            int canDraw = listener.canDrawShape(view.getShape(), true);
            // When refused, the path added in onTouchDown is taken off the view, which refreshes
            // it, and the method returns.
            if (canDraw < 0) {
                view.removeItem(currentPath);
                currentPath = null;
                return;
            }
        }
        // The gesture is over, so a later gesture cannot rewrite the finished path.
        currentPath = null;
        view.refresh();
    }

    /**
     * Deselects the previous item before selecting the new one and tells the listener about each.
     * Passing the current item deselects and then reselects it; null only clears.
     */
    public void setSelectedItem(IDoodleSelectableItem selectedItem) {

        IDoodleSelectableItem oldSelectedItem = this.selectedItem;

        this.selectedItem = selectedItem;
        // 之前选中的item取消选中
        if (oldSelectedItem != null) {

            oldSelectedItem.setSelected(false);
            if (listener != null) {
                listener.onItemSelectionChanged(view, oldSelectedItem, false);
            }

        }
        // 当前设置为选中状态
        if (this.selectedItem != null) {

            this.selectedItem.setSelected(true);

            if (listener != null) {

                listener.onItemSelectionChanged(view, this.selectedItem, true);

            }

        }

    }

    @Override
    public boolean onDown(MotionEvent e) {

        // Later handlers measure the gesture from this start point.
        downX = touchX = e.getX();
        downY = touchY = e.getY();

        return true;

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        prevTouchX = touchX;
        prevTouchY = touchY;
        touchX = e2.getX();
        touchY = e2.getY();
        if (view.isEditMode() || isTextOrBitmapPen(view.getPen())) {

            // Handle modes and dragging apply only to rotatable items; with no such item selected,
            // the drag pans the doodle instead.
            if (selectedItem != null && selectedItem instanceof DoodleRotatableItemBase) {

                // Only a DoodlePath has a rotate handle to drag; other rotatable items fall
                // through to the move below.
                if (selectedItem instanceof DoodlePath && ((DoodleRotatableItemBase) selectedItem).isRotating()) {

                    ((DoodlePath) selectedItem).dragEnd(touchX - prevTouchX, touchY - prevTouchY);

                } else if (((DoodleRotatableItemBase) selectedItem).isScaling()) {

                    selectedItem.setRotation(rotationOffset + DrawUtil.getAngle(selectedItem.getPivotX(), selectedItem.getPivotY(), view.toX(touchX), view.toY(touchY)));

                } else if (selectedItem.contains(view.toX(prevTouchX), view.toY(prevTouchY))) {

                    // Sets an absolute position: the start position plus the finger's total offset
                    // since the down point, in doodle coordinates. This happens only while the
                    // previous point is still inside the item.
                    selectedItem.translate(itemStartX + view.toX(touchX) - view.toX(downX), itemStartY + view.toY(touchY) - view.toY(downY));

                }

            } else {

                // Panning needs a loaded bitmap and scale mode 0; translation changes by minus
                // distanceX/distanceY.
                if (view.getBitmap() != null && view.getScaleMode() == 0) {

                    // At rotation 0 a pan is refused if it would pull the right edge into the left
                    // third of the view, or the left edge into the right third, and likewise
                    // vertically. With view left 0 and width 900 the limit is 300, so a right edge
                    // of 350 with distanceX 60 (350 - 60 = 290) is refused.
                    if (view.getDoodleRotation() == 0) {

                        // X轴
                        if (!(distanceX > 0 ? view.getDoodleBound().right - distanceX <= (view.getLeft() + view.getWidth() / 3f) : view.getDoodleBound().left - distanceX >= (view.getRight() - view.getWidth() / 3f))) {
                            view.setDoodleTranslationX(view.getDoodleTranslationX() - distanceX);
                        }

                        // Y轴
                        if (!(distanceY > 0 ? view.getDoodleBound().bottom - distanceY <= (view.getTop() + view.getHeight() / 3f) : view.getDoodleBound().top - distanceY >= (view.getBottom() - view.getHeight() / 3f))) {
                            view.setDoodleTranslationY(view.getDoodleTranslationY() - distanceY);
                        }

                    } else if (view.getDoodleRotation() == 90) {

                        // At 90, 180 and 270 degrees the same one-third limits are tested against
                        // whichever edge lies along each screen axis after rotation, so distanceX
                        // can test top or bottom and distanceY left or right.
                        if (!(distanceX > 0 ? view.getDoodleBound().bottom - distanceX <= (view.getTop() + view.getHeight() / 3f) : view.getDoodleBound().top - distanceX >= (view.getBottom() - view.getHeight() / 3f))) {
                            view.setDoodleTranslationX(view.getDoodleTranslationX() - distanceX);
                        }

                        if (!(distanceY > 0 ? view.getDoodleBound().left - distanceY >= (view.getRight() - view.getWidth() / 3f) : view.getDoodleBound().right - distanceY <= (view.getLeft() + view.getWidth() / 3f))) {
                            view.setDoodleTranslationY(view.getDoodleTranslationY() - distanceY);
                        }

                    } else if (view.getDoodleRotation() == 180) {

                        if (!(distanceX > 0 ? view.getDoodleBound().left - distanceX >= (view.getRight() - view.getWidth() / 3f) : view.getDoodleBound().right - distanceX <= (view.getLeft() + view.getWidth() / 3f))) {
                            view.setDoodleTranslationX(view.getDoodleTranslationX() - distanceX);
                        }

                        if (!(distanceY > 0 ? view.getDoodleBound().top - distanceY >= (view.getBottom() - view.getHeight() / 3f) : view.getDoodleBound().bottom - distanceY <= (view.getTop() + view.getHeight() / 3f))) {
                            view.setDoodleTranslationY(view.getDoodleTranslationY() - distanceY);
                        }

                    } else if (view.getDoodleRotation() == 270) {

                        if (!(distanceX > 0 ? view.getDoodleBound().top - distanceX >= (view.getBottom() - view.getHeight() / 3f) : view.getDoodleBound().bottom - distanceX <= (view.getTop() + view.getHeight() / 3f))) {
                            view.setDoodleTranslationX(view.getDoodleTranslationX() - distanceX);
                        }

                        if (!(distanceY > 0 ? view.getDoodleBound().right - distanceY <= (view.getLeft() + view.getWidth() / 3f) : view.getDoodleBound().left - distanceY >= (view.getRight() - view.getWidth() / 3f))) {
                            view.setDoodleTranslationY(view.getDoodleTranslationY() - distanceY);
                        }

                    }
                }

            }

        } else if (view.getShape() == DoodleShape.HAND_WRITE) {
            // The handwritten path is rebuilt on every scroll as one straight segment from the
            // down point to the current point, not as a trail of the points passed.
            handWritePath = new Path();
            //起实点
            handWritePath.moveTo(
                    view.toX(downX),
                    view.toY(downY)
            );
            //终点
            handWritePath.lineTo(
                    view.toX(touchX),
                    view.toY(touchY)
            );
            currentPath.setPath(handWritePath);
        } else {
            // A shape refused in onTouchDown left this null, so nothing is updated.
            if (currentPath != null) {
                currentPath.setPoints(
                        view.toX(downX), view.toY(downY),
                        view.toX(touchX), view.toY(touchY)
                );
            }

        }

        view.refresh();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        prevTouchX = touchX;
        prevTouchY = touchY;
        touchX = e.getX();
        touchY = e.getY();

        boolean textOrBitmap = isTextOrBitmapPen(view.getPen());

        if (view.isEditMode() || textOrBitmap) {

            boolean select = false;
            List<IDoodleItem> items = view.getAllItem();
            // Walks the items from last to first, so the item drawn on top is tried first.
            for (int index = items.size() - 1; index >= 0; index--) {
                IDoodleItem item = items.get(index);

                if (!(item instanceof IDoodleSelectableItem) || !item.isVisible()) {
                    continue;
                }

                IDoodleSelectableItem selectableItem = (IDoodleSelectableItem) item;

                // Outside edit mode, only items whose pen matches the active text or bitmap pen
                // are considered.
                if (view.isEditMode() || (textOrBitmap && isTextOrBitmapPen(selectableItem.getPen()))) {

                    // A hit from isHitItem on the selected item removes it and reports its shape
                    // to the listener with false. The field is cleared directly, so no deselect
                    // callback is sent, and the scan goes on.
                    if (selectedItem instanceof DoodleSelectableItemBase && ((DoodleSelectableItemBase) selectedItem).isHitItem(view.toX(touchX), view.toY(touchY))) {

                        view.removeItemByTouch(selectedItem);
                        listener.canDrawShape(selectedItem.getShape(), false);
                        selectedItem = null;
                    } else if (selectableItem.isSelected() && selectableItem.contains(view.toX(touchX), view.toY(touchY))) {
                        setSelectedItem(selectableItem);


                        PointF position = selectableItem.getPosition();

                        itemStartX = position.x;
                        itemStartY = position.y;

                        select = true;
                        break;
                    }
                }
            }

            // A tap that chose nothing deselects the current item. With nothing selected and edit
            // mode off, it is passed on as a canvas tap.
            if (!select) {

                if (selectedItem != null) {

                    IDoodleSelectableItem selectedItem = this.selectedItem;

                    setSelectedItem(null);
                    if (listener != null) {
                        listener.onItemSelectionChanged(view, selectedItem, false);
                    }

                } else if (!view.isEditMode()) {
                    //如果是doodle模式点击canvas其他位置

                    if (listener != null) {
                        listener.onCanvasTap(view, view.toX(touchX), view.toY(touchY));
                    }
                }

            }

        } else {

            // In drawing mode a tap is replayed as a one-pixel stroke: press, shift the event by
            // (1, 1), scroll, then release. The shape therefore runs from the down point to a
            // point one pixel away diagonally.
            onTouchDown(e);

            e.offsetLocation(1, 1);

            onScroll(e, e, 1, 1);

            onTouchUp(e);

        }

        view.refresh();
        return true;
    }

    /**
     * canDrawShape returns a negative number to refuse drawing; its boolean is true when asking to
     * draw and false when reporting a removed item's shape.
     */
    public interface ISelectionListener {

        void onItemSelectionChanged(IDoodle doodle, IDoodleSelectableItem item, boolean selected);

        void onCanvasTap(IDoodle doodle, float x, float y);

        void onItemTouched(IDoodleSelectableItem item, float x, float y);

        int canDrawShape(IDoodleShape shape, boolean canDraw);
    }

}
