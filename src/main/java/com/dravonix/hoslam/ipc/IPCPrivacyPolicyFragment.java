/*
 * Shows the IPC privacy explanation screen from the ipc_privacy_policy layout. Its only behaviour
 * is the back button, which initListener wires to handleBackPressed after the base listeners.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcPrivacyPolicyBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCPrivacyPolicyViewModel;

/**
 * IPC隐私说明界面
 */
public class IPCPrivacyPolicyFragment extends BaseMvvmFragment<IpcPrivacyPolicyBinding, IPCPrivacyPolicyViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_privacy_policy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }
}
