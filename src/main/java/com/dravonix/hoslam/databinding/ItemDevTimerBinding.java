/*
 * Holds typed references to the seven views of one swipeable timer row: an image button, a radius
 * image, a switch and two text views inside constraint layouts. A concrete subclass finds the
 * views and passes them to the constructor, which stores each one once. Because every field is
 * final, the references stay the same for the life of the binding.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.RvSwipeConstraintLayout;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemDevTimerBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton imageButton;
    @NonNull
    public final QMUIRadiusImageView2 radiusImage;
    @NonNull
    public final RvSwipeConstraintLayout swipeLayout;
    @NonNull
    public final QMUIConstraintLayout constraintLayout;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView valueText;

    /**
     * The first three arguments go straight to ViewDataBinding. The view arguments are stored in
     * the order of this signature, so two arguments of the same type, such as the two text views,
     * must not be swapped.
     */
    protected ItemDevTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton imageButton, QMUIRadiusImageView2 radiusImage, RvSwipeConstraintLayout swipeLayout, QMUIConstraintLayout constraintLayout, SwitchButton switchButton, TypeFaceTextView titleText, TypeFaceTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.radiusImage = radiusImage;
        this.swipeLayout = swipeLayout;
        this.constraintLayout = constraintLayout;
        this.switchButton = switchButton;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
