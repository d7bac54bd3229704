/*
 * Stores non-null references to nineteen views of a screen: four image buttons, two round buttons,
 * three radius images, one edit text, four constraint layouts, four text views and the inset root
 * layout. The class is abstract and only keeps what its constructor receives, after passing the
 * binding component, root view and observed field count to ViewDataBinding. Each field is assigned
 * once and not changed later.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.widget.TypeFaceEditText;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class DevActivatorBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * qrImage, avatarImage and logoImage share the QMUIRadiusImageView type, so only their
   * constructor positions (eleventh, ninth and tenth) tell them apart.
   */
  @NonNull
  public final QMUIRadiusImageView qrImage;

  @NonNull
  public final QMUIRadiusImageView avatarImage;

  @NonNull
  public final QMUIRoundButton secondaryButton;

  @NonNull
  public final QMUIRoundButton primaryButton;

  @NonNull
  public final QMUIRadiusImageView logoImage;

  @NonNull
  public final QMUIAlphaImageButton helpButton;

  @NonNull
  public final TypeFaceEditText inputEditText;

  @NonNull
  public final QMUIAlphaImageButton closeButton;

  @NonNull
  public final QMUIConstraintLayout firstLayout;

  @NonNull
  public final QMUIConstraintLayout secondLayout;

  @NonNull
  public final TypeFaceTextView subtitleText;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final QMUIConstraintLayout fourthLayout;

  @NonNull
  public final QMUIAlphaImageButton clearButton;

  @NonNull
  public final QMUIConstraintLayout thirdLayout;

  @NonNull
  public final TypeFaceTextView footerText;

  /**
   * The parameter order is unrelated to the field order: primaryButton comes first and backButton
   * second, while the field list starts with backButton. Callers must follow this signature,
   * because same-typed parameters, such as the four image buttons or the four layouts, would
   * accept each other's views without a compile error.
   */
  protected DevActivatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton primaryButton, QMUIAlphaImageButton backButton,
      QMUIRoundButton secondaryButton, QMUIAlphaImageButton helpButton,
      QMUIAlphaImageButton closeButton, QMUIAlphaImageButton clearButton,
      TypeFaceEditText inputEditText, TypeFaceTextView hintText,
      QMUIRadiusImageView avatarImage, QMUIRadiusImageView logoImage,
      QMUIRadiusImageView qrImage, QMUIConstraintLayout firstLayout,
      QMUIConstraintLayout secondLayout, QMUIConstraintLayout thirdLayout,
      QMUIConstraintLayout fourthLayout, QMUIWindowInsetLayout2 rootLayout,
      TypeFaceTextView titleText, TypeFaceTextView subtitleText, TypeFaceTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.qrImage = qrImage;
    this.avatarImage = avatarImage;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.helpButton = helpButton;
    this.inputEditText = inputEditText;
    this.closeButton = closeButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.hintText = hintText;
    this.fourthLayout = fourthLayout;
    this.clearButton = clearButton;
    this.thirdLayout = thirdLayout;
    this.footerText = footerText;
  }
}
