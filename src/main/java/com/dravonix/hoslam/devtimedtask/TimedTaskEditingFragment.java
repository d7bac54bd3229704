/*
 * Edits one scheduled timer. The Bundle's timer_update flag decides whether the Timer is rebuilt
 * from the list item's fields or started fresh at the current time, and that Timer is handed to
 * the view model, which every later label, picker and dialog reads from. Four rows open dialogs
 * that reuse one inflated layout, each backed by an adapter kept on this fragment; confirmations
 * and row picks write into the view model and refresh the matching label. The hour and minute
 * wheels write to the view model as they move. Saving checks the timer's value, then updates or
 * adds through the view model, whose saved event shows a toast and leaves the screen.
 */
package com.dravonix.hoslam.devtimedtask;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.TimedTaskCleaningCycleItemAdapter;
import com.dravonix.hoslam.adapter.TimedTaskMissionItemAdapter;
import com.dravonix.hoslam.adapter.TimedTaskSingleSelectorAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.TimerCycleItemBean;
import com.dravonix.hoslam.databinding.TimedTaskEditingBinding;
import com.dravonix.hoslam.devtimedtask.util.MissionBean;
import com.dravonix.hoslam.devtimedtask.viewmodel.TimedTaskEditingViewModel;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.pickerview.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.smart.sdk.bean.Timer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimedTaskEditingFragment extends BaseMvvmFragment<TimedTaskEditingBinding, TimedTaskEditingViewModel> {

    /**
     * Created on the first cycle dialog and kept; its items are replaced from the view model each
     * time the dialog opens, and onCycleConfirmed reads them back from this same instance.
     */
    private TimedTaskCleaningCycleItemAdapter cleaningCycleAdapter;

    /**
     * Filled from getMissions only when it is created, not on later openings, so each mission
     * dialog reuses the list loaded the first time.
     */
    private TimedTaskMissionItemAdapter missionAdapter;

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onSaveClick(View view) {
        saveTimer();
    }

    private void onCycleClick(View view) {
        showCycleDialog();
    }

    private void onMissionClick(View view) {
        showMissionDialog();
    }

    private void onFirstDpClick(View view) {
        showFirstDpDialog();
    }

    private void onSecondDpClick(View view) {
        showSecondDpDialog();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The fragment is the lifecycle owner, so saved events reach onSaveSucceeded only while it
        // is active.
        this.viewModel.getSavedEvent().observe(this, value ->
                onSaveSucceeded(value)
        );
    }

    @Override
    public void initListener() {
        // confirmButton leaves without saving and closeButton is the one that saves; the four item
        // layouts open the cycle, mission, first-DP and second-DP dialogs respectively.
        this.binding.confirmButton.setOnClickListener(view ->
                onBackClick(view)
        );
        this.binding.closeButton.setOnClickListener(view ->
                onSaveClick(view)
        );
        this.binding.itemLayout4.setOnClickListener(view ->
                onCycleClick(view)
        );
        this.binding.itemLayout3.setOnClickListener(view ->
                onMissionClick(view)
        );
        this.binding.itemLayout6.setOnClickListener(view ->
                onFirstDpClick(view)
        );
        this.binding.itemLayout1.setOnClickListener(view ->
                onSecondDpClick(view)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.timed_task_editing;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // getArguments() is used without a null check, so this screen has to be opened with a
        // Bundle; both navigate calls in TimedTaskFragment pass one with timer_update set.
        boolean update = getArguments().getBoolean("timer_update");
        Timer timer = new Timer();
        if (update) {
            // Update mode restores the five fields the list screen put in the Bundle; a missing
            // key leaves that field null.
            String timerId = getArguments().getString("timer_id");
            String timerTime = getArguments().getString("timer_time");
            String timerLoops = getArguments().getString("timer_loops");
            String timerValue = getArguments().getString("timer_value");
            String timerRemark = getArguments().getString("timer_remark");
            timer.setTimerId(timerId);
            timer.setTime(timerTime);
            timer.setLoops(timerLoops);
            timer.setValue(timerValue);
            timer.setRemark(timerRemark);
        }else {
            // A new timer starts at the current time in HH:mm form, e.g. 14:05, with loops set to
            // seven '0' characters; no value is set here, so saveTimer reports "No Selected" until
            // something fills the timer's value.
            timer.setTime(TimeUtils.getNowString(new SimpleDateFormat("HH:mm")));
            timer.setLoops("0000000");
        }
        // Every later read, from getTimeParts to the label texts, depends on this Timer being set
        // before initState runs.
        this.viewModel.setTimer(timer);
    }

    @Override
    public void initState() {
        // initWheelPickers positions the wheels from getTimeParts, so the time shown comes from
        // the Timer set in initObservers.
        initWheelPickers();
        this.binding.labelText7.setText(this.viewModel.getCycleText(getContext()));
        this.binding.labelText6.setText(this.viewModel.getConditionText());
        this.binding.labelText13.setText(TuyaDpKit.getSuctionText(getContext(), viewModel.getModeValue()));
        this.binding.labelText2.setText(TuyaDpKit.getCisternText(getContext(), viewModel.getPowerValue()));
        this.binding.itemLayout5.setVisibility(View.GONE);
    }

    private void onSaveSucceeded(Void unused) {
        ToastUtils.showShort(getString(R.string.devMapSaveSucceed));
        handleBackPressed();
    }

    private static void dismissCycleDialog(View view) {
        DialogUtils.dismissDialog();
    }

    /**
     * The list passed to setCycle is whatever the adapter's items hold when Confirm is tapped; the
     * label is then recomputed by the view model rather than taken from the list.
     */
    private void onCycleConfirmed(View view) {
        DialogUtils.dismissDialog();

        List<TimerCycleItemBean> selectedCycle = cleaningCycleAdapter.getItems();
        this.viewModel.setCycle(selectedCycle);
        this.binding.labelText7.setText(this.viewModel.getCycleText(getContext()));
    }

    private void showCycleDialog() {
        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the same layout serves all four dialogs, with only the title and adapter changed.
        View dialogView = getLayoutInflater().inflate(R.layout.my_device_mode_dialog, null);
        ((TypeFaceTextView) dialogView.findViewById(R.id.tv_my_device_mode_dialog_title)).setText(getString(R.string.timedTaskCycleTitle));
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_my_device_mode_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getCycleAdapter());
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_confirm)).setOnClickListener(
                view -> onCycleConfirmed(view)
        );
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_cancel)).setOnClickListener(
                view -> dismissCycleDialog(view)
        );
        // Confirm and Cancel both close through DialogUtils.dismissDialog rather than through a
        // dialog reference kept here.
        DialogUtils.showCustomDialog(requireActivity(), dialogView);
    }

    private TimedTaskCleaningCycleItemAdapter getCycleAdapter() {
        if (cleaningCycleAdapter == null) {
            cleaningCycleAdapter = new TimedTaskCleaningCycleItemAdapter(getContext());
        }
        // Refilled on every call, so each opening shows what getCycleItems returns now, not the
        // list as it was left after a cancelled dialog.
        cleaningCycleAdapter.setItems(this.viewModel.getCycleItems());
        return cleaningCycleAdapter;
    }

    private static void dismissMissionDialog(View view) {
        DialogUtils.dismissDialog();
    }

    /**
     * With no selection nothing is applied and the dialog stays open behind a "No Selected" toast;
     * otherwise the dialog closes first, applyMission updates the view model and the label shows
     * the mission title.
     */
    private void onMissionConfirmed(View view) {
        MissionBean selectedMission = getMissionAdapter().getSelectedMission();
        if (selectedMission != null) {
            DialogUtils.dismissDialog();
            this.viewModel.applyMission(selectedMission);
            this.binding.labelText6.setText(selectedMission.getTitle());
        } else {
            ToastUtils.showShort("No Selected");
        }
    }

    private void showMissionDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.my_device_mode_dialog, null);
        ((TypeFaceTextView) dialogView.findViewById(R.id.tv_my_device_mode_dialog_title)).setText(getString(R.string.timedTaskMissionTitle));
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_my_device_mode_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getMissionAdapter());
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_confirm)).setOnClickListener(
                view -> onMissionConfirmed(view)
        );
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_cancel)).setOnClickListener(
                view -> dismissMissionDialog(view)
        );
        DialogUtils.showCustomDialog(requireActivity(), dialogView);
    }

    private TimedTaskMissionItemAdapter getMissionAdapter() {
        if (missionAdapter == null) {
            missionAdapter = new TimedTaskMissionItemAdapter(getContext());
            missionAdapter.setItems(this.viewModel.getMissions());
        }
        return missionAdapter;
    }

    private static void dismissFirstDialog(View view) {
        DialogUtils.dismissDialog();
    }

    private void showFirstDpDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.my_device_mode_dialog, null);
        ((TypeFaceTextView) dialogView.findViewById(R.id.tv_my_device_mode_dialog_title)).setText(getString(R.string.devMapMode));
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_my_device_mode_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getFirstSelectorAdapter());
        // Picking a row applies the choice at once through onFirstDpSelected, so Confirm and its
        // divider are hidden and only Cancel remains.
        dialogView.findViewById(R.id.btn_my_device_mode_dialog_confirm).setVisibility(View.GONE);
        dialogView.findViewById(R.id.view_my_device_mode_dialog_divider).setVisibility(View.GONE);
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_cancel)).setOnClickListener(
                view -> dismissFirstDialog(view)
        );
        DialogUtils.showCustomDialog(requireActivity(), dialogView);
    }

    private void onFirstDpSelected(DpItemBean item, int position) {
        DialogUtils.dismissDialog();

        // The item's value is cast to String; the same string is stored by setOptionValue and
        // turned into label text by getSuctionText, so the label always matches what was stored.
        String en = (String) item.getValue();
        viewModel.setOptionValue(en);
        binding.labelText13.setText(TuyaDpKit.getSuctionText(getContext(), en));
    }

    private TimedTaskSingleSelectorAdapter firstSelectorAdapter;

    private TimedTaskSingleSelectorAdapter getFirstSelectorAdapter() {
        if (firstSelectorAdapter == null) {
            firstSelectorAdapter = new TimedTaskSingleSelectorAdapter(getContext());
            // The click listener is attached once at creation; later calls only swap the items.
            firstSelectorAdapter.setOnItemClickListener((item, position) ->
                    onFirstDpSelected(item, position)
            );
        }
        // buildModeDpItems runs on every opening, so the list is rebuilt from the view model's
        // current state each time.
        List<DpItemBean> dpItems = viewModel.buildModeDpItems();
        firstSelectorAdapter.setItems(dpItems);
        return firstSelectorAdapter;
    }

    private static void dismissSecondDialog(View view) {
        DialogUtils.dismissDialog();
    }

    private void showSecondDpDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.my_device_mode_dialog, null);
        ((TypeFaceTextView) dialogView.findViewById(R.id.tv_my_device_mode_dialog_title)).setText(getString(R.string.timedTaskPowerSwitch));
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv_my_device_mode_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(dialogView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(getSecondSelectorAdapter());
        // Same immediate-apply pattern as the first dialog: a row pick closes it, so Confirm and
        // its divider are hidden.
        dialogView.findViewById(R.id.btn_my_device_mode_dialog_confirm).setVisibility(View.GONE);
        dialogView.findViewById(R.id.view_my_device_mode_dialog_divider).setVisibility(View.GONE);
        ((QMUIRoundButton) dialogView.findViewById(R.id.btn_my_device_mode_dialog_cancel)).setOnClickListener(
                view -> dismissSecondDialog(view)
        );
        DialogUtils.showCustomDialog(requireActivity(), dialogView);
    }

    private void onSecondDpSelected(DpItemBean item, int position) {
        DialogUtils.dismissDialog();

        // Stored through setStateValue and shown through getCisternText, mirroring
        // onFirstDpSelected for the other data point.
        String en = (String) item.getValue();
        viewModel.setStateValue(en);
        binding.labelText2.setText(TuyaDpKit.getCisternText(getContext(), en));
    }

    private TimedTaskSingleSelectorAdapter secondSelectorAdapter;

    private TimedTaskSingleSelectorAdapter getSecondSelectorAdapter() {
        if (secondSelectorAdapter == null) {
            secondSelectorAdapter = new TimedTaskSingleSelectorAdapter(getContext());
            secondSelectorAdapter.setOnItemClickListener((item, position) ->
                    onSecondDpSelected(item, position)
            );
        }
        // Rebuilt from buildDpItems on every opening, like the first selector.
        List<DpItemBean> dpItems = viewModel.buildDpItems();
        secondSelectorAdapter.setItems(dpItems);
        return secondSelectorAdapter;
    }

    private void saveTimer() {
        // Only the timer's value is checked; TextUtils.isEmpty treats null and "" alike and blocks
        // the save with a toast. A non-empty value goes to updateTimer when hasTimerId is true,
        // otherwise to addTimer, and success comes back through the saved event.
        String timer = this.viewModel.getTimer().getValue();
        if (TextUtils.isEmpty(timer)) {
            ToastUtils.showShort("No Selected");
        } else {
            if (this.viewModel.hasTimerId()) {
                this.viewModel.updateTimer();
            } else {
                this.viewModel.addTimer();
            }
        }
    }

    /**
     * The wheel reports an index, and the two-digit label at that index is parsed back, e.g. index
     * 7 gives "07" and setHour(7).
     */
    private void onHourSelected(List list, int position) {
        String data = (String)list.get(position);
        this.viewModel.setHour(Integer.parseInt(data));
    }

    private void onMinuteSelected(List list, int position) {
        String data = (String)list.get(position);
        this.viewModel.setMinute(Integer.parseInt(data));
    }

    private void initWheelPickers() {
        // Hour is at [0] and minute at [1]; since each list holds 00 up to N-1 in order, a value
        // equals its wheel index, e.g. 14:05 selects items 14 and 5.
        int[] timeParts = this.viewModel.getTimeParts();
        int h = timeParts[0];
        int m = timeParts[1];
        // Cyclic wheels wrap, so scrolling past 23 returns to 00 and past 59 to 00.
        this.binding.hourPicker.setCyclic(true);
        this.binding.hourPicker.setLabel(getString(R.string.devMapHour));
        this.binding.hourPicker.setLabelColor(getContext().getColor(R.color.text_black));
        this.binding.hourPicker.setTextSizeLabel(12f);
        List<String> list = new ArrayList<>();
        for (int p = 0; p < 24; p++) {
            list.add(String.format("%02d", p));
        }
        this.binding.hourPicker.setAdapter(new ArrayWheelAdapter<String>(list));
        this.binding.hourPicker.setCurrentItem(h);
        this.binding.hourPicker.setOnItemSelectedListener(v ->
                onHourSelected(list, v)
        );

        this.binding.minutePicker.setCyclic(true);
        this.binding.minutePicker.setLabel(getString(R.string.devMapMinute));
        this.binding.minutePicker.setLabelColor(getContext().getColor(R.color.text_black));
        this.binding.minutePicker.setTextSizeLabel(12f);
        List<String> list2 = new ArrayList<>();
        for (int p = 0; p < 60; p++) {
            list2.add(String.format("%02d", p));
        }
        this.binding.minutePicker.setAdapter(new ArrayWheelAdapter<String>(list2));
        this.binding.minutePicker.setCurrentItem(m);
        this.binding.minutePicker.setOnItemSelectedListener(v ->
                onMinuteSelected(list2, v)
        );
    }
}
