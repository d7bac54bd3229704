/*
 * Holds ten final, non-null view handles for one layout: two image buttons, a round submit button,
 * a text entry field, three QMUIConstraintLayout containers and three text views. The class is
 * abstract, so a subclass finds the views and passes them once to the protected constructor, and
 * callers then read the fields directly.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class PasswordSettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton ivBack;

  /**
   * ivBack and ivPasswordVisible share a type too, so they also depend on argument position.
   */
  @NonNull
  public final QMUIAlphaImageButton ivPasswordVisible;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  /**
   * The only editable view, typed as TypeFaceEditText so callers get that subclass without a cast.
   */
  @NonNull
  public final TypeFaceEditText etPassword;

  @NonNull
  public final QMUIConstraintLayout layoutRootNoPass;

  @NonNull
  public final QMUIConstraintLayout layoutRootPass;

  @NonNull
  public final QMUIConstraintLayout layoutRootPass2;

  @NonNull
  public final TypeFaceTextView tvPasswordRule;

  @NonNull
  public final TypeFaceTextView tvFailNotice2;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Arguments follow field declaration order. Same-typed pairs such as layoutRootPass and
   * layoutRootPass2, or tvPasswordRule and tvFailNotice2, compile when swapped but bind the wrong
   * view.
   */
  protected PasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton ivBack, QMUIAlphaImageButton ivPasswordVisible, QMUIRoundButton btnSubmit,
      TypeFaceEditText etPassword, QMUIConstraintLayout layoutRootNoPass,
      QMUIConstraintLayout layoutRootPass, QMUIConstraintLayout layoutRootPass2, TypeFaceTextView tvPasswordRule,
      TypeFaceTextView tvFailNotice2, TypeFaceTextView tvTitle) {
    // Java requires this call first. _localFieldCount passes through unchanged and sizes
    // ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPasswordVisible = ivPasswordVisible;
    this.btnSubmit = btnSubmit;
    this.etPassword = etPassword;
    this.layoutRootNoPass = layoutRootNoPass;
    this.layoutRootPass = layoutRootPass;
    this.layoutRootPass2 = layoutRootPass2;
    this.tvPasswordRule = tvPasswordRule;
    this.tvFailNotice2 = tvFailNotice2;
    this.tvTitle = tvTitle;
  }
}
