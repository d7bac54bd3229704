/*
 * Shows a device's error records. The title is the fault text from the current translation map,
 * and the detail is the record's start time put into a date format. The record's end time carries
 * the fault value that picks the translation key.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.DpRecordBean;
import com.dravonix.hoslam.databinding.ItemDevErrorRecordBinding;
import com.dravonix.hoslam.sweeper.record.util.ErrorRecordUtils;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.dp.TuyaFaultDp;
import com.thingclips.smart.sdk.bean.DeviceBean;

public class DevErrorRecordItemAdapter extends BaseRecyclerAdapter<DpRecordBean, ItemDevErrorRecordBinding> {

    /**
     * Built from the device on first use and then reused. It stays null when no device was given.
     */
    private TuyaDpKit dpKit;

    private DeviceBean device;

    public DevErrorRecordItemAdapter(Context context, DeviceBean device) {
        super(context);
        this.device = device;
    }

    private TuyaDpKit getDpKit() {
        if (dpKit == null && device != null) {
            dpKit = new TuyaDpKit(device);
        }

        return dpKit;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dev_error_record;
    }

    @Override
    protected void bindItem(ItemDevErrorRecordBinding binding, DpRecordBean item, int pos) {
        // The end time must be a decimal integer string, or parseInt throws NumberFormatException.
        int dpValue = Integer.parseInt(item.getEndTime());
        int index = ErrorRecordUtils.floorLog2(dpValue);
        // This generic error text stays when there is no translation map or neither key is found.
        String info = context.getString(R.string.panel_casic_error);
        if (DravonixApp.currentI18n != null) {
            // prefer the detailed text, fall back to the short one
            String key = "dp_" + getDpKit().getSchemaCode(TuyaFaultDp.faultKeys) + "_" + index + "_detail";
            if (DravonixApp.currentI18n.containsKey(key)) {
                info = (String) DravonixApp.currentI18n.get(key);

            } else {
                // The short key is tried only when the detailed one is missing.
                key = "dp_" + getDpKit().getSchemaCode(TuyaFaultDp.faultKeys) + "_" + index;
                if (DravonixApp.currentI18n.containsKey(key)) {
                    info = (String) DravonixApp.currentI18n.get(key);
                }
            }
        }

        binding.titleText.setText(info);
        binding.detailText.setText(context.getString(R.string.product_panel_date_result_text, item.getStartTime()));
    }
}
