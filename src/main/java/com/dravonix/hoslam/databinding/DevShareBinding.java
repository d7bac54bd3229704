/*
 * Holds final references to eight views of one layout: two image buttons, an empty-state view, a
 * content layout, the root inset layout, a RecyclerView, a SmartRefreshLayout and a title text
 * view. A subclass finds the views and passes them in, and the protected constructor assigns each
 * one once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DevShareBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 by DevShareBindingImpl, while backButton comes from slot 3.
   */
  @NonNull
  public final QMUIAlphaImageButton optionButton;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * The parameter order is the contract with subclasses: a subclass must pass its array slots in
   * exactly this order, or views land in the wrong fields.
   */
  protected DevShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton optionButton, QMUIAlphaImageButton backButton,
      QMUIEmptyView emptyView, QMUIConstraintLayout contentLayout,
      QMUIWindowInsetLayout2 rootLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TypeFaceTextView titleView) {
    // The field count tells ViewDataBinding how many observable local fields to track.
    // DevShareBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionButton = optionButton;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }
}
