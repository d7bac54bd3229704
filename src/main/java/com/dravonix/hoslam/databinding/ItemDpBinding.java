/*
 * Holds typed references to the five views of an ItemDp row: a root constraint layout, a radius
 * image, a switch, and title and value text views. The fields are final and set once in the
 * constructor, from views a subclass has already found.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemDpBinding extends ViewDataBinding {
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    @NonNull
    public final QMUIRadiusImageView2 radiusImage;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final TypeFaceTextView valueText;

    /**
     * Stores the views in the order of this signature after the base class receives the component,
     * root and field count.
     */
    protected ItemDpBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIConstraintLayout rootLayout, QMUIRadiusImageView2 radiusImage, SwitchButton switchButton, TypeFaceTextView titleText, TypeFaceTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.radiusImage = radiusImage;
        this.switchButton = switchButton;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
