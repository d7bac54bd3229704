/*
 * Draws one stopping point as an orange dot of radius 2 × scaleFactor, with the room's area id
 * written in white in the middle. The position is computed once in the constructor: x adds the map
 * origin and y subtracts from it, so a larger bean y sits higher on the bitmap.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

/**
 * 停靠点：一个圆点，标出所属房间的编号。
 */
public class AmSwStoppingPoint extends DoodleRotatableItemBase {
    private Paint paint;
    private float radius;
    private String text;

    /**
     * For example, point (3, 2), origin (50, 40) and scaleFactor 4 place the item at ((3+50)×4,
     * (40−2)×4) = (212, 152).
     */
    public AmSwStoppingPoint(IDoodle doodle, Context context, AmSwStoppingPointBean bean, Point mapOrigin, int scaleFactor) {
        // The point is relative to the map origin with y up, as in AmSwObject.
        super(doodle, -doodle.getDoodleRotation(), (bean.getPoint().x + mapOrigin.x) * scaleFactor, (mapOrigin.y - bean.getPoint().y) * scaleFactor);

        setPen(DoodlePen.POINT);
        setNeedClipOutside(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

        // For example, scaleFactor 4 gives radius 8, text size 9.6 and a baseline 3.2 below the
        // centre, which roughly centres the digits in the dot.
        this.radius = 2f * scaleFactor;
        this.text = String.valueOf(bean.getAreaId());
    }

    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFF9500);
        canvas.drawCircle(0, 0, radius, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(radius * 1.2f);
        canvas.drawText(text, 0, radius * 0.4f, paint);
    }
}
