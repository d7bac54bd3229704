/*
 * Lists the shapes an item can take. applyShape makes ARROW, FILL_CIRCLE and FORBID_RECT items
 * filled and all others stroked, reading the item's shape rather than this constant.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;

public enum DoodleShape implements IDoodleShape {
    
    HAND_WRITE,
    ARROW,
    LINE,
    SPLIT_LINE,
    FILL_CIRCLE, /* 实心圆*/
    HOLLOW_CIRCLE, /* 空心圆*/
    FORBID_RECT,
    
    FORBID_SWEEP_RECT,
    
    FORBID_MOP_RECT,
    AREA_RECT,
    POLYGON,
    
    ;
    
    @Override
    public void applyShape(IDoodleItem item, Paint paint) {
        paint.setStyle(item.getShape() == ARROW ||
                item.getShape() == FILL_CIRCLE ||
                item.getShape() == FORBID_RECT ? Paint.Style.FILL : Paint.Style.STROKE);
    }
    
    @Override
    public void drawShape(Canvas canvas, IDoodle doodle) {
    
    }
    
    @Override
    public IDoodleShape copy() {
        // The constants hold no state, so the same constant serves as the copy.
        return this;
    }
}
