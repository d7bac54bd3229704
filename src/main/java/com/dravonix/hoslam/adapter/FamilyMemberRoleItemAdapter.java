/*
 * Backs a role picker that uses one centered-text layout for every row.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemSelectorCenterBinding;
import com.dravonix.hoslam.ty.api.TuyaHome;

/**
 * Items are role numbers, each shown by the name TuyaHome.getSourceLabel gives. A click reports the
 * role with type 0.
 */
public class FamilyMemberRoleItemAdapter extends BaseRecyclerAdapter<Integer, ItemSelectorCenterBinding> {

    public FamilyMemberRoleItemAdapter(Context context){
        super(context);
    }

    private void onRoleClick(Integer role, View view) {
        notifyItemClick(role, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector_center;
    }

    @Override
    protected void bindItem(ItemSelectorCenterBinding binding, Integer item, int pos) {
        binding.titleView.setText(TuyaHome.getSourceLabel(context, item));

        // The listener is set again on each bind, so a recycled row reports its current role and
        // not the one it showed before.
        binding.contentLayout.setOnClickListener(v -> onRoleClick(item, v));
    }
}
