/*
 * Holds typed references to eight widgets of one layout, among them a RecyclerView, a
 * SmartRefreshLayout and a QMUIEmptyView. A subclass supplies each view to the protected
 * constructor, which stores it once in a public final field that callers read directly.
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

public abstract class TimedTaskBinding extends ViewDataBinding {
    /**
     * In TimedTaskBindingImpl, leftButton receives slot 4 and rightButton receives slot 3, the
     * view keyed by R.id.btn_back.
     */
    @NonNull
    public final QMUIAlphaImageButton leftButton;
    @NonNull
    public final QMUIAlphaImageButton rightButton;
    @NonNull
    public final QMUIEmptyView emptyView;
    @NonNull
    public final QMUIConstraintLayout contentLayout;
    @NonNull
    public final QMUIWindowInsetLayout2 insetLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TypeFaceTextView titleView;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields to track, and
     * TimedTaskBindingImpl passes 0. Views are stored in the order given, so the caller's argument
     * order decides which view each field gets.
     */
    protected TimedTaskBinding(Object bindingComponent, View root, int localFieldCount,
                               QMUIAlphaImageButton leftButton, QMUIAlphaImageButton rightButton,
                               QMUIEmptyView emptyView, QMUIConstraintLayout contentLayout,
                               QMUIWindowInsetLayout2 insetLayout,
                               RecyclerView recyclerView,
                               SmartRefreshLayout refreshLayout,
                               TypeFaceTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.insetLayout = insetLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

}
