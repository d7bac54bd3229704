/*
 * Holds final references to twelve views of one layout: a back button, a device icon, three
 * constraint layouts, the root inset layout, a DownloadProgressButton and five text views. A
 * subclass supplies the views through the protected constructor, which stores each once. The
 * first, second and third fields need not follow the order of the array slots they come from.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.DownloadProgressButton;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class DevUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRadiusImageView2 deviceIconView;

  /**
   * DevUpgradeBindingImpl fills this from slot 8, secondLayout from slot 4 and thirdLayout from
   * slot 1, so the numbering of these names does not follow slot order.
   */
  @NonNull
  public final QMUIConstraintLayout firstLayout;

  @NonNull
  public final QMUIConstraintLayout secondLayout;

  @NonNull
  public final QMUIConstraintLayout thirdLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final DownloadProgressButton upgradeButton;

  @NonNull
  public final TypeFaceTextView deviceNameView;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * Comes from slot 9, with secondTextView from slot 7 and thirdTextView from slot 10 in
   * DevUpgradeBindingImpl.
   */
  @NonNull
  public final TypeFaceTextView firstTextView;

  @NonNull
  public final TypeFaceTextView secondTextView;

  @NonNull
  public final TypeFaceTextView thirdTextView;

  /**
   * A subclass must pass views in this exact order. Swapping two arguments of the same type
   * compiles but binds the wrong views.
   */
  protected DevUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRadiusImageView2 deviceIconView,
      QMUIConstraintLayout firstLayout, QMUIConstraintLayout secondLayout,
      QMUIConstraintLayout thirdLayout, QMUIWindowInsetLayout2 rootLayout,
      DownloadProgressButton upgradeButton, TypeFaceTextView deviceNameView,
      TypeFaceTextView titleView, TypeFaceTextView firstTextView, TypeFaceTextView secondTextView,
      TypeFaceTextView thirdTextView) {
    // The local field count goes to ViewDataBinding before any field is set. DevUpgradeBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deviceIconView = deviceIconView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.rootLayout = rootLayout;
    this.upgradeButton = upgradeButton;
    this.deviceNameView = deviceNameView;
    this.titleView = titleView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
