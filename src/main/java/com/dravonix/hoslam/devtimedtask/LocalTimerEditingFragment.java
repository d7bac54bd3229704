/*
 * Lets the user create or change one sweeper timer. The fragment unpacks an AmSwTimer from its
 * arguments or builds a default one, then hands it to the view model. After that, every wheel,
 * dialog and list pick writes straight into that same object through viewModel.getTimer(). Hour
 * and minute come from two cyclic wheels, while the week cycle, clean mode and the two dp-backed
 * choices each open the shared top_dialog layout with a lazily built list adapter. Saving goes
 * through the view model, and its saved event shows a success tip and then leaves the screen half
 * a second later.
 */
package com.dravonix.hoslam.devtimedtask;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravonix.amicrosweeper.logic.hoslam.bean.AmSwTimer;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.adapter.TimedTaskCleaningCycleItemAdapter;
import com.dravonix.hoslam.adapter.TimedTaskSingleSelectorAdapter;
import com.dravonix.hoslam.adapter.TimerCleanModeItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.CleanModeBean;
import com.dravonix.hoslam.databinding.TimedTaskEditingBinding;
import com.dravonix.hoslam.devtimedtask.util.TimerUtils;
import com.dravonix.hoslam.devtimedtask.viewmodel.LocalTimerEditingViewModel;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.pickerview.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LocalTimerEditingFragment extends BaseMvvmFragment<TimedTaskEditingBinding, LocalTimerEditingViewModel> {

    /**
     * Each adapter is created on first use and then kept, so it gets exactly one click listener,
     * while its items are reloaded from the view model each time its dialog opens.
     */
    private TimedTaskCleaningCycleItemAdapter cycleAdapter;
    private TimerCleanModeItemAdapter cleanModeAdapter;
    private TimedTaskSingleSelectorAdapter selectorAdapter;
    private TimedTaskSingleSelectorAdapter singleSelectorAdapter;

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The saved event is the only route to the success tip and the delayed exit; its Void
        // payload carries nothing.
        viewModel.getSavedEvent().observe(this, this::onSaveResult);
    }

    @Override
    public void initData() {
        viewModel.loadTimers();
        viewModel.registerDeviceListener();
    }

    @Override
    public void initListener() {
        // The mapping is not what the names suggest: the confirm button runs only the back
        // handling, the close button triggers the save through resetTimer, and the item rows each
        // open their own picker dialog.
        binding.confirmButton.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onResetClick);
        binding.itemLayout4.setOnClickListener(this::onCycleClick);
        binding.itemLayout5.setOnClickListener(this::onCancelClick);
        binding.itemLayout3.setOnClickListener(this::onCleanModeClick);
        binding.itemLayout6.setOnClickListener(this::onSingleSelectorClick);
        binding.itemLayout1.setOnClickListener(this::onSelectorClick);
        binding.itemLayout2.setOnClickListener(this::onEmptyClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.timed_task_editing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown whether or not a save happened first, so the view model is
        // told the edit ended in either case.
        viewModel.onEditCancelled();
    }

    // ── Init ──────────────────────────────────────────────────────────────

    @Override
    public void initObservers() {
        super.initObservers();
        // getArguments() must not be null here; the update flag chooses between a serialized timer
        // passed under "timer" and a freshly built default one.
        boolean isUpdate = getArguments().getBoolean("timer_update");
        AmSwTimer timer;
        if (isUpdate) {
            timer = (AmSwTimer) getArguments().getSerializable("timer");
        } else {
            timer = new AmSwTimer();
            timer.setWeek(0);
            // Hour and minute default to the current local time, parsed from two-digit text ("05"
            // becomes 5). Both come from a single read, so they always belong together.
            String now = TimeUtils.getNowString(new SimpleDateFormat("HHmm"));
            timer.setHour(Integer.parseInt(now.substring(0, 2)));
            timer.setMinute(Integer.parseInt(now.substring(2, 4)));
            timer.setRoomCount(0);
            timer.setRoomIds(null);
            timer.setZoomNumber(0);
            timer.setZoneIds(null);
            timer.setCleanMode(0);
            timer.setSuction(2);
            timer.setCistern(0);
            timer.setSweepCount(1);
        }
        // Forced on for both new and edited timers, so an edited timer that had been switched off
        // is enabled again on this screen.
        timer.setEffectiveness(true);
        // The view model receives the same update flag together with the timer object that all
        // later picks on this screen mutate in place.
        viewModel.setEditing(isUpdate);
        viewModel.setTimer(timer);
    }

    @Override
    public void initState() {
        binding.confirmButton.setChangeAlphaWhenPress(true);
        binding.closeButton.setChangeAlphaWhenPress(true);
        binding.itemLayout4.setChangeAlphaWhenPress(true);
        binding.itemLayout5.setChangeAlphaWhenPress(true);
        binding.itemLayout3.setChangeAlphaWhenPress(true);

        // setupWheels and the labels below all read the timer stored in initObservers, so that
        // call must already have run.
        setupWheels();
        binding.labelText7.setText(TimerUtils.describeCycle(getContext(), viewModel.getTimer().getWeek()));
        // A room count of 0 shows the zone label; any other count, e.g. 3, shows the room label.
        boolean room_flag = viewModel.getTimer().getRoomCount() == 0;
        binding.labelText9.setText(getString(room_flag ? R.string.IDS_APPFOUR_ZONE : R.string.IDS_APPFOUR_ROOM));
        binding.labelText6.setText(TuyaDpKit.getWorkingStandardTextByValue(getContext(), viewModel.getTimer().getCleanMode()));
        // itemLayout5 starts disabled and itemLayout7 hidden, so neither row can be used when the
        // screen opens.
        binding.itemLayout5.setEnabled(false);
        binding.itemLayout7.setVisibility(View.GONE);
    }

    // ── Cycle time ────────────────────────────────────────────────────────

    private void setupWheels() {
        int hour = viewModel.getTimer().getHour();
        int minute = viewModel.getTimer().getMinute();
        // Cyclic wheels wrap around, so scrolling past 23 lands on 00 again, and the minute wheel
        // likewise wraps after 59.
        binding.hourPicker.setCyclic(true);
        binding.hourPicker.setLabel(getString(R.string.IDS_APPFOUR_HOUR));
        binding.hourPicker.setLabelColor(getContext().getColor(R.color.c_999999));
        binding.hourPicker.setTextSizeLabel(12);
        List<String> hoursContent = new ArrayList<>();
        // Labels are zero-padded and their index equals their numeric value, so the stored hour
        // doubles as the start position: hour 7 selects index 7, shown as "07".
        for (int i = 0; i < 24; i++) hoursContent.add(String.format("%02d", i));
        binding.hourPicker.setAdapter(new ArrayWheelAdapter<>(hoursContent));
        binding.hourPicker.setCurrentItem(hour);
        // Each selection is written into the shared timer at once; nothing is held back until
        // save.
        binding.hourPicker.setOnItemSelectedListener(index -> setHour(hoursContent, index));

        binding.minutePicker.setCyclic(true);
        binding.minutePicker.setLabel(getString(R.string.IDS_APPFOUR_MIN));
        binding.minutePicker.setLabelColor(getContext().getColor(R.color.c_999999));
        binding.minutePicker.setTextSizeLabel(12);
        List<String> minutesContent = new ArrayList<>();
        for (int i = 0; i < 60; i++) minutesContent.add(String.format("%02d", i));
        binding.minutePicker.setAdapter(new ArrayWheelAdapter<>(minutesContent));
        binding.minutePicker.setCurrentItem(minute);
        binding.minutePicker.setOnItemSelectedListener(index -> setMinute(minutesContent, index));
    }

    private void setHour(List<String> hoursContent, int index) {
        // Parses the chosen label back to an int, e.g. index 9 gives "09" and stores 9; the minute
        // wheel works the same way over 60 entries.
        viewModel.getTimer().setHour(Integer.parseInt(hoursContent.get(index)));
    }

    private void setMinute(List<String> minutesContent, int index) {
        viewModel.getTimer().setMinute(Integer.parseInt(minutesContent.get(index)));
    }

    // ── Cycle / week ──────────────────────────────────────────────────────

    private void showCycleDialog() {
        // Unlike the other three dialogs, this one keeps its confirm button: the week is written
        // only when confirm is pressed, and cancel just closes the dialog without touching the
        // timer.
        View top = getLayoutInflater().inflate(R.layout.top_dialog, null);
        TypeFaceTextView title = top.findViewById(R.id.title);
        title.setText(getString(R.string.IDS_APPFOUR_PERIOD));
        RecyclerView content = top.findViewById(R.id.content);
        content.setLayoutManager(new LinearLayoutManager(top.getContext(), LinearLayoutManager.VERTICAL, false));
        content.setAdapter(getCycleAdapter());
        QMUIRoundButton confirm = top.findViewById(R.id.confirm);
        confirm.setOnClickListener(v -> applyCycle(v));
        QMUIRoundButton cancel = top.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismissCycleDialog(v));
        DialogUtils.showCustomDialog(requireActivity(), top);
    }

    private void applyCycle(View v) {
        DialogUtils.dismiss();
        // cycleAdapter is non-null here because showCycleDialog built it before its confirm button
        // could be pressed. The items' states are folded into one week bit mask, which is both
        // stored on the timer and described in labelText7.
        int _week = TimerUtils.cycleToBits(cycleAdapter.getItems());
        viewModel.getTimer().setWeek(_week);
        binding.labelText7.setText(TimerUtils.describeCycle(getContext(), _week));
    }

    private static void dismissCycleDialog(View v) {
        DialogUtils.dismiss();
    }

    // ── Clean mode ────────────────────────────────────────────────────────

    private void showCleanModeDialog() {
        View top = getLayoutInflater().inflate(R.layout.top_dialog, null);
        TypeFaceTextView title = top.findViewById(R.id.title);
        title.setText(getString(R.string.IDS_APPFOUR_WORK_MODE));
        RecyclerView content = top.findViewById(R.id.content);
        content.setLayoutManager(new LinearLayoutManager(top.getContext(), LinearLayoutManager.VERTICAL, false));
        content.setAdapter(getCleanModeAdapter());
        // Confirm and its divider are hidden because tapping a list item applies the mode and
        // closes the dialog in one step, which leaves cancel as the only button.
        top.findViewById(R.id.confirm).setVisibility(View.GONE);
        top.findViewById(R.id.line).setVisibility(View.GONE);
        QMUIRoundButton cancel = top.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismissCleanModeDialog(v));
        DialogUtils.showCustomDialog(requireActivity(), top);
    }

    private static void dismissCleanModeDialog(View v) {
        DialogUtils.dismiss();
    }

    // ── Single selector (suction) ─────────────────────────────────────────

    private void showSingleSelectorDialog() {
        View top = getLayoutInflater().inflate(R.layout.top_dialog, null);
        TypeFaceTextView title = top.findViewById(R.id.title);
        title.setText(getString(R.string.IDS_APPTWO_TIME_TYPE));
        RecyclerView content = top.findViewById(R.id.content);
        content.setLayoutManager(new LinearLayoutManager(top.getContext(), LinearLayoutManager.VERTICAL, false));
        content.setAdapter(getSingleSelectorAdapter());
        // Same one-tap pattern as the clean mode dialog: the item click writes the value and
        // dismisses.
        top.findViewById(R.id.confirm).setVisibility(View.GONE);
        top.findViewById(R.id.line).setVisibility(View.GONE);
        QMUIRoundButton cancel = top.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismissSingleSelectorDialog(v));
        DialogUtils.showCustomDialog(requireActivity(), top);
    }

    private static void dismissSingleSelectorDialog(View v) {
        DialogUtils.dismiss();
    }

    // ── Selector (cistern level) ──────────────────────────────────────────

    private void showSelectorDialog() {
        View top = getLayoutInflater().inflate(R.layout.top_dialog, null);
        TypeFaceTextView title = top.findViewById(R.id.title);
        title.setText(getString(R.string.IDS_APPFOUR_CISTERN));
        RecyclerView content = top.findViewById(R.id.content);
        content.setLayoutManager(new LinearLayoutManager(top.getContext(), LinearLayoutManager.VERTICAL, false));
        content.setAdapter(getSelectorAdapter());
        top.findViewById(R.id.confirm).setVisibility(View.GONE);
        top.findViewById(R.id.line).setVisibility(View.GONE);
        QMUIRoundButton cancel = top.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dismissSelectorDialog(v));
        DialogUtils.showCustomDialog(requireActivity(), top);
    }

    private static void dismissSelectorDialog(View v) {
        DialogUtils.dismiss();
    }

    // ── Adapter factories ─────────────────────────────────────────────────

    private TimedTaskSingleSelectorAdapter getSelectorAdapter() {
        if (selectorAdapter == null) {
            selectorAdapter = new TimedTaskSingleSelectorAdapter(getContext());
            selectorAdapter.setOnItemClickListener((item, position) -> onSelectorItemSelected(item, position));
        }
        // Items are rebuilt from the view model on every call, so each opening shows fresh entries
        // while the adapter and its listener stay the same.
        selectorAdapter.setItems(viewModel.buildLoopDpItems());
        return selectorAdapter;
    }

    private TimerCleanModeItemAdapter getCleanModeAdapter() {
        if (cleanModeAdapter == null) {
            cleanModeAdapter = new TimerCleanModeItemAdapter(getContext());
            cleanModeAdapter.setOnItemClickListener((item, position) -> onCleanModeItemSelected(item, position));
        }
        cleanModeAdapter.setItems(viewModel.buildCleanModes(getContext()));
        return cleanModeAdapter;
    }

    private TimedTaskCleaningCycleItemAdapter getCycleAdapter() {
        if (cycleAdapter == null) {
            cycleAdapter = new TimedTaskCleaningCycleItemAdapter(getContext());
        }
        // The cycle adapter gets no click listener; its selections are read back only when the
        // dialog's confirm button calls applyCycle.
        cycleAdapter.setItems(viewModel.getCycleItems());
        return cycleAdapter;
    }

    private TimedTaskSingleSelectorAdapter getSingleSelectorAdapter() {
        if (singleSelectorAdapter == null) {
            singleSelectorAdapter = new TimedTaskSingleSelectorAdapter(getContext());
            singleSelectorAdapter.setOnItemClickListener((item, position) -> onSingleSelectorItemSelected(item, position));
        }
        singleSelectorAdapter.setItems(viewModel.buildModeDpItems());
        return singleSelectorAdapter;
    }

    // ── Item click callbacks ──────────────────────────────────────────────

    private void onSelectorItemSelected(DpItemBean item, int position) {
        DialogUtils.dismiss();
        // The item's value must be an Integer, or this cast throws ClassCastException; the chosen
        // name is shown in labelText2.
        viewModel.getTimer().setCistern((Integer) item.getValue());
        binding.labelText2.setText(item.getName());
    }

    private void onCleanModeItemSelected(CleanModeBean item, int position) {
        DialogUtils.dismiss();
        viewModel.getTimer().setCleanMode(item.getMode());
        binding.labelText6.setText(item.getName());
    }

    private void onSingleSelectorItemSelected(DpItemBean item, int position) {
        DialogUtils.dismiss();
        // Same Integer cast as the cistern pick; the chosen name goes to labelText13.
        viewModel.getTimer().setSuction((Integer) item.getValue());
        binding.labelText13.setText(item.getName());
    }

    // ── Button clicks ─────────────────────────────────────────────────────

    private void onCancelClick(View v) {
        navigate(R.id.action_home_drawer);
    }

    private void onResetClick(View v) {
        resetTimer();
    }

    private void onCycleClick(View v) {
        showCycleDialog();
    }

    /**
     * Calls only the back handling and stores nothing; saving is wired to the close button.
     */
    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onSaveResult(Void unused) {
        DialogUtils.showTipDialog(requireActivity(), R.mipmap.ic_success, getString(R.string.IDS_APPFOUR_SCHE_OPERA_SUCCEED), false);
        // After 500 ms the tip is dismissed and the screen is left, which gives the success
        // message time to be seen.
        postDelayed(this::dismissAndFinish, 500L);
    }

    private void dismissAndFinish() {
        DialogUtils.dismiss();
        handleBackPressed();
    }

    private void resetTimer() {
        // Saves rather than resets: the edited timer goes to the view model, and the outcome comes
        // back through getSavedEvent.
        viewModel.saveTimer();
    }

    private void onCleanModeClick(View v) {
        showCleanModeDialog();
    }

    private void onSingleSelectorClick(View v) {
        showSingleSelectorDialog();
    }

    private void onSelectorClick(View v) {
        showSelectorDialog();
    }

    private void onEmptyClick(View v) {
        // itemLayout2 gets a listener that does nothing, so its taps are consumed with no effect.
        doNothing();
    }

    private void doNothing() {
    }
}
