/*
 * Shows two rows that each open WebFragment with a URL from Dravonix and a title from string
 * resources. constraintLayout2 opens the privacy policy URL with the privacy policy title, and
 * constraintLayout3 opens the service protocol URL with the service protocol title. Both rows fade
 * while pressed.
 */
package com.dravonix.hoslam.home;

import android.os.Bundle;
import android.view.View;

import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.PrivacyPolicyBinding;
import com.thingclips.sweeper.R;

public class PrivacyPolicyFragment extends BaseFragment<PrivacyPolicyBinding> {

    private void onBackClick(View v) {
        handleBackPressed();
    }

    /**
     * Passes the page under "web_url" and its title under "web_title"; the URL is built with this
     * fragment's context.
     */
    private void onUserAgreementClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", Dravonix.getPrivacyPolicyUrl(this.getContext()));
        bundle.putString("web_title", getString(R.string.privacy_policy_title));
        navigate(R.id.WebFragment, bundle);
    }

    private void onPrivacyPolicyClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", Dravonix.getServiceProtocolUrl(this.getContext()));
        bundle.putString("web_title", getString(R.string.service_protocol_title));
        navigate(R.id.WebFragment, bundle);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.constraintLayout2.setOnClickListener(this::onUserAgreementClick);
        binding.constraintLayout3.setOnClickListener(this::onPrivacyPolicyClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.privacy_policy;
    }

    @Override
    public void initState() {
        super.initState();
        // The press effect is set here, after super.initState.
        binding.constraintLayout2.setChangeAlphaWhenPress(true);
        binding.constraintLayout3.setChangeAlphaWhenPress(true);
    }

}
