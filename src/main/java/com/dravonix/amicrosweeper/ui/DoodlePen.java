/*
 * Defines the pen kinds an item can carry, and only COPY does anything here. For COPY,
 * getCopyLocation lazily creates a CopyLocation and a Matrix together. applyPen turns an item's
 * copy location into a translation on that matrix for a DoodleColor. drawPen draws the location
 * when the board is a DoodleView outside edit mode. Both objects are created only in
 * getCopyLocation, so it must run before applyPen or drawPen use them.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;

public enum DoodlePen implements IDoodlePen {
    
    BRUSH,
    COPY,
    ERASER,
    TEXT,
    BITMAP,
    TAG,
    POINT,
    SWEEPER,
    CHARGER,
    ROUTER,
    OBJECT,
    OBJECT_PIC,
    ;
    
    /**
     * 复制笔。
     */
    private CopyLocation copyLocation;
    /**
     * Reset and translated again on every COPY applyPen call.
     */
    private Matrix matrix;
    
    /**
     * 根据笔设置画笔。
     *
     * @param item 涂鸦项。
     * @param paint 使用的画笔。
     */
    @Override
    public void applyPen(IDoodleItem item, Paint paint) {
        // Branches on the item's own pen rather than this constant, then treats the item as a
        // DoodlePath. Example: source (10,10) and target (40,25) give a translation of (30,15);
        // with no location the matrix stays at identity.
        if (((DoodleItemBase) item).getPen() == COPY) {
            CopyLocation location = ((DoodlePath) item).getCopyLocation();
            float transX = 0;
            float transY = 0;
            if (location != null) {
                transX = location.getTargetX() - location.getSourceX();
                transY = location.getTargetY() - location.getSourceY();
            }
            matrix.reset();
            matrix.postTranslate(transX + 0, transY + 0);
            if (item.getColor() instanceof DoodleColor) {
                ((DoodleColor) item.getColor()).setMatrix(matrix);
            }
        }
    }
    
    /**
     * 根据笔的类型进行画笔的绘制。
     *
     * @param canvas 使用的画布。
     * @param doodle 使用的画板。
     */
    @Override
    public void drawPen(Canvas canvas, IDoodle doodle) {
        if (this == COPY && doodle instanceof DoodleView && !((DoodleView) doodle).isEditMode()) {
            copyLocation.draw(canvas, doodle.getSize());
        }
    }
    
    /**
     * @return 笔。
     */
    @Override
    public IDoodlePen copy() {
        // Returns the same constant, so for COPY the copy shares its copy location and matrix.
        return this;
    }
    
    /**
     * 根据笔的状态构建复制位置类的对象。
     *
     * @return 复制位置类的对象。
     */
    public CopyLocation getCopyLocation() {
        if (this != COPY) {
            return null;
        }
        if (copyLocation == null) {
            synchronized (this) {
                if (copyLocation == null) {
                    copyLocation = new CopyLocation();
                    matrix = new Matrix();
                }
            }
        }
        return copyLocation;
    }
}
