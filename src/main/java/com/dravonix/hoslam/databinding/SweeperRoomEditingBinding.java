/*
 * Declares typed handles to the views of a room-editing screen as twenty-four public final fields.
 * A concrete subclass finds those views in the inflated tree and passes them to the protected
 * constructor, which stores each one once. Callers then read the fields directly. Apart from these
 * references and what ViewDataBinding keeps, the class holds no state.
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
 * Abstract, and its only constructor is protected, so an instance can only come from a subclass
 * that has already located every view.
 */
public abstract class SweeperRoomEditingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton zoomInButton;

  @NonNull
  public final QMUIAlphaImageButton zoomOutButton;

  @NonNull
  public final QMUIAlphaImageButton undoButton;

  @NonNull
  public final QMUIRoundButton wallButton;

  @NonNull
  public final QMUIRoundButton doorButton;

  @NonNull
  public final QMUIRoundButton furnitureButton;

  @NonNull
  public final QMUIRoundButton eraseButton;

  @NonNull
  public final QMUIRoundButton clearButton;

  @NonNull
  public final QMUIAlphaImageButton saveButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final QMUIRadiusImageView2 roomImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final QMUIConstraintLayout toolbarLayout;

  @NonNull
  public final QMUIConstraintLayout editPanelLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  /**
   * The subclass fills this from slot 0 of its mapped views, the root view whose tag it clears
   * after mapping.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  @NonNull
  public final TuyaRobotMapView mapView;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView deviceNameText;

  @NonNull
  public final TypeFaceTextView deviceStatusText;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final TypeFaceTextView saveText;

  /**
   * Views are matched to fields purely by position. The subclass's casts must therefore follow
   * this parameter order exactly. Many parameters share a type, such as QMUIAlphaImageButton,
   * QMUIRoundButton or TypeFaceTextView, so swapping two of them would still compile and put one
   * view in the other's field.
   */
  protected SweeperRoomEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton zoomInButton,
      QMUIAlphaImageButton zoomOutButton, QMUIAlphaImageButton undoButton,
      QMUIRoundButton wallButton, QMUIRoundButton doorButton, QMUIRoundButton furnitureButton,
      QMUIRoundButton eraseButton, QMUIRoundButton clearButton,
      QMUIAlphaImageButton saveButton, ImageView statusIcon, QMUIRadiusImageView2 roomImage,
      ConstraintLayout headerLayout, QMUIConstraintLayout toolbarLayout,
      QMUIConstraintLayout editPanelLayout, ConstraintLayout bottomLayout,
      QMUIConstraintLayout contentLayout, QMUIWindowInsetLayout2 rootInsetLayout,
      TuyaRobotMapView mapView, TypeFaceTextView titleText, TypeFaceTextView deviceNameText,
      TypeFaceTextView deviceStatusText, TypeFaceTextView hintText, TypeFaceTextView saveText) {
    // Java runs this call before any field is set. ViewDataBinding receives the binding component,
    // the root view and the count of observable local fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment is the only write to its final field, so the references stay fixed for the
    // life of the binding.
    this.backButton = backButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.undoButton = undoButton;
    this.wallButton = wallButton;
    this.doorButton = doorButton;
    this.furnitureButton = furnitureButton;
    this.eraseButton = eraseButton;
    this.clearButton = clearButton;
    this.saveButton = saveButton;
    this.statusIcon = statusIcon;
    this.roomImage = roomImage;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.editPanelLayout = editPanelLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.rootInsetLayout = rootInsetLayout;
    this.mapView = mapView;
    this.titleText = titleText;
    this.deviceNameText = deviceNameText;
    this.deviceStatusText = deviceStatusText;
    this.hintText = hintText;
    this.saveText = saveText;
  }
}
