/*
 * Base for list screens that fill a SmartRefreshLayout and a BaseRecyclerAdapter from a
 * BaseRefreshViewModel. initListener gets the WrapRefresh and registers this fragment for refresh
 * and load-more gestures, which call the view model's notify methods. The results come back
 * through the observers set in observeViewModel. Both data handlers read wrapRefresh without a
 * null check, so initListener must run before any result arrives.
 */
package com.dravonix.hoslam.base;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.BaseRecyclerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshFragment<VDB extends ViewDataBinding, VM extends BaseRefreshViewModel, T>
        extends BaseMvvmFragment<VDB, VM> implements OnRefreshLoadMoreListener{

    private WrapRefresh wrapRefresh;
    /**
     * Holds the latest refresh result and starts empty, so a null first refresh still has a size
     * to test.
     */
    private List<T> items = new ArrayList<>();

    @NonNull
    protected abstract WrapRefresh createWrapRefresh();

    @CallSuper
    @Override
    public void initListener() {
        super.initListener();

        wrapRefresh = createWrapRefresh();
        wrapRefresh.refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // The raw List casts let the untyped events reach the handlers, and the fragment itself is
        // the lifecycle owner.
        viewModel.getRefreshData().observe(this, list -> onRefreshData((List) list));
        viewModel.getLoadMoreData().observe(this, list -> onLoadMoreData((List) list));

    }

    private void onRefreshData(List list){

        // A null list keeps the previous items, while an empty list replaces them; setItems below
        // pushes whichever remains.
        if (null != list){
            items = list;
        }

        if (items.size() > 0){
            initArguments();
        } else {
            showMessage(getString(R.string.string_no_data));
        }

        // A pageSize of 0 turns this check off. With pageSize 20, a first page of 12 items meets
        // it; a page of exactly 20 does not.
        if (wrapRefresh.pageSize != 0 && items.size() < wrapRefresh.pageSize){
            wrapRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // Runs for every refresh result, null included, so the refresh header always finishes.
        wrapRefresh.refreshLayout.finishRefresh(true);
        setItems(items);

    }

    /**
     * Null means the page failed, an empty list means there are no more pages, and only a
     * non-empty page reaches the adapter.
     */
    private void onLoadMoreData(List list){

        if (null == list){    //加载更多失败
            wrapRefresh.refreshLayout.finishLoadMore(false);
            return;
        }

        if (list.size() == 0){
            wrapRefresh.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            wrapRefresh.refreshLayout.finishLoadMore(true);
            appendItems(list);
        }

    }

    /**
     * Does nothing when WrapRefresh has no adapter; setItems behaves the same way.
     */
    protected void appendItems(List<T> items){
        if (null != wrapRefresh.adapter){
            wrapRefresh.adapter.addItems(items);
        }
    }

    protected void setItems(List<T> items){
        if (null != wrapRefresh.adapter){
            wrapRefresh.adapter.setItems(items);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.notifyRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.notifyLoadMore();
    }

    public class WrapRefresh<B extends ViewDataBinding>{

        public WrapRefresh(@NonNull SmartRefreshLayout refreshLayout, BaseRecyclerAdapter<T, B> adapter) {
            this.refreshLayout = refreshLayout;
            this.adapter = adapter;
        }

        SmartRefreshLayout refreshLayout;

        BaseRecyclerAdapter<T, B> adapter;

        /**
         * This field is package-private, so only code in com.dravonix.hoslam.base can set it. Left
         * at 0, it turns off the page-size check on refresh.
         */
        int pageSize = 0;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This is null if the view was destroyed before initListener ran; clearing the listener
        // stops gestures from calling this fragment afterward.
        if (null != wrapRefresh){
            wrapRefresh.refreshLayout.setOnRefreshLoadMoreListener(null);
        }
    }
}
