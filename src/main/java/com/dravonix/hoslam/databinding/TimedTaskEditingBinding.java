/*
 * Holds typed references to 35 widgets of one layout: two buttons, six QMUIRadiusImageView2
 * images, ten QMUIConstraintLayout items, an inset layout, thirteen text views and two PickerView
 * widgets. A subclass passes every view to the protected constructor. The constructor hands the
 * binding component and root to ViewDataBinding, then assigns each view to its public final field.
 * The fields never change afterward, so callers read them directly instead of searching the view
 * tree.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.pickerview.PickerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class TimedTaskEditingBinding extends ViewDataBinding {
    /**
     * In TimedTaskEditingBindingImpl, rootLayout is slot 17, not the root view. The root itself is
     * insetLayout, slot 0.
     */
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    /**
     * In TimedTaskEditingBindingImpl, closeButton takes slot 4 and confirmButton takes slot 3, the
     * view keyed by R.id.btn_back.
     */
    @NonNull
    public final QMUIAlphaImageButton closeButton;
    @NonNull
    public final QMUIAlphaImageButton confirmButton;
    /**
     * The numbered previews do not follow slot order: previewImage1 to previewImage6 take slots
     * 30, 34, 21, 12, 16 and 26.
     */
    @NonNull
    public final QMUIRadiusImageView2 previewImage1;
    @NonNull
    public final QMUIRadiusImageView2 previewImage2;
    @NonNull
    public final QMUIRadiusImageView2 previewImage3;
    @NonNull
    public final QMUIRadiusImageView2 previewImage4;
    @NonNull
    public final QMUIRadiusImageView2 previewImage5;
    @NonNull
    public final QMUIRadiusImageView2 previewImage6;
    /**
     * itemLayout1 to itemLayout10 take slots 27, 31, 18, 9, 13, 23, 22, 8, 5 and 1, so the number
     * in a name does not match the slot number.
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
    @NonNull
    public final QMUIConstraintLayout itemLayout10;
    @NonNull
    public final QMUIWindowInsetLayout2 insetLayout;
    /**
     * labelText1 to labelText13 take slots 28, 29, 32, 33, 19, 20, 11, 10, 15, 14, 2, 24 and 25.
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
     * hourPicker takes slot 6 and minutePicker takes slot 7. Both are PickerView widgets from the
     * app's own widget package.
     */
    @NonNull
    public final PickerView hourPicker;
    @NonNull
    public final PickerView minutePicker;

    /**
     * Parameters arrive in the order the fields are declared, and each one is assigned to the
     * field of the same name. Swapping two arguments of the same type still compiles but gives a
     * field the wrong view. TimedTaskEditingBindingImpl passes 0 for localFieldCount because no
     * observable fields are tracked.
     */
    protected TimedTaskEditingBinding(Object bindingComponent, View root, int localFieldCount,
                                      QMUIConstraintLayout rootLayout, QMUIAlphaImageButton closeButton,
                                      QMUIAlphaImageButton confirmButton,
                                      QMUIRadiusImageView2 previewImage1, QMUIRadiusImageView2 previewImage2,
                                      QMUIRadiusImageView2 previewImage3, QMUIRadiusImageView2 previewImage4,
                                      QMUIRadiusImageView2 previewImage5, QMUIRadiusImageView2 previewImage6,
                                      QMUIConstraintLayout itemLayout1, QMUIConstraintLayout itemLayout2,
                                      QMUIConstraintLayout itemLayout3, QMUIConstraintLayout itemLayout4,
                                      QMUIConstraintLayout itemLayout5, QMUIConstraintLayout itemLayout6,
                                      QMUIConstraintLayout itemLayout7, QMUIConstraintLayout itemLayout8,
                                      QMUIConstraintLayout itemLayout9, QMUIConstraintLayout itemLayout10,
                                      QMUIWindowInsetLayout2 insetLayout,
                                      TypeFaceTextView labelText1, TypeFaceTextView labelText2,
                                      TypeFaceTextView labelText3, TypeFaceTextView labelText4,
                                      TypeFaceTextView labelText5, TypeFaceTextView labelText6,
                                      TypeFaceTextView labelText7, TypeFaceTextView labelText8,
                                      TypeFaceTextView labelText9, TypeFaceTextView labelText10,
                                      TypeFaceTextView labelText11, TypeFaceTextView labelText12,
                                      TypeFaceTextView labelText13,
                                      PickerView hourPicker, PickerView minutePicker) {
        // Java requires the ViewDataBinding constructor to run first; only then are the view
        // fields filled.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.previewImage1 = previewImage1;
        this.previewImage2 = previewImage2;
        this.previewImage3 = previewImage3;
        this.previewImage4 = previewImage4;
        this.previewImage5 = previewImage5;
        this.previewImage6 = previewImage6;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.itemLayout6 = itemLayout6;
        this.itemLayout7 = itemLayout7;
        this.itemLayout8 = itemLayout8;
        this.itemLayout9 = itemLayout9;
        this.itemLayout10 = itemLayout10;
        // @NonNull on these fields is an annotation only and is not checked at runtime, so a null
        // argument would still be stored here.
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
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
    }

}
