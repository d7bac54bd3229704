/*
 * Lists the user's homes in a pull-to-refresh list and lets the user open, delete, create or join
 * a home. loadHomes runs on start and on every pull to refresh, while load-more always finishes
 * with no more data, so the list is a single page. The home listener registered in initData is
 * unregistered in onDestroyView. Item clicks are routed by position value: 0 opens the home info
 * screen and 1 deletes the home, with a guard. showLoading and showMessage both drive the empty
 * view.
 */
package com.dravonix.hoslam.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.adapter.HomeItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.HomeManagementBinding;
import com.dravonix.hoslam.home.viewmodel.HomeManagementViewModel;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.sweeper.R;

public class HomeManagementFragment extends BaseRefreshFragment<HomeManagementBinding, HomeManagementViewModel, HomeBean> {

    private HomeItemAdapter homeAdapter;
    
    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onCreateHomeClick(View v) {
        navigate(R.id.home_create);
    }

    private void onJoinHomeClick(View v) {
        navigate(R.id.join_a_home);
    }

    /**
     * Example of the guard: role 2 with one listed home shows a toast and no dialog. Role 2 with
     * two or more homes, or any other role, opens the delete confirmation. Any other position
     * value is ignored.
     */
    private void onHomeItemClick(HomeBean item, int position) {
        if(position == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("home_id", item.getHomeId());
            navigate(R.id.home_info, bundle);
        } else if(position == 1) {
            if(item.getRole() == 2 && getHomeAdapter().getItemCount() < 2) {
                ToastUtils.showShort("不可无家庭单位");
            } else {
                showDeleteHomeDialog(item);
            }
        }
    }

    /**
     * The clicked item is captured by the confirm lambda, so removeHome gets that item's home id
     * even if the list changes while the dialog is open.
     */
    private void showDeleteHomeDialog(HomeBean item) {
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.are_you_sure),
                "确认删除该家庭单位?",
                getString(R.string.confirm),
                R.color.theme,
                (view) -> {
                    viewModel.removeHome(item.getHomeId());
                    return true;
                },
                getString(R.string.cancel),
                R.color.gray,
                (view) -> {
                    return true;
                },
                true,
                null);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setAdapter(getHomeAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_management;
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the empty view is shown with its default content.
        binding.emptyView.show();
    }

    @Override
    public void initState() {
        binding.roundButtonOne.setChangeAlphaWhenPress(true);
        binding.roundButtonTwo.setChangeAlphaWhenPress(true);
        setupRecyclerView();
    }

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        // getHomeAdapter returns the same lazily created instance used in setupRecyclerView, so
        // the refresh wrapper and the list share one adapter.
        return new WrapRefresh<>(binding.smartRefreshLayout, getHomeAdapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.alphaButtonPrimary.setOnClickListener(this::onBackClick);
        binding.roundButtonOne.setOnClickListener(this::onCreateHomeClick);
        binding.roundButtonTwo.setOnClickListener(this::onJoinHomeClick);
    }

    @Override
    public void initData() {
        viewModel.loadHomes();
        viewModel.registerHomeListener();
    }

    public HomeItemAdapter getHomeAdapter() {
        if (homeAdapter == null) {
            homeAdapter = new HomeItemAdapter(this.getContext());
            homeAdapter.setOnItemClickListener((item, position) -> {
                onHomeItemClick(item, position);
            });
        }
        return homeAdapter;
    }

    @Override
    public void showMessage(String msg) {
        // TextUtils.isEmpty is true for both null and "", so either case skips the toast. The
        // empty view showing the no-home text is shown in every case.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
        binding.emptyView.show(getString(R.string.no_home), null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadHomes();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Ends load-more at once and marks the list as having no more data.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerHomeListener in initData; the listener is unregistered when the view
        // goes away.
        viewModel.unregisterHomeListener();
    }

}
