/*
 * Holds the views of a security settings screen: a back button, two rounded images, four layouts,
 * the window-inset root and five text views. A generated subclass finds each view in the inflated
 * layout and supplies it once through the constructor. All fields are final, so callers can keep
 * these references for as long as the binding lives.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public abstract class IpcSecuritySettingsBinding extends ViewDataBinding {

  @NonNull
  public final QMUIAlphaImageButton backButton;
  @NonNull
  public final QMUIRadiusImageView2 firstImage;
  @NonNull
  public final QMUIRadiusImageView2 secondImage;
  @NonNull
  public final QMUIConstraintLayout firstLayout;
  @NonNull
  public final QMUIConstraintLayout secondLayout;
  /**
   * Typed as a plain ConstraintLayout, unlike the other three layouts, so the matching layout view
   * only has to be a ConstraintLayout or one of its subclasses.
   */
  @NonNull
  public final ConstraintLayout thirdLayout;
  @NonNull
  public final QMUIConstraintLayout fourthLayout;
  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;
  @NonNull
  public final TypeFaceTextView firstText;
  @NonNull
  public final TypeFaceTextView secondText;
  @NonNull
  public final TypeFaceTextView thirdText;
  @NonNull
  public final TypeFaceTextView fourthText;
  @NonNull
  public final TypeFaceTextView fifthText;

  /**
   * The order of these parameters is the contract with the subclass, which passes its array slots
   * positionally. Five text views and two images share types, so an order slip among them still
   * compiles but binds the wrong view. _localFieldCount goes straight to the base; the shown
   * subclass passes 0.
   */
  protected IpcSecuritySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRadiusImageView2 firstImage,
      QMUIRadiusImageView2 secondImage, QMUIConstraintLayout firstLayout,
      QMUIConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      QMUIConstraintLayout fourthLayout, QMUIWindowInsetLayout2 rootLayout,
      TypeFaceTextView firstText, TypeFaceTextView secondText, TypeFaceTextView thirdText,
      TypeFaceTextView fourthText, TypeFaceTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
