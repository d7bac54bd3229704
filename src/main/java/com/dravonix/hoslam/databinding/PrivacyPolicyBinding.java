/*
 * Holds final public references to seven views of one layout: a back button, a title text view,
 * four constraint layouts and the root layout. A subclass supplies all of them once through the
 * protected constructor, and nothing here reassigns them afterwards.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final QMUIConstraintLayout constraintLayout1;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIConstraintLayout constraintLayout2;

  @NonNull
  public final QMUIConstraintLayout constraintLayout3;

  @NonNull
  public final QMUIConstraintLayout constraintLayout4;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout constraintLayout1, QMUIAlphaImageButton backButton,
      QMUIConstraintLayout constraintLayout2, QMUIConstraintLayout constraintLayout3,
      QMUIConstraintLayout constraintLayout4, QMUIWindowInsetLayout2 rootLayout,
      TypeFaceTextView titleText) {
    // ViewDataBinding records the component, root and observable field count before the views are
    // stored unchanged. PrivacyPolicyBindingImpl passes a count of 0, with rootLayout from slot 0
    // and backButton from slot 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout1 = constraintLayout1;
    this.backButton = backButton;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
