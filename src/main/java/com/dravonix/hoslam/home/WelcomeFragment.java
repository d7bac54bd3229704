/*
 * Entry screen with two buttons leading to login and registration, plus a consent gate that runs
 * on every resume until the user agrees. onResume reads the "ask_for_agreement" preference; while
 * it is false the first dialog is shown, agreeing stores true so it stops appearing, and declining
 * opens a second dialog whose decline button ends the process. Links inside either dialog close it
 * and navigate to the web view fragment with a URL and title; because the flag is still false,
 * coming back to this screen shows the first dialog again.
 */
package com.dravonix.hoslam.home;

import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.base.BaseFragment;
import com.dravonix.hoslam.databinding.WelcomeBinding;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.sweeper.R;

public class WelcomeFragment extends BaseFragment<WelcomeBinding> {
    /**
     * Builds the first consent dialog on the shared confirm layout; the body is assembled as spans
     * so two of its phrases become coloured, tappable links.
     */
    private void showAgreementDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        TypeFaceTextView titleTextView = contentView.findViewById(R.id.tv_title);
        titleTextView.setText(getString(R.string.welcome_agreement_welcome));
        TypeFaceTextView contentTextView = contentView.findViewById(R.id.tv_content);
        // Each setClickSpan applies to the segment appended just before it, so the links cover
        // only the third and fifth privacy strings and not the separating spaces.
        SpanUtils.with(contentTextView)
                .append(getString(R.string.welcome_agreement_privacy_1)).append("\n\n")
                .append(getString(R.string.welcome_agreement_privacy_2))
                .append(" ").append(getString(R.string.welcome_agreement_privacy_3))
                .setClickSpan(requireContext().getColor(R.color.theme_color), false, this::onFirstPrivacyClick)
                .append(" ").append(getString(R.string.welcome_agreement_privacy_4))
                .append(" ").append(getString(R.string.welcome_agreement_privacy_5))
                .setClickSpan(requireContext().getColor(R.color.theme_color), false, this::onFirstAgreementClick)
                .append(" ").append(getString(R.string.welcome_agreement_privacy_6))
                .create();

        QMUIRoundButton rejectButton = contentView.findViewById(R.id.btn_left);
        rejectButton.setText(getString(R.string.welcome_agreement_disagree));
        rejectButton.setOnClickListener(this::onRejectClick);

        QMUIRoundButton agreeButton = contentView.findViewById(R.id.btn_right);
        agreeButton.setText(getString(R.string.welcome_agreement_agree));
        agreeButton.setOnClickListener(this::onAgreeClick);
        DialogUtils.showCustomDialog(requireActivity(), contentView, Gravity.CENTER, false, false, R.style.CustomDialog);
    }

    /**
     * Shown after the first dialog is declined; it reuses the same layout and link targets, but
     * its left button ends the app instead of leading to another dialog.
     */
    private void showPrivacyDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        TypeFaceTextView titleTextView = contentView.findViewById(R.id.tv_title);
        titleTextView.setText(getString(R.string.welcome_agreement_welcome));
        TypeFaceTextView contentTextView = contentView.findViewById(R.id.tv_content);
        SpanUtils.with(contentTextView)
                .append(getString(R.string.app_policy_exit_1))
                .append(" ").append(getString(R.string.welcome_agreement_privacy_3))
                .setClickSpan(requireContext().getColor(R.color.theme_color), false, this::onSecondPrivacyClick)
                .append(" ").append(getString(R.string.app_policy_exit_2))
                .append(" ").append(getString(R.string.welcome_agreement_privacy_5))
                .setClickSpan(requireContext().getColor(R.color.theme_color), false, this::onSecondAgreementClick)
                .append(" ").append(getString(R.string.app_policy_exit_3))
                .create();

        QMUIRoundButton rejectButton = contentView.findViewById(R.id.btn_left);
        rejectButton.setText(getString(R.string.welcome_agreement_disagree_exit));
        rejectButton.setOnClickListener(WelcomeFragment::exitApp);

        QMUIRoundButton agreeButton = contentView.findViewById(R.id.btn_right);
        agreeButton.setText(getString(R.string.welcome_agreement_agree));
        agreeButton.setOnClickListener(this::onConfirmAgreeClick);
       DialogUtils.showCustomDialog(requireActivity(), contentView, Gravity.CENTER, false, false, R.style.CustomDialog);
    }

    /**
     * Closes the current dialog before persisting the flag; once the flag is true, onResume shows
     * neither dialog.
     */
    private void agreeAgreement() {
        DialogUtils.dismissDialog();
        SPStaticUtils.put("ask_for_agreement", true);
    }

    /**
     * Loads the privacy policy URL and title into the web view fragment; it is the target of the
     * link on the fifth privacy string.
     */
    private void openUserAgreement() {
        final Bundle args = new Bundle();
        args.putString("web_url", Dravonix.getPrivacyPolicyUrl(getContext()));
        args.putString("web_title", getString(R.string.privacy_policy_title));
        navigate(R.id.webViewFragment, args);
    }

    /**
     * Loads the service protocol URL and title into the web view fragment; it is the target of the
     * link on the third privacy string.
     */
    private void openPrivacyPolicy() {
        final Bundle args = new Bundle();
        args.putString("web_url", Dravonix.getServiceProtocolUrl(getContext()));
        args.putString("web_title", getString(R.string.service_protocol_title));
        navigate(R.id.webViewFragment, args);
    }

    /**
     * The dialog is closed before navigating so it does not stay over the web page; onResume
     * reopens it on return while consent is still missing.
     */
    private void onFirstPrivacyClick(View view) {
        DialogUtils.dismissDialog();
        openPrivacyPolicy();
    }

    private void onFirstAgreementClick(View view) {
        DialogUtils.dismissDialog();
        openUserAgreement();
    }

    /**
     * Declining only opens the second dialog and writes no preference, so consent is asked for
     * again on the next resume.
     */
    private void onRejectClick(View view) {
        showPrivacyDialog();
    }

    private void onAgreeClick(View view) {
        agreeAgreement();
    }

    private void onSecondPrivacyClick(View view) {
        DialogUtils.dismissDialog();
        openPrivacyPolicy();
    }

    private void onSecondAgreementClick(View view) {
        DialogUtils.dismissDialog();
        openUserAgreement();
    }

    /**
     * Ends the current process directly rather than finishing the activity, so declining twice
     * leaves no screen of the app running.
     */
    private static void exitApp(View view) {
        Process.killProcess(Process.myPid());
    }

    private void onConfirmAgreeClick(View view) {
        agreeAgreement();
    }

    private void onFirstOptionClick(View view) {
        navigate(R.id.loginFragment);
    }

    private void onSecondOptionClick(View view) {
        navigate(R.id.registerFragment);
    }

    @Override
    public void registerBackCallback() {
        // Back on this screen closes the whole activity instead of popping the navigation stack.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        requireActivity().finish();
                    }
                });
    }

    @Override
    public void setupImmersionBar() {
        super.setupImmersionBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initListener() {
        binding.firstButton.setOnClickListener(this::onFirstOptionClick);
        binding.secondButton.setOnClickListener(this::onSecondOptionClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.welcome;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The utility returns false for a key that was never written, so a first launch always
        // gets the dialog.
        if (!SPStaticUtils.getBoolean("ask_for_agreement")) {
            showAgreementDialog();
        }
    }

    @Override
    public void initState() {
        super.initState();
        binding.firstButton.setChangeAlphaWhenPress(true);
        binding.secondButton.setChangeAlphaWhenPress(true);
    }
}
