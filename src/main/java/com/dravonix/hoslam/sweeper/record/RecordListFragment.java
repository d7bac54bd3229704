/*
 * Lists cleaning records page by page under a header of totals. Paging uses a PageInfo counter,
 * reset on refresh and incremented on load-more, whose count goes to the view model's loadHistory.
 * Tapping an item either navigates to the record detail with the bean or asks the view model to
 * delete it, and the delete event then removes that record from the adapter locally. Three summary
 * events fill the header, read as area, count and time whatever their names.
 */
package com.dravonix.hoslam.sweeper.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.RecordItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.base.model.PageInfo;
import com.dravonix.hoslam.databinding.RecordListBinding;
import com.dravonix.hoslam.sweeper.record.viewmodel.RecordListViewModel;
import com.dravonix.hoslam.util.TypeFaceUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

public class RecordListFragment extends BaseRefreshFragment<RecordListBinding, RecordListViewModel, DeviceRecordBean> {

    /**
     * Paging position; refresh resets it and load-more increments it before the count is sent.
     */
    private PageInfo pageInfo = new PageInfo();

    private RecordItemAdapter adapter = null;

    /**
     * Created once; the click listener is attached only at creation, so reuse keeps a single
     * listener.
     */
    private RecordItemAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new RecordItemAdapter(activity);
            adapter.setOnItemClickListener((bean, position) -> onItemAction(bean, position));
        }
        return adapter;
    }

    private void setupRecyclerView() {
        binding.recordRecyclerView.setAdapter(getOrCreateAdapter());
        binding.recordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    // Action 0 opens the record details, action 1 deletes the record
    private void onItemAction(DeviceRecordBean bean, int type) {
        if (type == 0) {
            Bundle bundle = new Bundle();
            // The bean travels under the key that DevRecordDetailFragment reads back.
            bundle.putSerializable("device_record_bean", bean);
            navigate(R.id.dev_record_detail, bundle);
        } else {
            // Any type other than 0 or 1 does nothing.
            if (type == 1) {
                viewModel.deleteHistory(bean.getRecordId());
            }
        }
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * True when the ids differ; recordId must be non-null, since equals is called on it.
     */
    private static boolean isOtherRecord(String recordId, DeviceRecordBean bean) {
        return !recordId.equals(bean.getRecordId());
    }

    /**
     * Rebuilds the list without the deleted id, so every duplicate is dropped too. For example,
     * items A, B, C with B deleted become A, C. Nothing happens if the adapter has not been
     * created yet.
     */
    private void removeRecordsOf(String recordId) {
        if (adapter != null) {
            List<DeviceRecordBean> beans = adapter.getItems();
            List<DeviceRecordBean> filteredBeans = beans.stream().filter(bean -> isOtherRecord(recordId, bean)).collect(Collectors.toList());
            adapter.setItems(filteredBeans);
        }
    }

    /**
     * Only the area row makes constraintLayout1 visible, so the header appears once the first area
     * value arrives.
     */
    private void showAreaText(Integer cleanArea) {
        binding.constraintLayout1.setVisibility(View.VISIBLE);
        SpanUtils.with(
                binding.textView1
        ).append(
                getString(R.string.total_area)
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(

                10, true
        ).append(

                " "
        ).append(

                String.valueOf(cleanArea)
        ).setTypeface(
                TypeFaceUtil.loadTypeface(11)
        ).setForegroundColor(

                getContext().getColor(R.color.theme)
        ).setFontSize(

                15, true
        ).append(

                " "
        ).append(

                "\u33a1"
        ).setForegroundColor(

                getContext().getColor(R.color.sweeper_unit)
        ).setFontSize(10, true).create();
    }

    /**
     * Same span layout as the area row, showing the count with its own literal unit string.
     */
    private void showCountText(Integer cleanCount) {
        SpanUtils.with(
                binding.textView2
        ).append(
                getString(R.string.total_times)
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(

                10, true
        ).append(

                " "
        ).append(

                String.valueOf(cleanCount)
        ).setTypeface(
                TypeFaceUtil.loadTypeface(11)
        ).setForegroundColor(

                getContext().getColor(R.color.theme)
        ).setFontSize(

                15, true
        ).append(

                " "
        ).append(

                "次"
        ).setForegroundColor(

                getContext().getColor(R.color.sweeper_unit)
        ).setFontSize(10, true).create();
    }

    /**
     * Same layout again, showing the total time with a "min" unit.
     */
    private void showDurationText(Integer cleanTime) {
        SpanUtils.with(
                binding.textView3
        ).append(
                getString(R.string.total_time)
        ).setForegroundColor(

                getContext().getColor(R.color.gray)
        ).setFontSize(

                10, true
        ).append(

                " "
        ).append(

                String.valueOf(cleanTime)
        ).setTypeface(
                TypeFaceUtil.loadTypeface(11)
        ).setForegroundColor(

                getContext().getColor(R.color.theme)
        ).setFontSize(

                15, true
        ).append(

                " "
        ).append(

                "min"
        ).setForegroundColor(

                getContext().getColor(R.color.sweeper_unit)
        ).setFontSize(10, true).create();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The id comes from the view model once a deletion is reported; the list is updated
        // locally and not reloaded.
        viewModel.getDeleteEvent().observe(this, recordId -> {
            removeRecordsOf(recordId);
        });
        // cleanSpeedEvent carries the total area here, waterLevelEvent the count and volumeEvent
        // the time.
        viewModel.getCleanSpeedEvent().observe(this, cleanArea -> {
            showAreaText(cleanArea);
        });
        viewModel.getWaterLevelEvent().observe(this, cleanCount -> {
            showCountText(cleanCount);
        });
        viewModel.getVolumeEvent().observe(this, cleanTime -> {
            showDurationText(cleanTime);
        });

    }

    @NonNull
    @Override
    protected WrapRefresh createWrapRefresh() {
        // Uses the adapter field directly, so it is non-null only after setupRecyclerView has run.
        return new WrapRefresh(binding.refreshLayout, adapter);
    }

    private void loadNextPage() {
        pageInfo.increment();
        viewModel.loadHistory(pageInfo.getCount());
    }

    private void refreshRecords() {
        pageInfo.reset();
        viewModel.loadHistory(pageInfo.getCount());
    }

    @Override
    public void initData() {
        // Summary data is requested before the first history page loads.
        viewModel.onDpsUpdated();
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
        return R.layout.record_list;
    }

    // Load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; the fixed load_failed text appears once, if not already
        // showing.
        if (!binding.emptyView.isShowing()) {
            binding.emptyView.show(getString(R.string.load_failed), null);
        }
    }

    @Override
    public void initArguments() {
        // Clears an empty view left from an earlier failure.
        if (binding.emptyView.isShowing()) {
            binding.emptyView.hide();
        }
    }

    @Override
    public void initState() {
        setupRecyclerView();
    }
}
