/*
 * Holds typed, non-null references to the views of a home-management list item: a swipe container,
 * its content layout, an image, a title and an alpha button. The views arrive through the
 * constructor and are stored in final fields, so each is assigned once and never changes
 * afterward.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.RvSwipeConstraintLayout;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemHomeManagementBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton alphaButton;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final RvSwipeConstraintLayout swipeLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * Subclasses must pass views in this parameter order, which need not match their mapping slots.
   * The local field count goes straight to the base class.
   */
  protected ItemHomeManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButton, QMUIRadiusImageView2 imageView,
      QMUIConstraintLayout contentLayout, RvSwipeConstraintLayout swipeLayout,
      TypeFaceTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButton = alphaButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.titleView = titleView;
  }
}
