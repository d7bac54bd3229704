/*
 * Holds typed references to the fifteen views of a device row inside a constraint layout. There
 * are six round buttons, two radius images, a plain icon, a divider, a progress bar and three text
 * views. The fields are final and set only by the constructor, which a concrete subclass calls
 * with views it has already found and cast.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton buttonOne;
    @NonNull
    public final QMUIRoundButton buttonTwo;
    @NonNull
    public final QMUIRoundButton buttonThree;
    @NonNull
    public final QMUIRoundButton buttonFour;
    @NonNull
    public final QMUIRoundButton buttonFive;
    @NonNull
    public final QMUIRoundButton buttonSix;
    @NonNull
    public final QMUIRadiusImageView avatarImage;
    @NonNull
    public final QMUIRadiusImageView badgeImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TypeFaceTextView nameText;
    @NonNull
    public final TypeFaceTextView deviceNameText;
    @NonNull
    public final TypeFaceTextView timeText;

    /**
     * The arguments must follow the field order of this signature, not the order the views appear
     * in the layout. Swapping two arguments of the same type, such as two of the six round buttons
     * or the three text views, still compiles but stores the wrong view in each field.
     */
    protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton buttonOne, QMUIRoundButton buttonTwo, QMUIRoundButton buttonThree, QMUIRoundButton buttonFour, QMUIRoundButton buttonFive, QMUIRoundButton buttonSix, QMUIRadiusImageView avatarImage, QMUIRadiusImageView badgeImage, ImageView iconImage, QMUIConstraintLayout rootLayout, View divider, ProgressBar progressBar, TypeFaceTextView nameText, TypeFaceTextView deviceNameText, TypeFaceTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.deviceNameText = deviceNameText;
        this.timeText = timeText;
    }
}
