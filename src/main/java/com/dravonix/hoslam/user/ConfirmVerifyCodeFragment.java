/*
 * Drives the verification-code step for an already known account. `initData` asks the view model
 * to refresh the user, and `bindUser` stores it, shows a guide line and sends the first code on
 * its own. A successful send starts a 60-second countdown on the confirm button, which blocks
 * resending until it ends. A failed send restores the button at once. When the code view reports a
 * full input, the code is checked, and on success the same code is passed to the next screen.
 */
package com.dravonix.hoslam.user;

import android.os.Bundle;
import android.view.View;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.ConfirmVerifyCodeBinding;
import com.dravonix.hoslam.user.viewmodel.ConfirmVerifyCodeViewModel;
import com.dravonix.hoslam.util.ACountDownTimer;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.VerifyCodeView;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.sweeper.R;

/**
 * 校验验证码
 */
public class ConfirmVerifyCodeFragment extends BaseMvvmFragment<ConfirmVerifyCodeBinding, ConfirmVerifyCodeViewModel> {

    /**
     * Built once by the first successful send and reused for later sends. It is cancelled and
     * dropped in `onDestroyView`, so a recreated view gets a fresh timer.
     */
    private ACountDownTimer countDownTimer;

    /**
     * Stays null until the view model's user event arrives through `bindUser`.
     */
    private User user;


    public ConfirmVerifyCodeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_verify_code;
    }


    /////////////////////////////////////
    //      Fragment Methods
    ///////////////////////////////////// 
    @Override
    public void initState() {

    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The user event both binds the user and triggers the first code send, so the send events
        // below follow from it.
        viewModel.getUserEvent().observe(this, this::bindUser);
        viewModel.getSendSuccessEvent().observe(this, this::startCountDown);
        viewModel.getSendErrorEvent().observe(this, this::onSendCodeFailed);
        // A successful check does not wait for a click; it navigates straight on with the entered
        // code.
        viewModel.getCheckSuccessEvent().observe(this, this::onVerifyClick);
        viewModel.getCheckErrorEvent().observe(this, this::onVerifyFailed);
    }

    @Override
    public void initData() {
        viewModel.refreshUser();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.confirmButton.setOnClickListener(this::onSendCodeClick);
        binding.codeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                showLoading(getString(R.string.loading));
                String code = binding.codeView.getEditContent().trim();
                // The user name goes through `stripBeforeHyphen` here, the same as in both send
                // calls, so the check and the sends use the same name form.
                viewModel.checkCodeWithUserName(CommonUtils.stripBeforeHyphen(user.getUsername()), user.getPhoneCode(), code);
            }

            @Override
            public void onInputIncomplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer's callbacks write to `binding`, so it must stop with the view; nulling it
        // makes the next `startCountDown` build a timer for the new view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /////////////////////////////////////
    //      Click Events
    ///////////////////////////////////// 
    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onSendCodeClick(View v) {
        // The button stays disabled and grey until the countdown finishes or the send fails.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setBackgroundColor(getContext().getColor(R.color.status_none));
        viewModel.sendVerifyCode(CommonUtils.stripBeforeHyphen(user.getUsername()), user.getPhoneCode());
    }

    private void bindUser(User u) {
        user = u;
        // A `getRegFrom()` of 0 picks the name-based guide text; any other value picks the
        // phone-based text.
        binding.timerText.setText(u.getRegFrom() == 0 ?
                getString(R.string.code_guide_name, user.getUsername()) : getString(R.string.code_guide_phone, user.getUsername()));
        binding.timerText.setVisibility(View.VISIBLE);

        viewModel.sendVerifyCode(CommonUtils.stripBeforeHyphen(user.getUsername()), user.getPhoneCode());
    }

    private void startCountDown(Void unused) {
        DialogUtils.dismissLoading();
        // Reusing the timer means a resend restarts the same 60 s / 1 s countdown rather than
        // stacking a second one.
        if (countDownTimer == null) {
            countDownTimer = new ACountDownTimer(60 * 1000L, 1000L, new ACountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining milliseconds are turned into whole seconds before formatting,
                    // so 45 000 ms passes 45.
                    binding.confirmButton.setText(getString(R.string.resend_countdown, DateUtils.formatTimestamp(millisUntilFinished / 1000L, "mm:ss")));
                }

                @Override
                public void onFinish() {
                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setBackgroundColor(getContext().getColor(R.color.theme_green_color));
                    binding.confirmButton.setText(R.string.get_verification_code);
                }
            });
        }
        countDownTimer.start();
    }

    /**
     * Undoes the disabled, grey state set by `onSendCodeClick`, so the user can request a code
     * again right away.
     */
    private void onSendCodeFailed(String message) {
        showErrorDialog(message);
        binding.confirmButton.setEnabled(true);
        binding.confirmButton.setBackgroundColor(getContext().getColor(R.color.theme_green_color));
        binding.confirmButton.setText(R.string.get_verification_code);
    }

    private void onVerifyClick(Void unused) {
        DialogUtils.dismissLoading();
        String code = binding.codeView.getEditContent().trim();

        Bundle bundle = new Bundle();
        bundle.putString("verification_code", code);
        navigate(R.id.action_forgetPwVerityCodeHandleFragment, bundle);
    }

    private void onVerifyFailed(String message) {
        showErrorDialog(message);
    }
}
