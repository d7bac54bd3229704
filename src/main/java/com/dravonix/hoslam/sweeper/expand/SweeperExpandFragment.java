/*
 * Shows a robot vacuum's extended settings screen. It uses device capabilities, share state and
 * cached data-point labels from the view model to decide which rows appear. Each row leads to
 * navigation, a dialog or a data-point publish. Results come back as observable view-model events,
 * which registerObservers routes to handlers that repaint parts of the binding. Two list adapters
 * are created lazily and reused by both initial setup and later event updates. Destructive actions
 * ask for confirmation first; their completion events show a short tip and then move to the device
 * list.
 */
package com.dravonix.hoslam.sweeper.expand;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.amicrosweeper.logic.bean.AmSwDoNotDisturbBean;
import com.dravonix.hoslam.adapter.DpConsumableItemAdapter;
import com.dravonix.hoslam.adapter.DpSwitchItemAdapter;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperExpandBinding;
import com.dravonix.hoslam.ty.TuyaControlPanel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.bean.DpItemBean;
import com.dravonix.hoslam.ty.dp.TuyaChildLockDp;
import com.dravonix.hoslam.ty.dp.TuyaDisturbModeDp;
import com.dravonix.hoslam.ty.dp.TuyaDisturbTimeSetDp;
import com.dravonix.hoslam.ty.dp.TuyaResetMapDp;
import com.dravonix.hoslam.ty.dp.TuyaSeekDp;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.dravonix.hoslam.widget.pickerview.ArrayWheelAdapter;
import com.dravonix.hoslam.widget.pickerview.PickerView;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The generic arguments tie the fragment to its data-binding class and view model; the `binding`
 * and `viewModel` fields used throughout come from the base class.
 */
public class SweeperExpandFragment extends BaseMvvmFragment<SweeperExpandBinding, SweeperExpandViewModel> {

    /**
     * Stays null until getSwitchAdapter first runs, so setupSwitchList and updateSwitchList always
     * share one instance.
     */
    private DpSwitchItemAdapter switchAdapter;
    /**
     * Created on demand by getConsumableAdapter and then reused by setupConsumableList and
     * updateConsumableList.
     */
    private DpConsumableItemAdapter consumableAdapter;

    /**
     * Every event is observed with the fragment itself as lifecycle owner, and each is routed to
     * one handler that updates views or opens a dialog.
     */
    private void registerObservers() {
        viewModel.getOnlineEvent().observe(this, this::showOperationConfirm);

        viewModel.getErrorEvent().observe(this, this::showMessageDialog);

        viewModel.getShareUserInfoEvent().observe(this, this::showShareUser);

        // The Wi-Fi result that refreshWifiSignal asks for arrives here, and showSignalStrength
        // hides the spinner that refreshWifiSignal turned on.
        viewModel.getWifiSignalEvent().observe(this, s -> {
            showSignalStrength(s);
        });
        viewModel.getStateEvent().observe(this, this::updateAlertVisibility);
        // Factory reset and device removal both finish through showDoneTip, so both end on the
        // device list.
        viewModel.getResetFactoryEvent().observe(this, this::onFactoryReset);
        viewModel.getRemoveDeviceEvent().observe(this, this::onDeviceRemoved);
        viewModel.getChildLockEvent().observe(this, this::showChildLock);
        viewModel.getDoNotDisturbSwitchEvent().observe(this, this::updateDndSwitch);
        viewModel.getDoNotDisturbTimeEvent().observe(this, this::showDndTime);

        viewModel.getSelfCleaningProgressEvent().observe(this, this::showIntegerValue);
        // Later list pushes replace the adapters' items, and calling these creates an adapter if
        // none exists yet, even when its list view was hidden.
        viewModel.getSecondaryDpListEvent().observe(this, this::updateSwitchList);
        viewModel.getPrimaryDpListEvent().observe(this, this::updateConsumableList);

    }

    /**
     * Appends the view model's suffix text to the number; with a suffix of "%", a value of 40
     * would show "40%".
     */
    private void showIntegerValue(Integer s) {
        binding.valueText9.setText(s+viewModel.getSelfCleaningText());
    }



    @Override
    protected void observeViewModel() {
        registerObservers();
    }

    @Override
    public void initData() {
        // Turns on the Wi-Fi spinner and asks for a signal reading; the answer comes back through
        // the Wi-Fi event.
        refreshWifiSignal();
        viewModel.publishDeviceFlag();

        // Sharer info is queried only when a device exists and is marked shared; the answer is
        // shown by showShareUser.
        if (viewModel.getDevice() != null) {
            boolean isSharedDevice = viewModel.getDevice().getIsShare();
            if(isSharedDevice){
                viewModel.queryShareDeviceInfo();
            }
        }

        // Current device state is pushed once here, and later changes arrive through the listener
        // registered next.
        viewModel.onDeviceUpdated();
        viewModel.registerDeviceListener();
    }

    private void updateSwitchList(List<DpItemBean> dpItemList) {
        getSwitchAdapter().setItems(dpItemList);
    }

    /**
     * The first call seeds the adapter from refreshSecondaryDpItems and hooks the toggle callback;
     * later calls return the same object unchanged.
     */
    private DpSwitchItemAdapter getSwitchAdapter() {
        if (switchAdapter == null) {
            switchAdapter = new DpSwitchItemAdapter(getContext());
            switchAdapter.setItems(viewModel.refreshSecondaryDpItems());
            switchAdapter.setOnItemSwitchListener(this::onSwitchItemChanged);
        }
        return switchAdapter;
    }

    /**
     * Builds a one-entry map from the item's data-point id to the new state, so turning on an item
     * with id "101" publishes {"101": true}.
     */
    private void onSwitchItemChanged(DpItemBean bean, boolean on) {
        Map<String, Object> dps = new HashMap<>();
        dps.put(bean.getId(), on);
        viewModel.publishDps(dps);
    }

    /**
     * Turning do-not-disturb on shows both the start-time and end-time rows, and turning it off
     * hides both.
     */
    private void updateDndSwitch(Boolean aBoolean) {
        binding.autoSwitch.setCheckedImmediately(aBoolean);
        binding.timerLayout.setVisibility(aBoolean?View.VISIBLE:View.GONE);
        binding.zoneLayout.setVisibility(!aBoolean?View.GONE:View.VISIBLE);
    }

    private void showChildLock(Boolean aBoolean) {
        binding.enableSwitch.setCheckedImmediately(aBoolean);
    }



    /**
     * Pads each part to two digits, so a start of 7:05 shows "07:05". showTimePicker and
     * saveDndTime later parse these texts back.
     */
    private void showDndTime(AmSwDoNotDisturbBean timeAmsw) {
        binding.valueText3.setText(String.format("%02d", timeAmsw.getStartHour())+":"+String.format("%02d", timeAmsw.getStartMinute()));
        binding.valueText2.setText(String.format("%02d", timeAmsw.getEndHour())+":"+String.format("%02d", timeAmsw.getEndMinute()));
    }


    @Override
    public void initListener() {

        // Each view gets exactly one handler; the two switch listeners forward every checked
        // change straight to the view model.
        binding.topLayout.setOnClickListener(this::onBackClick);
        binding.closeButton.setOnClickListener(this::onSettingsClick);
        binding.scheduleLayout.setOnClickListener(this::onDevShareClick);
        binding.sweepLayout.setOnClickListener(this::onCleaningRecordsClick);
        binding.photoImage9.setOnClickListener(this::onTimerClick);
        binding.routineLayout.setOnClickListener(this::onErrorRecordsClick);
        binding.cleanLayout.setOnClickListener(this::onVolumeAndLanguageClick);
        binding.wifiLayout.setOnClickListener(this::onWifiClick);
        binding.suctionLayout.setOnClickListener(this::onDevUpgradeClick);
        binding.enableSwitch.setOnCheckedChangeListener(this::onChildLockSwitchChanged);
        binding.autoSwitch.setOnCheckedChangeListener(this::onDndSwitchChanged);
        binding.timerLayout.setOnClickListener(this::onStartTimeClick);
        binding.zoneLayout.setOnClickListener(this::onEndTimeClick);
        binding.photoImage1.setOnClickListener(this::onStartSelfCleaningClick);
        binding.photoImage7.setOnClickListener(this::onSeekClick);
        binding.noticeLayout.setOnClickListener(this::onResetMapClick);
        binding.modeLayout.setOnClickListener(this::onControlPanelClick);
        binding.carpetLayout.setOnClickListener(this::onFactoryResetClick);
        binding.mopLayout.setOnClickListener(this::onRemoveDeviceClick);
    }

    private void onDevUpgradeClick(View v) {
        navigate(R.id.action_sweeperExpand_to_fragment_consumable_life);
    }

    private void onErrorRecordsClick(View view) {
        navigate(R.id.action_sweeperExpand_to_fragmentAutoCleaningSetting);

    }

    private void onVolumeAndLanguageClick(View view) {
        navigate(R.id.action_sweeperExpand_to_fragmentSelfCleaning);
    }

    private void onCleaningRecordsClick(View view) {
        navigate(R.id.action_sweeperExpand_to_fragment_cleaning_records);
    }

    private void onDevShareClick(View view) {
        navigate(R.id.action_sweeperExpand_to_cleanPlanFragment);
    }

    /**
     * supportsTimer chooses between the local-timer screen and the other timer screen, and the
     * flag is logged before navigating.
     */
    private void onTimerClick(View view) {
        boolean flag = viewModel.supportsTimer();
        XLogger.logInfo("isLocalTimer " + flag);
        navigate(flag ? R.id.action_sweeperExpand_to_fragmentLocalTimer : R.id.action_sweeperExpand_to_fragmentTimer);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onSettingsClick(View view) {
        navigate(R.id.action_sweeperExpand_to_fragmentSettings);
    }

    private void onResetMapClick(View view) {
        showResetMapConfirm();
    }

    /**
     * A tap re-runs the signal request, so the spinner shows again until the next Wi-Fi event.
     */
    private void onWifiClick(View view) {
        refreshWifiSignal();
    }

    private void onSeekClick(View view) {
        viewModel.seekRobot();
    }

    private void onStartSelfCleaningClick(View view) {
        showStartSelfCleaningConfirm();
    }

    private void onDndSwitchChanged(CompoundButton view, boolean isChecked) {
        viewModel.setSilentModeEnabled(isChecked);
    }

    private void onChildLockSwitchChanged(CompoundButton view, boolean isChecked) {
        viewModel.setChildLockEnabled(isChecked);
    }

    private void onControlPanelClick(View view) {
        startControlPanel();
    }

    /**
     * Opens the device panel for this device id, using the Activity context from requireContext.
     */
    private void startControlPanel() {
        TuyaControlPanel.openPanel(requireContext(), viewModel.getDevId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper_expand;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model's status is cleared only after the base class has torn down the view.
        viewModel.clearStatus();
    }

    private void onStartTimeClick(View view) {
        // Type 1 means the start time; showTimePicker and saveDndTime both branch on this number.
        showTimePicker(1);
    }

    private void onEndTimeClick(View view) {
        // Type 2 means the end time.
        showTimePicker(2);
    }

    private void onFactoryResetClick(View view) {
        showFactoryResetConfirm();
    }

    private void onRemoveDeviceClick(View view) {
        showRemoveDeviceConfirm();
    }

    @Override
    public void initState() {
        // Turns on press-alpha feedback for the tappable rows, then sets each section's visibility
        // from share state, product and capabilities.
        binding.closeButton.setChangeAlphaWhenPress(true);
        binding.scheduleLayout.setChangeAlphaWhenPress(true);
        binding.infoLayout.setChangeAlphaWhenPress(true);
        binding.routineLayout.setChangeAlphaWhenPress(true);
        binding.cleanLayout.setChangeAlphaWhenPress(true);
        binding.photoImage9.setChangeAlphaWhenPress(true);
        binding.sweepLayout.setChangeAlphaWhenPress(true);
        binding.wifiLayout.setChangeAlphaWhenPress(true);
        binding.suctionLayout.setChangeAlphaWhenPress(true);
        binding.photoImage7.setChangeAlphaWhenPress(true);
        binding.noticeLayout.setChangeAlphaWhenPress(true);
        binding.mopLayout.setChangeAlphaWhenPress(true);
        updateDeviceInfo();
        updateProductView();
        updateDevUpgradeView();
        updateChildLockView();
        updateDisturbModeView();

        // The bottom panel is always hidden on this screen, whatever the capabilities.
        binding.bottomPanelLayout.setVisibility(View.GONE);
        setupSwitchList();
        setupConsumableList();
        updateFeatureViews();
    }

    /**
     * detailLayout shows only if seek or reset-map is supported. Each supported row takes its
     * label from the cached data points when the key exists, or else keeps the layout's own text.
     */
    private void updateFeatureViews() {

        boolean found = false;
        if(viewModel.supportsSeek()){
            found = true;
            // The cache key is "dp_" plus the schema code resolved for the seek keys, and the
            // cached value is read as a String.
            String key = "dp_" + viewModel.getDpKit().getSchemaCode(TuyaSeekDp.seekKeys);
            if (viewModel.getGlobalDps().containsKey(key)) {
                binding.valueText5.setText((String) viewModel.getGlobalDps().get(key));
            }
            binding.photoImage7.setVisibility(View.VISIBLE);
        }


        if (viewModel.supportsResetMap()) {
            found = true;
            String key = "dp_" + viewModel.getDpKit().getSchemaCode(TuyaResetMapDp.resetMapKeys);
            if (viewModel.getGlobalDps().containsKey(key)) {
                binding.valueText6.setText((String) viewModel.getGlobalDps().get(key));
            }
            binding.noticeLayout.setVisibility(View.VISIBLE);
        }

        binding.detailLayout.setVisibility(found?View.VISIBLE:View.GONE);

    }


    private void setupSwitchList() {
        // A fresh refreshSecondaryDpItems decides whether the list appears at all. Nested
        // scrolling is turned off so the list scrolls with its parent instead of on its own.
        if (viewModel.refreshSecondaryDpItems().size() > 0) {
            binding.roomList.setAdapter(getSwitchAdapter());
            binding.roomList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.roomList.setNestedScrollingEnabled(false);
            binding.roomList.setHasFixedSize(true);
            binding.roomList.setFocusable(false);
            binding.roomList.setVisibility(View.VISIBLE);
        } else {
            binding.roomList.setVisibility(View.GONE);
        }
    }


    private void setupConsumableList() {
        // Known products hide the consumable list whatever its items are; for other products it
        // shows only when refreshPrimaryDpItems is non-empty.
        if (TuyaProduct.isKnownProduct(viewModel.getProductId()) || viewModel.refreshPrimaryDpItems().size() <= 0){
            binding.mapList.setVisibility(View.GONE);
        }else{
            binding.mapList.setAdapter(getConsumableAdapter());
            binding.mapList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.mapList.setNestedScrollingEnabled(false);
            binding.mapList.setHasFixedSize(true);
            binding.mapList.setFocusable(false);
            binding.mapList.setVisibility(View.VISIBLE);
        }
    }


    private void updateConsumableList(List<DpItemBean> list) {
        getConsumableAdapter().setItems(list);
    }

    private DpConsumableItemAdapter getConsumableAdapter() {
        if (consumableAdapter == null) {
            consumableAdapter = new DpConsumableItemAdapter(getContext(), viewModel.getDevice());
            consumableAdapter.setItems(viewModel.refreshPrimaryDpItems());
            consumableAdapter.setOnItemClickListener(this::onConsumableItemClick);
        }
        return consumableAdapter;
    }

    /**
     * Only a click on position 0 publishes, and it sends true for that item's id; clicks on other
     * positions do nothing.
     */
    private void onConsumableItemClick(DpItemBean bean, int position) {
        if (position == 0) {
            Map<String, Object> dps = new HashMap<>();
            dps.put(bean.getId(), true);
            viewModel.publishDps(dps);
        }
    }

    /**
     * Builds an hour and minute wheel dialog that starts from the displayed start time (type 1) or
     * end time (type 2) and saves both times through saveDndTime.
     */
    private void showTimePicker(int type) {
        View view = getLayoutInflater().inflate(R.layout.pick_time1a, null);
        TextView tvTi = (TypeFaceTextView) view.findViewById(R.id.yonghuti1a);
        String key = "dp_" + viewModel.getDpKit().getSchemaCode(TuyaDisturbTimeSetDp.disturbTimeSetKeys);
        // The dialog title is the cached label for the time-set data point when present, or
        // otherwise a default string.
        tvTi.setText(viewModel.getGlobalDps().containsKey(key) ? (String) viewModel.getGlobalDps().get(key) : getString(R.string.smart_home_rule_set_time));
        String startTime = binding.valueText3.getText().toString();
        String endTime = binding.valueText2.getText().toString();
        // AtomicInteger acts as a mutable holder the wheel and button lambdas can update, since
        // captured locals must be effectively final.
        AtomicInteger startHour = new AtomicInteger();
        AtomicInteger startMinute = new AtomicInteger();
        // The starting text "07:30" gives hour 7 and minute 30. Any other type starts from
        // "00:00", and text without a colon leaves both at 0.
        String time = type == 1 ? startTime : type == 2 ? endTime : "00:00";
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            String[] array = time.split(":");
            startHour.set(Integer.parseInt(array[0]));
            startMinute.set(Integer.parseInt(array[1]));
        }


        // 小时
        PickerView myOption1l = (PickerView) view.findViewById(R.id.myOption1l);
        myOption1l.setCyclic(true);
        myOption1l.setLabel(getString(R.string.time_hour));
        List<String> hourList = new ArrayList();
        // Labels "00" to "23" sit at the index equal to their value, so setCurrentItem(hour) lands
        // on the matching label.
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format("%02d", i));
        }
        myOption1l.setAdapter(new ArrayWheelAdapter(hourList));
        myOption1l.setCurrentItem(startHour.get());// 初始化时显示的数据
        // A selection parses its label back, so index 9 gives "09" and sets the hour to 9.
        myOption1l.setOnItemSelectedListener(index -> setHourFromList(startHour, hourList, index));

        // 分钟
        PickerView myOption2l = (PickerView) view.findViewById(R.id.myOption2l);
        myOption2l.setCyclic(true);
        myOption2l.setLabel(getString(R.string.time_minute));
        List<String> minuteList = new ArrayList();
        // Minute labels "00" to "59" follow the same index-equals-value layout as the hours.
        for (int i = 0; i < 60; i++) {
            minuteList.add(String.format("%02d", i));
        }
        myOption2l.setAdapter(new ArrayWheelAdapter(minuteList));
        myOption2l.setCurrentItem(startMinute.get());// 初始化时显示的数据
        myOption2l.setOnItemSelectedListener(index -> setMinuteFromList(startMinute, minuteList, index));
        // 确定
        QMUIRoundButton myAlert2 = (QMUIRoundButton) view.findViewById(R.id.myAlert2);
        myAlert2.setChangeAlphaWhenPress(true);
        // Confirm passes the wheel values together with both displayed times, so the side not
        // being edited keeps its current value.
        myAlert2.setOnClickListener(vi -> saveDndTime(type, startHour, startTime, startMinute, endTime, vi));
        QMUIRoundButton myAlert1 = (QMUIRoundButton) view.findViewById(R.id.myAlert1);
        myAlert1.setChangeAlphaWhenPress(true);
        // Cancel only closes the dialog, and the wheel values are dropped.
        myAlert1.setOnClickListener(SweeperExpandFragment::onCancelPicker);

        DialogUtils.showCustomDialog(requireActivity(), view);
    }

    private static void setHourFromList(AtomicInteger startHour, List<String> hourList, int index) {
        startHour.set(Integer.parseInt(hourList.get(index)));
    }

    private static void setMinuteFromList(AtomicInteger startMinute, List<String> minuteList, int index) {
        startMinute.set(Integer.parseInt(minuteList.get(index)));
    }

    private static void onCancelPicker(View vi) {
        DialogUtils.dismiss();
    }

    /**
     * startHour and startMinute hold whichever side was edited. The other side is read again from
     * its displayed text through DateUtils.convertDate. Editing the start (type 1) to 23:15 while
     * the end shows "07:00" sends 23, 15, 7, 0.
     */
    private void saveDndTime(int type, AtomicInteger startHour, String startTime, AtomicInteger startMinute, String endTime, View vi) {
        // The dialog is dismissed before the values are computed and sent.
        DialogUtils.dismiss();
        int hour1 =
                type == 1 ? startHour.get() :
                        Integer.parseInt(DateUtils.convertDate(startTime, "HH:mm", "HH"));
        int minute1 = type == 1 ? startMinute.get() :
                Integer.parseInt(DateUtils.convertDate(startTime, "HH:mm", "mm"));
        int hour2 =
                type == 2 ? startHour.get() :
                        Integer.parseInt(DateUtils.convertDate(endTime, "HH:mm", "HH"));
        int minute2 = type == 2 ? startMinute.get() :
                Integer.parseInt(DateUtils.convertDate(endTime, "HH:mm", "mm"));
        viewModel.setDoNotDisturbTime(hour1, minute1, hour2, minute2);
    }

    private void updateDisturbModeView() {
        // Uses the same supportsTimer check as onTimerClick. When timers are unsupported,
        // advancedLayout keeps whatever visibility the layout gives it.
        if (viewModel.supportsTimer()) {
            String disturbKey = "dp_" + viewModel.getDpKit().getSchemaCode(TuyaDisturbModeDp.disturbModeKeys);
            if (viewModel.getGlobalDps().containsKey(disturbKey)) {
                binding.valueText1.setText((String) viewModel.getGlobalDps().get(disturbKey));
            }
            binding.advancedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateChildLockView() {
        // Runs only when a device exists. The label comes from the cache, and extraLayout follows
        // supportsChildLock.
        if (viewModel.getDevice() != null) {
            String lockKey = "dp_" + viewModel.getDpKit().getSchemaCode(TuyaChildLockDp.childLockKeys);
            if (viewModel.getGlobalDps().containsKey(lockKey)) {
                binding.valueText12.setText((String) viewModel.getGlobalDps().get(lockKey));
            }
            binding.extraLayout.setVisibility(viewModel.supportsChildLock() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateDevUpgradeView() {
        // Shared devices hide the upgrade row and skip the upgrade-status scan.
        boolean isShared = viewModel.isShared();
        binding.suctionLayout.setVisibility(isShared ? View.GONE : View.VISIBLE);
        if (!isShared && viewModel.getDevice() != null) {
            viewModel.getDevice().getDevUpgradeStatus().stream().forEach(this::handleUpgradeStatus);
        }
    }

    /**
     * Any entry with a non-zero upgrade status sets the summary to the updating text, and entries
     * with 0 leave it as it is. forEach ignores the returned boolean.
     */
    private boolean handleUpgradeStatus(DeviceBean.DevUpgradeStatus perStatus) {
        if (perStatus.getUpgradeStatus() != 0) {
            binding.summaryText.setText(R.string.story_updating);
        }
        return true;
    }

    private void updateProductView() {
        // Known products get one title string and all others another; the root panel row follows
        // supportsVolume.
        binding.titleText.setText(getString(TuyaProduct.isKnownProduct(viewModel.getProductId()) ? R.string.sweeper_pro :R.string.sweeper_bottom_functn2));

        boolean canShow = viewModel.supportsVolume();
        binding.rootPanelLayout.setVisibility(canShow?View.VISIBLE:View.GONE);
    }

    private void updateDeviceInfo() {
        // Share state flips four views. Owners see the schedule and carpet rows, while shared
        // users see the info row with the sharer label.
        binding.scheduleLayout.setVisibility(viewModel.isShared() ? View.GONE : View.VISIBLE);
        binding.infoLayout.setVisibility(viewModel.isShared() ? View.VISIBLE : View.GONE);
        binding.subtitleText.setText(getString(viewModel.isShared() ? R.string.share_someone : R.string.bind_people_me));
        binding.carpetLayout.setVisibility(!viewModel.isShared() ? View.VISIBLE : View.GONE);

        // For shared devices the name falls back to empty text, and the icon URL is loaded into
        // photoImage2 through Glide.
        if (viewModel.isShared()) {
            binding.valueText11.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
            Glide.with(getContext())
                    .load(viewModel.getDevice().getIconUrl())
                    .into(binding.photoImage2);
        }
    }

    /**
     * Confirming calls startSelfCleaning, and cancelling does nothing further.
     */
    private void showStartSelfCleaningConfirm() {
        DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.tip), getString(R.string.cont_cleanhistory_content), getString(R.string.confirm), R.color.theme, view -> onStartSelfCleaningConfirmed(view), getString(R.string.cancel), R.color.gray_33, view -> onStartSelfCleaningCancelled(view), true, null);
    }

    /**
     * Confirming requests a factory reset, which leads to onFactoryReset.
     */
    private void showFactoryResetConfirm() {
        DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.str_junzhi_left_time), getString(R.string.grid_sweeper_main_sweep), getString(R.string.confirm), R.color.red, view -> onFactoryResetConfirmed(view), getString(R.string.cancel), R.color.gray_33, view -> onFactoryResetCancelled(view), true, null);
    }

    /**
     * Confirming removes the device, which leads to onDeviceRemoved.
     */
    private void showRemoveDeviceConfirm() {
        DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.tip), getString(R.string.remove_device_msg), getString(R.string.confirm), R.color.red, view -> onRemoveDeviceConfirmed(view), getString(R.string.cancel), R.color.gray_33, view -> onRemoveDeviceCancelled(view), true, null);
    }

    /**
     * Confirming resets the map.
     */
    private void showResetMapConfirm() {
        DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.are_you_sure), getString(R.string.reset_map_msg), getString(R.string.confirm), R.color.theme, view -> onResetMapConfirmed(view), getString(R.string.cancel), R.color.gray_33, view -> onResetMapCancelled(view), true, null);
    }

    /**
     * Each cancel callback only returns true to the dialog helper and has no other effect.
     */
    private static boolean onStartSelfCleaningCancelled(View v) {
        return true;
    }

    private static boolean onResetMapCancelled(View v) {
        return true;
    }

    private static boolean onFactoryResetCancelled(View v) {
        return true;
    }

    private static boolean onRemoveDeviceCancelled(View v) {
        return true;
    }

    /**
     * Each confirm callback runs one view-model action; the outcome returns later as an event, or
     * as an error through showMessageDialog.
     */
    private boolean onResetMapConfirmed(View view) {
        viewModel.resetMap();
        return true;
    }

    private boolean onFactoryResetConfirmed(View view) {
        viewModel.resetFactory();
        return true;
    }

    private boolean onStartSelfCleaningConfirmed(View view) {
        viewModel.startSelfCleaning();
        return true;
    }

    private boolean onRemoveDeviceConfirmed(View view) {
        viewModel.removeDevice();
        return true;
    }

    /**
     * Used by the offline dialog to leave this screen for the device list.
     */
    private boolean onOfflineConfirmed(View view) {
        navigate(R.id.action_fragment_smart_sweeper_to_deviceListFragment);
        return true;
    }

    private void showOperationConfirm(boolean aBoolean) {
        // The event's boolean goes to showOfflineDialog unchanged, together with the message and
        // the navigation callback.
        DialogUtils.showOfflineDialog(requireActivity(), aBoolean, getString(R.string.grid_sweeper_main_coungdonwn_snooze), view -> onOfflineConfirmed(view));
    }

    /**
     * Shows the error text with the error icon, then after 500 ms closes it and navigates to the
     * device list.
     */
    private void showMessageDialog(String s) {
        DialogUtils.showTipDialog(requireActivity(), R.mipmap.ic_error, s, false);
        postDelayed(this::onDialogDismissed, 500);
    }

    private void onDialogDismissed() {
        DialogUtils.dismiss();
        navigate(R.id.action_fragment_smart_sweeper_to_deviceListFragment);
    }

    /**
     * The display name falls back in order through user name, mobile and remark name. With no user
     * name or mobile, the remark name is used. If all three are empty, the existing text stays.
     */
    private void showShareUser(SharedUserInfoBean s) {
        String nick = "";
        if (!TextUtils.isEmpty(s.getUserName())) {
            nick = s.getUserName();
        } else if (!TextUtils.isEmpty(s.getMobile())) {
            nick = s.getMobile();
        } else if (!TextUtils.isEmpty(s.getRemarkName())) {
            nick = s.getRemarkName();
        }
        if (!TextUtils.isEmpty(nick)) {
            binding.valueText10.setText(this.getString(R.string.already_shared, nick));
        }
    }


    private void refreshWifiSignal() {
        // The spinner stays visible and the status icon hidden until showSignalStrength handles
        // the next Wi-Fi event.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.photoImage10.setVisibility(View.GONE);
        viewModel.requestWifiSignal();
    }

    /**
     * Shared by factory reset and device removal. The success tip closes itself after 500 ms and
     * then the screen moves to the device list.
     */
    private void showDoneTip() {
        DialogUtils.showTipDialog(requireActivity(), R.mipmap.ic_success, getString(R.string.refresh_sweeper_refresh_status), false);
        postDelayed(this::onDialogTimeout, 500);
    }

    private void onFactoryReset(Void Void) {
        showDoneTip();
    }

    private void onDialogTimeout() {
        DialogUtils.dismiss();
        navigate(R.id.action_fragment_smart_sweeper_to_deviceListFragment);
    }

    private void onDeviceRemoved(Void Void) {
        showDoneTip();
    }

    /**
     * The state event toggles summaryText, which is the same view handleUpgradeStatus writes the
     * updating text into.
     */
    private void updateAlertVisibility(Boolean aBoolean) {
        binding.summaryText.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty value shows the error icon. Positive readings grade as 75 or more success, 60 to 74
     * warning and 1 to 59 error. Zero and negative readings grade as -65 to 0 success, -80 to -66
     * warning and below -80 error.
     */
    private void showSignalStrength(String signalValue) {
        binding.progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(signalValue)) {
            binding.photoImage10.setImageResource(R.mipmap.ic_error);
            binding.photoImage10.setVisibility(View.VISIBLE);
            return;
        }

        // The value is parsed as a plain decimal integer: "-70" gives the warning icon, "-85" the
        // error icon and "80" the success icon.
        int number = Integer.parseInt(signalValue);
        if (number > 0) {
            if (number < 75) {
                if (number >= 60) {
                    binding.photoImage10.setImageResource(R.mipmap.ic_warning);
                } else {
                    binding.photoImage10.setImageResource(R.mipmap.ic_error);
                }
            } else {
                binding.photoImage10.setImageResource(R.mipmap.ic_success);
            }
        } else {
            if (number < -65) {
                if (number >= -80) {
                    binding.photoImage10.setImageResource(R.mipmap.ic_warning);
                } else {
                    binding.photoImage10.setImageResource(R.mipmap.ic_error);
                }
            } else {
                binding.photoImage10.setImageResource(R.mipmap.ic_success);
            }
        }

        // Every numeric path ends here, so the icon is shown again after refreshWifiSignal hid it.
        binding.photoImage10.setVisibility(View.VISIBLE);
    }


}
