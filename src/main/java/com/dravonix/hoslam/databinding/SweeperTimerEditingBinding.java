/*
 * Holds ten typed view references for a timer-editing layout, set once through the protected
 * constructor and read directly by callers. It has no logic beyond storing them and handing the
 * binding basics to ViewDataBinding.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Abstract: an instance only comes from a subclass that has resolved every view.
 */
public abstract class SweeperTimerEditingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton saveButton;

  @NonNull
  public final QMUIRadiusImageView2 iconImage;

  @NonNull
  public final QMUIConstraintLayout headerLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  @NonNull
  public final TuyaRobotMapView mapView;

  @NonNull
  public final RecyclerView timerList;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView hintText;

  /**
   * Arguments fill the fields in this exact order, so the subclass must pass its views to match.
   * Swapping the two QMUIAlphaImageButton or the two QMUIConstraintLayout parameters would compile
   * unnoticed.
   */
  protected SweeperTimerEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton saveButton,
      QMUIRadiusImageView2 iconImage, QMUIConstraintLayout headerLayout,
      QMUIConstraintLayout contentLayout, QMUIWindowInsetLayout2 rootInsetLayout,
      TuyaRobotMapView mapView, RecyclerView timerList, TypeFaceTextView titleText,
      TypeFaceTextView hintText) {
    // Java requires this call before the fields are assigned. A null view argument is then stored
    // without any check, despite @NonNull.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.rootInsetLayout = rootInsetLayout;
    this.mapView = mapView;
    this.timerList = timerList;
    this.titleText = titleText;
    this.hintText = hintText;
  }
}
