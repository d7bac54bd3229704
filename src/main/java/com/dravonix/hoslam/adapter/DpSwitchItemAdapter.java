/*
 * Shows boolean dps as rows with a switch, and reports each toggle with the item and its new state
 * through notifyItemSwitch. The title map is private and starts empty, so in this class the title
 * is always the item name.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemDpBinding;
import com.dravonix.hoslam.ty.bean.DpItemBean;

import java.util.HashMap;
import java.util.Map;

public class DpSwitchItemAdapter extends BaseRecyclerAdapter<DpItemBean, ItemDpBinding> {

    private Map<String, Object> values = new HashMap<>();

    public DpSwitchItemAdapter(Context context){
        super(context);
    }

    private void onSwitchChanged(DpItemBean item, CompoundButton button, boolean check) {
        notifyItemSwitch(item, check);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dp;
    }


    @Override
    protected void bindItem(ItemDpBinding binding, DpItemBean item, int pos) {
        String key = "dp_" + item.getCode();
        String title = values != null && values.containsKey(key) ? (String) values.get(key) : item.getName();
        binding.titleText.setText(title);

        // The value must be a Boolean, as the cast unboxes it.
        boolean value = (boolean) item.getValue();
        binding.switchButton.setVisibility(View.VISIBLE);
        // The state is set before this item's listener is attached, so setting it cannot report a
        // change for this item.
        binding.switchButton.setCheckedImmediatelyNoEvent(value);
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(item, buttonView, isChecked));

        if (pos == 0) {
            binding.rootLayout.setTopDividerAlpha(0);

        } else {
            binding.rootLayout.setTopDividerAlpha(255);
        }
    }
}
