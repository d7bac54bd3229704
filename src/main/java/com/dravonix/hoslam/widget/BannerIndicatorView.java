/*
 * Draws count circles centred as a group across the view's width, repainting whenever the count or
 * the selected position changes.
 */
package com.dravonix.hoslam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a banner pager; the selected page's dot is filled in the accent colour.
 */
public class BannerIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        invalidate();
    }

    public void updateSelection(int position) {
        selection = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // Radius is half the view height and centres sit four radii apart. Example: height 10,
        // width 100, 3 dots give r 5, step 20, start 30, so centres at 30, 50 and 70.
        float r = getHeight() / 2f;
        float step = r * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // A selection outside 0 to count minus 1 leaves every dot grey.
            paint.setColor(i == selection ? Color.parseColor("#3C7BF4") : Color.parseColor("#C9D3DF"));
            canvas.drawCircle(start + step * i, r, r, paint);
        }
    }
}
