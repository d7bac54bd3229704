/*
 * Holds the views of a device record list item whose root is a swipeable layout: a delete button,
 * two rounded images, a content layout and two text views. A generated subclass fills every field
 * once through the constructor. Because the fields are final, the view references remain fixed
 * while the item binding is reused.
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

public abstract class ItemDevRecordBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAlphaImageButton deleteButton;
  @NonNull
  public final QMUIRadiusImageView2 iconImage;
  @NonNull
  public final QMUIRadiusImageView2 thumbnailImage;
  @NonNull
  public final QMUIConstraintLayout contentLayout;
  /**
   * The root of this item's view tree. The subclass passes slot 0 here, and it is the view whose
   * marker tag is cleared during construction.
   */
  @NonNull
  public final RvSwipeConstraintLayout swipeLayout;
  @NonNull
  public final TypeFaceTextView titleText;
  @NonNull
  public final TypeFaceTextView subtitleText;

  /**
   * Views are matched by position. The two images and the two texts each share a type, so a
   * swapped order within a pair still compiles. _localFieldCount is forwarded to the base; the
   * shown subclass passes 0.
   */
  protected ItemDevRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton deleteButton, QMUIRadiusImageView2 iconImage,
      QMUIRadiusImageView2 thumbnailImage, QMUIConstraintLayout contentLayout,
      RvSwipeConstraintLayout swipeLayout, TypeFaceTextView titleText,
      TypeFaceTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.contentLayout = contentLayout;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
