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
        // Every row given a click listener in initListener gets press and disable alpha feedback
        // here. Keep both lists matched when rows are added.
        binding.firstRowLayout.setChangeAlphaWhenPress(true);
        binding.firstRowLayout.setChangeAlphaWhenDisable(true);

        binding.fourthRowLayout.setChangeAlphaWhenPress(true);
        binding.fourthRowLayout.setChangeAlphaWhenDisable(true);

        binding.sixthRowLayout.setChangeAlphaWhenPress(true);
        binding.sixthRowLayout.setChangeAlphaWhenDisable(true);

        binding.fifthRowLayout.setChangeAlphaWhenPress(true);
        binding.fifthRowLayout.setChangeAlphaWhenDisable(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        // Row names do not follow handler names. The fourth row opens live photo, the fifth opens
        // security, and the sixth shows the pet dialog.
        binding.firstRowLayout.setOnClickListener(this::onFirstItemClick);
        binding.fourthRowLayout.setOnClickListener(this::onSecondItemClick);
        binding.sixthRowLayout.setOnClickListener(this::onPetSettingClick);
        binding.fifthRowLayout.setOnClickListener(this::onThirdItemClick);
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
        navigateTo(R.id.action_IPCFunctionSettingFragment_to_IPCAvoidanceSettingFragment);
    }

    /**
     * 点击第二项，巡航拍照设置
     */
    private void onSecondItemClick(View view) {
        navigateTo(R.id.action_IPCFunctionSettingFragment_IPCLivePhotoFragment);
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
        navigateTo(R.id.action_IPCFunctionSettingFragment_to_IPCSecuritySettingFragment);
    }


    /**
     * 点击选中有宠物按钮
     */
    private boolean onHasPetChecked(View view) {
        // Only sets tipText; the choice is not stored anywhere else here. Always returns true.
        binding.tipText.setText("有宠物");
        return true;
    }

    /**
     * 点击选中无宠物按钮
     */
    private boolean onNoPetChecked(View view) {
        binding.tipText.setText("无宠物");
        return true;
    }

    /**
     * 展示宠物提示框
     */
    private void showPetDialog() {
        // Labels pair with colors and handlers by position: "有" in yellow runs onHasPetChecked,
        // and "没有" in white runs onNoPetChecked.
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
