/*
 * Shows the pairing-failed screen. The retry button and the system back press both take the retry
 * route, the help button opens the six-page help dialog, and the back button hands off to the base
 * class's handleBackPressed.
 */
package com.dravonix.hoslam.devactivator;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.DevActivatorFailBinding;
import com.thingclips.sweeper.R;

/**
 * 配网失败页面
 *
 */
public class DevActivatorFailFragment extends BaseFragment<DevActivatorFailBinding> {


    private void onRetryClicked(View view) {
        navigate(R.id.action_retry);
    }

    private void onHelpClicked(View view) {
        DevActivator.showActivatorDialog(requireActivity(), null);
    }

    private void onCloseClicked(View view) {
        handleBackPressed();
    }


    @Override
    public void registerBackCallback() {
        // Registered with this fragment's lifecycle; system back retries pairing instead of
        // leaving the flow.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigate(R.id.action_retry);
            }
        });
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onCloseClicked);
        binding.helpButton.setOnClickListener(this::onHelpClicked);
        binding.retryButton.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_activator_fail;
    }
}
