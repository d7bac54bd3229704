/*
 * Holds typed references to the six views of a family member row: two radius images, a root
 * constraint layout and three text views. A concrete subclass maps and casts the views, then hands
 * them to the constructor. The constructor stores each one in a final field.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemFamilyMemberBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView2 avatarImage;
    @NonNull
    public final QMUIRadiusImageView2 badgeImage;
    @NonNull
    public final QMUIConstraintLayout rootLayout;
    @NonNull
    public final TypeFaceTextView nameText;
    @NonNull
    public final TypeFaceTextView roleText;
    @NonNull
    public final TypeFaceTextView phoneText;

    /**
     * The three text views share one type, so passing them in a different order compiles but
     * stores the wrong view in each field.
     */
    protected ItemFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRadiusImageView2 avatarImage, QMUIRadiusImageView2 badgeImage, QMUIConstraintLayout rootLayout, TypeFaceTextView nameText, TypeFaceTextView roleText, TypeFaceTextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.roleText = roleText;
        this.phoneText = phoneText;
    }
}
