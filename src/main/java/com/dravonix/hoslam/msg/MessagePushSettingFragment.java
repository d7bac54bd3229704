/*
 * Shows a master push switch and two per-type switches, one for PUSH_ALARM and one for
 * PUSH_NOTIFY, backed by MessagePushSettingViewModel. initData asks for the master state and for
 * each type's state. Each reply arrives through an event and is shown by showPushEnabled or
 * showPushState. A switch the user changes calls setPushEnabled or setPushTypeEnabled with the new
 * value.
 */
package com.dravonix.hoslam.msg;

import android.view.View;
import android.widget.CompoundButton;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.MessagePushSettingBinding;
import com.dravonix.hoslam.msg.bean.PushResult;
import com.dravonix.hoslam.msg.viewmodel.MessagePushSettingViewModel;
import com.thingclips.smart.sdk.bean.push.PushType;

public class MessagePushSettingFragment extends BaseMvvmFragment<MessagePushSettingBinding, MessagePushSettingViewModel> {

    private void onBackClick(View view) {
        handleBackPressed();
    }

    /**
     * Reached only from a user change, since showPushEnabled detaches this listener while it sets
     * the switch.
     */
    private void onPushEnabledChanged(CompoundButton compoundButton, boolean enabled) {
        viewModel.setPushEnabled(enabled);
    }

    private void onAlarmPushChanged(CompoundButton compoundButton, boolean enabled) {
        viewModel.setPushTypeEnabled(PushType.PUSH_ALARM, enabled);
    }

    private void onNotifyPushChanged(CompoundButton compoundButton, boolean enabled) {
        viewModel.setPushTypeEnabled(PushType.PUSH_NOTIFY, enabled);
    }

    /**
     * The master state also shows or hides robotMessage, the notify item.
     */
    private void showPushEnabled(Boolean enabled) {
        binding.switchCollectionMessage.setOnCheckedChangeListener(null);
        binding.switchCollectionMessage.setChecked(enabled);
        binding.switchCollectionMessage.setOnCheckedChangeListener(this::onPushEnabledChanged);

        binding.robotMessage.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Routes a result by its push type to the matching switch; a result of any other type changes
     * nothing.
     */
    private void showPushState(PushResult pushStatus) {
        if (pushStatus.getPushType() == PushType.PUSH_ALARM) {
            binding.switchDotDisturb.setOnCheckedChangeListener(null);
            binding.switchDotDisturb.setChecked(pushStatus.isEnabled());
            binding.switchDotDisturb.setOnCheckedChangeListener(this::onAlarmPushChanged);
        } else if (pushStatus.getPushType() == PushType.PUSH_NOTIFY) {
            binding.switchExpiredMessage.setOnCheckedChangeListener(null);
            binding.switchExpiredMessage.setChecked(pushStatus.isEnabled());
            binding.switchExpiredMessage.setOnCheckedChangeListener(this::onNotifyPushChanged);
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getPushEnabledEvent().observe(this, this::showPushEnabled);
        viewModel.getPushResultEvent().observe(this, this::showPushState);
    }

    @Override
    public void initData() {
        // The master state and each type are requested separately, and each answer arrives as its
        // own event, in no order fixed by this class.
        viewModel.loadPushStatus();
        viewModel.queryPushStatus(PushType.PUSH_ALARM);
        viewModel.queryPushStatus(PushType.PUSH_NOTIFY);
    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        // showPushEnabled and showPushState detach these listeners while they call setChecked,
        // so showing a result does not call the matching setter.
        binding.switchCollectionMessage.setOnCheckedChangeListener(this::onPushEnabledChanged);
        // switchDotDisturb drives PUSH_ALARM and switchExpiredMessage drives PUSH_NOTIFY, matching
        // the routing in showPushState.
        binding.switchDotDisturb.setOnCheckedChangeListener(this::onAlarmPushChanged);
        binding.switchExpiredMessage.setOnCheckedChangeListener(this::onNotifyPushChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_push_setting;
    }
}
