/*
 * Holds direct references to ten views of one inflated layout, including the root as layoutRoot
 * and a VerifyCodeView, with no binding variables. ConfirmVerifyCodeBindingImpl locates the views
 * and passes them in through the protected constructor. The constructor stores each view in a
 * final field.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.VerifyCodeView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract; the concrete subclass provides the dirty-flag handling and the view lookup.
 */
public abstract class ConfirmVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QMUIConstraintLayout layoutContent;

  @NonNull
  public final QMUIWindowInsetLayout2 layoutRoot;

  @NonNull
  public final TypeFaceTextView timerText;

  @NonNull
  public final TypeFaceTextView tvStatus;

  @NonNull
  public final TypeFaceTextView tvTitle;

  @NonNull
  public final TypeFaceTextView tvAction;

  /**
   * Filled from slot 6 of the subclass's bindings array.
   */
  @NonNull
  public final VerifyCodeView codeView;

  /**
   * Parameters are in field order. codeView comes last even though it sits at a middle
   * index.
   */
  protected ConfirmVerifyCodeBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaImageButton backButton, QMUIRoundButton confirmButton, QMUIConstraintLayout layoutTopBar, QMUIConstraintLayout layoutContent, QMUIWindowInsetLayout2 layoutRoot, TypeFaceTextView timerText, TypeFaceTextView tvStatus, TypeFaceTextView tvTitle, TypeFaceTextView tvAction, VerifyCodeView codeView) {
    // ViewDataBinding gets the root and an observed-field count of 0 before the fields are set.
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.layoutTopBar = layoutTopBar;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.timerText = timerText;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvAction = tvAction;
    this.codeView = codeView;
  }
}
