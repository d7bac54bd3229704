/*
 * Holds typed, final references to the views of a setting screen: a switch, a round button, an
 * image and two content areas under a title bar. The subclass resolves the views and passes them
 * to the constructor, which assigns each field once.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Declared abstract, so only a subclass that has the resolved views can create it.
 */
public abstract class IpcAvoidanceSettingBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton btnBack;
    @NonNull
    public final QMUIRoundButton roundButton;
    @NonNull
    public final QMUIRadiusImageView2 imageView;
    @NonNull
    public final ConstraintLayout firstContentLayout;
    @NonNull
    public final ConstraintLayout secondContentLayout;
    @NonNull
    public final QMUIConstraintLayout itemLayout;
    @NonNull
    public final QMUIConstraintLayout titleBarLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TypeFaceTextView itemText;
    @NonNull
    public final TypeFaceTextView titleText;

    /**
     * Arguments are positional. The two ConstraintLayouts, the two QMUIConstraintLayouts and the
     * two text views share types, so their order must match what the subclass passes. Otherwise
     * fields get the wrong view without a compile error.
     */
    protected IpcAvoidanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton btnBack, QMUIRoundButton roundButton, QMUIRadiusImageView2 imageView, ConstraintLayout firstContentLayout, ConstraintLayout secondContentLayout, QMUIConstraintLayout itemLayout, QMUIConstraintLayout titleBarLayout, QMUIWindowInsetLayout2 rootLayout, SwitchButton switchButton, TypeFaceTextView itemText, TypeFaceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.roundButton = roundButton;
        this.imageView = imageView;
        this.firstContentLayout = firstContentLayout;
        this.secondContentLayout = secondContentLayout;
        this.itemLayout = itemLayout;
        this.titleBarLayout = titleBarLayout;
        this.rootLayout = rootLayout;
        this.switchButton = switchButton;
        this.itemText = itemText;
        this.titleText = titleText;
    }
}
