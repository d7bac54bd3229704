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
 * Each field holds one view from the bound layout. All are final and set once in the constructor,
 * so they keep pointing at the views found when the binding was built.
 */
public abstract class HomeMemberInfoBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton btnBack;
    @NonNull
    public final QMUIAlphaImageButton imageButton;
    @NonNull
    public final TypeFaceTextView fifthText;
    @NonNull
    public final TypeFaceTextView fourthText;
    @NonNull
    public final TypeFaceTextView thirdText;
    @NonNull
    public final TypeFaceTextView secondText;
    @NonNull
    public final TypeFaceTextView firstText;
    @NonNull
    public final TypeFaceTextView seventhText;
    @NonNull
    public final TypeFaceTextView sixthText;
    @NonNull
    public final TypeFaceTextView titleText;
    @NonNull
    public final QMUIRadiusImageView2 secondImage;
    @NonNull
    public final QMUIRadiusImageView2 firstImage;
    @NonNull
    public final QMUIRadiusImageView2 thirdImage;
    @NonNull
    public final QMUIConstraintLayout fifthItemLayout;
    @NonNull
    public final QMUIConstraintLayout thirdItemLayout;
    @NonNull
    public final QMUIConstraintLayout firstItemLayout;
    @NonNull
    public final QMUIConstraintLayout fourthItemLayout;
    @NonNull
    public final QMUIConstraintLayout secondItemLayout;
    @NonNull
    public final QMUIConstraintLayout sixthItemLayout;
    @NonNull
    public final QMUIConstraintLayout titleBarLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;

    /**
     * The subclass fills these parameters by position, and their order differs from the field
     * order. Many are TypeFaceTextView or QMUIConstraintLayout, so swapping two of the same type
     * still compiles but attaches a field to the wrong view. Reorder the subclass casts together
     * with this list.
     */
    protected HomeMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton btnBack,
                                    QMUIAlphaImageButton imageButton, QMUIRadiusImageView2 secondImage, QMUIRadiusImageView2 firstImage, QMUIRadiusImageView2 thirdImage, QMUIConstraintLayout fifthItemLayout, QMUIConstraintLayout thirdItemLayout, QMUIConstraintLayout firstItemLayout, QMUIConstraintLayout fourthItemLayout, QMUIConstraintLayout secondItemLayout, QMUIConstraintLayout sixthItemLayout, QMUIConstraintLayout titleBarLayout, QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView fifthText, TypeFaceTextView fourthText, TypeFaceTextView thirdText, TypeFaceTextView secondText, TypeFaceTextView firstText, TypeFaceTextView seventhText, TypeFaceTextView sixthText, TypeFaceTextView titleText) {
        // _localFieldCount is the number of observable fields the binding tracks. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imageButton = imageButton;
        this.secondImage = secondImage;
        this.firstImage = firstImage;
        this.thirdImage = thirdImage;
        this.fifthItemLayout = fifthItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.firstItemLayout = firstItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.sixthItemLayout = sixthItemLayout;
        this.titleBarLayout = titleBarLayout;
        this.rootLayout = rootLayout;
        this.fifthText = fifthText;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.secondText = secondText;
        this.firstText = firstText;
        this.seventhText = seventhText;
        this.sixthText = sixthText;
        this.titleText = titleText;
    }
}
