package com.dravonix.hoslam.devupgrade;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.DevUpgradeBinding;
import com.thingclips.smart.android.device.bean.UpgradeInfoBean;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.List;

/**
 * Firmware upgrade of the target device: the current version, the new one with its notes while
 * there is one, and the upgrade button that shows the progress.
 */
public class DevUpgradeFragment extends BaseMvvmFragment<DevUpgradeBinding, DevUpgradeViewModel> {

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getUpgradeInfoEvent().observe(this, this::showUpgradeInfo);
        viewModel.getProgressEvent().observe(this, this::showProgress);
        viewModel.getUpgradeResultEvent().observe(this, this::onUpgradeResult);
    }

    @Override
    public void initData() {
        viewModel.loadFirmwareInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_upgrade;
    }

    @Override
    public void initState() {
        binding.backButton.setChangeAlphaWhenPress(true);
        binding.titleView.setText(R.string.dev_upgrade_title);
        DeviceBean device = viewModel.getDevice();
        if (device != null) {
            binding.deviceNameView.setText(device.getName());
            if (!TextUtils.isEmpty(device.getIconUrl())) {
                Glide.with(this).load(device.getIconUrl()).into(binding.deviceIconView);
            }
        }
        // Nothing to upgrade until the firmware list has arrived.
        binding.upgradeButton.setEnabled(false);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.upgradeButton.setOnClickListener(this::onUpgradeClick);
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onUpgradeClick(View view) {
        binding.upgradeButton.setEnabled(false);
        viewModel.startUpgrade();
    }

    /**
     * The first module stands for the device. Status 1 offers the new version, 2 is an upgrade
     * under way and anything else is up to date.
     */
    private void showUpgradeInfo(List<UpgradeInfoBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        UpgradeInfoBean info = list.get(0);
        binding.firstTextView.setText(getString(R.string.dev_upgrade_current_version, info.getCurrentVersion()));
        boolean ready = info.getUpgradeStatus() == 1;
        binding.secondLayout.setVisibility(ready ? View.VISIBLE : View.GONE);
        binding.secondTextView.setText(getString(R.string.dev_upgrade_new_version, info.getVersion()));
        binding.thirdTextView.setText(info.getDesc());
        binding.upgradeButton.setProgress(0);
        binding.upgradeButton.setText(ready ? R.string.dev_upgrade_start
                : info.getUpgradeStatus() == 2 ? R.string.dev_upgrade_upgrading : R.string.dev_upgrade_latest);
        binding.upgradeButton.setEnabled(ready);
    }

    private void showProgress(Integer progress) {
        binding.upgradeButton.setProgress(progress);
        binding.upgradeButton.setText(getString(R.string.dev_upgrade_progress, progress));
    }

    /**
     * Either way the versions are read again, so a finished upgrade shows the new version as the
     * current one.
     */
    private void onUpgradeResult(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            showSuccess(getString(R.string.dev_upgrade_done));
        }
        viewModel.loadFirmwareInfo();
    }
}
