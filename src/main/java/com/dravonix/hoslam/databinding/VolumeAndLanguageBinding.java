/*
 * Holds references to the eleven views of one screen as public final fields, so callers can reach
 * them without looking them up. A subclass resolves each view from the inflated tree and passes it
 * through the protected constructor. That constructor forwards the binding component, the root and
 * the observable-field count to ViewDataBinding before it stores the view references.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class VolumeAndLanguageBinding extends ViewDataBinding {
  /**
   * All fields are assigned once, in the constructor, before any caller can see the binding.
   */
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIConstraintLayout firstLayout;

  @NonNull
  public final QMUIConstraintLayout secondLayout;

  @NonNull
  public final QMUIConstraintLayout thirdLayout;

  /**
   * Root of the layout. The subclass supplies it from slot 0 of its mapped array.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 windowInsetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TypeFaceTextView firstTextView;

  @NonNull
  public final TypeFaceTextView secondTextView;

  @NonNull
  public final TypeFaceTextView thirdTextView;

  /**
   * The subclass passes views by position. Swapping two parameters of the same type, such as two
   * text views, would still compile but would bind the wrong views.
   */
  protected VolumeAndLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, ImageView imageView, QMUIConstraintLayout firstLayout,
      QMUIConstraintLayout secondLayout, QMUIConstraintLayout thirdLayout,
      QMUIWindowInsetLayout2 windowInsetLayout, RecyclerView recyclerView, SeekBar seekBar,
      TypeFaceTextView firstTextView, TypeFaceTextView secondTextView,
      TypeFaceTextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.windowInsetLayout = windowInsetLayout;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
