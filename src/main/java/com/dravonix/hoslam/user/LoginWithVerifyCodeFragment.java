/*
 * Runs a phone-number login screen where the user gets a region (picked on another screen or found
 * by location), asks for a verification code and signs in with it. The login button is enabled
 * only when four things hold together: the agreement checkbox, a valid phone, a valid code and a
 * set region. Every handler that changes one of them re-checks the same condition. Region lookup
 * goes through the location service check, the permission request and two preference keys before
 * calling TuyaRegion. Send-code and login calls go to the view model, and its observed events
 * start a 60-second resend countdown or open the password-setting screen with the code.
 */
package com.dravonix.hoslam.user;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.LoginWithVerifyCodeBinding;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.user.viewmodel.LoginWithVerifyCodeViewModel;
import com.dravonix.hoslam.util.ACountDownTimer;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.DateUtils;
import com.dravonix.hoslam.util.LocationUtils;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.permissionx.guolindev.PermissionX;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class LoginWithVerifyCodeFragment
        extends BaseMvvmFragment<LoginWithVerifyCodeBinding, LoginWithVerifyCodeViewModel> {

    /**
     * Created on the first successful send and reused for later sends. onDestroyView cancels it
     * and clears it, so no tick or finish callback writes to the button after the view is gone.
     */
    private ACountDownTimer countDownTimer;
    /**
     * Result of the last phone check, updated only by the phone watcher. It also decides whether
     * the send button is re-enabled after a countdown or a failed send.
     */
    private boolean phoneValid = false;
    private boolean codeValid = false;
    /**
     * Set only in applyRegion and never reset here. Once true, loadRegion and onRegionLocated stop
     * applying located regions, but a region chosen through "area_bean" still replaces it.
     */
    private boolean regionSet = false;

    // TextWatcher for phone input
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The field is trimmed before validation, so leading or trailing spaces don't make a
            // number invalid. The send button depends on the phone alone, while login needs all
            // four conditions.
            String phone = binding.etPhone.getText().toString().trim();
            phoneValid = CommonUtils.isValidAccount(phone);
            binding.btnSendCode.setEnabled(phoneValid);
            binding.btnLogin.setEnabled(binding.cbAgreement.isChecked() && phoneValid && codeValid && regionSet);
        }
    };

    private final TextWatcher verifyCodeTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            String code = binding.etVerifyCode.getText().toString().trim();
            // Updates the code flag and re-checks the full login condition. It leaves the send
            // button untouched, since that depends only on the phone.
            codeValid = CommonUtils.isVerificationCode(code);
            binding.btnLogin.setEnabled(binding.cbAgreement.isChecked() && phoneValid && codeValid && regionSet);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.login_with_verify_code;
    }

    @Override
    public void initState(){
        // 设置按钮按压效果
        binding.tvUserAgreement.setChangeAlphaWhenPress(false);
        binding.tvBack.setChangeAlphaWhenPress(false);
        binding.tvLoginAgreement.setChangeAlphaWhenPress(false);
        binding.btnSendCode.setChangeAlphaWhenPress(true);
        binding.btnSendCode.setChangeAlphaWhenDisable(true);
        binding.btnLogin.setChangeAlphaWhenPress(true);
        binding.btnLogin.setChangeAlphaWhenDisable(true);

        // Shows whatever region the view model holds at start. applyRegion overwrites the label
        // once a region is located or picked.
        binding.tvRegion.setText(viewModel.getRegion().getAreaName());

        // 设置用户协议文本
        SpanUtils.with(binding.tvUserAgreement)
                .append(getString(R.string.text_read_and_agree_protocol))
                .append(" ")
                .append(getString(R.string.account_login_agreement))
                .setClickSpan(getContext().getColor(R.color.comm_color), false, v -> {
                    onUserAgreementClick(v);
                })
                .create();

        // 设置服务协议文本
        SpanUtils.with(binding.tvLoginAgreement)
                .append(getString(R.string.what_to_login_in_with_phone_number))
                .append(" ")
                .append(getString(R.string.service_protocol))
                .setClickSpan(getContext().getColor(R.color.comm_color), false, v -> {
                    onServiceAgreementClick(v);
                })
                .append(" ")
                .append(getString(R.string.and))
                .append(" ")
                .append(getString(R.string.privacy))
                .setClickSpan(getContext().getColor(R.color.comm_color), false, v -> {
                    onPrivacyClick(v);
                })
                .append(" ")
                .append(getString(R.string.login_agreement_suffix))
                .create();
    }

    @Override
    public void initListener() {
        // 设置返回按钮点击事件
        binding.ivBack.setOnClickListener(v -> onBackButtonClick(v));

        binding.llRegion.setOnClickListener(v -> onAutoPhoneCodeClick(v));

        // 设置手机号输入框监听
        binding.etPhone.addTextChangedListener(phoneTextWatcher);

        // 设置验证码输入框监听
        binding.etVerifyCode.addTextChangedListener(verifyCodeTextWatcher);

        // 设置协议复选框监听
        binding.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreementChecked(buttonView, isChecked));

        // 设置发送验证码按钮点击事件
        binding.btnSendCode.setOnClickListener(v -> onPhoneCodeClick(v));

        // 设置顶部返回按钮点击事件
        binding.tvBack.setOnClickListener(v -> onTopBackClick(v));

        // 设置登录按钮点击事件
        binding.btnLogin.setOnClickListener(v -> onLoginClick(v));
    }

    @Override
    public void initData() {
        super.initData();

        // 定位服务和定位权限都可用时自动获取区域
        if(!regionSet) {
            // Auto-locating here happens only when both the location service and the permission
            // are already available, and no prompt is shown. If the service is off, the permission
            // is not checked at all.
            boolean locationEnable = LocationUtils.isLocationEnabled(getContext());
            boolean locationPermission = locationEnable && LocationUtils.hasLocationPermission(getContext());
            if (locationEnable && locationPermission) {
                // Setting the ask flag means a later tap on the region row skips the consent
                // dialog in askAutoPhoneCode and takes its else branch, which opens the password
                // login screen.
                if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
                    SPStaticUtils.put("ask_for_phone_code_automatically", true);
                }
                if (!SPStaticUtils.getBoolean("agree_with_phone_code_automatically")) {
                    SPStaticUtils.put("agree_with_phone_code_automatically", true);
                }
                // Reached only with the service and permission available, so loadRegion needs no
                // further checks.
                loadRegion();
            }
        }
    }

    /**
     * Prefers a region TuyaRegion already holds and applies it only if none is set yet. Otherwise
     * it starts an asynchronous locate whose result, possibly null, arrives in onRegionLocated.
     */
    private void loadRegion(){
        RegionBean regionBean = TuyaRegion.getInstance().getSelectedRegion();
        if (regionBean != null) {
            XLogger.logInfo("TuyaRegion already have location ");
            if(!regionSet)
                applyRegion(regionBean);
        }  else {
            XLogger.logInfo("TuyaRegion init ");
            TuyaRegion.getInstance().locateRegion(activity, regionBean1 -> onRegionLocated(regionBean1));
        }
    }

    /**
     * Entry point of the location chain after the user agrees. With the service off it shows the
     * settings dialog; with it on it moves to the permission step.
     */
    private void checkLocationService(){
        boolean locationEnable = LocationUtils.isLocationEnabled(getContext());

        if (locationEnable) {
            requestLocationPermission();
        }
        else {
            showLocationDialog();
        }
    }

    private void requestLocationPermission(){
        // If the permission is already held, the request is skipped and the region loads at once.
        // Otherwise coarse and fine location are requested together.
        if(LocationUtils.hasLocationPermission(getContext())){
            loadRegion();
        }
        else{
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionX.init(requireActivity())
                    .permissions(permissions)
                    .request((allGranted, grantedList, deniedList) -> onLocationPermissionResult(allGranted, grantedList, deniedList));
        }
    }

    private void askAutoPhoneCode() {
        // The flag is written before the dialog appears, so the consent question is asked at most
        // once. Every later call goes straight to the password login screen.
        if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
            XLogger.logInfo("TuyaRegion ask for phone code automatically");
            SPStaticUtils.put("ask_for_phone_code_automatically", true);
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.get_verification_code_automatically),
                    null,
                    getString(R.string.allow_stringfor_location_service),
                    R.color.comm_color,
                    v -> onAgreeAutoPhoneCode(v),
                    getString(R.string.cancel),
                    R.color.comm_bg1_txt_color,
                    v -> onDisagreeAutoPhoneCode(v),
                    false,
                    null
            );
        }
        else
            navigate(R.id.action_loginWithVerifyCodeFragment_to_passwordLoginFragment);
    }

    private void onLocationPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList){
        // Only a full grant continues. Granting coarse but not fine counts as a refusal: the
        // refusal is saved and the user is sent to password login.
        if (allGranted) {
            XLogger.logInfo("TuyaRegion location permission granted");
            loadRegion();
        }
        else {
            XLogger.logInfo("TuyaRegion disagree");
            SPStaticUtils.put("agree_with_phone_code_automatically", false);
            navigate(R.id.action_loginWithVerifyCodeFragment_to_passwordLoginFragment);
        }
    }

    private void onRegionLocated(RegionBean regionBean){
        // The locate callback can arrive after the fragment is removed, so UI work is skipped
        // then.
        if (isAdded()) {
            // A null region is treated as a failed locate: an error dialog appears and the current
            // region and regionSet stay unchanged.
            if (regionBean != null) {
                XLogger.logInfo("TuyaRegion get location succuss");
                if(!regionSet)
                    applyRegion(regionBean);
            }  else {
                XLogger.logInfo("TuyaRegion get location timeout");
                showErrorDialog(getString(R.string.area_locate_failed));
            }
        }
    }

    private boolean onAgreeAutoPhoneCode(View v) {
        XLogger.logInfo("TuyaRegion agree");
        // Saves the consent, then resumes the chain at the service check. The boolean is the value
        // DialogUtils expects back from a button handler.
        SPStaticUtils.put("agree_with_phone_code_automatically", true);
        checkLocationService();
        return true;
    }

    private boolean onDisagreeAutoPhoneCode(View v) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_loginWithVerifyCodeFragment_to_passwordLoginFragment);
        return true;
    }

    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        // isChecked is the checkbox's new state, so it stands in for cbAgreement.isChecked() used
        // in the other checks.
        binding.btnLogin.setEnabled(isChecked && phoneValid && codeValid && regionSet);
    }

    @Override
    protected void observeViewModel(){
        super.observeViewModel();
        // 监听地区选择
        getNavController().getCurrentBackStackEntry().getSavedStateHandle().getLiveData("area_bean")
                .observe(this, bean -> onAreaBeanChanged((RegionBean) bean));

        // 监听发送验证码结果
        viewModel.getSendCodeSuccessEvent().observe(this, v -> onCodeSent(v));
        viewModel.getSendCodeErrorEvent().observe(this, error -> onCodeSendFailed(error));

        // 监听登录结果
        viewModel.getLoginSuccessEvent().observe(this, user -> onLoginSuccess(user));
        viewModel.getLoginErrorEvent().observe(this, error -> onLoginFailed(error));
    }

    private void applyRegion(RegionBean bean) {
        // Single place where the region is committed. It updates the view model (used for the
        // country code when sending and logging in), the flag, the label and the login button
        // together so they stay in step.
        viewModel.setRegion(bean);
        regionSet = true;
        binding.tvRegion.setText(bean.getAreaName());
        binding.btnLogin.setEnabled(binding.cbAgreement.isChecked() && phoneValid && codeValid && regionSet);
    }

    private void showLocationDialog() {
        // "Go to settings" only opens the system location settings and stays on this screen.
        // "Cancel" saves the refusal and moves to password login.
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.open_location_service_to_get_verification_code),
                getString(R.string.if_you_agree),
                getString(R.string.go_to_setting),
                R.color.comm_color,
                view -> onOpenLocationSettings(view),
                getString(R.string.cancel),
                R.color.comm_bg1_txt_color,
                view -> onCancelLocationSettings(view),
                false, null);
    }

    private boolean onOpenLocationSettings(View v) {
        XLogger.logInfo("TuyaRegion go location service setting");
        // Nothing here resumes the location chain when the user returns from settings.
        LocationUtils.openLocationSettings(getContext());
        return true;
    }

    private boolean onCancelLocationSettings(View v) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_loginWithVerifyCodeFragment_to_passwordLoginFragment);
        return true;
    }

    private void sendVerifyCode() {
        // The send button is disabled before the request so repeated taps can't send twice. It
        // comes back only through onCodeSendFailed or the countdown's onFinish.
        showLoading(getString(R.string.loading));
        binding.btnSendCode.setEnabled(false);

        // 获取区号和输入的手机号
        String countryCode = viewModel.getRegion().getPhoneCode();
        String phone = binding.etPhone.getText().toString().trim();

        viewModel.sendVerifyCode(phone, countryCode);
    }

    private void onCodeSent(Void unused) {
        DialogUtils.dismissLoading();

        // 60000 ms in 1000 ms steps. onTick turns the remaining milliseconds into seconds (for
        // example 45000 becomes 45) and formats them with the "mm:ss" pattern for the button
        // label. The button stays disabled the whole time.
        if (countDownTimer == null) {
            countDownTimer = new ACountDownTimer(
                    60000L,
                    1000L,
                    new ACountDownTimer.Callback() {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.btnSendCode.setText(
                                    getString(
                                            R.string.after_parameters_recycle,
                                            DateUtils.formatTimestamp(millisUntilFinished / 1000, "mm:ss")
                                    )
                            );
                        }

                        @Override
                        public void onFinish() {
                            // After the countdown, the button is re-enabled only if the current
                            // phone is still valid.
                            binding.btnSendCode.setEnabled(phoneValid);
                            binding.btnSendCode.setText(getString(R.string.send_verification_code));
                        }
                    }
            );
        }
        countDownTimer.start();
    }

    private void onCodeSendFailed(String error) {
        showErrorDialog(error);
        // On failure the button is restored at once with no countdown, again subject to phone
        // validity.
        binding.btnSendCode.setEnabled(phoneValid);
        binding.btnSendCode.setText(R.string.send_verification_code);
    }

    private void loginWithVerifyCode() {
        showLoading(getString(R.string.loading));
        // Disabled while the request runs. Both onLoginSuccess and onLoginFailed turn it back on.
        binding.btnLogin.setEnabled(false);

        String countryCode = viewModel.getRegion().getPhoneCode();
        String phone = binding.etPhone.getText().toString().trim();
        String verifyCode = binding.etVerifyCode.getText().toString().trim();

        // Note the order: country code, phone, code. This differs from sendVerifyCode, which takes
        // phone first.
        viewModel.login(countryCode, phone, verifyCode);
    }

    private void onPhoneCodeClick(View v) {
        sendVerifyCode();
    }
    private void onTopBackClick(View v) {
        goBack();
    }

    private void onLoginClick(View v) {
        loginWithVerifyCode();
    }

    // 成功回调
    private void onLoginSuccess(User user) {
        DialogUtils.dismissLoading();
        // Re-enabled directly, without re-checking the four conditions.
        binding.btnLogin.setEnabled(true);
        Bundle args = new Bundle();
        // The typed code goes to the password-setting screen under "verification_code", the key
        // that screen reads in initObservers.
        args.putString("verification_code", binding.etVerifyCode.getText().toString().trim());
        navigate(R.id.action_loginWithVerifyCodeFragment_to_passwordSettingFragment, args);
    }

    // 失败回调
    private void onLoginFailed(String error) {
        showErrorDialog(error);
        // As on success, the button is turned back on without re-evaluating agreement, phone, code
        // or region.
        binding.btnLogin.setEnabled(true);
    }

    // 点击事件方法
    private void onBackButtonClick(View v) {
        goBack();
    }

    private void onAutoPhoneCodeClick(View v) {
        askAutoPhoneCode();
    }

    private void onUserAgreementClick(View v) {
        navigate(R.id.action_loginWithVerifyCodeFragment_to_accountAgreementFragment);
    }

    private void onServiceAgreementClick(View v) {
        Bundle args = new Bundle();
        // Both legal links open the same web screen, with the page given through the "web_url" and
        // "web_title" keys.
        args.putString("web_url", Dravonix.getServiceProtocolUrl(getContext()));
        args.putString("web_title", getString(R.string.service_protocol_m));
        navigate(R.id.action_loginWithVerifyCodeFragment_to_simpleWebFragment, args);
    }

    private void onPrivacyClick(View v) {
        Bundle args = new Bundle();
        args.putString("web_url", Dravonix.getPrivacyPolicyUrl(getContext()));
        args.putString("web_title", getString(R.string.privacy_policy));
        navigate(R.id.action_loginWithVerifyCodeFragment_to_simpleWebFragment, args);
    }

    private void onAreaBeanChanged(RegionBean bean) {
        // A null result is ignored, so the current region stays.
        if (bean != null) applyRegion(bean);
    }

    private void goBack() {
        handleBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a countdown that may still be running and drops it. The next view then builds a
        // fresh timer bound to the new binding.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
