/*
 * Holds typed references to a feedback manager row: a root constraint layout and four text views
 * for title, time, status and action. The fields are final and set only by the constructor.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemFeedbackManagerBinding extends ViewDataBinding {
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView timeText;
    @NonNull
    public final TypeFaceTextView statusText;
    @NonNull
    public final TypeFaceTextView actionText;

    /**
     * All four text arguments share one type, so only their position decides which field each view
     * ends up in.
     */
    protected ItemFeedbackManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIConstraintLayout rootLayout, TypeFaceTextView titleText, TypeFaceTextView timeText, TypeFaceTextView statusText, TypeFaceTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.actionText = actionText;
    }
}
