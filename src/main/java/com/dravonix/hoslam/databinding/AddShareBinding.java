/*
 * Holds direct references to twelve views of one inflated layout, including the root as
 * layoutRoot, with no binding variables. AddShareBindingImpl finds the views and supplies them
 * through the protected constructor. That constructor stores each view once in a final field.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, with the binding hooks left to the concrete subclass; callers needing only views can
 * hold this type.
 */
public abstract class AddShareBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final TypeFaceEditText etInput;

  @NonNull
  public final QMUIRadiusImageView2 ivOption;

  @NonNull
  public final QMUIConstraintLayout layoutContent;

  @NonNull
  public final QMUIConstraintLayout layoutOption;

  @NonNull
  public final QMUIConstraintLayout layoutInput;

  @NonNull
  public final QMUIConstraintLayout layoutTopBar;

  @NonNull
  public final QMUIWindowInsetLayout2 layoutRoot;

  @NonNull
  public final TypeFaceTextView tvOptionValue;

  @NonNull
  public final TypeFaceTextView tvOptionTitle;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * btnConfirm is the first parameter but the subclass takes it from the last slot (11). Because
   * four layouts and three text views share types, keep this order in step with the subclass call.
   */
  protected AddShareBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btnConfirm, QMUIAlphaImageButton btnBack, TypeFaceEditText etInput, QMUIRadiusImageView2 ivOption, QMUIConstraintLayout layoutContent, QMUIConstraintLayout layoutOption, QMUIConstraintLayout layoutInput, QMUIConstraintLayout layoutTopBar, QMUIWindowInsetLayout2 layoutRoot, TypeFaceTextView tvOptionValue, TypeFaceTextView tvOptionTitle, TypeFaceTextView tvTitle) {
    // Passes the root and an observed-field count of 0 up to ViewDataBinding before any view field
    // is assigned.
    super(bindingComponent, root, localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnBack = btnBack;
    this.etInput = etInput;
    this.ivOption = ivOption;
    this.layoutContent = layoutContent;
    this.layoutOption = layoutOption;
    this.layoutInput = layoutInput;
    this.layoutTopBar = layoutTopBar;
    this.layoutRoot = layoutRoot;
    this.tvOptionValue = tvOptionValue;
    this.tvOptionTitle = tvOptionTitle;
    this.tvTitle = tvTitle;
  }
}
