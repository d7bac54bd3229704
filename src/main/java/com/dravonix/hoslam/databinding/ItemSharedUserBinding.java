/*
 * Holds typed, non-null references to the seven views of a shared-user list item: a swipe
 * container, its content layout, avatar and icon images, name and role text views, and an alpha
 * button. The only constructor stores each view in a final field.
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

public abstract class ItemSharedUserBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton alphaButton;

  @NonNull
  public final QMUIRadiusImageView2 avatarView;

  @NonNull
  public final QMUIRadiusImageView2 iconView;

  @NonNull
  public final RvSwipeConstraintLayout swipeLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final TypeFaceTextView nameView;

  @NonNull
  public final TypeFaceTextView roleView;

  /**
   * avatarView and iconView share a type, as do nameView and roleView. Passing either pair in
   * swapped order compiles yet binds the wrong views.
   */
  protected ItemSharedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButton, QMUIRadiusImageView2 avatarView,
      QMUIRadiusImageView2 iconView, RvSwipeConstraintLayout swipeLayout,
      QMUIConstraintLayout contentLayout, TypeFaceTextView nameView, TypeFaceTextView roleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButton = alphaButton;
    this.avatarView = avatarView;
    this.iconView = iconView;
    this.swipeLayout = swipeLayout;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.roleView = roleView;
  }
}
