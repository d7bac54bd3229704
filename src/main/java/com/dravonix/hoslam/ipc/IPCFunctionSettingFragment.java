/*
 * Shows the IPC function settings menu as four rows. initState makes each row fade when pressed or
 * disabled. initListener sends the first, second and fourth rows to the avoidance, cruise-photo
 * and security screens through navigation actions, while the third row opens a yes/no pet dialog
 * instead. Picking an answer in the dialog only rewrites the eighthText label, and no other state
 * is kept.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcFunctionSettingBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCFunctionSettingViewModel;
import com.dravonix.hoslam.widget.DialogUtils;

/**
 * IPC功能设置界面
 */
public class IPCFunctionSettingFragment extends BaseMvvmFragment<IpcFunctionSettingBinding, IPCFunctionSettingViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_function_setting;
    }

    @Override
    public void initState() {
        super.initState();
        binding.firstItemLayout.setChangeAlphaWhenPress(true);
        binding.firstItemLayout.setChangeAlphaWhenDisable(true);

        binding.secondItemLayout.setChangeAlphaWhenPress(true);
        binding.secondItemLayout.setChangeAlphaWhenDisable(true);

        binding.thirdItemLayout.setChangeAlphaWhenPress(true);
        binding.thirdItemLayout.setChangeAlphaWhenDisable(true);

        binding.fourthItemLayout.setChangeAlphaWhenPress(true);
        binding.fourthItemLayout.setChangeAlphaWhenDisable(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imageButton.setOnClickListener(this::onBackClick);
        binding.firstItemLayout.setOnClickListener(this::onFirstItemClick);
        binding.secondItemLayout.setOnClickListener(this::onSecondItemClick);
        // The wiring does not follow method names: thirdItemLayout goes to onPetSettingClick, and
        // fourthItemLayout goes to onThirdItemClick, which opens security settings.
        binding.thirdItemLayout.setOnClickListener(this::onPetSettingClick);
        binding.fourthItemLayout.setOnClickListener(this::onThirdItemClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * 点击第一项，避障设置
     */
    private void onFirstItemClick(View view) {
        navigate(R.id.action_IPCFunctionSettingFragment_to_IPCAvoidanceSettingFragment);
    }

    /**
     * 点击第二项，巡航拍照设置
     */
    private void onSecondItemClick(View view) {
        navigate(R.id.action_IPCFunctionSettingFragment_IPCLivePhotoFragment);
    }

    /**
     * 点击宠物设置项
     */
    private void onPetSettingClick(View view) {
        showPetDialog();
    }

    /**
     * 点击安全设置项
     */
    private void onThirdItemClick(View view) {
        navigate(R.id.action_IPCFunctionSettingFragment_to_IPCSecuritySettingFragment);
    }


    /**
     * 点击选中有宠物按钮
     */
    private boolean onHasPetChecked(View view) {
        binding.eighthText.setText("有宠物");
        // Both choice handlers take a View and return a boolean so they can be passed to
        // showChoiceDialog as method references; each returns true.
        return true;
    }

    /**
     * 点击选中无宠物按钮
     */
    private boolean onNoPetChecked(View view) {
        binding.eighthText.setText("无宠物");
        return true;
    }

    /**
     * 展示宠物提示框
     */
    private void showPetDialog() {
        // Each button label is paired with its color and handler: "有" in yellow sets 有宠物 and "没有"
        // in white sets 无宠物. requireActivity throws if the fragment is not attached, so this must
        // only run while the fragment is attached.
        DialogUtils.showChoiceDialog(
                requireActivity(),
                getString(R.string.msg_action_tip),
                "是否有宠物?",
                "有",
                R.color.yellow,
                this::onHasPetChecked,
                "没有",
                R.color.white,
                this::onNoPetChecked,
                true,
                null
        );
    }
}
