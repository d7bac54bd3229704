/*
 * Gives typed access to seven views of a layout: a back button, a title, an empty-state view, a
 * refreshable list and the containers around them. DevErrorRecordBindingImpl locates the views and
 * passes them to the constructor, which only stores them.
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

public abstract class DevErrorRecordBinding extends ViewDataBinding {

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

    /**
     * SmartRefreshLayout comes from an outside library; this class only keeps the reference.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TypeFaceTextView titleText;

    /**
     * The subclass must pass views in exactly this order. contentLayout and rootLayout have
     * different classes, so a mix-up between them fails a cast instead of compiling silently.
     */
    protected DevErrorRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIAlphaImageButton backButton
        , QMUIEmptyView emptyView
        , QMUIConstraintLayout contentLayout
        , QMUIWindowInsetLayout2 rootLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TypeFaceTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyView = emptyView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

}
