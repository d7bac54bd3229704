/*
 * Holds typed, non-null references to the ten views of a message list item: a root layout, a swipe
 * container with a content layout, an image, four text views, a check box and an alpha button. The
 * single constructor stores all of them in final fields, so they stay fixed for the life of the
 * binding.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.RvSwipeConstraintLayout;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemMessagesBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton alphaButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final RvSwipeConstraintLayout swipeLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  @NonNull
  public final TypeFaceTextView summaryView;

  @NonNull
  public final TypeFaceTextView detailView;

  @NonNull
  public final TypeFaceTextView statusView;

  /**
   * Takes ten view arguments in a fixed order. A caller that swaps two views of the same type,
   * such as two of the four text views, still compiles but points the fields at the wrong views.
   */
  protected ItemMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButton, CheckBox checkBox, QMUIRadiusImageView2 imageView,
      ConstraintLayout constraintLayout, QMUIConstraintLayout contentLayout,
      RvSwipeConstraintLayout swipeLayout, TypeFaceTextView titleView,
      TypeFaceTextView summaryView, TypeFaceTextView detailView, TypeFaceTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButton = alphaButton;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.titleView = titleView;
    this.summaryView = summaryView;
    this.detailView = detailView;
    this.statusView = statusView;
  }
}
