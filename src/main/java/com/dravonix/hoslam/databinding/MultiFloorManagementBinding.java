/*
 * Holds fourteen final, non-null view handles for one layout. They include the root inset layout,
 * a map image, a TuyaRobotMapView, a RecyclerView list inside a SmartRefreshLayout, create and
 * delete buttons with their labels, and three QMUIConstraintLayout areas. The class is abstract,
 * so a subclass finds the views and passes them once to the protected constructor. Callers then
 * read the fields instead of looking views up by id.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class MultiFloorManagementBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton btnBack;

  /**
   * btnCreateFloor and btnDeleteFloor share a type, as do tvCreateFloor and tvDeleteFloor, so only
   * argument position tells each pair apart.
   */
  @NonNull
  public final QMUIRoundButton btnCreateFloor;

  @NonNull
  public final QMUIRoundButton btnDeleteFloor;

  @NonNull
  public final QMUIRadiusImageView2 ivMap;

  @NonNull
  public final QMUIConstraintLayout layoutActions;

  @NonNull
  public final QMUIConstraintLayout layoutFloorList;

  @NonNull
  public final QMUIConstraintLayout layoutMap;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final TuyaRobotMapView tmpMap;

  /**
   * The list sits inside floorRefreshLayout in field order but is a separate handle; callers reach
   * it directly rather than through the wrapper.
   */
  @NonNull
  public final RecyclerView floorList;

  @NonNull
  public final SmartRefreshLayout floorRefreshLayout;

  @NonNull
  public final TypeFaceTextView tvCreateFloor;

  @NonNull
  public final TypeFaceTextView tvDeleteFloor;

  @NonNull
  public final TypeFaceTextView tvTitle;

  /**
   * Copies each argument to the field of the same name. Swapping any same-typed pair still
   * compiles but binds the wrong view: the two round buttons, the three QMUIConstraintLayouts, or
   * the three TypeFaceTextViews.
   */
  protected MultiFloorManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton btnBack, QMUIRoundButton btnCreateFloor, QMUIRoundButton btnDeleteFloor,
      QMUIRadiusImageView2 ivMap, QMUIConstraintLayout layoutActions, QMUIConstraintLayout layoutFloorList,
      QMUIConstraintLayout layoutMap, QMUIWindowInsetLayout2 rootLayout, TuyaRobotMapView tmpMap,
      RecyclerView floorList, SmartRefreshLayout floorRefreshLayout, TypeFaceTextView tvCreateFloor,
      TypeFaceTextView tvDeleteFloor, TypeFaceTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCreateFloor = btnCreateFloor;
    this.btnDeleteFloor = btnDeleteFloor;
    this.ivMap = ivMap;
    this.layoutActions = layoutActions;
    this.layoutFloorList = layoutFloorList;
    this.layoutMap = layoutMap;
    this.rootLayout = rootLayout;
    this.tmpMap = tmpMap;
    this.floorList = floorList;
    this.floorRefreshLayout = floorRefreshLayout;
    this.tvCreateFloor = tvCreateFloor;
    this.tvDeleteFloor = tvDeleteFloor;
    this.tvTitle = tvTitle;
  }
}
