/*
 * Shows messages with an optional icon, type text, a per-day date header, a time and the content,
 * plus a multi-select mode. selectedIds holds the ids of checked messages. It is cleared whenever
 * items are set or added and whenever the mode changes, so a selection never outlives the rows it
 * was made on. In normal mode alphaButton reports code 1; in selection mode that button is hidden
 * and the checkbox is shown instead.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemMessagesBinding;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.util.DisplayUtils;
import com.bumptech.glide.Glide;
import com.thingclips.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageItemAdapter extends BaseRecyclerAdapter<MessageBean, ItemMessagesBinding> {

    /**
     * Chooses between checkbox and button on each bind; it changes only through setSelectionMode.
     */
    private boolean selectionMode;
    /**
     * Message ids, not positions, so a selection follows a message across rebinding.
     */
    private List<String> selectedIds = new ArrayList<>();

    public MessageItemAdapter(Context context) {
        super(context);
    }

    private void onMessageClicked(MessageBean messageBean, View view) {
        notifyItemClick(messageBean, 1);
    }

    /**
     * The contains checks keep each id at most once and ignore events that don't change the state.
     */
    private void onSelectionChanged(MessageBean messageBean, CompoundButton view, boolean isChecked) {
        if (selectedIds.contains(messageBean.getId()) && !isChecked) {
            selectedIds.remove(messageBean.getId());
        } else if (!selectedIds.contains(messageBean.getId()) && isChecked) {
            selectedIds.add(messageBean.getId());
        }
    }

    @Override
    public void addItems(List<MessageBean> items) {
        super.addItems(items);
        // The list is cleared after super runs, so ids checked before a page is appended are
        // dropped too.
        selectedIds.clear();
    }

    @Override
    public void setItems(List<MessageBean> items) {
        super.setItems(items);
        selectedIds.clear();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_messages;
    }

    @Override
    protected void bindItem(ItemMessagesBinding binding, MessageBean messageBean, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.constraintLayout.getLayoutParams();
        // Only the first row gets a 22 dp top gap; the rest are reset to 0 because views are
        // recycled.
        layoutParams.topMargin = position == 0 ? DisplayUtils.dp2px(context, 22.0F) : 0;
        binding.constraintLayout.setLayoutParams(layoutParams);

        // Icon
        String iconUrl = messageBean.getIcon();
        // An empty or null icon URL hides the image instead of loading it.
        if (TextUtils.isEmpty(iconUrl)) {
            binding.imageView.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(iconUrl).into(binding.imageView);
            binding.imageView.setVisibility(View.VISIBLE);
        }

        // Status
        binding.statusView.setText(messageBean.getMsgTypeContent());

        // DateTime
        String dateTime = messageBean.getDateTime();
        // The month and day of each message are compared with those of the previous item. When
        // they are equal the header is hidden, so a header appears only above the first message of
        // each run of same-day messages, and position 0 always shows one.
        String date = DateUtils.convertDate(dateTime, "yyyy-MM-dd hh:mm", "MM月dd日");
        if (position > 0 && date.equals(DateUtils.convertDate(getItems().get(position - 1).getDateTime(),
                "yyyy-MM-dd hh:mm", "MM月dd日"))) {
            binding.summaryView.setVisibility(View.GONE);
        } else {
            binding.summaryView.setVisibility(View.VISIBLE);
            binding.summaryView.setText(date);
        }
        String time = DateUtils.convertDate(dateTime, "yyyy-MM-dd HH:mm", "HH:mm");
        binding.detailView.setText(time);

        // Title
        binding.titleView.setText(messageBean.getMsgContent());

        binding.alphaButton.setOnClickListener(view -> onMessageClicked(messageBean, view));

        // The listener is detached before setChecked, so restoring a recycled row's state does not
        // call onSelectionChanged for the wrong bean.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(selectedIds.contains(messageBean.getId()));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectionChanged(messageBean, buttonView, isChecked));

        binding.swipeLayout.setMultiSwipeEnable(selectionMode);
        binding.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        binding.alphaButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the live list itself, so callers see later changes and any edit they make changes
     * the selection.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * RecyclerView rebinds on its next layout pass rather than inside notifyDataSetChanged, so the
     * rebound checkboxes read the list after it has been cleared.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
        selectedIds.clear();
    }
}
