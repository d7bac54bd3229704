/*
 * Lets the user set a password after logging in with a verification code. A text watcher validates
 * the trimmed password on each change and enables submit only while it is valid. Submitting
 * disables the button, shows loading and passes the password to the view model's resetPassword.
 * The view model's success event moves to the main screen, and its error event shows a dialog. The
 * code from the login screen arrives as the "verification_code" argument and is given to the view
 * model's setPassword before any submission.
 */
package com.dravonix.hoslam.user;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.PasswordSettingBinding;
import com.dravonix.hoslam.user.viewmodel.PasswordSettingViewModel;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.thingclips.sweeper.R;

public class PasswordSettingFragment extends BaseMvvmFragment<PasswordSettingBinding, PasswordSettingViewModel> {

    /**
     * Toggled by the eye icon and used only to choose the icon and input type.
     */
    private boolean passwordVisible = false;
    /**
     * Last validation result. It restores the submit button after a request, so a failure can't
     * enable submit for a password that has since become invalid.
     */
    private boolean passwordValid = false;

    // TextWatcher for password input
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed before validation, and submitPassword trims the same way, so the checked
            // text and the sent text match.
            String password = binding.etPassword.getText().toString().trim();
            passwordValid = CommonUtils.isValidPassword(password);
            binding.btnSubmit.setEnabled(passwordValid);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.password_setting;
    }

    @Override
    public void initState(){
        binding.ivPasswordVisible.setChangeAlphaWhenPress(true);
        binding.btnSubmit.setChangeAlphaWhenPress(true);
        binding.btnSubmit.setChangeAlphaWhenDisable(true);

        SpanUtils.with(binding.tvPasswordRule)
                .append(getString(R.string.the_current_license))
                .append(" ")
                .append(getString(R.string.password_setting_title))
                .setForegroundColor(getContext().getColor(R.color.comm_color))
                .append(" ")
                .append(getString(R.string.contain_character))
                .append(" ")
                .append(getString(R.string.number))
                .setForegroundColor(getContext().getColor(R.color.comm_color))
                .append(" ")
                .append(getString(R.string.password_rule_or))
                .append(" ")
                .append(getString(R.string.english_character))
                .setForegroundColor(getContext().getColor(R.color.comm_color))
                .append(" ")
                .append(getString(R.string.combination_traffic))
                .create();
    }

    @Override
    public void initListener() {
        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener(v -> onCloseClick(v));

        // 设置密码可见按钮点击事件
        binding.ivPasswordVisible.setOnClickListener(v -> onVisibilityClick(v));

        // 设置密码输入框监听
        binding.etPassword.addTextChangedListener(passwordTextWatcher);

        // 设置提交按钮点击事件
        binding.btnSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Expects an arguments bundle; the login screen supplies one with the code under this key.
        // A missing or empty code skips the view model call.
        String verifyCode = getArguments().getString("verification_code");
        if (!TextUtils.isEmpty(verifyCode)) {
            viewModel.setPassword(verifyCode);
        }
    }

    @Override
    protected void observeViewModel(){
        super.observeViewModel();
        // 监听密码设置结果
        viewModel.getSuccessEvent().observe(this, v -> onPasswordSet(v));
        viewModel.getErrorEvent().observe(this, error -> onPasswordSetFailed(error));
    }


    // 成功回调
    private void onPasswordSet(Void v) {
        DialogUtils.dismissLoading();
        // Restores the button to the current validity rather than to plain true, then leaves for
        // the main screen.
        binding.btnSubmit.setEnabled(passwordValid);
        navigate(R.id.action_passwordSettingFragment_to_mainFragment);
    }

    // 失败回调
    private void onPasswordSetFailed(String error) {
        showErrorDialog(error);
        binding.btnSubmit.setEnabled(passwordValid);
    }

    private void onCloseClick(View v) {
        handleBackPressed();
    }

    private void onVisibilityClick(View v){
        passwordVisible = !passwordVisible;
        // Each tap flips the state. The variation flag is combined with TYPE_CLASS_TEXT, since a
        // variation only applies within a text class.
        if (passwordVisible) {
            binding.ivPasswordVisible.setImageResource(R.mipmap.ic_password_show);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        else {
            binding.ivPasswordVisible.setImageResource(R.mipmap.ic_password_hint);
            binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    private void onSubmitClick(View v) {
        submitPassword();
    }

    private void submitPassword() {
        showLoading(getString(R.string.loading));
        // Disabled before the request so a second tap can't submit again. onPasswordSet or
        // onPasswordSetFailed restores it.
        binding.btnSubmit.setEnabled(false);
        String password = binding.etPassword.getText().toString().trim();
        viewModel.resetPassword(password);
    }
}
