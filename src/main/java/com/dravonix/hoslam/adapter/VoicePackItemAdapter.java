/*
 * Binds AmSwVoicePackBean rows to the item_voice_file layout and derives every visual state from
 * getStatus(). At status 1 the action button is hidden and the row shows a text built from the
 * name plus progress from getSchedule(). At status 3 the name and action button use primary
 * styling and the download button is disabled. Other statuses use the default look. Row taps
 * report code 0 and action button taps report code 1, and each is sent only when a listener is
 * set.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.amicrosweeper.logic.bean.AmSwVoicePackBean;
import com.dravonix.hoslam.databinding.ItemVoiceFileBinding;
import com.thingclips.sweeper.R;

public class VoicePackItemAdapter extends BaseRecyclerAdapter<AmSwVoicePackBean, ItemVoiceFileBinding> {

    public VoicePackItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_voice_file;
    }

    // 行点击处理
    private void onRowClick(AmSwVoicePackBean bean, View view) {
        // The tap is dropped when no listener is registered.
        if (null != itemClickListener) {
            itemClickListener.onItemClick(bean, 0);
        }
    }

    // 按钮点击处理
    private void onButtonClick(AmSwVoicePackBean bean, View view) {
        if (null != itemClickListener) {
            // Code 1 tells the listener the action button was pressed, as opposed to code 0 for a
            // row tap on the same bean.
            itemClickListener.onItemClick(bean, 1);
        }
    }

    @Override
    protected void bindItem(ItemVoiceFileBinding binding, AmSwVoicePackBean bean, int position) {
        binding.nameText.setText(bean.getName());
        // 标题
        binding.nameText.setTextColor(context.getColor(bean.getStatus() == 3 ? R.color.colorPrimary :
                (bean.getStatus() == 1 ? R.color.colorWhite : R.color.colorBlack)));
        // 按钮
        binding.actionButton.setBackgroundDrawable(context.getDrawable(bean.getStatus() == 3 ? R.drawable.shape_radius12_primary : R.drawable.shape_radius12_18alpha_normal));
        // At status 3 the text is white on the primary background, and any other status uses the
        // confirm colour.
        binding.actionButton.setTextColor(context.getColor(bean.getStatus() == 3 ? R.color.colorWhite : R.color.color_confirm));
        binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(bean.getStatus() == 3 ? R.mipmap.bt_bluetooth_selected : R.mipmap.icon_bluetooth_normal), null, null, null);
        // The button is hidden only at status 1, but its click listener is still attached for
        // later rebinds.
        binding.actionButton.setVisibility(bean.getStatus() == 1 ? View.GONE : View.VISIBLE);
        binding.actionButton.setOnClickListener(v -> onButtonClick(bean, v));
        // 标题和进度条
        binding.downloadButton.setEnabled(bean.getStatus() != 3);
        // Other statuses set an empty string, so a recycled view does not keep the text of an
        // earlier row.
        binding.sizeText.setText(bean.getStatus() == 1 ? context.getString(R.string.am_sw_ui_voice_downloading, bean.getName()) : "");
        // For example, status 1 with schedule 40 gives progress 40, and any other status resets it
        // to 0.
        binding.downloadButton.setProgress(bean.getStatus() == 1 ? bean.getSchedule() : 0);
        // The download button is disabled at status 3, so row taps on such beans never reach
        // onRowClick.
        binding.downloadButton.setOnClickListener(v -> onRowClick(bean, v));

        // The last row hides its divider with alpha 0, and all other rows use 255.
        if (position == getItemCount() - 1) {
            binding.rootLayout.setBottomDividerAlpha(0);
        } else {
            binding.rootLayout.setBottomDividerAlpha(255);
        }
    }

}
