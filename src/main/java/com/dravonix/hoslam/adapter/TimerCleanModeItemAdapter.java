/*
 * Lists CleanModeBean rows in the item_selector layout, where the isSelected flag drives the
 * primary title colour and the visible check image. A tap just passes the bean with code 0 to the
 * click listener, and this adapter never changes isSelected, so the caller has to update the flags
 * and rebind for the shown choice to change.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.base.model.CleanModeBean;
import com.dravonix.hoslam.databinding.ItemSelectorBinding;
import com.thingclips.sweeper.R;

public class TimerCleanModeItemAdapter extends BaseRecyclerAdapter<CleanModeBean, ItemSelectorBinding> {

    public TimerCleanModeItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector;
    }

    // 清扫模式对象点击处理
    private void onCleanModeItemClick(CleanModeBean cleanModeBean, View view) {
        notifyItemClick(cleanModeBean, 0);
    }

    @Override
    protected void bindItem(ItemSelectorBinding binding, CleanModeBean bean, int position) {
        if (position == getItemCount() - 1) {
            binding.contentLayout.setBottomDividerAlpha(0);
        } else {
            binding.contentLayout.setBottomDividerAlpha(255);
        }
        binding.titleView.setText(bean.getName());
        // This reads isSelected, not isEnabled as the sibling selector adapters do, so the caller
        // must set that flag.
        binding.titleView.setTextColor(context.getColor(bean.isSelected() ? R.color.colorPrimary : R.color.colorBlack));
        binding.imageView.setVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);

        binding.contentLayout.setOnClickListener(v -> onCleanModeItemClick(bean, v));
    }

}
