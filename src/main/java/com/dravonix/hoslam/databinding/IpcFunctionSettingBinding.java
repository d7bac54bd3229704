/*
 * Gives typed access to the views of a function-setting screen, all inside a window-inset root.
 * The screen has five item rows, two content areas, four plain images, one rounded image, an image
 * button and fourteen text views. Every reference is final and set once by the protected
 * constructor from views a subclass resolves. The class adds no behaviour beyond holding them.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Unlike the sibling bindings, the root field is named windowInsetLayout, and there is no
 * title-bar or back-button field.
 */
public abstract class IpcFunctionSettingBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton imageButton;
    /**
     * firstImage through fourthImage are plain ImageViews, while radiusImage is the rounded QMUI
     * variant; the subclass must supply views of exactly these types.
     */
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final QMUIRadiusImageView2 radiusImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    /**
     * Item rows use the QMUI constraint layout type, while the two content areas are plain
     * ConstraintLayouts.
     */
    @NonNull
    public final QMUIConstraintLayout firstItemLayout;
    @NonNull
    public final ConstraintLayout firstContentLayout;
    @NonNull
    public final ConstraintLayout secondContentLayout;
    @NonNull
    public final QMUIConstraintLayout secondItemLayout;
    @NonNull
    public final QMUIConstraintLayout thirdItemLayout;
    @NonNull
    public final QMUIConstraintLayout fourthItemLayout;
    @NonNull
    public final QMUIConstraintLayout fifthItemLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 windowInsetLayout;
    /**
     * Fourteen text views are named only by ordinal, so the ordinal is the only link between a
     * field and its view.
     */
    @NonNull
    public final TypeFaceTextView firstText;
    @NonNull
    public final TypeFaceTextView secondText;
    @NonNull
    public final TypeFaceTextView thirdText;
    @NonNull
    public final TypeFaceTextView fourthText;
    @NonNull
    public final TypeFaceTextView fifthText;
    @NonNull
    public final TypeFaceTextView sixthText;
    @NonNull
    public final TypeFaceTextView seventhText;
    @NonNull
    public final TypeFaceTextView eighthText;
    @NonNull
    public final TypeFaceTextView ninthText;
    @NonNull
    public final TypeFaceTextView tenthText;
    @NonNull
    public final TypeFaceTextView eleventhText;
    @NonNull
    public final TypeFaceTextView twelfthText;
    @NonNull
    public final TypeFaceTextView thirteenthText;
    @NonNull
    public final TypeFaceTextView fourteenthText;

    /**
     * With fourteen TypeFaceTextView and four ImageView parameters, a misordered argument still
     * compiles, so the caller must pass views in exactly this sequence.
     */
    protected IpcFunctionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton imageButton, ImageView firstImage, QMUIRadiusImageView2 radiusImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, QMUIConstraintLayout firstItemLayout, ConstraintLayout firstContentLayout, ConstraintLayout secondContentLayout, QMUIConstraintLayout secondItemLayout, QMUIConstraintLayout thirdItemLayout, QMUIConstraintLayout fourthItemLayout, QMUIConstraintLayout fifthItemLayout, QMUIWindowInsetLayout2 windowInsetLayout, TypeFaceTextView firstText, TypeFaceTextView secondText, TypeFaceTextView thirdText, TypeFaceTextView fourthText, TypeFaceTextView fifthText, TypeFaceTextView sixthText, TypeFaceTextView seventhText, TypeFaceTextView eighthText, TypeFaceTextView ninthText, TypeFaceTextView tenthText, TypeFaceTextView eleventhText, TypeFaceTextView twelfthText, TypeFaceTextView thirteenthText, TypeFaceTextView fourteenthText) {
        // The root and the observed-field count go to the superclass before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.firstImage = firstImage;
        this.radiusImage = radiusImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.firstItemLayout = firstItemLayout;
        this.firstContentLayout = firstContentLayout;
        this.secondContentLayout = secondContentLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.windowInsetLayout = windowInsetLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
    }
}
