/*
 * Lists feedback topics, each with a tip as title, content text and an action label, and sets no
 * click listeners.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemFeedbackDialogBinding;
import com.dravonix.hoslam.feedback.bean.FeedbackDialogBean;
import com.dravonix.hoslam.util.DisplayUtils;

public class FeedbackDialogItemAdapter extends BaseRecyclerAdapter<FeedbackDialogBean, ItemFeedbackDialogBinding> {

    public FeedbackDialogItemAdapter(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_feedback_dialog;
    }

    @Override
    protected void bindItem(ItemFeedbackDialogBinding binding, FeedbackDialogBean item, int pos) {
        // The last row gets a 65 dp bottom margin. Other rows get no bottom margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        // Other rows are reset to 0 so a recycled row loses the margin. With a single row,
        // position 0 is also the last and gets the margin. The params must be
        // RecyclerView.LayoutParams, or the cast throws.
        layoutParams.bottomMargin = pos == getItemCount() - 1 ? DisplayUtils.dp2px(context, 65) : 0;
        binding.rootLayout.setLayoutParams(layoutParams);

        // A count of 0 shows one prompt on row 0 and another on other rows, both in dark text. Any
        // other count shows the record label in textColor3.
        if (item.getCount() == 0) {
            binding.actionText.setText(pos == 0 ? context.getString(R.string.feedback_question_uncheck) : context.getString(R.string.feedback_question_check));
            binding.actionText.setTextColor(context.getColor(R.color.grayBlack));

        } else {
            binding.actionText.setText(context.getString(R.string.feedback_check_record));
            binding.actionText.setTextColor(context.getColor(R.color.textColor3));
        }

        binding.contentText.setText(item.getContent());
        binding.titleText.setText(item.getTip());
    }
}
