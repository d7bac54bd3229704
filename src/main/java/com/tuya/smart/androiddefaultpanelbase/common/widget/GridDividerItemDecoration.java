/*
 * Spaces grid cells by splitting each gap between the two cells beside it, so every cell gives up
 * the same total width and the outer edges get no gap.
 */
package com.tuya.smart.androiddefaultpanelbase.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spacePx between the cells of a grid of spanCount columns, none at its outer edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public GridDividerItemDecoration(int spacePx, int spanCount) {
        this.space = spacePx;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With space 30 and 3 columns: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0. Each inner gap totals 30, and each cell loses 20.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap, so the first row is flush with the top.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
