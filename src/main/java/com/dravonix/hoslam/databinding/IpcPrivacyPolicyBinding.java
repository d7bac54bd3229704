package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * View references for this layout, each non-null and fixed at construction.
 */
public abstract class IpcPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout footerLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView bodyText;

  /**
   * The subclass passes views in exactly this order. The two QMUIConstraintLayouts and the two
   * TypeFaceTextViews can swap without a compile error.
   */
  protected IpcPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRoundButton actionButton,
      QMUIConstraintLayout contentLayout, QMUIConstraintLayout footerLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView titleText, TypeFaceTextView bodyText) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
