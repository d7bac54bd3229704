/*
 * Adds vertical spacing between RecyclerView items. Each item gets half of spacing, in dp, above
 * and below, except that the first item has no top and the last no bottom, so neighbours end up
 * spacing dp apart. A spacing of 0 leaves all offsets unchanged.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.amicrosweeper.ui.util.ImageUtils;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private Context context;
    private int spacing;

    public RecyclerItemDecoration(Context context, int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (spacing == 0)
            return;

        // A position of -1 for a detached view counts as neither first nor last, so it gets both
        // halves.
        int pos = parent.getChildAdapterPosition(view);

        boolean isFirst = pos == 0;
        boolean isLast = pos == parent.getAdapter().getItemCount() - 1;

        // Integer division applies, so a spacing of 9 gives 4 dp per side and neighbours end up 8
        // dp apart.
        int spaceTop = ImageUtils.dp2px(context, (spacing / 2));
        int spaceBottom = ImageUtils.dp2px(context, (spacing / 2));

        // Because of else-if, a single item is both first and last but loses only its top half and
        // keeps the bottom one.
        if (isFirst)
            spaceTop = 0;
        else if (isLast)
            spaceBottom = 0;

        outRect.set(0, spaceTop, 0, spaceBottom);
    }
}
