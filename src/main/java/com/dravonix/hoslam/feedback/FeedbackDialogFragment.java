/*
 * Shows the message thread of one feedback entry, named by the title, id and type in its
 * navigation arguments, as a paged pull-to-refresh list. PageInfo holds the current page number:
 * refresh resets it to zero, load-more advances it, and each load asks the view model for that
 * page. The view model routes page 0 to refresh data and later pages to load-more data. The add
 * button opens the add screen with this entry's type already filled in.
 */
package com.dravonix.hoslam.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.FeedbackDialogItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.base.model.PageInfo;
import com.dravonix.hoslam.databinding.FeedbackDialogBinding;
import com.dravonix.hoslam.feedback.bean.FeedbackDialogBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;

public class FeedbackDialogFragment extends BaseRefreshFragment<FeedbackDialogBinding, FeedbackDialogViewModel, FeedbackDialogBean> {

    /**
     * Page counter for loads; it starts at 0 and only onRefresh resets it.
     */
    private PageInfo pageInfo = new PageInfo();
    private FeedbackDialogItemAdapter adapter;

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
        loadPage();
    }

    @Override
    public void initListener(){
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.secondRoundButton.setOnClickListener(this::onCloseClick);
        binding.firstRoundButton.setOnClickListener(this::onAddClick);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting before loading makes the request page 0, which the view model delivers as
        // refresh data rather than load-more data.
        pageInfo.reset();
        loadPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_dialog;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging stops once the next page boundary passes the shown item count. With pageSize 30
        // on page 0, the adapter must hold 30 items or more before page 1 is requested.
        if ((pageInfo.getCount()+1)* viewModel.pageSize > adapter.getItemCount()){
            // 全部加载完毕
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            // Advance first so loadPage requests the next page number.
            pageInfo.increment();
            loadPage();
        }
    }

    @Override
    public void initArguments(){
        // The screen starts with the empty view hidden if it is showing.
        if(binding.emptyView.isShowing()) {
            binding.emptyView.hide();
        }
    }
    
    @Override
    public void initObservers() {
        super.initObservers();
        FeedbackBean bean = new FeedbackBean();
        // These keys carry no exist flag; the manager screen always puts all three when it opens
        // this screen.
        bean.setTitle(getArguments().getString("feedback_bean_title"));
        bean.setHdId(getArguments().getString("feedback_bean_hd_id"));
        bean.setHdType(getArguments().getInt("feedback_bean_hd_type"));
        viewModel.setFeedbackBean(bean);
    }

    @Override
    public void initState(){
        binding.titleView.setText(viewModel.getFeedbackBean().getTitle());
        setupRecyclerView();
        // 按下时改变透明度
        binding.firstRoundButton.setChangeAlphaWhenPress(true);
    }

    @Override
    public void showMessage(String message) {
        // The message text itself is not shown; any message switches to the no-data empty view,
        // and the check keeps it from being shown again.
        if (!binding.emptyView.isShowing()){
            binding.emptyView.show(getString(R.string.no_data), null);
        }
    }

    private void loadPage(){
        // Requests the page held in pageInfo, e.g. 0 after a refresh or 2 after two load-mores.
        viewModel.loadFeedbackDialogList(pageInfo.getCount());
    }

    private FeedbackDialogItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new FeedbackDialogItemAdapter(getContext());
        }
        return adapter;
    }
    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onCloseClick(View view) {
        handleBackPressed();
    }

    private void onAddClick(View view){
        navigateToAddFeedback();
    }

    private void navigateToAddFeedback() {
        // Sends feedback_bean_exist true with this entry's id, type and title, so the add screen
        // starts with the type already chosen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("feedback_bean_exist", true);
        bundle.putString("feedback_bean_hd_id", viewModel.getFeedbackBean().getHdId());
        bundle.putInt("feedback_bean_hd_type", viewModel.getFeedbackBean().getHdType());
        bundle.putString("feedback_bean_title", viewModel.getFeedbackBean().getTitle());
        navigate(R.id.action_dialog_to_add_feedback_fragment, bundle);
    }
    
}
