/*
 * Holds final references to seven views of one layout: back and add image buttons, an empty-state
 * view, a content layout, a RecyclerView, a SmartRefreshLayout and a title text view. There is no
 * root field, so FeedbackManagerBindingImpl stores the root itself. The protected constructor
 * assigns each view once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FeedbackManagerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * Comes from slot 4, next to backButton in slot 3, in FeedbackManagerBindingImpl.
   */
  @NonNull
  public final QMUIAlphaImageButton addButton;

  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TypeFaceTextView titleView;

  /**
   * A subclass must pass the views in this order. Both image buttons share a type, so swapping
   * them would compile.
   */
  protected FeedbackManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIAlphaImageButton addButton,
      QMUIEmptyView emptyView, QMUIConstraintLayout contentLayout,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TypeFaceTextView titleView) {
    // FeedbackManagerBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.addButton = addButton;
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }
}
