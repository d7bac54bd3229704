/*
 * Lists time zones, naming each in Chinese, Japanese or English according to the system language.
 * The zone whose id equals selectedZone gets the theme color, a visible icon and a fade-in
 * animation. Tapping a row reports it with code 0, makes it the selected zone and rebinds every
 * row. The last row's bottom divider is hidden.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.dravonix.hoslam.base.model.TimezoneBean;
import com.dravonix.hoslam.databinding.ItemTimeZoneBinding;
import com.dravonix.hoslam.util.CommonUtils;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.thingclips.sweeper.R;

public class TimeZoneItemAdapter extends BaseRecyclerAdapter<TimezoneBean, ItemTimeZoneBinding> {

    /**
     * The id of the highlighted zone, seeded by the constructor. If it is null, equals never
     * matches and no row is highlighted.
     */
    private String selectedZone;

    public TimeZoneItemAdapter(Context context, String selectedZone) {
        super(context);
        this.selectedZone = selectedZone;
    }

    private void onZoneClicked(TimezoneBean timezoneBean, View view) {
        // The listener is called before selectedZone changes, and the full rebind then moves the
        // highlight to the tapped row.
        notifyItemClick(timezoneBean, 0);
        selectedZone = timezoneBean.getTimezoneId();
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_time_zone;
    }

    @Override
    protected void bindItem(ItemTimeZoneBinding binding, TimezoneBean timezoneBean, int pos) {
        String lang = CommonUtils.getSystemLanguage();
        String title;
        // Only "zh" and "ja" have their own names; every other language falls back to English.
        if (lang.equals("zh"))
            title = timezoneBean.getChinese();
        else if (lang.equals("ja"))
            title = timezoneBean.getJapanese();
        else
            title = timezoneBean.getEnglish();

        binding.titleView.setText(title);
        binding.titleView.setTextColor(context.getColor(timezoneBean.getTimezoneId().equals(selectedZone) ? R.color.theme : R.color.gray));
        binding.iconView.setVisibility(timezoneBean.getTimezoneId().equals(selectedZone) ? View.VISIBLE : View.GONE);
        // The animation starts on every bind of the selected row, so it replays whenever that row
        // rebinds, including after each tap.
        if (timezoneBean.getTimezoneId().equals(selectedZone))
            binding.iconView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));

        binding.contentLayout.setChangeAlphaWhenPress(true);
        binding.contentLayout.setOnClickListener(v -> onZoneClicked(timezoneBean, v));

        // The alpha is set on every bind, 0 for the last row and 255 otherwise, because a recycled
        // view may come from the last position.
        int lastItemIndex = getItemCount() - 1;
        QMUIConstraintLayout layout = binding.contentLayout;
        if (pos == lastItemIndex)
            layout.setBottomDividerAlpha(0);
        else
            layout.setBottomDividerAlpha(255);
    }
}
