/*
 * Shows the device's timers in a pull-to-refresh list and routes each row action to the view
 * model: edit opens the editing screen with that timer, while toggle and delete call the view
 * model directly. Refresh reloads from the view model, and load-more ends at once with no more
 * data, so the list is a single page. The left button opens the editor for a new timer and is
 * enabled or disabled by the view model's limit event, while the right button leaves the screen.
 * The device listener is registered in initData and unregistered in onDestroyView.
 */
package com.dravonix.hoslam.devtimedtask;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.LocalTimerItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.TimedTaskBinding;
import com.dravonix.hoslam.devtimedtask.viewmodel.LocalTimerViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LocalTimerFragment extends BaseRefreshFragment<TimedTaskBinding, LocalTimerViewModel, AmSwTimer> {

    private LocalTimerItemAdapter timerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.timed_task;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.unregisterDeviceListener();
    }

    private LocalTimerItemAdapter getTimerAdapter() {
        if (timerAdapter == null) {
            timerAdapter = new LocalTimerItemAdapter(getContext());
            timerAdapter.setOnItemClickListener((timer, pos) -> onTimerItemClick(timer, pos));
        }
        return timerAdapter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.refreshTimers();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    // ── Helpers ───────────────────────────────────────────────────────────

    private void setupRecycler() {
        binding.recyclerView.setAdapter(getTimerAdapter());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    // pos 0: edit, 1: toggle, 2: delete
    private void onTimerItemClick(AmSwTimer timer, int pos) {
        // The edit path sends timer_update true plus the serialized timer, the keys
        // LocalTimerEditingFragment reads; positions other than 0 to 2 do nothing.
        if (pos == 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("timer_update", true);
            bundle.putSerializable("timer", timer);
            navigate(R.id.action_home_timer_editing, bundle);
        } else if (pos == 1) {
            viewModel.toggleTimer(timer);
        } else if (pos == 2) {
            viewModel.deleteTimer(timer);
        }
    }

    private void onRefreshClick(View v) {
        handleBackPressed();
    }

    private void onCreateNewClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("timer_update", false);
        navigate(R.id.action_home_timer_editing, bundle);
    }

    private void setButtonEnabled(Boolean b) {
        binding.leftButton.setEnabled(b);
    }

    @Override
    public void showMessage(String message) {
        // The incoming message is ignored; the empty view always shows the fixed load-failure
        // text.
        binding.emptyView.show(getString(R.string.IDS_APPFOUR_SCHE_LOAD_FAIL), null);
    }

    // ── Overrides ─────────────────────────────────────────────────────────

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getLimitEvent().observe(this, this::setButtonEnabled);
    }

    @Override
    @NonNull
    protected WrapRefresh createWrapRefresh() {
        // Passes the timerAdapter field as it stands, so setupRecycler must already have created
        // it, or the wrapper receives null.
        return new WrapRefresh<>(binding.refreshLayout, timerAdapter);
    }

    @Override
    public void initData() {
        viewModel.refreshTimers();
        viewModel.registerDeviceListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rightButton.setOnClickListener(this::onRefreshClick);
        binding.leftButton.setOnClickListener(this::onCreateNewClick);
    }

    @Override
    public void initArguments() {
        binding.emptyView.hide();
    }

    @Override
    public void initState() {
        setupRecycler();
    }
}
