/*
 * Keeps public final references to twenty-three views of a layout built around a robot map view.
 * These are alpha and round buttons, image views, plain and QMUI constraint layouts, the
 * window-inset root and text labels. A generated subclass locates the views and supplies them
 * through the protected constructor, which stores each reference exactly once. Later code reads
 * the views from these fields.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract, so only a subclass that knows the layout's view ids can create it.
 */
public abstract class SweeperRestrictedSettingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnAlpha1;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha2;

  @NonNull
  public final QMUIRoundButton btnRound1;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha3;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha4;

  @NonNull
  public final QMUIRoundButton btnRound2;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha5;

  @NonNull
  public final QMUIRoundButton btnRound3;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha6;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIRadiusImageView2 radiusImage;

  /**
   * A plain ConstraintLayout rather than a QMUIConstraintLayout, so the subclass's cast for this
   * slot must use this type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final QMUIConstraintLayout layoutContent1;

  @NonNull
  public final QMUIConstraintLayout layoutContent2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final QMUIConstraintLayout layoutContent3;

  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  @NonNull
  public final TuyaRobotMapView robotMapView;

  @NonNull
  public final TypeFaceTextView tvLabel1;

  @NonNull
  public final TypeFaceTextView tvDeviceName;

  @NonNull
  public final TypeFaceTextView tvDeviceStatus;

  @NonNull
  public final TypeFaceTextView tvLabel2;

  @NonNull
  public final TypeFaceTextView tvLabel3;

  /**
   * Six QMUIAlphaImageButton and three QMUIRoundButton parameters share types. The compiler cannot
   * catch two of them being passed in swapped order, so the subclass must follow this exact
   * sequence.
   */
  protected SweeperRestrictedSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton btnAlpha1, QMUIAlphaImageButton btnAlpha2,
      QMUIRoundButton btnRound1, QMUIAlphaImageButton btnAlpha3, QMUIAlphaImageButton btnAlpha4,
      QMUIRoundButton btnRound2, QMUIAlphaImageButton btnAlpha5, QMUIRoundButton btnRound3,
      QMUIAlphaImageButton btnAlpha6, ImageView imageView, QMUIRadiusImageView2 radiusImage,
      ConstraintLayout constraintLayout1, QMUIConstraintLayout layoutContent1,
      QMUIConstraintLayout layoutContent2, ConstraintLayout constraintLayout2,
      QMUIConstraintLayout layoutContent3, QMUIWindowInsetLayout2 rootInsetLayout,
      TuyaRobotMapView robotMapView, TypeFaceTextView tvLabel1, TypeFaceTextView tvDeviceName,
      TypeFaceTextView tvDeviceStatus, TypeFaceTextView tvLabel2, TypeFaceTextView tvLabel3) {
    // _localFieldCount sizes the base class's observed-field slots before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlpha1 = btnAlpha1;
    this.btnAlpha2 = btnAlpha2;
    this.btnRound1 = btnRound1;
    this.btnAlpha3 = btnAlpha3;
    this.btnAlpha4 = btnAlpha4;
    this.btnRound2 = btnRound2;
    this.btnAlpha5 = btnAlpha5;
    this.btnRound3 = btnRound3;
    this.btnAlpha6 = btnAlpha6;
    this.imageView = imageView;
    this.radiusImage = radiusImage;
    this.constraintLayout1 = constraintLayout1;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.constraintLayout2 = constraintLayout2;
    this.layoutContent3 = layoutContent3;
    this.rootInsetLayout = rootInsetLayout;
    this.robotMapView = robotMapView;
    this.tvLabel1 = tvLabel1;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }
}
