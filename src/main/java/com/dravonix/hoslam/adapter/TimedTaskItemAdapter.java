/*
 * Shows SDK timers as swipeable rows. Each row has the remark as value text, a title of the form
 * "time  |  loops description", an open switch and a delete button. Toggling the switch reports
 * code 1, tapping the row reports 0 and the delete button reports 2, and the checked value itself
 * is not passed. Only the first row gets a 6 dp top margin.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemDevTimerBinding;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.util.DisplayUtils;
import com.thingclips.smart.sdk.bean.Timer;

public class TimedTaskItemAdapter extends BaseRecyclerAdapter<Timer, ItemDevTimerBinding> {

    public TimedTaskItemAdapter(Context context) {
        super(context);
    }

    private void onSwitchToggled(Timer timer, CompoundButton buttonView, boolean isChecked) {
        notifyItemClick(timer, 1);
    }

    private void onTimerClicked(Timer timer, View v) {
        notifyItemClick(timer, 0);
    }

    private void onDeleteClicked(Timer timer, View view) {
        notifyItemClick(timer, 2);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dev_timer;
    }

    @Override
    protected void bindItem(ItemDevTimerBinding binding, Timer timer, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        // Unlike LocalTimerItemAdapter, later rows are set to 0 here rather than back to the
        // layout's own margin.
        layoutParams.topMargin = position == 0 ? DisplayUtils.dp2px(context, 6.0F) : 0;
        binding.swipeLayout.setLayoutParams(layoutParams);

        binding.valueText.setText(timer.getRemark());

        // The time string is shown as the timer returns it, and TimerUtils.describeLoops turns the
        // loops value into text.
        String time = timer.getTime() + "  |  " + TimerUtils.describeLoops(context, timer.getLoops());
        binding.titleText.setText(time);

        // The old listener is detached before isOpen is applied, so rebinding a recycled row does
        // not report code 1 for the previous timer.
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setCheckedImmediately(timer.isOpen());
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(timer, buttonView, isChecked));

        binding.constraintLayout.setChangeAlphaWhenPress(true);
        binding.constraintLayout.setOnClickListener(v -> onTimerClicked(timer, v));

        // Code 2 is sent straight away; confirming and deleting are left to the listener.
        binding.imageButton.setOnClickListener(v -> onDeleteClicked(timer, v));
    }
}
