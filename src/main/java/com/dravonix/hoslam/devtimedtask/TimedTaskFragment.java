/*
 * Lists the device's timers in a refreshable list and routes each row's action: edit opens the
 * editing screen with the timer's fields in a Bundle, while status change and removal go to the
 * view model. Adding is refused once the list holds ten items and otherwise opens the editing
 * screen in create mode. Status events and error events both reload the whole list, and the add
 * button's enabled state follows the view model's canAdd event. There is no paging; load-more ends
 * at once.
 */
package com.dravonix.hoslam.devtimedtask;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.TimedTaskItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.TimedTaskBinding;
import com.dravonix.hoslam.devtimedtask.viewmodel.TimedTaskViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.smart.sdk.bean.Timer;

public class TimedTaskFragment extends BaseRefreshFragment<TimedTaskBinding, TimedTaskViewModel, Timer> {
    /**
     * Created lazily by getItemAdapter; createWrapRefresh reads this field directly, so it only
     * holds the adapter once getItemAdapter has run.
     */
    private TimedTaskItemAdapter itemAdapter;

    private TimedTaskItemAdapter getItemAdapter() {
        if (itemAdapter == null) {
            itemAdapter = new TimedTaskItemAdapter(getContext());
            itemAdapter.setOnItemClickListener((timer, position) -> {
                onTimerItemAction(timer, position);
            });
        }
        return itemAdapter;
    }

    private void initRecyclerView() {
        this.binding.recyclerView.setAdapter(getItemAdapter());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    // position carries the chosen action: 0 edit, 1 change status, 2 remove
    private void onTimerItemAction(Timer timer, int position) {
        if (position == 0) {
            // Every key the editing screen reads back in initObservers is filled here, with
            // timer_update true so it restores them instead of starting at the current time.
            Bundle args = new Bundle();
            args.putBoolean("timer_update", true);
            args.putString("timer_id", timer.getTimerId());
            args.putString("timer_time", timer.getTime());
            args.putString("timer_loops", timer.getLoops());
            args.putString("timer_value", timer.getValue());
            args.putString("timer_remark", timer.getRemark());
            navigate(R.id.action_timedTaskFragment_to_timedTaskEditingFragment, args);
        } else if (position == 1) {
            viewModel.updateTimerStatus(timer);
        } else if (position == 2) {
            viewModel.removeTimer(timer);
        }
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onAddClick(View view) {
        // The limit counts the rows now in the adapter, i.e. the last loaded list; at 10 or more
        // an error dialog appears and nothing opens.
        if (getItemAdapter().getItemCount() >= 10 ) {
            showErrorDialog("定时任务上限10个");
            return;
        }

        Bundle args = new Bundle();
        // With timer_update false the editing screen reads no other keys and builds a new timer.
        args.putBoolean("timer_update", false);
        navigate(R.id.action_timedTaskFragment_to_timedTaskEditingFragment, args);
    }

    private void onAddEnabledChanged(Boolean enabled) {
        this.binding.leftButton.setEnabled(enabled);
    }

    /**
     * The status payload is not inspected; any status change triggers a full reload.
     */
    private void onTimersChanged(String dps) {
        this.viewModel.loadTimerList();
    }

    private void onErrorReceived(String error) {
        // After showing the error the list is loaded again, so rows are fetched fresh after a
        // failed operation.
        showErrorDialog(error);
        this.viewModel.loadTimerList();
    }

    private void loadTimers() {
        this.viewModel.loadTimerList();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
        // The empty view is shown after every message, even one too empty to toast.
        this.binding.emptyView.show(getString(R.string.timedTaskEmpty), null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        this.viewModel.getCanAddEvent().observe(this, value ->
                onAddEnabledChanged(value)
        );
        this.viewModel.getStatusEvent().observe(this, value ->
                onTimersChanged(value)
        );
        this.viewModel.getTimerErrorEvent().observe(this, value ->
                onErrorReceived(value)
        );
    }

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        return new WrapRefresh<>(this.binding.refreshLayout, itemAdapter);
    }

    @Override
    public void initData() {
        loadTimers();
    }

    @Override
    public void initListener() {
        super.initListener();
        this.binding.rightButton.setOnClickListener(view ->
                onBackClick(view)
        );
        this.binding.leftButton.setOnClickListener(view ->
                onAddClick(view)
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadTimers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.timed_task;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Nothing is paged here, so load-more finishes immediately and marks the list as having no
        // more data.
        refreshlayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void initArguments() {
        // The empty view starts hidden and appears only through showMessage.
        this.binding.emptyView.hide();
    }

    @Override
    public void initState() {
        initRecyclerView();
    }
}
