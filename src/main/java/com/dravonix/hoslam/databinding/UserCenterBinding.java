/*
 * Holds typed references to 35 widgets of one layout: a back button, eleven QMUIRadiusImageView2
 * images, nine QMUIConstraintLayout items, an inset layout and thirteen text views. The protected
 * constructor passes the binding component, root and observable-field count up to ViewDataBinding,
 * then stores each view in its public final field. A subclass must supply every view in parameter
 * order, and callers read the fields directly.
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
 * Declared abstract, so an instance only comes from a subclass. That subclass locates the views,
 * passes them to the constructor and implements the ViewDataBinding methods, as the Impl classes
 * in this package do with executeBindings and hasPendingBindings.
 */
public abstract class UserCenterBinding extends ViewDataBinding {
    /**
     * This is the only button field. The binding itself registers no listeners, so any click
     * handling goes through this reference.
     */
    @NonNull
    public final QMUIAlphaImageButton backButton;
    /**
     * avatarImage1 to avatarImage11 share one type and differ only by the number in their names,
     * so a subclass must pass them in that numbered order.
     */
    @NonNull
    public final QMUIRadiusImageView2 avatarImage1;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage2;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage3;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage4;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage5;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage6;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage7;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage8;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage9;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage10;
    @NonNull
    public final QMUIRadiusImageView2 avatarImage11;
    /**
     * itemLayout1 to itemLayout9 follow the same rule: they share one type and are told apart only
     * by parameter position.
     */
    @NonNull
    public final QMUIConstraintLayout itemLayout1;
    @NonNull
    public final QMUIConstraintLayout itemLayout2;
    @NonNull
    public final QMUIConstraintLayout itemLayout3;
    @NonNull
    public final QMUIConstraintLayout itemLayout4;
    @NonNull
    public final QMUIConstraintLayout itemLayout5;
    @NonNull
    public final QMUIConstraintLayout itemLayout6;
    @NonNull
    public final QMUIConstraintLayout itemLayout7;
    @NonNull
    public final QMUIConstraintLayout itemLayout8;
    @NonNull
    public final QMUIConstraintLayout itemLayout9;
    /**
     * This is the only QMUIWindowInsetLayout2. In the sibling bindings, the field of this type
     * receives slot 0, the root view.
     */
    @NonNull
    public final QMUIWindowInsetLayout2 insetLayout;
    /**
     * labelText1 to labelText13 are all TypeFaceTextView. The binding holds no variables, so
     * callers set their text.
     */
    @NonNull
    public final TypeFaceTextView labelText1;
    @NonNull
    public final TypeFaceTextView labelText2;
    @NonNull
    public final TypeFaceTextView labelText3;
    @NonNull
    public final TypeFaceTextView labelText4;
    @NonNull
    public final TypeFaceTextView labelText5;
    @NonNull
    public final TypeFaceTextView labelText6;
    @NonNull
    public final TypeFaceTextView labelText7;
    @NonNull
    public final TypeFaceTextView labelText8;
    @NonNull
    public final TypeFaceTextView labelText9;
    @NonNull
    public final TypeFaceTextView labelText10;
    @NonNull
    public final TypeFaceTextView labelText11;
    @NonNull
    public final TypeFaceTextView labelText12;
    @NonNull
    public final TypeFaceTextView labelText13;

    /**
     * Thirty-five view parameters of only five types sit in a row, so the compiler cannot catch
     * two swapped arguments of the same type.
     */
    protected UserCenterBinding(Object bindingComponent, View root, int localFieldCount,
                                QMUIAlphaImageButton backButton,
                                QMUIRadiusImageView2 avatarImage1, QMUIRadiusImageView2 avatarImage2,
                                QMUIRadiusImageView2 avatarImage3, QMUIRadiusImageView2 avatarImage4,
                                QMUIRadiusImageView2 avatarImage5, QMUIRadiusImageView2 avatarImage6,
                                QMUIRadiusImageView2 avatarImage7, QMUIRadiusImageView2 avatarImage8,
                                QMUIRadiusImageView2 avatarImage9, QMUIRadiusImageView2 avatarImage10,
                                QMUIRadiusImageView2 avatarImage11,
                                QMUIConstraintLayout itemLayout1, QMUIConstraintLayout itemLayout2,
                                QMUIConstraintLayout itemLayout3, QMUIConstraintLayout itemLayout4,
                                QMUIConstraintLayout itemLayout5, QMUIConstraintLayout itemLayout6,
                                QMUIConstraintLayout itemLayout7, QMUIConstraintLayout itemLayout8,
                                QMUIConstraintLayout itemLayout9,
                                QMUIWindowInsetLayout2 insetLayout, TypeFaceTextView labelText1,
                                TypeFaceTextView labelText2, TypeFaceTextView labelText3,
                                TypeFaceTextView labelText4, TypeFaceTextView labelText5,
                                TypeFaceTextView labelText6, TypeFaceTextView labelText7,
                                TypeFaceTextView labelText8, TypeFaceTextView labelText9,
                                TypeFaceTextView labelText10, TypeFaceTextView labelText11,
                                TypeFaceTextView labelText12, TypeFaceTextView labelText13) {
        // localFieldCount tells ViewDataBinding how many observable fields it will track.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once, as final requires. @NonNull is only an annotation,
        // so a null argument is stored without error.
        this.backButton = backButton;
        this.avatarImage1 = avatarImage1;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
        this.avatarImage4 = avatarImage4;
        this.avatarImage5 = avatarImage5;
        this.avatarImage6 = avatarImage6;
        this.avatarImage7 = avatarImage7;
        this.avatarImage8 = avatarImage8;
        this.avatarImage9 = avatarImage9;
        this.avatarImage10 = avatarImage10;
        this.avatarImage11 = avatarImage11;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.itemLayout6 = itemLayout6;
        this.itemLayout7 = itemLayout7;
        this.itemLayout8 = itemLayout8;
        this.itemLayout9 = itemLayout9;
        this.insetLayout = insetLayout;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
    }

}
