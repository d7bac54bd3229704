/*
 * Exposes the views of a code-entry screen under a title bar: an editable field, a confirm button,
 * a second round button, an image button, two item rows and their texts. The constructor,
 * reachable only from a subclass, stores each resolved view in a final field.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class IpcDigitalVerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaImageButton btnBack;
    @NonNull
    public final QMUIRoundButton btnConfirm;
    @NonNull
    public final QMUIAlphaImageButton imageButton;
    @NonNull
    public final QMUIRoundButton roundButton;
    /**
     * Filled from the slot that the subclass maps to the et_password id.
     */
    @NonNull
    public final TypeFaceEditText etPassword;
    @NonNull
    public final QMUIConstraintLayout firstItemLayout;
    @NonNull
    public final QMUIConstraintLayout secondItemLayout;
    @NonNull
    public final QMUIConstraintLayout titleBarLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 rootLayout;
    @NonNull
    public final TypeFaceTextView secondText;
    @NonNull
    public final TypeFaceTextView firstText;
    @NonNull
    public final TypeFaceTextView titleText;

    /**
     * Two image buttons, two round buttons, three constraint layouts and three text views share
     * types here. Same-type arguments swapped by mistake still compile but bind the wrong view, so
     * the subclass must pass them in exactly this order.
     */
    protected IpcDigitalVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton btnBack, QMUIRoundButton btnConfirm, QMUIAlphaImageButton imageButton, QMUIRoundButton roundButton, TypeFaceEditText etPassword, QMUIConstraintLayout firstItemLayout, QMUIConstraintLayout secondItemLayout, QMUIConstraintLayout titleBarLayout, QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView secondText, TypeFaceTextView firstText, TypeFaceTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnConfirm = btnConfirm;
        this.imageButton = imageButton;
        this.roundButton = roundButton;
        this.etPassword = etPassword;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.titleBarLayout = titleBarLayout;
        this.rootLayout = rootLayout;
        this.secondText = secondText;
        this.firstText = firstText;
        this.titleText = titleText;
    }
}
