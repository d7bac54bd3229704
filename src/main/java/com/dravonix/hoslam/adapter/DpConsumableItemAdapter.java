/*
 * Lists a device's dps as settings rows. The title comes from the current translation map under
 * dp_<code>, else from the item name. Rows of type bool show an image and report a tap as type 0.
 * Rows of type value show the value in minutes and stay disabled.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemDpBinding;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.thingclips.smart.sdk.bean.DeviceBean;

public class DpConsumableItemAdapter extends BaseRecyclerAdapter<DpItemBean, ItemDpBinding> {

    private DeviceBean device;

    public DpConsumableItemAdapter(Context context, DeviceBean device){
        super(context);
        this.device = device;
    }

    private void onBoolItemClick(DpItemBean item, View view) {
        notifyItemClick(item, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dp;
    }

    @Override
    protected void bindItem(ItemDpBinding binding, DpItemBean item, int pos) {
        String key = "dp_" + item.getCode();
        binding.titleText.setText(
                DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(key) ?
                        (String) DravonixApp.currentI18n.get(key) : item.getName()
        );

        String type = item.getType();
        // Defaults are reset on every bind because rows are recycled, and only the bool branch
        // enables the row again.
        binding.radiusImage.setVisibility(View.GONE);
        binding.rootLayout.setChangeAlphaWhenPress(true);
        binding.rootLayout.setEnabled(false);

        // The type must not be null. Types other than bool and value get only the defaults.
        if (type.equals("bool")) {
            binding.valueText.setVisibility(View.GONE);
            binding.radiusImage.setVisibility(View.VISIBLE);

            binding.rootLayout.setEnabled(true);
            binding.rootLayout.setOnClickListener(v -> onBoolItemClick(item, v));

        } else if (type.equals("value")) {
            binding.valueText.setVisibility(View.VISIBLE);

            // The value must be an Integer, since the cast unboxes it. A value of 30 shows as
            // 30min.
            int value = (int) item.getValue();
            binding.valueText.setText(value + "min");
        }

        if (pos == 0) {
            binding.rootLayout.setTopDividerAlpha(0);

        } else {
            binding.rootLayout.setTopDividerAlpha(255);
        }
    }
}
