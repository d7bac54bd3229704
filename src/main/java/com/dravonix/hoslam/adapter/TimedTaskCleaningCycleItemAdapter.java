/*
 * Shows cleaning-cycle options as a selectable list, with enabled items in the theme color and a
 * visible imageView. A tap does not go to a listener. Instead it flips the enabled flag of every
 * item whose minute equals the tapped item's minute, sets hour to 1 when the item becomes enabled
 * and 0 when it becomes disabled, and passes the list back through setItems.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.TimerCycleItemBean;
import com.dravonix.hoslam.databinding.ItemSelectorBinding;

import java.util.stream.Collectors;

public class TimedTaskCleaningCycleItemAdapter extends BaseRecyclerAdapter<TimerCycleItemBean, ItemSelectorBinding> {

    public TimedTaskCleaningCycleItemAdapter(Context context) {
        super(context);
    }

    /**
     * This serves as a stream filter only for its side effect and returns true every time, so no
     * item is dropped. For example, tapping an enabled item makes a matching item disabled with
     * hour 0.
     */
    private static boolean toggleSelection(TimerCycleItemBean cycleItemBean, TimerCycleItemBean itemBean) {
        if (itemBean.getMinute() == cycleItemBean.getMinute()) {
            boolean selected = cycleItemBean.isEnabled();
            itemBean.setEnabled(!selected);
            itemBean.setHour(selected ? 0 : 1);
        }
        return true;
    }

    private void onCycleClicked(TimerCycleItemBean timerCycleItemBean, View view) {
        // The collected list holds the same beans in the same order, and setItems receives it so
        // the changed flags are bound again.
        setItems(getItems().stream().filter(itemBean -> toggleSelection(timerCycleItemBean, itemBean)).collect(Collectors.toList()));
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector;
    }

    @Override
    protected void bindItem(ItemSelectorBinding binding, TimerCycleItemBean timerCycleItemBean, int pos) {
        binding.titleView.setText(timerCycleItemBean.getLabel());
        binding.titleView.setTextColor(context.getColor(timerCycleItemBean.isEnabled() ? R.color.theme : R.color.gray));
        binding.imageView.setVisibility(timerCycleItemBean.isEnabled() ? View.VISIBLE : View.GONE);
        // The divider is hidden on the last row and restored on others, since recycled views may
        // come from the last position.
        if (pos == getItemCount() - 1)
            binding.contentLayout.setBottomDividerAlpha(0);
        else
            binding.contentLayout.setBottomDividerAlpha(255);
        binding.contentLayout.setOnClickListener(v -> onCycleClicked(timerCycleItemBean, v));
    }
}
