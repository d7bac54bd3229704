/*
 * Holds final public references to the eleven views of one layout, among them a RecyclerView, a
 * SmartRefreshLayout and a QMUIEmptyView. A subclass supplies them once through the protected
 * constructor, and they are never reassigned.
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

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * Filled from slot 10, the highest slot in RecordListBindingImpl's 11-slot array.
   */
  @NonNull
  public final QMUIEmptyView emptyView;

  @NonNull
  public final QMUIConstraintLayout constraintLayout1;

  @NonNull
  public final QMUIConstraintLayout constraintLayout2;

  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  /**
   * Filled from slot 9.
   */
  @NonNull
  public final RecyclerView recordRecyclerView;

  /**
   * Filled from slot 8.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * textView1 to textView3 come from the consecutive slots 5, 6 and 7, while textView4 comes from
   * slot 2.
   */
  @NonNull
  public final TypeFaceTextView textView1;

  @NonNull
  public final TypeFaceTextView textView2;

  @NonNull
  public final TypeFaceTextView textView3;

  @NonNull
  public final TypeFaceTextView textView4;

  protected RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIEmptyView emptyView,
      QMUIConstraintLayout constraintLayout1, QMUIConstraintLayout constraintLayout2,
      QMUIWindowInsetLayout2 rootLayout, RecyclerView recordRecyclerView,
      SmartRefreshLayout refreshLayout, TypeFaceTextView textView1, TypeFaceTextView textView2,
      TypeFaceTextView textView3, TypeFaceTextView textView4) {
    // Each argument is stored unchanged after ViewDataBinding records the component, root and
    // field count. RecordListBindingImpl passes a count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.rootLayout = rootLayout;
    this.recordRecyclerView = recordRecyclerView;
    this.refreshLayout = refreshLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }
}
