/*
 * Holds eleven final, non-null view handles for one layout: a back button, five
 * QMUIConstraintLayout rows or bars, three SwitchButton toggles and two text views. The class is
 * abstract, so a subclass finds the views and passes them once to the protected constructor, and
 * callers then read the fields directly. The layout's root view is not among these fields.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class MessagePushSettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIConstraintLayout collectionMessage;

  @NonNull
  public final QMUIConstraintLayout doNotDisturb;

  @NonNull
  public final QMUIConstraintLayout expiredMessage;

  /**
   * Unlike collectionMessage, doNotDisturb and expiredMessage, this row has no matching switch
   * field.
   */
  @NonNull
  public final QMUIConstraintLayout robotMessage;

  @NonNull
  public final QMUIConstraintLayout topbar;

  @NonNull
  public final SwitchButton switchCollectionMessage;

  @NonNull
  public final SwitchButton switchDotDisturb;

  @NonNull
  public final SwitchButton switchExpiredMessage;

  @NonNull
  public final TypeFaceTextView title;

  @NonNull
  public final TypeFaceTextView tvNotify;

  /**
   * Assigns each argument to the field of the same name. With five QMUIConstraintLayout and three
   * SwitchButton parameters, reordering arguments still compiles but binds the wrong views.
   */
  protected MessagePushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIConstraintLayout collectionMessage,
      QMUIConstraintLayout doNotDisturb, QMUIConstraintLayout expiredMessage,
      QMUIConstraintLayout robotMessage, QMUIConstraintLayout topbar, SwitchButton switchCollectionMessage,
      SwitchButton switchDotDisturb, SwitchButton switchExpiredMessage, TypeFaceTextView title,
      TypeFaceTextView tvNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.collectionMessage = collectionMessage;
    this.doNotDisturb = doNotDisturb;
    this.expiredMessage = expiredMessage;
    this.robotMessage = robotMessage;
    this.topbar = topbar;
    this.switchCollectionMessage = switchCollectionMessage;
    this.switchDotDisturb = switchDotDisturb;
    this.switchExpiredMessage = switchExpiredMessage;
    this.title = title;
    this.tvNotify = tvNotify;
  }
}
