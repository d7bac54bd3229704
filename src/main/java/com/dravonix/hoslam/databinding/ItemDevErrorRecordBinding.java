/*
 * Holds the views of a device error-record list item: two rounded images, the root layout, a title
 * text and a detail text. A generated subclass passes each view once through the constructor, and
 * the final fields never change after that.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public abstract class ItemDevErrorRecordBinding extends ViewDataBinding {

  @NonNull
  public final QMUIRadiusImageView2 iconImage;
  @NonNull
  public final QMUIRadiusImageView2 thumbnailImage;
  @NonNull
  public final QMUIConstraintLayout rootLayout;
  @NonNull
  public final TypeFaceTextView titleText;
  @NonNull
  public final TypeFaceTextView detailText;

  /**
   * The two images share a type, as do the two texts, so the subclass must keep this positional
   * order. A swap within either pair would compile and bind the wrong view without any error.
   */
  protected ItemDevErrorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView2 iconImage, QMUIRadiusImageView2 thumbnailImage,
      QMUIConstraintLayout rootLayout, TypeFaceTextView titleText, TypeFaceTextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.detailText = detailText;
  }
}
