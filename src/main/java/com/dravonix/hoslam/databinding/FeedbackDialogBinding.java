/*
 * Holds final references to nine views of one layout: a back button, two round buttons, an
 * empty-state view, two constraint layouts, a RecyclerView, a SmartRefreshLayout and a title text
 * view. There is no field for the root layout, so FeedbackDialogBindingImpl keeps that view
 * itself. The protected constructor assigns each view once.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FeedbackDialogBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * FeedbackDialogBindingImpl fills this from slot 9 and secondRoundButton from slot 8.
   */
  @NonNull
  public final QMUIRoundButton firstRoundButton;

  @NonNull
  public final QMUIRoundButton secondRoundButton;

  @NonNull
  public final QMUIEmptyView emptyView;

  /**
   * Comes from slot 7, while bottomLayout comes from slot 1 in FeedbackDialogBindingImpl.
   */
  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final QMUIConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * A subclass must pass the views in this order. The two round buttons and the two layouts share
   * types, so a swap would compile silently.
   */
  protected FeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRoundButton firstRoundButton,
      QMUIRoundButton secondRoundButton, QMUIEmptyView emptyView,
      QMUIConstraintLayout contentLayout, QMUIConstraintLayout bottomLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TypeFaceTextView titleView) {
    // FeedbackDialogBindingImpl passes 0 observable local fields to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstRoundButton = firstRoundButton;
    this.secondRoundButton = secondRoundButton;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }
}
