/*
 * Keeps a final, typed reference to each view of a video screen: two buttons, a rounded image,
 * three icons, container and item layouts, the inset root and five text views. The constructor
 * sets each reference once, after the base class is initialised. Because every field is final,
 * none is reassigned afterwards.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class IpcLiveVideoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final QMUIRadiusImageView2 videoImage;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final QMUIConstraintLayout firstItemLayout;

  @NonNull
  public final QMUIConstraintLayout secondItemLayout;

  @NonNull
  public final QMUIConstraintLayout thirdItemLayout;

  @NonNull
  public final QMUIConstraintLayout fourthItemLayout;

  @NonNull
  public final QMUIConstraintLayout fifthItemLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView subtitleText;

  @NonNull
  public final TypeFaceTextView valueText;

  @NonNull
  public final TypeFaceTextView unitText;

  @NonNull
  public final TypeFaceTextView hintText;

  /**
   * Twenty views arrive by position from the subclass, which for instance passes slot 9 as
   * titleText, slot 8 as subtitleText and slot 2 as hintText. Because many parameters share a
   * type, swapping two of them here still compiles but binds the wrong views, so this order and
   * the subclass's cast order must change together.
   */
  protected IpcLiveVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRoundButton actionButton,
      QMUIRadiusImageView2 videoImage, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ConstraintLayout firstContainer, ConstraintLayout secondContainer,
      ConstraintLayout thirdContainer, QMUIConstraintLayout firstItemLayout,
      QMUIConstraintLayout secondItemLayout, QMUIConstraintLayout thirdItemLayout,
      QMUIConstraintLayout fourthItemLayout, QMUIConstraintLayout fifthItemLayout,
      QMUIWindowInsetLayout2 rootLayout, TypeFaceTextView titleText,
      TypeFaceTextView subtitleText, TypeFaceTextView valueText, TypeFaceTextView unitText,
      TypeFaceTextView hintText) {
    // Runs first so the base class is ready before any field is assigned; the local field count, 0
    // from the subclass, sizes the base's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.videoImage = videoImage;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.fifthItemLayout = fifthItemLayout;
    // rootLayout is the slot-0 view whose tag the subclass clears after construction.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.hintText = hintText;
  }
}
