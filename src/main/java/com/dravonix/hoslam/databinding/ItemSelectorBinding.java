/*
 * Holds typed, non-null references to the three views of a selector item: the root content layout,
 * an image and a title, each set once by the constructor.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemSelectorBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView2 imageView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * Views are stored in the order given, and the local field count passes unchanged to the base
   * class.
   */
  protected ItemSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 imageView, QMUIConstraintLayout contentLayout,
      TypeFaceTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
