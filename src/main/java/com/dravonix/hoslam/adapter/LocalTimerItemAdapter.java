/*
 * Shows AmSwTimer entries as swipeable timer rows. Each row has a clean-mode label, a title of the
 * form "HH:mm  |  cycle", an enable switch and a delete button. Toggling the switch reports code
 * 1, tapping the row reports 0 and the delete button reports 2. The switch's new checked value is
 * not forwarded, only the timer.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemDevTimerBinding;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.util.DisplayUtils;

public class LocalTimerItemAdapter extends BaseRecyclerAdapter<AmSwTimer, ItemDevTimerBinding> {
    /**
     * The row's top margin as the layout first set it, captured on the first bind and null until
     * then. It lets rows after position 0 go back to the layout value after a recycled view
     * carried the first row's 6 dp.
     */
    private Integer defaultTopMargin;

    public LocalTimerItemAdapter(Context context) {
        super(context);
    }

    private void onSwitchToggled(AmSwTimer amSwTimer, CompoundButton buttonView, boolean isChecked) {
        notifyItemClick(amSwTimer, 1);
    }

    private void onTimerClicked(AmSwTimer amSwTimer, View v) {
        notifyItemClick(amSwTimer, 0);
    }

    private void onDeleteClicked(AmSwTimer amSwTimer, View view) {
        notifyItemClick(amSwTimer, 2);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_dev_timer;
    }

    @Override
    protected void bindItem(ItemDevTimerBinding binding, AmSwTimer amSwTimer, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.swipeLayout.getLayoutParams();
        // The capture happens before any margin is written, so the stored value is the layout's
        // own and not a 6 dp override.
        if (defaultTopMargin == null) {
            defaultTopMargin = layoutParams.topMargin;
        }
        layoutParams.topMargin = position == 0 ? DisplayUtils.dp2px(context, 6.0F) : defaultTopMargin;
        binding.swipeLayout.setLayoutParams(layoutParams);

        String cleanMode;

        // A room count of 0 selects the smart-clean label, and any other count selects the
        // room-clean label.
        if (amSwTimer.getRoomCount() == 0) {
            cleanMode = context.getString(R.string.smart_clean);
        } else {
            cleanMode = context.getString(R.string.room_clean);
        }

        String workingStandardText = TuyaDpKit.getWorkingStandardTextByValue(context, amSwTimer.getCleanMode());
        // The working-standard text is appended only when it is non-empty, giving "<label>
        // (<text>)". Otherwise the label stands alone.
        cleanMode += (TextUtils.isEmpty(workingStandardText) ? "" : (" (" + workingStandardText + ")"));
        binding.valueText.setText(cleanMode);

        // Hours and minutes below 10 get a leading zero, so hour 7 and minute 5 give "07:05",
        // followed by "  |  " and the week-cycle description.
        String time = (amSwTimer.getHour() < 10 ? "0" : "") + amSwTimer.getHour()
                + ":" +
                (amSwTimer.getMinute() < 10 ? "0" : "") + amSwTimer.getMinute()
                +
                "  |  " + TimerUtils.describeCycle(context, amSwTimer.getWeek());
        binding.titleText.setText(time);

        // The old listener is detached before the checked state is restored, so rebinding a
        // recycled row does not fire a code 1 for the previous timer.
        binding.switchButton.setOnCheckedChangeListener(null);
        binding.switchButton.setCheckedImmediately(amSwTimer.isEffectiveness());
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchToggled(amSwTimer, buttonView, isChecked));

        binding.constraintLayout.setChangeAlphaWhenPress(true);
        binding.constraintLayout.setOnClickListener(v -> onTimerClicked(amSwTimer, v));

        // Code 2 is sent without any confirmation; acting on it is left to the listener.
        binding.imageButton.setOnClickListener(v -> onDeleteClicked(amSwTimer, v));
    }
}
