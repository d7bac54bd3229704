/*
 * Holds typed references to the five views of a feedback dialog item: two constraint layouts and
 * three text views. The constructor passes the first three arguments up and stores the views in
 * final fields.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemFeedbackDialogBinding extends ViewDataBinding {
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    @NonNull
    public final QMUIConstraintLayout contentLayout;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView contentText;
    @NonNull
    public final TypeFaceTextView actionText;

    /**
     * The root layout comes first and the inner content layout second, and both have the same
     * type. Passing them in the wrong order therefore compiles but swaps the two fields.
     */
    protected ItemFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIConstraintLayout rootLayout, QMUIConstraintLayout contentLayout, TypeFaceTextView titleText, TypeFaceTextView contentText, TypeFaceTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
    }
}
