/*
 * Lists the users a device is shared with, using pull to refresh that reloads the whole list
 * through DevShareViewModel.queryShareUsers. A removal request goes to the view model; on its
 * removed-id event, the fragment filters that entry out of the adapter locally instead of
 * reloading. When AddShareFragment succeeds, it writes add_share into this entry's saved state,
 * which triggers a full reload here. An empty list after removal shows the empty view with the
 * no_share_user text.
 */
package com.dravonix.hoslam.devshare;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.adapter.SharedUserItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.DevShareBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.sweeper.R;

import java.util.List;
import java.util.stream.Collectors;

public class DevShareFragment extends BaseRefreshFragment<DevShareBinding, DevShareViewModel, SharedUserInfoBean> {
    private SharedUserItemAdapter adapter;

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        return new WrapRefresh<>(binding.refreshLayout, adapter);
    }

    private SharedUserItemAdapter getAdapter() {
        // The adapter is built once and reused, so setupRecyclerView and the removal path work on
        // the same item list.
        if (adapter == null) {
            adapter = new SharedUserItemAdapter(getContext());
            adapter.setOnItemClickListener(this::onAdapterItemClick);
        }
        return adapter;
    }

    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void onAdapterItemClick(SharedUserInfoBean item, int position) {
        // Only clicks that the adapter reports with position 1 remove the item's member; other
        // positions are ignored.
        if (position == 1) {
            removeSharedUser(item.getMemeberId());
        }
    }

    private void onAddClick(View view) {
        // Bound to backButton; it only leaves this screen.
        handleBackPressed();
    }

    private void onHelpClick(View view) {
        navigate(R.id.shareHelpFragment);
    }

    private void onShareAdded(String tag) {
        loadShareUsers();
    }

    private static boolean isOtherMember(Long memberId, SharedUserInfoBean bean) {
        return bean.getMemeberId() != memberId;
    }

    private void onShareRemoved(Long memberId) {
        // Keeps every item whose member id differs from the removed one, and the filtered copy
        // replaces the adapter's items.
        List<SharedUserInfoBean> list = getAdapter().getItems().stream().filter((bean) -> isOtherMember(memberId, bean)).collect(Collectors.toList());
        getAdapter().setItems(list);
        if (list.size() == 0) {
            // showMessage ignores its argument, so null is enough to show the empty view.
            showMessage(null);
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        getNavController().getCurrentBackStackEntry().getSavedStateHandle().<String>getLiveData("add_share").observe(this, this::onShareAdded);
        viewModel.getRemovedUserIdLiveData().observe(this, this::onShareRemoved);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_share;
    }

    @Override
    public void initData() {
        loadShareUsers();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onAddClick);
        binding.optionButton.setOnClickListener(this::onHelpClick);
    }

    private void loadShareUsers() {
        viewModel.queryShareUsers();
    }

    private void removeSharedUser(long memberId) {
        viewModel.removeShareUser(memberId);
    }

    @Override
    public void initState() {
        setupRecyclerView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // All users come from one query, so load more ends at once with no more data.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadShareUsers();
    }

    @Override
    public void initArguments() {
        // Clears an empty view that is still showing.
        if (binding.emptyView.isShowing()) {
            binding.emptyView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        // The check avoids re-showing an empty view that is already visible; the passed message is
        // never used.
        if (!binding.emptyView.isShowing()) {
            binding.emptyView.show(getString(R.string.no_share_user), null);
        }
    }
}
