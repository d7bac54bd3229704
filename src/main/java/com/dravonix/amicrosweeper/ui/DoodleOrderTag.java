/*
 * Draws a text label as a rotatable doodle item, in one of two styles chosen by badged. Its bounds
 * come from measuring orderText at the item's size. Each style then lays out a rounded background
 * and text around those bounds.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

public class DoodleOrderTag extends DoodleRotatableItemBase {

    private Paint textPaint = new Paint();//标签
    private Paint badgePaint = new Paint();//角标
    private int badgeColor;//角标颜色
    private String badgeText;

    private String orderText;//标签文字

    private boolean badged;

    protected DoodleOrderTag() {
        super(null, 0, 0, 0);
    }

    @Override
    protected void updateBounds(Rect bounds) {

        // Bounds are updated only when badgeText is non-empty. The string measured is orderText,
        // and getTextBounds gives bounds relative to its baseline.
        if (TextUtils.isEmpty(badgeText)) {
            return;
        }

        textPaint.setTextSize(getSize());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.getTextBounds(orderText, 0, orderText.length(), bounds);

    }

    @Override
    protected void onDraw(Canvas canvas) {

        textPaint.setTextSize(getSize());
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        if (badged) {
            badgePaint.setColor(0xFFFFFFFF);
            badgePaint.setStyle(Paint.Style.FILL);
            badgePaint.setStrokeWidth(getSize());
            badgePaint.setStrokeCap(Paint.Cap.ROUND);
            badgePaint.setTextSize(25f);
            badgePaint.setTextAlign(Paint.Align.CENTER);
            badgePaint.setAntiAlias(true);

            // Badged style: a white pill extends half the text height plus 20 pixels to the left,
            // half plus 15 to the right, and 8 up and down. Near its left end, a badgeColor circle
            // with a radius of half the text height holds the badge text in white at 25 pixels.
            RectF rectF = new RectF(getBounds().left - getBounds().height() / 2f - 20, getBounds().top - 8, getBounds().right + getBounds().height() / 2f + 15, getBounds().bottom + 8);
            canvas.drawRoundRect(rectF, 27, 27, badgePaint);
            badgePaint.setColor(badgeColor);
            canvas.drawCircle(rectF.left + 15 + (getBounds().bottom - getBounds().top) / 2f / 2f, (rectF.top + rectF.bottom) / 2f, (getBounds().bottom - getBounds().top) / 2f, badgePaint);
            badgePaint.setColor(0xFFFFFFFF);
            canvas.drawText(badgeText, rectF.left + 15 + (getBounds().bottom - getBounds().top) / 2f / 2f, getBounds().bottom - 5, badgePaint);
            textPaint.setColor(0xFF474952);
            // The baseline comes out near zero, where the bounds were measured from. For top -30
            // and bottom 6 it is -12 - (-15) - 3 = 0. The label is shifted 15 pixels right to
            // clear the circle.
            canvas.drawText(
                    orderText,
                    0 + (getBounds().left + getBounds().right) / 2f + 15,
                    getBounds().centerY() - getBounds().top / 2f - getBounds().bottom / 2f,
                    textPaint
            );
        } else {
            // Plain style: a half-transparent dark rounded rectangle, padded 10 pixels sideways
            // and 5 vertically, with the label drawn in white and centred over it.
            badgePaint.setColor(0x80474952);
            badgePaint.setStyle(Paint.Style.FILL);
            badgePaint.setStrokeWidth(getSize());
            badgePaint.setStrokeCap(Paint.Cap.ROUND);
            badgePaint.setAntiAlias(true);
            RectF rectF = new RectF(getBounds().left - 10, getBounds().top - 5, getBounds().right + 10, getBounds().bottom + 5);
            canvas.drawRoundRect(rectF, 27, 27, badgePaint);
            textPaint.setColor(0xFFFFFFFF);
            canvas.drawText(
                    orderText,
                    0 + (getBounds().left + getBounds().right) / 2f,
                    getBounds().centerY() - getBounds().top / 2f - getBounds().bottom / 2f,
                    textPaint
            );
        }
    }
}
