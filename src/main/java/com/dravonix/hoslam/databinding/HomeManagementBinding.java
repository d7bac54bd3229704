/*
 * Gives typed, final access to ten views of a layout rooted in a QMUIWindowInsetLayout2, including
 * a SmartRefreshLayout, a RecyclerView, an empty view and two round buttons. A subclass such as
 * HomeManagementBindingImpl collects and casts the views. The protected constructor hands the
 * binding component, root and local field count to ViewDataBinding, then stores each view once.
 */
package com.dravonix.hoslam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class HomeManagementBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton alphaButtonPrimary;

  /**
   * roundButtonOne and roundButtonTwo share a type, so swapping their parameters still compiles;
   * HomeManagementBindingImpl fills them from slots 8 and 9.
   */
  @NonNull
  public final QMUIRoundButton roundButtonOne;

  @NonNull
  public final QMUIRoundButton roundButtonTwo;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIConstraintLayout containerLayoutOne;

  @NonNull
  public final QMUIConstraintLayout containerLayoutTwo;

  @NonNull
  public final QMUIWindowInsetLayout2 windowInsetLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TypeFaceTextView textView;

  /**
   * Parameter order must match the argument order in HomeManagementBindingImpl, and no argument is
   * checked for null.
   */
  @SuppressWarnings("deprecation")
  protected HomeManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton alphaButtonPrimary, QMUIRoundButton roundButtonOne,
      QMUIRoundButton roundButtonTwo, QMUIEmptyView emptyView,
      QMUIConstraintLayout containerLayoutOne, QMUIConstraintLayout containerLayoutTwo,
      QMUIWindowInsetLayout2 windowInsetLayout, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout, TypeFaceTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaButtonPrimary = alphaButtonPrimary;
    this.roundButtonOne = roundButtonOne;
    this.roundButtonTwo = roundButtonTwo;
    this.emptyView = emptyView;
    this.containerLayoutOne = containerLayoutOne;
    this.containerLayoutTwo = containerLayoutTwo;
    this.windowInsetLayout = windowInsetLayout;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView = textView;
  }
}
