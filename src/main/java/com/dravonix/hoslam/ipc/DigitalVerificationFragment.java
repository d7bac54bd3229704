/*
 * Shows the digital verification code screen from the ipc_digital_verification_code layout. Its
 * only behaviour is the top back button, which initListener wires to the base class's
 * handleBackPressed after the base listeners are set up.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcDigitalVerificationCodeBinding;
import com.dravonix.hoslam.ipc.viewmodel.DigitalVerificationCodeViewModel;

/**
 * 数字验证码界面
 */
public class DigitalVerificationFragment extends BaseMvvmFragment<IpcDigitalVerificationCodeBinding, DigitalVerificationCodeViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_digital_verification_code;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(this::onBackClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }
}
