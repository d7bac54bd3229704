/*
 * Renders homes as swipeable management rows titled with the home name. Tapping the row body
 * reports action code 0, and tapping alphaButton reports code 1. Only the first row gets a 6 dp
 * top margin, which opens a gap above the list.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemHomeManagementBinding;
import com.dravonix.hoslam.util.DisplayUtils;
import com.thingclips.smart.home.sdk.bean.HomeBean;

public class HomeItemAdapter extends BaseRecyclerAdapter<HomeBean, ItemHomeManagementBinding> {

    public HomeItemAdapter(Context context) {
        super(context);
    }

    private void onManageClicked(HomeBean homeBean, View view) {
        notifyItemClick(homeBean, 0);
    }

    private void onEditClicked(HomeBean homeBean, View view) {
        notifyItemClick(homeBean, 1);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_management;
    }

    @Override
    protected void bindItem(ItemHomeManagementBinding binding, HomeBean homeBean, int position) {
        // The margin is written on every bind, with 0 for later positions, because a recycled view
        // may still carry the 6 dp gap it had at position 0.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        layoutParams.topMargin = position == 0 ? DisplayUtils.dp2px(context, 6.0F) : 0;
        binding.swipeLayout.setLayoutParams(layoutParams);

        binding.titleView.setText(homeBean.getName());

        binding.contentLayout.setOnClickListener(view -> onManageClicked(homeBean, view));
        binding.contentLayout.setChangeAlphaWhenPress(true);

        // Both listeners capture this bind's bean, so codes 0 and 1 always refer to the home
        // currently shown.
        binding.alphaButton.setOnClickListener(view -> onEditClicked(homeBean, view));
    }
}
