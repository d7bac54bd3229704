/*
 * Holds final references to a back button, a submit button, an edit field, two constraint layouts,
 * a window-inset root layout and a title text view, each assigned once by the protected
 * constructor. A subclass supplies the views by position, so its argument order must match the
 * parameter order. contentLayout and footerLayout share a type, and swapping them would compile
 * and cast without error.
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

public abstract class JoinAHomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton submitButton;

  @NonNull
  public final TypeFaceEditText inputField;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout footerLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and JoinAHomeBindingImpl passes 0 because
   * it observes no fields.
   */
  protected JoinAHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRoundButton submitButton, TypeFaceEditText inputField,
      QMUIConstraintLayout contentLayout, QMUIConstraintLayout footerLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
