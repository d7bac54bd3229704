/*
 * Shows a device's error records as a paged list with pull-to-refresh and load-more. A PageInfo
 * counter drives paging: refresh resets it, load-more increments it, and either way its count goes
 * to the view model's loadErrorRecords. The adapter is built lazily with the view model's device
 * and is shared with the refresh wrapper. On a load failure an empty view with a fixed message is
 * shown.
 */
package com.dravonix.hoslam.sweeper.record;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.DevErrorRecordItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.base.model.DpRecordBean;
import com.dravonix.hoslam.base.model.PageInfo;
import com.dravonix.hoslam.databinding.DevErrorRecordBinding;
import com.dravonix.hoslam.sweeper.record.viewmodel.DevErrorRecordViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DevErrorRecordFragment extends BaseRefreshFragment<DevErrorRecordBinding, DevErrorRecordViewModel, DpRecordBean> {

    /**
     * Paging position shared by refresh and load-more; the count passed to the view model is
     * always read right after a reset or an increment.
     */
    private PageInfo pageInfo = new PageInfo();

    private DevErrorRecordItemAdapter adapter = null;

    /**
     * Builds the adapter on the first call only; later calls return the same instance, so the list
     * and the refresh wrapper share it.
     */
    private DevErrorRecordItemAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new DevErrorRecordItemAdapter(getContext(), viewModel.getDevice());
        }
        return adapter;
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getOrCreateAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        // Passes the field as it stands, so it is non-null only if setupRecyclerView has already
        // run.
        return new WrapRefresh(binding.refreshLayout, adapter);
    }

    private void loadNextPage() {
        pageInfo.increment();
        viewModel.loadErrorRecords(pageInfo.getCount());
    }

    private void refreshRecords() {
        pageInfo.reset();
        viewModel.loadErrorRecords(pageInfo.getCount());
    }

    @Override
    public void initData() {
        refreshRecords();
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.backButton.setOnClickListener(this::onBackClick);
    }

    // Pull-down refresh: reload from the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshRecords();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_error_record;
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Override
    public void showMessage(String message) {
        // The message argument is not shown; the fixed load_failed text is, and only when the
        // empty view is not already visible.
        if (!binding.emptyView.isShowing()) {
            binding.emptyView.show(getString(R.string.load_failed), null);
        }
    }

    @Override
    public void initArguments() {
        // Hides any empty view left from an earlier failure.
        if (binding.emptyView.isShowing()) {
            binding.emptyView.hide();
        }
    }

    @Override
    public void initState() {
        // First place the adapter is created.
        setupRecyclerView();
    }
}
