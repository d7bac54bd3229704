/*
 * Shows the IPC cruise photo settings screen from the ipc_live_photo layout. Only secondItemLayout
 * is interactive: initState gives it press and disable fading, and initListener sends it to the
 * live video settings screen. The back button calls handleBackPressed.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcLivePhotoBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCLivePhotoSettingViewModel;

/**
 * IPC巡航中拍照设置界面
 */
public class IPCLivePhotoSettingFragment extends BaseMvvmFragment<IpcLivePhotoBinding, IPCLivePhotoSettingViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_live_photo;
    }

    @Override
    public void initState() {
        super.initState();
        binding.secondItemLayout.setChangeAlphaWhenPress(true);
        binding.secondItemLayout.setChangeAlphaWhenDisable(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.secondItemLayout.setOnClickListener(this::onLivePhotoItemClick);
    }

    /**
     * 点击顶部返回按钮
     */
    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * 点击视频设置项
     */
    private void onLivePhotoItemClick(View view) {
        // This action id is also used by the secondItemLayout handler in
        // IPCLiveVideoSettingFragment, so changing it affects both screens.
        navigate(R.id.action_IPCLivePhoth_to_IPCLiveVideoFragment);
    }
}
