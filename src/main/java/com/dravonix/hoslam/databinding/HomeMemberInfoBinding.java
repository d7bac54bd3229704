/*
 * Exposes the views of a member-info screen as typed, final fields, so screen code can reach each
 * view without looking it up. A subclass resolves every view and hands them to the protected
 * constructor, which stores each one once; after that the references cannot change. The base class
 * keeps the root view and the count of observed fields. All binding-pass work lives in the
 * subclass.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Abstract, so an instance exists only through a subclass that supplies the resolved views;
 * HomeMemberInfoBindingImpl fills every field from its binding array.
 */
public abstract class HomeMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton backButton;
    @NonNull
    public final QMUIAlphaImageButton settingsButton;
    @NonNull
    public final TypeFaceTextView accountText;
    @NonNull
    public final TypeFaceTextView fourthText;
    @NonNull
    public final TypeFaceTextView thirdText;
    @NonNull
    public final TypeFaceTextView hintText;
    @NonNull
    public final TypeFaceTextView firstText;
    @NonNull
    public final TypeFaceTextView detailText;
    @NonNull
    public final TypeFaceTextView sixthText;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage;
    @NonNull
    public final QMUIRadiusImageView2 firstImage;
    @NonNull
    public final QMUIRadiusImageView2 coverImage;
    @NonNull
    public final QMUIConstraintLayout fifthItemLayout;
    @NonNull
    public final QMUIConstraintLayout thirdItemLayout;
    @NonNull
    public final QMUIConstraintLayout birthdayLayout;
    @NonNull
    public final QMUIConstraintLayout heightLayout;
    @NonNull
    public final QMUIConstraintLayout weightLayout;
    @NonNull
    public final QMUIConstraintLayout roleLayout;
    @NonNull
    public final QMUIConstraintLayout titleBarLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;

    /**
     * Parameters are positional and grouped by view type rather than following the field order.
     * Many share a type: two image buttons, three radius images, seven QMUI constraint layouts and
     * eight text views. Swapping two arguments of the same type still compiles but wires the wrong
     * view to a field.
     */
    protected HomeMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton backButton,
                                    QMUIAlphaImageButton settingsButton, QMUIRadiusImageView2 avatarImage, QMUIRadiusImageView2 firstImage, QMUIRadiusImageView2 coverImage, QMUIConstraintLayout fifthItemLayout, QMUIConstraintLayout thirdItemLayout, QMUIConstraintLayout birthdayLayout, QMUIConstraintLayout heightLayout, QMUIConstraintLayout weightLayout, QMUIConstraintLayout roleLayout, QMUIConstraintLayout titleBarLayout, QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView accountText, TypeFaceTextView fourthText, TypeFaceTextView thirdText, TypeFaceTextView hintText, TypeFaceTextView firstText, TypeFaceTextView detailText, TypeFaceTextView sixthText, TypeFaceTextView titleText) {
        // The superclass receives the root and the observed-field count before any view is stored;
        // HomeMemberInfoBindingImpl passes zero for the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.coverImage = coverImage;
        this.fifthItemLayout = fifthItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.birthdayLayout = birthdayLayout;
        this.heightLayout = heightLayout;
        this.weightLayout = weightLayout;
        this.roleLayout = roleLayout;
        this.titleBarLayout = titleBarLayout;
        this.rootLayout = rootLayout;
        this.accountText = accountText;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.hintText = hintText;
        this.firstText = firstText;
        this.detailText = detailText;
        this.sixthText = sixthText;
        this.titleText = titleText;
    }
}
