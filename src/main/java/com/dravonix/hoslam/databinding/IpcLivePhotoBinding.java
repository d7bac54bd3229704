/*
 * Keeps a final, typed reference to each view of a photo screen that has a SwitchButton, a rounded
 * image and several constraint layouts. Each reference is set once, in the constructor, after the
 * base class is built. The views come in by position from a subclass.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class IpcLivePhotoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIRoundButton actionButton;

  @NonNull
  public final QMUIRadiusImageView2 photoImage;

  @NonNull
  public final ImageView livePhotoIcon;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final QMUIConstraintLayout firstItemLayout;

  @NonNull
  public final QMUIConstraintLayout secondItemLayout;

  @NonNull
  public final QMUIConstraintLayout thirdItemLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final SwitchButton livePhotoSwitch;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView descriptionText;

  /**
   * Parameter order is the contract with the subclass, which passes, for example, slot 12 as
   * actionButton and slot 9 as livePhotoSwitch. Swapping two parameters of the same type would
   * silently swap the views, and swapping types would fail a cast.
   */
  protected IpcLivePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRoundButton actionButton,
      QMUIRadiusImageView2 photoImage, ImageView livePhotoIcon, ConstraintLayout leftLayout,
      ConstraintLayout rightLayout, QMUIConstraintLayout firstItemLayout,
      QMUIConstraintLayout secondItemLayout, QMUIConstraintLayout thirdItemLayout,
      QMUIWindowInsetLayout2 rootLayout, SwitchButton livePhotoSwitch, TypeFaceTextView titleText,
      TypeFaceTextView descriptionText) {
    // The base class must be built before any view field is set; _localFieldCount sizes its
    // observed-field table and is 0 here, as passed by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.actionButton = actionButton;
    this.photoImage = photoImage;
    this.livePhotoIcon = livePhotoIcon;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.rootLayout = rootLayout;
    this.livePhotoSwitch = livePhotoSwitch;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
