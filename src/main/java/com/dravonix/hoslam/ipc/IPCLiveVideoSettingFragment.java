/*
 * Shows the IPC camera feature screen with three tappable rows and a back button. initState adds
 * press and disable fading to each row. initListener maps the rows to navigation actions:
 * thirdItemLayout to a live video sub screen, fourthItemLayout to a shooting screen, and
 * secondItemLayout to the action id also used by the cruise photo screen.
 */
package com.dravonix.hoslam.ipc;

import android.view.View;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.IpcLiveVideoBinding;
import com.dravonix.hoslam.ipc.viewmodel.IPCLiveVideoSettingViewModel;

/**
 * IPC相机功能界面
 */
public class IPCLiveVideoSettingFragment extends BaseMvvmFragment<IpcLiveVideoBinding, IPCLiveVideoSettingViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.ipc_live_video;
    }

    @Override
    public void initState() {
        super.initState();
        binding.thirdItemLayout.setChangeAlphaWhenPress(true);
        binding.thirdItemLayout.setChangeAlphaWhenDisable(true);

        binding.fourthItemLayout.setChangeAlphaWhenPress(true);
        binding.fourthItemLayout.setChangeAlphaWhenDisable(true);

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
        // Handler names follow click order, not layout names: thirdItemLayout goes to
        // onFirstItemClick, fourthItemLayout to onSecondItemClick, and secondItemLayout to
        // onThirdItemClick.
        binding.thirdItemLayout.setOnClickListener(this::onFirstItemClick);
        binding.fourthItemLayout.setOnClickListener(this::onSecondItemClick);
        binding.secondItemLayout.setOnClickListener(this::onThirdItemClick);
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
    private void onFirstItemClick(View view) {
        navigate(R.id.action_IPCLiveVideoFragment_to_LiveVideoSubFragment);
    }

    /**
     * 点击第二项
     */
    private void onSecondItemClick(View view) {
        navigate(R.id.action_IPCLiveVideoFragment_to_LiveVideoShootFragment);
    }

    /**
     * 点击第三项
     */
    private void onThirdItemClick(View view) {
        navigate(R.id.action_IPCLivePhoth_to_IPCLiveVideoFragment);
    }
}
