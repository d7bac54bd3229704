/*
 * Holds eleven final, non-null view handles for one layout. They include the root inset layout, a
 * rounded map image, a TuyaRobotMapView, three QMUIConstraintLayout areas, two image buttons, a
 * round finish button and two text views. A subclass finds the views and passes them once to the
 * protected constructor, and callers then use the fields instead of id lookups.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.amicrosweeper.business.tuya.TuyaRobotMapView;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class MultiFloorEditingBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  @NonNull
  public final QMUIRoundButton btnFinish;

  @NonNull
  public final QMUIAlphaImageButton btnRedo;

  @NonNull
  public final QMUIRadiusImageView2 ivMap;

  @NonNull
  public final QMUIConstraintLayout layoutActions;

  @NonNull
  public final QMUIConstraintLayout layoutFloorMap;

  @NonNull
  public final QMUIConstraintLayout layoutRepairMap;

  /**
   * The root is exposed as a public field here, so the subclass passes slot 0 through the
   * constructor instead of keeping it itself.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TuyaRobotMapView tmpMap;

  @NonNull
  public final TypeFaceTextView tvNotice;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Each argument goes to the field of the same name. Same-typed neighbours still compile when
   * swapped but bind the wrong view: btnBack and btnRedo, the three QMUIConstraintLayouts, and
   * tvNotice and tvTitle.
   */
  protected MultiFloorEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIRoundButton btnFinish, QMUIAlphaImageButton btnRedo,
      QMUIRadiusImageView2 ivMap, QMUIConstraintLayout layoutActions, QMUIConstraintLayout layoutFloorMap,
      QMUIConstraintLayout layoutRepairMap, QMUIWindowInsetLayout2 rootLayout, TuyaRobotMapView tmpMap,
      TypeFaceTextView tvNotice, TypeFaceTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.btnRedo = btnRedo;
    this.ivMap = ivMap;
    this.layoutActions = layoutActions;
    this.layoutFloorMap = layoutFloorMap;
    this.layoutRepairMap = layoutRepairMap;
    this.rootLayout = rootLayout;
    this.tmpMap = tmpMap;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
  }
}
