/*
 * Declares twenty-eight public final view handles for a zone-editing layout. Besides the map view,
 * image views, text views and buttons, it covers LinearLayout, CoordinatorLayout, ConstraintLayout
 * and QMUI containers. A subclass that has located the views hands them to the protected
 * constructor, which assigns each field once. Apart from these references and what ViewDataBinding
 * tracks, the class keeps no state.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Abstract with a protected constructor, so instances come only from a subclass that supplies all
 * twenty-eight views.
 */
public abstract class SweeperZoneEditingBinding extends ViewDataBinding {
  /**
   * Declared first, so it is also the first view argument the subclass must pass, because field
   * order and parameter order match throughout.
   */
  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Several fields share a type (QMUIAlphaImageButton, QMUIRoundButton, QMUIConstraintLayout,
   * TypeFaceTextView). The compiler therefore cannot catch two of them being passed in each
   * other's place.
   */
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton zoomInButton;

  @NonNull
  public final QMUIAlphaImageButton zoomOutButton;

  @NonNull
  public final QMUIAlphaImageButton undoButton;

  @NonNull
  public final QMUIRoundButton addZoneButton;

  @NonNull
  public final QMUIAlphaImageButton deleteButton;

  @NonNull
  public final QMUIRoundButton confirmButton;

  @NonNull
  public final QMUIAlphaImageButton cancelButton;

  @NonNull
  public final QMUIRoundButton wallButton;

  @NonNull
  public final QMUIRoundButton doorButton;

  @NonNull
  public final QMUIRoundButton clearButton;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final QMUIRadiusImageView2 zoneImage;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final QMUIConstraintLayout toolbarLayout;

  @NonNull
  public final QMUIConstraintLayout editPanelLayout;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * The subclass fills this from slot 0, the root view whose tag it clears after mapping.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  @NonNull
  public final TuyaRobotMapView mapView;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView nameText;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final TypeFaceTextView deviceNameText;

  @NonNull
  public final TypeFaceTextView deviceStatusText;

  @NonNull
  public final TypeFaceTextView saveText;

  protected SweeperZoneEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, QMUIAlphaImageButton backButton,
      QMUIAlphaImageButton zoomInButton, QMUIAlphaImageButton zoomOutButton,
      QMUIAlphaImageButton undoButton, QMUIRoundButton addZoneButton,
      QMUIAlphaImageButton deleteButton, QMUIRoundButton confirmButton,
      QMUIAlphaImageButton cancelButton, QMUIRoundButton wallButton, QMUIRoundButton doorButton,
      QMUIRoundButton clearButton, ImageView statusIcon, QMUIRadiusImageView2 zoneImage,
      CoordinatorLayout coordinatorLayout, QMUIConstraintLayout toolbarLayout,
      QMUIConstraintLayout editPanelLayout, QMUIConstraintLayout bottomLayout,
      QMUIConstraintLayout contentLayout, ConstraintLayout listLayout,
      QMUIWindowInsetLayout2 rootInsetLayout, TuyaRobotMapView mapView, TypeFaceTextView titleText,
      TypeFaceTextView nameText, TypeFaceTextView hintText, TypeFaceTextView deviceNameText,
      TypeFaceTextView deviceStatusText, TypeFaceTextView saveText) {
    // Java requires this call first, so the base class is set up before any field is written.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is written exactly once here and never reassigned afterwards.
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.undoButton = undoButton;
    this.addZoneButton = addZoneButton;
    this.deleteButton = deleteButton;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.wallButton = wallButton;
    this.doorButton = doorButton;
    this.clearButton = clearButton;
    this.statusIcon = statusIcon;
    this.zoneImage = zoneImage;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
    this.editPanelLayout = editPanelLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.rootInsetLayout = rootInsetLayout;
    this.mapView = mapView;
    this.titleText = titleText;
    this.nameText = nameText;
    this.hintText = hintText;
    this.deviceNameText = deviceNameText;
    this.deviceStatusText = deviceStatusText;
    this.saveText = saveText;
  }
}
