/*
 * Lists feedback entries and reports a row tap as type 0. setOnItemClickListener is overridden to
 * store the listener in this class's own field. As a result the base class's listener stays null,
 * and notifyItemClick would report nothing for this adapter.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemFeedbackManagerBinding;
import com.thingclips.smart.sdk.bean.feedback.FeedbackBean;

public class FeedbackItemAdapter extends BaseRecyclerAdapter<FeedbackBean, ItemFeedbackManagerBinding> {

    private OnRvItemClickListener itemClickListener2;

    public FeedbackItemAdapter(Context context){
        super(context);
    }

    private void onFeedbackClick(FeedbackBean item, View view) {
        if (itemClickListener2 != null) {
            itemClickListener2.onItemClick(item, 0);
        }
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_feedback_manager;
    }

    @Override
    public void setOnItemClickListener(OnRvItemClickListener<FeedbackBean> listener) {
        this.itemClickListener2 = listener;
    }

    @Override
    protected void bindItem(ItemFeedbackManagerBinding binding, FeedbackBean item, int pos) {
        // View ids don't match their content: actionText holds the title, timeText the content and
        // titleText the date.
        binding.actionText.setText(item.getTitle());
        binding.timeText.setText(item.getContent());
        binding.titleText.setText(item.getDateTime());
        binding.rootLayout.setOnClickListener(v -> onFeedbackClick(item, v));
    }
}
