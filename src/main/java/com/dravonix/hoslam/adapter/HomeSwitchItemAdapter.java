/*
 * Lists homes for switching, comparing each one with the long stored under "home_id" in
 * SPStaticUtils preferences. The matching home gets the theme color and a visible imageView, and
 * the others are gray with the image gone. Tapping a different home reports it with code 0, while
 * tapping the current one reports nothing.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemHomeSwitcherBinding;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.home.sdk.bean.HomeBean;

public class HomeSwitchItemAdapter extends BaseRecyclerAdapter<HomeBean, ItemHomeSwitcherBinding> {

    public HomeSwitchItemAdapter(Context context) {
        super(context);
    }

    /**
     * homeId is the stored id as read when the row was bound, so a later change to "home_id" is
     * only seen once the row rebinds.
     */
    private void onHomeSelected(long homeId, HomeBean homeBean, View v) {
        if (homeId != homeBean.getHomeId()) {
            notifyItemClick(homeBean, 0);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_home_switcher;
    }

    @Override
    protected void bindItem(ItemHomeSwitcherBinding binding, HomeBean homeBean, int pos) {
        // The stored id is read once per bind and reused for color, image visibility and the click
        // check.
        long currentHomeId = SPStaticUtils.getLong("home_id");
        binding.titleView.setText(homeBean.getName());
        binding.titleView.setTextColor(context.getColor(currentHomeId == homeBean.getHomeId() ? R.color.theme : R.color.gray));
        binding.imageView.setVisibility(currentHomeId == homeBean.getHomeId() ? View.VISIBLE : View.GONE);

        binding.contentLayout.setChangeAlphaWhenPress(true);
        binding.contentLayout.setOnClickListener(v -> onHomeSelected(currentHomeId, homeBean, v));
    }
}
