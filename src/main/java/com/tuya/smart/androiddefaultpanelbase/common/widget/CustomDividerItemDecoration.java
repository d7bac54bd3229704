/*
 * Draws a divider under each visible row of a vertical list, inset by marginStart on the left. A
 * horizontal list, a missing divider drawable or a list with no layout manager falls back to the
 * stock DividerItemDecoration drawing.
 */
package com.tuya.smart.androiddefaultpanelbase.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between rows that starts marginStart pixels in from the list's left edge.
 */
public class CustomDividerItemDecoration extends DividerItemDecoration {
    /**
     * Stored so onDraw can choose between the inset drawing and the parent's.
     */
    private final int orientation;
    private final int marginStart;

    public CustomDividerItemDecoration(Context context, int orientation, int marginStart) {
        super(context, orientation);
        this.orientation = orientation;
        this.marginStart = marginStart;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = getDrawable();
        if (orientation != VERTICAL || divider == null || parent.getLayoutManager() == null) {
            super.onDraw(c, parent, state);
            return;
        }
        // The inset applies only on the left; the right edge follows the list's padding.
        int left = parent.getPaddingLeft() + marginStart;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider sits just below its row's bottom margin and adds the row's
            // translationY, so it moves with a row that is animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            // The divider is as tall as the drawable's intrinsic height.
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
