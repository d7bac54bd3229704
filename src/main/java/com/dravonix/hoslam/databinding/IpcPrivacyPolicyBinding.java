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
 * Holds one typed reference per view of the privacy policy layout. Each field is final and set
 * once in the constructor, so the views can't be swapped afterwards.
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
    // The superclass must be initialised before any view field is assigned. The local field count
    // is how many observed fields the subclass tracks.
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
