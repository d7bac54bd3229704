/*
 * Holds public, final, typed references to the views of a screen that combines a robot map view
 * with round and alpha buttons, image views, content containers and text labels. A generated
 * subclass finds the views and passes them in through the protected constructor, which stores each
 * one once. Callers then reach the views through these fields instead of looking them up by id.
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
 * Abstract, so only a subclass that knows the layout's view ids can build it; ViewDataBinding
 * supplies the rebind machinery.
 */
public abstract class SweeperPointEditingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIRoundButton btnRound1;

  @NonNull
  public final QMUIRoundButton btnRound2;

  @NonNull
  public final QMUIRoundButton btnRound3;

  @NonNull
  public final QMUIAlphaImageButton btnAlpha2;

  @NonNull
  public final QMUIRoundButton btnRound4;

  @NonNull
  public final QMUIRoundButton btnRound5;

  @NonNull
  public final QMUIRoundButton btnRound6;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIRadiusImageView2 radiusImage;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final QMUIConstraintLayout layoutContent1;

  @NonNull
  public final QMUIConstraintLayout layoutContent2;

  @NonNull
  public final QMUIConstraintLayout layoutContent3;

  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  /**
   * The field type fixes which view class the subclass must cast this slot to.
   */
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

  /**
   * Parameters arrive in a fixed order that the subclass must follow. Several share a type, such
   * as the six QMUIRoundButton ones, so a slip in order would swap views silently because the
   * compiler cannot tell them apart.
   */
  protected SweeperPointEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIRoundButton btnRound1, QMUIRoundButton btnRound2,
      QMUIRoundButton btnRound3, QMUIAlphaImageButton btnAlpha2, QMUIRoundButton btnRound4,
      QMUIRoundButton btnRound5, QMUIRoundButton btnRound6, ImageView imageView,
      QMUIRadiusImageView2 radiusImage, ConstraintLayout constraintRoot,
      QMUIConstraintLayout layoutContent1, QMUIConstraintLayout layoutContent2,
      QMUIConstraintLayout layoutContent3, QMUIWindowInsetLayout2 rootInsetLayout,
      TuyaRobotMapView robotMapView, TypeFaceTextView tvLabel1, TypeFaceTextView tvDeviceName,
      TypeFaceTextView tvDeviceStatus, TypeFaceTextView tvLabel2) {
    // Passes the count of observed fields so the base class can size its listener slots. The view
    // fields below are plain assignments with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRound1 = btnRound1;
    this.btnRound2 = btnRound2;
    this.btnRound3 = btnRound3;
    this.btnAlpha2 = btnAlpha2;
    this.btnRound4 = btnRound4;
    this.btnRound5 = btnRound5;
    this.btnRound6 = btnRound6;
    this.imageView = imageView;
    this.radiusImage = radiusImage;
    this.constraintRoot = constraintRoot;
    this.layoutContent1 = layoutContent1;
    this.layoutContent2 = layoutContent2;
    this.layoutContent3 = layoutContent3;
    this.rootInsetLayout = rootInsetLayout;
    this.robotMapView = robotMapView;
    this.tvLabel1 = tvLabel1;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLabel2 = tvLabel2;
  }
}
