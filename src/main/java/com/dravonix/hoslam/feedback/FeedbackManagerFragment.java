/*
 * Lists every feedback entry returned by the view model in one unpaged list with pull-to-refresh.
 * Tapping an entry opens its message thread, with title, id and type in the arguments. The add
 * button opens the add screen with feedback_bean_exist false, so it starts without a type.
 * Load-more is turned off, and any message from the view model shows the no-data view.
 */
package com.dravonix.hoslam.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.FeedbackItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.FeedbackManagerBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;

public class FeedbackManagerFragment extends BaseRefreshFragment<FeedbackManagerBinding, FeedbackManagerViewModel, FeedbackBean> {

    private FeedbackItemAdapter adapter;

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        // Pairs the refresh layout with the adapter field that setupRecyclerView fills.
        return new WrapRefresh<>(binding.refreshLayout, adapter);
    }

    @Override
    public void initData() {
        loadFeedbackList();
    }

    @Override
    public void initListener(){
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.addButton.setOnClickListener(this::onAddClick);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh reloads the whole list, since this screen has no paging.
        loadFeedbackList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_manager;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load returns the full list, so load-more ends right away with no more data.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initArguments(){
        if(binding.emptyView.isShowing()) {
            binding.emptyView.hide();
        }
    }

    @Override
    public void initState(){
        setupRecyclerView();
    }

    @Override
    public void showMessage(String message) {
        // The message text itself is not shown; any message switches to the no-data view, and the
        // check keeps it from being shown again.
        if (!binding.emptyView.isShowing()){
            binding.emptyView.show(getString(R.string.no_data), null);
        }
    }

    private void loadFeedbackList(){
        viewModel.loadFeedbackList();
    }

    private FeedbackItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FeedbackItemAdapter(getContext());
            // The listener is attached only when the adapter is created, so repeated getAdapter
            // calls add no extra listeners.
            adapter.setOnItemClickListener(this::onFeedbackClick);
        }
        return adapter;
    }
    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void onFeedbackClick(FeedbackBean bean, int position) {
        // These key names must match the ones FeedbackDialogFragment.initObservers reads.
        Bundle bundle = new Bundle();
        bundle.putString("feedback_bean_title", bean.getTitle());
        bundle.putString("feedback_bean_hd_id", bean.getHdId());
        bundle.putInt("feedback_bean_hd_type", bean.getHdType());
        navigate(R.id.action_to_feedback_dialog_fragment, bundle);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onAddClick(View view){
        navigateToAddFeedback();
    }

    private void navigateToAddFeedback() {
        Bundle bundle = new Bundle();
        // false makes the add screen skip the other keys and start with empty title and id and
        // type -1.
        bundle.putBoolean("feedback_bean_exist", false);
        navigate(R.id.action_to_add_feedback_fragment, bundle);
    }
}
