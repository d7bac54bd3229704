/*
 * Shows a robot sweeper's control page and keeps it in step with a view model that sends commands
 * and publishes device events. initState builds the work-mode tabs and the suction buttons from
 * the view model's lists, and initListener wires the page's buttons to commands such as start,
 * pause, dock and remote direction. Events observed in observeViewModel redraw status, battery,
 * area, time, suction choice and fault banners. A one-shot flag shared by the tab listener,
 * onStatusChanged and selectModeTab lets status-driven tab changes pass without the user-facing
 * status check.
 */
package com.dravonix.hoslam.sweeper.eslam;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;

import androidx.activity.OnBackPressedCallback;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperEslamBinding;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.util.DisplayUtils;
import com.dravonix.hoslam.util.TypeFaceUtil;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SweeperFragment4Eslam extends BaseMvvmFragment<SweeperEslamBinding, SweeperViewModel4Eslam> {

    /**
     * One-shot flag: when set, the next onTabSelected only records the tab and clears the flag.
     * Callers set it just before a selectTab on a tab that is not yet selected, so the flag is
     * always consumed.
     */
    private boolean ignoreTabSelection = false;
    /**
     * The last tab accepted by the listener; a rejected user selection is reverted to it.
     */
    private TabLayout.Tab selectedSweeperModeTab = null;
    /**
     * Built lazily by getRotateAnimation and reused; its duration is refreshed from
     * rollerAnimationDuration on each call.
     */
    private RotateAnimation rotateAnimation;
    private RotateAnimation rotateReverseAnimation;
    /**
     * Milliseconds per full turn of the roller animations, derived from the suction buttons at 500
     * ms per step.
     */
    private long rollerAnimationDuration;
    /**
     * Counter that marks the newest fault banner, so only its delayed hide runs.
     */
    private int alertBannerToken;

    /**
     * Gates user tab changes on the robot status read from the view model.
     */
    private TabLayout.OnTabSelectedListener tabItemSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // Programmatic selections from onStatusChanged or selectModeTab skip the status check
            // and the indicator update here.
            if (ignoreTabSelection) {
                selectedSweeperModeTab = tab;
                ignoreTabSelection = false;
                return;
            }

            int status = viewModel.getRobotStatusCode();
            // Any positive status, or -5, blocks the change; 0 and other negative codes allow it.
            // Status 2 and -5 each pick their own message string over the general one.
            if (status > 0 || status == 2 || status == -5) {
                String msg = getString(R.string.change_mode_while_working);
                if (status == -5) {
                    msg = getString(R.string.change_mode_while_sleeping);
                } else if (status == 2) {
                    msg = getString(R.string.change_mode_while_repositioning);
                }

                ToastUtils.showShort(msg);

                // Reverting to the last accepted tab keeps the tab strip matching the mode that
                // was actually allowed.
                if (selectedSweeperModeTab != null) {
                    binding.tabLayout.selectTab(selectedSweeperModeTab);
                }
            } else {
                // 其他情况允许选择
                String targetMode = (String) tab.getTag();
                // Only an accepted selection updates the indicator and becomes the new fallback
                // tab.
                updateIndicatorVisibility(targetMode);
                selectedSweeperModeTab = tab;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Status -5 always sends "smart" and status 3 only pauses the task; the tab selection is
     * ignored in both cases. Otherwise the selected tab's tag (a mode string or "remote_control")
     * is sent.
     */
    private void syncModeFromTab()
    {
        // Read at click time, so the command depends on the status when the control button is
        // pressed, not when the tab was chosen.
        int status = viewModel.getRobotStatusCode();
        if(status == -5)
        {
            viewModel.setWorkMode("smart");
            return;
        }
        if(status == 3)
        {
            viewModel.pause();
            return;
        }
        // If no tab is selected, getSelectedTabPosition gives -1, getTabAt returns null, and
        // nothing is sent.
        int pos = binding.tabLayout.getSelectedTabPosition();
        TabLayout.Tab tab = binding.tabLayout.getTabAt(pos);
        if (tab == null)
            return;
        String code = (String) tab.getTag();
        viewModel.setWorkMode(code);
    }


    /**
     * Spins a full turn clockwise around the view's centre, forever, at a constant speed.
     */
    private Animation getRotateAnimation() {
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
        // Set on every call so a cached animation picks up the latest suction-based speed when it
        // is restarted.
        rotateAnimation.setDuration(rollerAnimationDuration);
        return rotateAnimation;
    }

    /**
     * Mirror of getRotateAnimation, turning from 360 to 0 so the second image spins the other way
     * at the same speed.
     */
    private Animation getRotateReverseAnimation() {
        if (rotateReverseAnimation == null) {
            rotateReverseAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateReverseAnimation.setFillAfter(true);
            rotateReverseAnimation.setInterpolator(new LinearInterpolator());
            rotateReverseAnimation.setRepeatMode(Animation.RESTART);
            rotateReverseAnimation.setRepeatCount(Animation.INFINITE);
        }
        rotateReverseAnimation.setDuration(rollerAnimationDuration);
        return rotateReverseAnimation;
    }

    private void refreshOptionButtons() {
        // Without a suction schema the whole bottom panel is hidden and no buttons are built.
        if (viewModel.hasSuctionSchema()) {
            String selectedValue = viewModel.getSuction();
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.nameText.setText(viewModel.getSuctionText(getContext(), selectedValue));
            List<String> allOptions = viewModel.getSuctionLevels();
            if (allOptions.size() > 0) {
                // One 500 ms step per level, e.g. four levels give a 2000 ms turn until
                // updateOptionSelection sets a value from the selected index.
                rollerAnimationDuration = allOptions.size() * 500;
                // Clearing old buttons first keeps a repeated call from doubling the panel.
                if (binding.leftPanel.getChildCount() > 0)
                    binding.leftPanel.removeAllViews();
                for (int i = 0; i < allOptions.size(); i++) {
                    String option = allOptions.get(i);
                    // The current suction value is compared to each option string to mark which
                    // button starts selected.
                    boolean selected = selectedValue.equals(option);
                    ImageButton b = new ImageButton(getContext());
                    b.setBackground(getContext().getDrawable(selected ?
                            R.drawable.bg_mode_selected
                            : R.drawable.bg_mode_unselected));
                    b.setImageDrawable(viewModel.getSuctionDrawable(getContext(), option, selected));
                    b.setPadding(DisplayUtils.dpToPx(getContext(), 20),
                            DisplayUtils.dpToPx(getContext(), 6),
                            DisplayUtils.dpToPx(getContext(), 20),
                            DisplayUtils.dpToPx(getContext(), 6));
                    // The tag holds the option string, which onOptionSelected and
                    // updateOptionSelection read back to match buttons to levels.
                    b.setTag(option);
                    b.setOnClickListener(v -> {
                        onOptionSelected(option, v);
                    });
                    binding.leftPanel.addView(b);
                    // Layout params are read only after addView, because the parent assigns them
                    // when the view is added. The cast relies on the panel handing out
                    // margin-capable params.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) b.getLayoutParams();
                    params.width = DisplayUtils.dpToPx(getContext(), 63);
                    params.height = DisplayUtils.dpToPx(getContext(), 32);
                    b.setLayoutParams(params);
                }
            }
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    private void populateTabs()
    {
        // Empty mode strings are skipped, so a list like ["smart", "", "edge"] yields two tabs.
        List<String> allowedModes = viewModel.getWorkModes();
        binding.tabLayout.removeAllTabs();
        for (String mode : allowedModes) {
            if (TextUtils.isEmpty(mode))
                continue;
            TabLayout.Tab tab = binding.tabLayout
                    .newTab()
                    .setText(viewModel.getWorkModeText(getContext(), mode))
                    .setTag(mode);
            binding.tabLayout.addTab(tab);
        }

        // The remote control tab is appended last with the fixed tag "remote_control".
        // syncModeFromTab sends that tag like any mode.
        if(viewModel.supportsRemoteControl())
        {
            TabLayout.Tab tab = binding.tabLayout
                    .newTab()
                    .setText(getString(R.string.remote_control))
                    .setTag("remote_control");
            binding.tabLayout.addTab(tab);
        }

        if (binding.tabLayout.getTabCount() > 0) {
            // The first tab becomes the fallback so a rejected selection has something to revert
            // to.
            selectedSweeperModeTab = binding.tabLayout.getTabAt(0);
        }

        // The listener is attached after the tabs exist. TabLayout selects the first added tab on
        // its own, and that selection does not pass through the status check.
        binding.tabLayout.addOnTabSelectedListener(tabItemSelectedListener);
    }

    private void onCloseClicked(View view) {
        finishPage();
    }

    private void onSettingsClicked(View view) {
        navigate(R.id.sweeperSettingsFragment4Eslam);
    }

    private void onModeClicked(View view) {
        syncModeFromTab();
    }

    private void onDockClicked(View view) {
        returnToDock();
    }

    /**
     * The touch event itself is not used; only the progress value reaches the view model.
     */
    private void onMenuTouch(MotionEvent event, int progress)
    {
        setSpeedLevel(progress);
    }

    private void onHomeClicked(View view) {
        // Goes through the tab listener, so it is subject to the same status check as a user tap.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    private void showPanel(View view) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Shares contentLayout with the fault banner, so opening the panel also reveals the banner
        // area and its text.
        binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void hidePanel(View view) {
        binding.contentLayout.setVisibility(View.GONE);
    }

    private void onOptionSelected(String option, View view) {
        // Every button is first reset to unselected, so exactly one ends highlighted after the
        // loop.
        for (int i = 0; i < binding.leftPanel.getChildCount(); i++) {
            ImageButton optionButton = (ImageButton) binding.leftPanel.getChildAt(i);
            optionButton.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
            optionButton.setImageDrawable(viewModel.getSuctionDrawable(getContext(), (String) optionButton.getTag(), false));
        }
        ((ImageButton) view).setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
        ((ImageButton) view).setImageDrawable(viewModel.getSuctionDrawable(getContext(), option, true));
        // The level is sent after the buttons are redrawn. The roller speed is not changed here;
        // updateOptionSelection changes it.
        viewModel.setSuctionLevel(option);
        binding.nameText.setText(viewModel.getSuctionText(getContext(), option));
    }

    /**
     * Runs 500 ms after showMessageDialog, closing the dialog and then leaving the page.
     */
    private void onDialogDismissed() {
        DialogUtils.dismissDialog();
        finishPage();
    }

    private void hideAlertBanner() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Returns true after finishing the page.
     */
    private boolean onConfirmClicked(View view) {
        finishPage();
        return true;
    }

    private void showBatteryLevel(int level) {
        SpanUtils.with(binding.valueText)
                .append(getString(R.string.battery_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(level))
                .setForegroundColor(level > 15 ? getContext().getColor(R.color.sweeper_battery_ok) : getContext().getColor(R.color.red))
                .setFontSize(15, true)
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .append(" ")
                .append("%")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    private void showCleanedArea(int area) {
        SpanUtils.with(binding.areaText)
                .append(getString(R.string.clean_area_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(area))
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .setForegroundColor(getContext().getColor(R.color.theme))
                .setFontSize(15, true)
                .append(" ")
                .append("\u33a1")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    private void showCleaningTime(int minutes) {
        SpanUtils.with(binding.timeText)
                .append(getString(R.string.clean_time_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(minutes))
                .setForegroundColor(getContext().getColor(R.color.theme))
                .setFontSize(15, true)
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .append(" ")
                .append("min")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    private void showMessageDialog(String message) {
        // Every error event shows the dialog and then closes the page half a second later.
        DialogUtils.showTipDialog(requireActivity(), R.mipmap.ic_error, message, false);
        postDelayed(this::onDialogDismissed, 500);
    }

    private void showAlertBanner(String message) {
        binding.tipText.setText(message);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.contentLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
        // The banner hides after 5 * 60 * 1000 = 300000 ms (5 minutes). Each call queues its own
        // hide, and hides queued by earlier faults are skipped once a newer banner is shown.
        int token = ++alertBannerToken;
        postDelayed(() -> {
            if (token == alertBannerToken)
                hideAlertBanner();
        }, 5 * 60 * 1000);
    }

    private void showConfirmDialog(boolean robotOnline) {
        // Skipped when the fragment is not resumed, so an online event arriving in the background
        // shows no dialog.
        if (isResumed())
            DialogUtils.showConfirmDialog(requireActivity(), robotOnline, getString(R.string.device_offline_message), this::onConfirmClicked);
    }

    private void onStatusChanged(String code) {
        int status = viewModel.getRobotStatusCode();
        boolean isOnline = viewModel.isConnected();
        // The status text is first looked up in the shared values by a key built from the status
        // value and the code. For example, value 7 and code "idle" look up "dp_7_idle"; on a miss
        // the text comes from TuyaDpKit.
        String source = "dp_" + viewModel.getRobotStatusValue() + "_" + code;
        binding.statusText.setText(viewModel.getSharedValues().containsKey(source) ?
                (String) viewModel.getSharedValues().get(source)
                : TuyaDpKit.getRobotStatusText(getContext(), code));
        // 设备状态显示
        binding.statusLayout.setVisibility(View.VISIBLE);
        // This selection is taken by tabItemSelectedListener without its status check.
        if (!isOnline || status == -5) {
            // Only forces the first tab when it isn't already selected; otherwise the flag would
            // stay set and swallow the user's next tab change.
            if (binding.tabLayout.getTabCount() > 0 && !binding.tabLayout.getTabAt(0).isSelected()) {
                ignoreTabSelection = true;
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                // Called directly because the listener skips updateIndicatorVisibility for flagged
                // selections.
                updateIndicatorVisibility((String) binding.tabLayout.getTabAt(0).getTag());
            }
        }
        // 更新按钮
        updatePauseButton(status, isOnline);
        updateDockButton(status, isOnline);
        // Status changes start or stop the rollers with the duration last computed from the
        // suction buttons.
        updateRotationAnimation(status);
    }

    private void updateOptionSelection(String code) {
        binding.nameText.setText(viewModel.getSuctionText(getContext(), code));
        // When the suction panel was never built, only the name text changes.
        if (binding.leftPanel.getChildCount() > 0) {
            int childCount = binding.leftPanel.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageButton optionButton = (ImageButton) binding.leftPanel.getChildAt(i);
                String tag = (String) optionButton.getTag();
                if (code.equals(tag)) {
                    optionButton.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
                    optionButton.setImageDrawable(viewModel.getSuctionDrawable(getContext(), tag, true));
                    // Later levels turn faster. With 4 buttons, index 0 gives (4 - 0) * 500 = 2000
                    // ms per turn and index 3 gives 500 ms.
                    rollerAnimationDuration = (childCount - i) * 500;
                    XLogger.logInfo("rollerAnimationDuration " + rollerAnimationDuration);
                    // Restarts the rollers so the new duration takes effect at once while the
                    // robot is working.
                    updateRotationAnimation(viewModel.getRobotStatusCode());
                } else {
                    optionButton.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
                    optionButton.setImageDrawable(viewModel.getSuctionDrawable(getContext(), tag, false));
                }
            }
        }
    }

    private void selectModeTab(String code) {
        int status = viewModel.getRobotStatusCode();
        // Mode reports only move the tabs at status 3. The flag is needed because the listener's
        // status check would reject a selection at status 3.
        if (status == 3) {
            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                // The isSelected guard keeps the flag from being set when no selection callback
                // will follow.
                if (code.equals((String) tab.getTag()) && !tab.isSelected()) {
                    ignoreTabSelection = true;
                    binding.tabLayout.selectTab(tab);
                }
            }
        }
    }

    private void returnToDock()
    {
        viewModel.returnToDock();
    }

    private void updateDockButton(int status, boolean robotOnline) {
        boolean enabled = true;
        // The dock button is disabled when offline or when the status is -3, -4, -5 or 2. Its
        // label and icon switch only on status 1.
        if (!robotOnline
                || status == -3
                || status == -4
                || status == -5
                || status == 2) {
            enabled = false;
        }

        // The text and icon are chosen separately from enabled, so a disabled button still shows
        // the status-1 or default label.
        int textId = status == 1 ? R.string.pause_recharge : R.string.start_recharge;
        int iconId = status == 1 ? R.mipmap.ic_eslam_recharge : R.mipmap.ic_eslam_pause_recharge;
        binding.titleText.setText(getString(textId));
        binding.iconImage.setImageResource(iconId);
        binding.deviceLayout.setEnabled(enabled);
    }

    private void updatePauseButton(int status, boolean robotOnline) {
        boolean isStarting = true;
        // Statuses 3, 4 and 2 show the pause label and icon; every other status shows the start
        // label.
        if (status == 3
                || status == 4
                || status == 2) {
            isStarting = false;
        }
        int textId = !isStarting ? R.string.pause : R.string.start_clean_button;
        int iconId = !isStarting ? R.mipmap.ic_eslam_pause : R.mipmap.ic_eslam_start;
        binding.modeText.setText(getString(textId));
        binding.modeImage.setImageResource(iconId);
        // This button depends only on being online, unlike the dock button, which also checks the
        // status.
        binding.controlLayout.setEnabled(robotOnline);
    }

    private void updateRotationAnimation(int status) {
        // Any positive status counts as working; zero and negative codes stop both images.
        boolean isCleaning = status > 0;
        if (isCleaning) {
            binding.mapImage.startAnimation(getRotateAnimation());
            binding.arrowImage.startAnimation(getRotateReverseAnimation());
        } else {
            binding.mapImage.clearAnimation();
            binding.arrowImage.clearAnimation();
        }
    }

    private void updateIndicatorVisibility(String workCode) {
        int nodeIndex = viewModel.getWorkModeIndex(workCode);
        // The clean image shows only when the view model maps the mode to index 4; a code it does
        // not know gets whatever index it returns.
        binding.cleanImage.setVisibility(nodeIndex == 4 ? View.VISIBLE : View.GONE);
    }

    private void setSpeedLevel(int idx) {
        // Shifts the progress up by one and floors it at zero, e.g. 2 becomes 3, and -1 or -5 both
        // become 0.
        idx = idx + 1;
        idx = idx < 0 ? 0 : idx;
        viewModel.setRemoteDirection(idx);
    }

    @Override
    public void registerBackCallback() {
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishPage();
            }
        });
    }

    private void finishPage() {
        handleBackPressed();
    }


    @Override
    protected void observeViewModel() {
        // The device state is requested before the observers are attached.
        viewModel.updateDeviceState();
        viewModel.getOnlineEvent().observe(this, this::showConfirmDialog);
        viewModel.getErrorEvent().observe(this, this::showMessageDialog);
        viewModel.getWorkModeEvent().observe(this, this::selectModeTab);
        viewModel.getRobotStatusEvent().observe(this, this::onStatusChanged);
        viewModel.getCleanAreaEvent().observe(this, this::showCleanedArea);
        viewModel.getCleanTimeEvent().observe(this, this::showCleaningTime);
        viewModel.getBatteryEvent().observe(this, this::showBatteryLevel);
        viewModel.getSuctionEvent().observe(this, this::updateOptionSelection);
        viewModel.getFaultEvent().observe(this, this::showAlertBanner);
    }

    @Override
    public void initData() {
        super.initData();
        // The device listener registered here is released in onDestroyView via clearListeners.
        viewModel.registerDeviceListener();
        viewModel.showUpgradeStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onCloseClicked);
        binding.settingsButton.setOnClickListener(this::onSettingsClicked);
        binding.controlLayout.setOnClickListener(this::onModeClicked);
        binding.deviceLayout.setOnClickListener(this::onDockClicked);
        binding.remoteControl.setonMenuTouchListener(this::onMenuTouch);
        binding.actionButton.setOnClickListener(this::onHomeClicked);
        binding.moreButton.setOnClickListener(this::showPanel);
        binding.helpButton.setOnClickListener(this::hidePanel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper_eslam;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the super call; it is the counterpart of registerDeviceListener in initData.
        viewModel.clearListeners();
    }

    @Override
    public void initState() {
        binding.controlLayout.setChangeAlphaWhenPress(true);
        binding.controlLayout.setChangeAlphaWhenDisable(true);
        binding.deviceLayout.setChangeAlphaWhenPress(true);
        binding.deviceLayout.setChangeAlphaWhenDisable(true);
        // An empty name is shown when the view model has no device.
        binding.deviceNameText.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
        // The tabs and suction buttons are built here, once, from the view model's current lists.
        populateTabs();
        refreshOptionButtons();
    }
}
