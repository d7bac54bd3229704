/*
 * Holds an image and two round buttons of a layout as public final fields. A subclass passes them
 * in through the protected constructor after resolving them from the inflated tree.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class WelcomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final QMUIRoundButton firstButton;

  @NonNull
  public final QMUIRoundButton secondButton;

  /**
   * Views arrive by position, so the two buttons must be passed in the order the subclass maps
   * them. The root is not a parameter.
   */
  protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageView, QMUIRoundButton firstButton,
      QMUIRoundButton secondButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
