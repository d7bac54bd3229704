/*
 * Keeps non-null references to the fourteen views of a screen layout: two image buttons, two
 * rounded images, four constraint layouts, the inset root layout and five text views. The abstract
 * class only stores what its constructor is given. CreateHomeBindingImpl locates the views in the
 * inflated tree and passes them in, after the superclass records the binding component, root and
 * count of observed local fields. Each field is assigned once, during construction.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class CreateHomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnCreate;

  @NonNull
  public final QMUIRadiusImageView2 coverImage;

  @NonNull
  public final QMUIRadiusImageView2 thumbImage;

  @NonNull
  public final QMUIConstraintLayout firstLayout;

  @NonNull
  public final QMUIConstraintLayout secondLayout;

  @NonNull
  public final QMUIConstraintLayout layoutName;

  @NonNull
  public final QMUIConstraintLayout fourthLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView tvLocation;

  @NonNull
  public final TypeFaceTextView subtitleText;

  @NonNull
  public final TypeFaceTextView tvName;

  @NonNull
  public final TypeFaceTextView stepText;

  @NonNull
  public final TypeFaceTextView footerText;

  /**
   * Views must be passed strictly in this positional order. Because several parameters share a
   * type, swapping two of them, for example tvName and stepText, would still compile but would
   * attach the wrong view to each field.
   */
  protected CreateHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIAlphaImageButton btnCreate,
      QMUIRadiusImageView2 coverImage, QMUIRadiusImageView2 thumbImage,
      QMUIConstraintLayout firstLayout, QMUIConstraintLayout secondLayout,
      QMUIConstraintLayout layoutName, QMUIConstraintLayout fourthLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView tvLocation,
      TypeFaceTextView subtitleText, TypeFaceTextView tvName, TypeFaceTextView stepText,
      TypeFaceTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.coverImage = coverImage;
    this.thumbImage = thumbImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.layoutName = layoutName;
    this.fourthLayout = fourthLayout;
    this.rootLayout = rootLayout;
    this.tvLocation = tvLocation;
    this.subtitleText = subtitleText;
    this.tvName = tvName;
    this.stepText = stepText;
    this.footerText = footerText;
  }
}
