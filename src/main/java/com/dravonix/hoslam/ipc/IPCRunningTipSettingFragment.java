/*
 * Shows the IPC running tip settings as three mutually exclusive options held only in view state.
 * Each row click goes through a select method that calls all three update methods, passing true
 * for its own option and false for the other two. After any click, exactly one option shows as
 * enabled. Each update method recolors the option's title and rewrites its status text; nothing is
 * stored or passed to the view model.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcRunningTipSettingsBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCRunningTipSettingViewModel;

/**
 * IPC运行提示设置界面
 */
public class IPCRunningTipSettingFragment extends BaseMvvmFragment<IpcRunningTipSettingsBinding, IPCRunningTipSettingViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_running_tip_settings;
    }

    @Override
    public void initState() {
        super.initState();
        binding.statusLayout.setChangeAlphaWhenPress(true);
        binding.statusLayout.setChangeAlphaWhenDisable(true);

        binding.cardLayout.setChangeAlphaWhenPress(true);
        binding.cardLayout.setChangeAlphaWhenDisable(true);

        binding.footerLayout.setChangeAlphaWhenPress(true);
        binding.footerLayout.setChangeAlphaWhenDisable(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.statusLayout.setOnClickListener(this::onFirstOptionClick);
        binding.cardLayout.setOnClickListener(this::onSecondOptionClick);
        binding.footerLayout.setOnClickListener(this::onThirdOptionClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * 点击第一项
     */
    private void onFirstOptionClick(View view) {
        selectFirstOption();
    }

    /**
     * 点击第二项
     */
    private void onSecondOptionClick(View view) {
        selectSecondOption();
    }

    /**
     * 点击第三项
     */
    private void onThirdOptionClick(View view) {
        selectThirdOption();
    }

    /**
     * 选中第一项
     */
    private void selectFirstOption() {
        // Calling all three updates, not only the new one, clears whichever option was enabled
        // before without tracking it. For example, tapping cardLayout after statusLayout leaves
        // only the second option yellow with 已启用.
        updateFirstOption(true);
        updateSecondOption(false);
        updateThirdOption(false);
    }

    /**
     * 选中第二项
     */
    private void selectSecondOption() {
        updateFirstOption(false);
        updateSecondOption(true);
        updateThirdOption(false);
    }

    /**
     * 选中第三项
     */
    private void selectThirdOption() {
        updateFirstOption(false);
        updateSecondOption(false);
        updateThirdOption(true);
    }

    private void updateFirstOption(boolean selected) {
        binding.firstText.setTextColor(getContext().getColor(selected ? R.color.yellow : R.color.white));
        // The status text is yellow with 已启用 when selected, and nonselected_item_color with 未启用
        // otherwise. The negated condition gives the same selected-to-yellow mapping as the title.
        binding.thirdText.setTextColor(getContext().getColor(!selected ? R.color.nonselected_item_color : R.color.yellow));
        binding.thirdText.setText(selected ? "已启用" : "未启用");
    }

    /**
     * Same pattern as updateFirstOption, applied to the second row's fifthText title and
     * seventhText status.
     */
    private void updateSecondOption(boolean selected) {
        binding.fifthText.setTextColor(getContext().getColor(selected ? R.color.yellow : R.color.white));
        binding.seventhText.setTextColor(getContext().getColor(!selected ? R.color.nonselected_item_color : R.color.yellow));
        binding.seventhText.setText(selected ? "已启用" : "未启用");
    }

    /**
     * The third row uses eighthText for its title and tenthText for its status.
     */
    private void updateThirdOption(boolean selected) {
        binding.eighthText.setTextColor(getContext().getColor(selected ? R.color.yellow : R.color.white));
        binding.tenthText.setTextColor(getContext().getColor(!selected ? R.color.nonselected_item_color : R.color.yellow));
        binding.tenthText.setText(selected ? "已启用" : "未启用");
    }
}
