package com.dravonix.hoslam.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The row layout of the swipe lists. The layouts and their bindings are its only users in the build so far; the rows' swipe members come with the screens that call them.
 */
public class RvSwipeConstraintLayout extends ConstraintLayout {

    public RvSwipeConstraintLayout(Context context) {
        super(context);
    }

    public RvSwipeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean multiSwipeEnable;

    /** The message rows switch it with their selection mode; the tree holds no swipe gesture that reads it. */
    public void setMultiSwipeEnable(boolean multiSwipeEnable) {
        this.multiSwipeEnable = multiSwipeEnable;
    }
}
