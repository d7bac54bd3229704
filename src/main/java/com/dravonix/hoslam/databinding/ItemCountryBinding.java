/*
 * Holds the views of a country list item: the root layout, a left and a right layout, and two text
 * views. A generated subclass supplies all five once through the constructor, and the final fields
 * keep them fixed afterward.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemCountryBinding extends ViewDataBinding {

  @NonNull
  public final QMUIConstraintLayout rootLayout;
  @NonNull
  public final QMUIConstraintLayout leftLayout;
  @NonNull
  public final QMUIConstraintLayout rightLayout;
  @NonNull
  public final TypeFaceTextView firstText;
  @NonNull
  public final TypeFaceTextView secondText;

  /**
   * Parameters are taken by position. The three layouts share one type and the two texts share
   * another, so a swap within either group compiles but binds the wrong view.
   */
  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout rootLayout, QMUIConstraintLayout leftLayout,
      QMUIConstraintLayout rightLayout, TypeFaceTextView firstText, TypeFaceTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
