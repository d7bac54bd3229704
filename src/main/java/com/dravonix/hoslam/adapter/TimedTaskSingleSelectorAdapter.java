/*
 * Shows DpItemBean rows in the item_selector layout, giving enabled beans the primary title colour
 * and a visible check image. A row tap only forwards the bean with code 0 to the click listener
 * and changes no enabled flag, so the handler must update the beans and rebind them for the
 * highlight to move.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.databinding.ItemSelectorBinding;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.thingclips.sweeper.R;

public class TimedTaskSingleSelectorAdapter extends BaseRecyclerAdapter<DpItemBean, ItemSelectorBinding> {

    public TimedTaskSingleSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector;
    }

    // 单项条目对象点击处理
    private void onSingleItemClick(DpItemBean missionBean, View view) {
        notifyItemClick(missionBean, 0);
    }

    @Override
    protected void bindItem(ItemSelectorBinding binding, DpItemBean bean, int position) {
        // Only the last position drops its divider, which avoids a line under the final row.
        if (position == getItemCount() - 1) {
            binding.contentLayout.setBottomDividerAlpha(0);
        } else {
            binding.contentLayout.setBottomDividerAlpha(255);
        }
        binding.titleView.setText(bean.getName());
        binding.titleView.setTextColor(context.getColor(bean.isEnabled() ? R.color.colorPrimary : R.color.colorBlack));
        binding.imageView.setVisibility(bean.isEnabled() ? View.VISIBLE : View.GONE);
        binding.contentLayout.setOnClickListener(v -> onSingleItemClick(bean, v));
    }

}
