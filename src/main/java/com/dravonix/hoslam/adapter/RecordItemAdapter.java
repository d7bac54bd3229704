/*
 * Shows cleaning records as swipeable rows. The title joins the record's date time and end time
 * with a space, and the subtitle formats the clean area and clean time through clean_area_time.
 * Tapping the content reports code 0 and deleteButton reports code 1. Only the first row gets a 6
 * dp top margin.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.model.DeviceRecordBean;
import com.dravonix.hoslam.databinding.ItemDevRecordBinding;
import com.dravonix.hoslam.util.DisplayUtils;

public class RecordItemAdapter extends BaseRecyclerAdapter<DeviceRecordBean, ItemDevRecordBinding> {

    public RecordItemAdapter(Context context) {
        super(context);
    }

    private void onDetailClicked(DeviceRecordBean tuyaDeviceRecordBean, View v) {
        notifyItemClick(tuyaDeviceRecordBean, 0);
    }

    private void onRecordDeleteClicked(DeviceRecordBean tuyaDeviceRecordBean, View v) {
        notifyItemClick(tuyaDeviceRecordBean, 1);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dev_record;
    }

    @Override
    protected void bindItem(ItemDevRecordBinding binding, DeviceRecordBean tuyaDeviceRecordBean, int pos) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        // Every bind writes the margin, 6 dp at position 0 and 0 dp after, so recycled views don't
        // keep the first row's gap.
        layoutParams.topMargin = DisplayUtils.dp2px(context, pos == 0 ? 6.0F : 0.0F);
        binding.swipeLayout.setLayoutParams(layoutParams);

        // Both parts are used exactly as the bean returns them, with a single space between.
        String time = tuyaDeviceRecordBean.getDateTime() + " " + tuyaDeviceRecordBean.getEndTime();
        binding.titleText.setText(time);

        // clean_area_time receives two format arguments, area first and time second.
        String area = context.getString(R.string.clean_area_time, tuyaDeviceRecordBean.getCleanArea(), tuyaDeviceRecordBean.getCleanTime());
        binding.subtitleText.setText(area);

        binding.contentLayout.setChangeAlphaWhenPress(true);
        binding.contentLayout.setOnClickListener(v -> onDetailClicked(tuyaDeviceRecordBean, v));

        binding.deleteButton.setOnClickListener(v -> onRecordDeleteClicked(tuyaDeviceRecordBean, v));
    }

}
