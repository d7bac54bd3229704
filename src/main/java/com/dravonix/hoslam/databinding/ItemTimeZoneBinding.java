/*
 * Holds typed, non-null references to the three views of a time-zone item: a content layout, a
 * plain ImageView and a title text view, each assigned once in the constructor.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public abstract class ItemTimeZoneBinding extends ViewDataBinding {
  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * Arguments are stored in declaration order, and the local field count is passed through to the
   * base class.
   */
  protected ItemTimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIConstraintLayout contentLayout, ImageView iconView, TypeFaceTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }
}
