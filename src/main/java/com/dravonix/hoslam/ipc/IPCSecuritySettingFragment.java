/*
 * Shows the IPC security settings screen: a back button plus two rows that lead to the
 * verification setup screens. initState gives both rows press and disable fading. initListener
 * sends secondLayout to digital code setup and firstLayout to gesture setup through navigation
 * actions.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcSecuritySettingsBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCSecuritySettingViewModel;

/**
 * IPC安全设置界面
 */
public class IPCSecuritySettingFragment extends BaseMvvmFragment<IpcSecuritySettingsBinding, IPCSecuritySettingViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_security_settings;
    }

    @Override
    public void initState() {
        binding.secondLayout.setChangeAlphaWhenDisable(true);
        binding.secondLayout.setChangeAlphaWhenPress(true);

        binding.firstLayout.setChangeAlphaWhenDisable(true);
        binding.firstLayout.setChangeAlphaWhenPress(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        // The row order is inverted from the layout names: secondLayout leads to digital
        // verification and firstLayout leads to gesture verification.
        binding.secondLayout.setOnClickListener(this::onDigitalVerificationClick);
        binding.firstLayout.setOnClickListener(this::onGestureVerificationClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * 进入数字验证码设置
     */
    private void onDigitalVerificationClick(View view) {
        navigate(R.id.action_IPCSecuritySettingFragment_to_IPCDigitalVerificationFragment);
    }

    /**
     * 进入手势验证码设置
     */
    private void onGestureVerificationClick(View view) {
        navigate(R.id.action_IPCSecuritySettingFragment_to_IPCGestureVerificationFragment);
    }
}
