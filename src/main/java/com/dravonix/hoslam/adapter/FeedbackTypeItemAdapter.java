/*
 * Lists feedback-type beans as centered selector rows that show each bean's title. Tapping a row
 * passes that bean to notifyItemClick with action code 0.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemSelectorCenterBinding;
import com.thingclips.smart.sdk.bean.feedback.FeedbackTypeBean;

public class FeedbackTypeItemAdapter extends BaseRecyclerAdapter<FeedbackTypeBean, ItemSelectorCenterBinding> {

    public FeedbackTypeItemAdapter(Context context) {
        super(context);
    }

    /**
     * Code 0 is the only action this row type reports.
     */
    private void onTypeClicked(FeedbackTypeBean feedbackTypeBean, View view) {
        notifyItemClick(feedbackTypeBean, 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_selector_center;
    }

    @Override
    protected void bindItem(ItemSelectorCenterBinding binding, FeedbackTypeBean feedbackTypeBean, int position) {
        binding.titleView.setText(feedbackTypeBean.getTitle());

        // The listener is replaced on every bind, so a recycled row always reports the bean it
        // currently shows.
        binding.contentLayout.setOnClickListener(view -> onTypeClicked(feedbackTypeBean, view));
    }

}
