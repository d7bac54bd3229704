/*
 * Shows a searchable list of time zones and saves the one the user taps. The list comes from the
 * view model; typing filters it by ID, ignoring case, or by Chinese name, and clearing the box
 * restores the full list. A tap calls updateTimeZone, and when the view model's time-zone event
 * fires, a confirmation dialog shows for half a second before the screen closes. The timezone_id
 * argument is read in initObservers and passed to the adapter when the adapter is first built, so
 * it must be read before getTimeZoneAdapter is first called.
 */
package com.dravonix.hoslam.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.hoslam.adapter.TimeZoneItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.TimezoneBean;
import com.dravonix.hoslam.databinding.TimeZoneBinding;
import com.dravonix.hoslam.user.viewmodel.TimeZoneViewModel;
import com.dravonix.hoslam.widget.DialogUtils;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class TimeZoneFragment
        extends BaseMvvmFragment<TimeZoneBinding, TimeZoneViewModel> {


    private String timezoneId;
    private TimeZoneItemAdapter adapter;

    /**
     * An empty source list leaves the adapter as it is. Otherwise matching items are copied to a
     * new list in source order, and a query with no match shows an empty list.
     */
    private void filterTimeZones(String query) {
        List<TimezoneBean> allTimezones = viewModel.getTimeZones();
        if (allTimezones.size() > 0) {
            List<TimezoneBean> filtered = new ArrayList<>();
            allTimezones.forEach(timezone -> matchesTimezone(query, filtered, timezone));
            getTimeZoneAdapter().setItems(filtered);
        }
    }

    private static void matchesTimezone(
            String query, List<TimezoneBean> targetList, TimezoneBean timezone) {
        String chinese = timezone.getChinese();
        String timezoneId = timezone.getTimezoneId();

        // && binds tighter than ||, so an item matches when its non-empty ID contains the query
        // ignoring case, or when its Chinese name contains the query exactly; for example the
        // query "tok" matches the ID "Asia/Tokyo".
        var bMatch = !android.text.TextUtils.isEmpty(timezoneId)
                && timezoneId.toUpperCase().contains(query.toUpperCase())
                || chinese.contains(query);
        if (bMatch) {
            targetList.add(timezone);
        }
    }

    private void onTimezoneSelected(TimezoneBean item, int index) {
        viewModel.updateTimeZone(item.getTimezoneId());
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * The save button runs the same filter as typing, on the trimmed search text.
     */
    private void onSearchClick(View view) {
        filterTimeZones(binding.searchInput.getText().toString().trim());
    }

    private void onSelectDone() {
        DialogUtils.dismissDialog();
        handleBackPressed();
    }

    /**
     * The event's message is not used; the done dialog shows a fixed string, and onSelectDone
     * closes it and leaves the screen 500 ms later.
     */
    private void onLoadingStart(String message) {
        DialogUtils.showLoadingDialog(
                requireActivity(),
                R.mipmap.ic_done,
                getString(R.string.wait_select_done),
                false);
        postDelayed(() -> onSelectDone(), 500L);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel
                .getTimeZoneEvent()
                .observe(this, message -> onLoadingStart(message));
    }

    private final TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filters on each keystroke; empty or whitespace-only text restores the full list.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                filterTimeZones(s.toString().trim());
            } else {
                TimeZoneItemAdapter timeZoneAdapter = getTimeZoneAdapter();
                timeZoneAdapter.setItems(viewModel.getTimeZones());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds the adapter once, with the selected ID and the click handler, but reloads the full
     * list into it on every call, so filtered items must be set after calling it.
     */
    public TimeZoneItemAdapter getTimeZoneAdapter() {
        if (adapter == null) {
            adapter = new TimeZoneItemAdapter(getContext(), timezoneId);
            adapter.setOnItemClickListener((timezone, position) -> onTimezoneSelected(timezone, position));
        }
        adapter.setItems(viewModel.getTimeZones());
        return adapter;
    }

    @Override
    public void initListener() {

        binding.backButton.setOnClickListener(v -> onBackClick(v));

        binding.searchInput.addTextChangedListener(searchWatcher);

        binding.saveButton.setOnClickListener(v -> onSearchClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.time_zone;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        timezoneId = getArguments().getString("timezone_id");
    }

    @Override
    public void initState() {
        binding.timeZoneList.setAdapter(getTimeZoneAdapter());
        var reverseLayout = false;

        Context context = getContext();
        var orientation = LinearLayoutManager.VERTICAL;
        var linearLayoutManager = new LinearLayoutManager(context, orientation, reverseLayout);
        binding.timeZoneList.setLayoutManager(linearLayoutManager);
    }
}
