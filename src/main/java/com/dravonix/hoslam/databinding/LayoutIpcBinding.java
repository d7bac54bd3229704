/*
 * Exposes final references to the views of one large layout: a DrawerLayout, many
 * QMUIConstraintLayout sections, two alpha image buttons, ten AppCompatImageView icons, a
 * RemoteControlView, two TuyaRobotMapView instances, a ThingCameraView and thirteen
 * TypeFaceTextView fields. The protected constructor assigns each field once, and a subclass calls
 * it by position after mapping the inflated layout. Four QMUIRoundButton fields are @Nullable and
 * the rest are @NonNull. The class declares no binding variables, so its job is typed access to
 * views.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.remotecontrol.RemoteControlView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;

public abstract class LayoutIpcBinding extends ViewDataBinding {
  /**
   * LayoutIpcBindingImpl passes null for this field, so on that path it stays null; check it
   * before use.
   */
  @Nullable
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final QMUIConstraintLayout topBarLayout;

  @NonNull
  public final QMUIConstraintLayout videoLayout;

  @Nullable
  public final QMUIRoundButton saveButton;

  @NonNull
  public final QMUIConstraintLayout streamLayout;

  @NonNull
  public final QMUIConstraintLayout playbackLayout;

  /**
   * LayoutIpcBindingImpl fills this from slot 45. A slot stays null when no view in the layout
   * carries the matching id, so a null check is still needed.
   */
  @Nullable
  public final QMUIRoundButton muteButton;

  /**
   * Works like muteButton, but is filled from slot 46.
   */
  @Nullable
  public final QMUIRoundButton snapshotButton;

  @NonNull
  public final QMUIConstraintLayout recordLayout;

  @NonNull
  public final QMUIConstraintLayout zoomLayout;

  @NonNull
  public final QMUIConstraintLayout settingsLayout;

  @NonNull
  public final QMUIConstraintLayout motionLayout;

  @NonNull
  public final QMUIConstraintLayout alarmLayout;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaImageButton menuImageButton;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView soundIcon;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatImageView lightIcon;

  @NonNull
  public final AppCompatImageView flipIcon;

  @NonNull
  public final AppCompatImageView rotateIcon;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AppCompatImageView zoomInIcon;

  @NonNull
  public final AppCompatImageView zoomOutIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final QMUIConstraintLayout drawerContentLayout;

  /**
   * Root view of the layout in LayoutIpcBindingImpl, taken from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final QMUIConstraintLayout controlLayout;

  @NonNull
  public final QMUIConstraintLayout statusLayout;

  @NonNull
  public final QMUIConstraintLayout infoLayout;

  @NonNull
  public final QMUIConstraintLayout scrollLayout;

  @NonNull
  public final RemoteControlView remoteControlView;

  /**
   * mapView and secondMapView share the TuyaRobotMapView type, so swapping their constructor
   * arguments would compile and cast without any complaint.
   */
  @NonNull
  public final TuyaRobotMapView mapView;

  @NonNull
  public final TuyaRobotMapView secondMapView;

  /**
   * In LayoutIpcBindingImpl this comes from slot 2, cast to ThingCameraView.
   */
  @NonNull
  public final ThingCameraView cameraView;

  @NonNull
  public final TypeFaceTextView titleText;

  @NonNull
  public final TypeFaceTextView subtitleText;

  /**
   * In LayoutIpcBindingImpl this field gets slot 15, and the view registered under R.id.tv_status
   * (slot 37) goes to counterText instead.
   */
  @NonNull
  public final TypeFaceTextView statusText;

  @NonNull
  public final TypeFaceTextView timeText;

  @NonNull
  public final TypeFaceTextView dateText;

  @NonNull
  public final TypeFaceTextView hintText;

  @NonNull
  public final TypeFaceTextView valueText;

  @NonNull
  public final TypeFaceTextView unitText;

  @NonNull
  public final TypeFaceTextView labelText;

  @NonNull
  public final TypeFaceTextView messageText;

  /**
   * In LayoutIpcBindingImpl this receives the view keyed by R.id.tv_status.
   */
  @NonNull
  public final TypeFaceTextView counterText;

  @NonNull
  public final TypeFaceTextView errorText;

  @NonNull
  public final TypeFaceTextView footerText;

  /**
   * Every parameter is stored unchanged, in declaration order. Because many of them share a type,
   * only the order of arguments in the subclass call decides which view each field holds, and
   * nothing here detects a swap.
   */
  protected LayoutIpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton cancelButton, QMUIConstraintLayout topBarLayout,
      QMUIConstraintLayout videoLayout, QMUIRoundButton saveButton,
      QMUIConstraintLayout streamLayout, QMUIConstraintLayout playbackLayout,
      QMUIRoundButton muteButton, QMUIRoundButton snapshotButton,
      QMUIConstraintLayout recordLayout, QMUIConstraintLayout zoomLayout,
      QMUIConstraintLayout settingsLayout, QMUIConstraintLayout motionLayout,
      QMUIConstraintLayout alarmLayout, QMUIAlphaImageButton backButton,
      QMUIAlphaImageButton menuImageButton, QMUIConstraintLayout bottomLayout,
      AppCompatImageView soundIcon, AppCompatImageView micIcon, AppCompatImageView lightIcon,
      AppCompatImageView flipIcon, AppCompatImageView rotateIcon, AppCompatImageView cameraIcon,
      AppCompatImageView zoomInIcon, AppCompatImageView zoomOutIcon,
      AppCompatImageView shareIcon, AppCompatImageView deleteIcon,
      QMUIConstraintLayout drawerContentLayout, DrawerLayout drawerLayout,
      QMUIConstraintLayout controlLayout, QMUIConstraintLayout statusLayout,
      QMUIConstraintLayout infoLayout, QMUIConstraintLayout scrollLayout,
      RemoteControlView remoteControlView, TuyaRobotMapView mapView,
      TuyaRobotMapView secondMapView, ThingCameraView cameraView, TypeFaceTextView titleText,
      TypeFaceTextView subtitleText, TypeFaceTextView statusText, TypeFaceTextView timeText,
      TypeFaceTextView dateText, TypeFaceTextView hintText, TypeFaceTextView valueText,
      TypeFaceTextView unitText, TypeFaceTextView labelText, TypeFaceTextView messageText,
      TypeFaceTextView counterText, TypeFaceTextView errorText, TypeFaceTextView footerText) {
    // _localFieldCount sizes the base class's table of observed fields, and LayoutIpcBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.topBarLayout = topBarLayout;
    this.videoLayout = videoLayout;
    this.saveButton = saveButton;
    this.streamLayout = streamLayout;
    this.playbackLayout = playbackLayout;
    this.muteButton = muteButton;
    this.snapshotButton = snapshotButton;
    this.recordLayout = recordLayout;
    this.zoomLayout = zoomLayout;
    this.settingsLayout = settingsLayout;
    this.motionLayout = motionLayout;
    this.alarmLayout = alarmLayout;
    this.backButton = backButton;
    this.menuImageButton = menuImageButton;
    this.bottomLayout = bottomLayout;
    this.soundIcon = soundIcon;
    this.micIcon = micIcon;
    this.lightIcon = lightIcon;
    this.flipIcon = flipIcon;
    this.rotateIcon = rotateIcon;
    this.cameraIcon = cameraIcon;
    this.zoomInIcon = zoomInIcon;
    this.zoomOutIcon = zoomOutIcon;
    this.shareIcon = shareIcon;
    this.deleteIcon = deleteIcon;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerLayout = drawerLayout;
    this.controlLayout = controlLayout;
    this.statusLayout = statusLayout;
    this.infoLayout = infoLayout;
    this.scrollLayout = scrollLayout;
    this.remoteControlView = remoteControlView;
    this.mapView = mapView;
    this.secondMapView = secondMapView;
    this.cameraView = cameraView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.messageText = messageText;
    this.counterText = counterText;
    this.errorText = errorText;
    this.footerText = footerText;
  }
}
