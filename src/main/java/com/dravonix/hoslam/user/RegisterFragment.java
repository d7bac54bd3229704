/*
 * Drives the phone-number registration screen: it finds the user's region, sends a verification
 * code and submits the account. Four flags (regionReady, phoneValid, passwordValid, confirmValid)
 * plus the agreement checkbox gate the register button, and each text watcher, checkbox change or
 * region update recomputes that gate. Region detection runs checkLocationServices, then
 * requestLocationPermission, then locateRegion; a refusal at either step stores
 * agree_with_phone_code_automatically as false and opens the area picker instead. View-model
 * events come back through observeViewModel to start the 60-second resend countdown, re-enable
 * buttons or move on to login.
 */
package com.dravonix.hoslam.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;

import com.dravonix.hoslam.Dravonix;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.RegisterBinding;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.user.viewmodel.RegisterViewModel;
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

public class RegisterFragment extends BaseMvvmFragment<RegisterBinding, RegisterViewModel> {
    private boolean agreed = true;
    /**
     * Created on the first successful send and started again on each later send; cancelled and
     * cleared in onDestroyView.
     */
    private ACountDownTimer countDownTimer;
    /**
     * Set by applyRegion. Saved or located regions are not applied once it is true, but a region
     * picked on the area screen still replaces the current one.
     */
    private boolean regionReady = false;
    /**
     * Validity of the phone, password and verification-code fields, kept current by the three text
     * watchers at the end of the class.
     */
    private boolean phoneValid = false;
    private boolean passwordValid = false;
    private boolean confirmValid = false;

    private void goBack() {
        handleBackPressed();
    }

    /**
     * When permission is already held, the lookup starts at once; otherwise coarse and fine
     * location are requested together, and onLocationPermissionResult either locates or falls back
     * to the area picker.
     */
    private void requestLocationPermission() {
        if (LocationUtils.hasLocationPermission(getContext())) {
            locateRegion();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            permissions.add("android.permission.ACCESS_FINE_LOCATION");

            PermissionX.init(requireActivity()).permissions(permissions)
                    .request((isGranted, grantedList, deniedList) -> onLocationPermissionResult(isGranted, grantedList, deniedList));
        }
    }

    /**
     * Entry point of the location flow: with location services off, a dialog offers the system
     * settings screen or the area-picker fallback instead of a permission request.
     */
    private void checkLocationServices() {
        if (LocationUtils.isLocationEnabled(requireContext())) {
            requestLocationPermission();
        } else {
            showLocationServiceDialog();
        }
    }

    /**
     * Flips the password field between visible and hidden text. The view model's terms-accepted
     * flag holds the current state (true means the password is shown), and initObservers sets it
     * to false, so the first tap shows the password.
     */
    private void togglePasswordVisibility() {
        if (!this.viewModel.isTermsAccepted()) {
            binding.button1.setImageResource(R.mipmap.eye);
            binding.editText2.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.viewModel.setTermsAccepted(true);
        } else {
            binding.button1.setImageResource(R.mipmap.eye1);
            binding.editText2
                    .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.viewModel.setTermsAccepted(false);
        }
    }

    /**
     * A region already stored in TuyaRegion is applied directly with no lookup; otherwise an
     * asynchronous lookup reports to onRegionLocated.
     */
    private void locateRegion() {
        RegionBean savedRegion = TuyaRegion.getInstance().getSelectedRegion();
        if (savedRegion == null) {
            XLogger.logInfo("TuyaRegion init ");
            TuyaRegion.getInstance()
                    .locateRegion(activity, region -> onRegionLocated(region));
        } else {
            XLogger.logInfo("TuyaRegion already have location ");
            if (!regionReady) {
                applyRegion(savedRegion);
            }
        }
    }

    /**
     * The first tap asks for consent with a dialog and stores that it has asked; every later tap
     * goes straight to the area picker, so the dialog appears only once unless the stored flag is
     * cleared.
     */
    private void askForPhoneCodeAutomatically() {
        boolean bAsked = SPStaticUtils.getBoolean("ask_for_phone_code_automatically");
        if (!bAsked) {
            XLogger.logInfo("TuyaRegion ask for phone code automatically");
            // Stored before the dialog shows, so the question counts as asked whichever button the
            // user presses.
            SPStaticUtils.put("ask_for_phone_code_automatically", true);
            DialogUtils.showAlertDialog(
                    requireActivity(),
                    getString(
                            com.thingclips.sweeper.R.string
                                    .plugin_add_tip_local_net_allow_location),
                    null,
                    getString(com.thingclips.sweeper.R.string.ty_ok),
                    R.color.button_color_blue,
                    v -> onPhoneCodeAgreeClick(v),
                    getString(com.thingclips.sweeper.R.string.cancel),
                    R.color.textColorVice2,
                    v -> onPhoneCodeDisagreeClick(v),
                    false,
                    null);
        } else {
            navigate(R.id.action_register_to_area);
        }
    }

    /**
     * Only an all-granted result triggers the lookup; a partial grant, for example coarse allowed
     * but fine denied, takes the area-picker fallback.
     */
    private void onLocationPermissionResult(
            boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            XLogger.logInfo("TuyaRegion location permission granted");
            locateRegion();
        } else {
            XLogger.logInfo("TuyaRegion disagree");
            SPStaticUtils.put("agree_with_phone_code_automatically", false);
            navigate(R.id.action_register_to_area);
        }
    }

    private void onRegionLocated(RegionBean location) {
        // Drops results that arrive after the fragment has left its activity, when getString and
        // dialogs would fail.
        if (isAdded()) {
            if (location != null) {
                XLogger.logInfo("TuyaRegion get location succuss");
                if (!regionReady) {
                    applyRegion(location);
                }
            } else {
                XLogger.logInfo("TuyaRegion get location timeout");
                showErrorDialog(getString(R.string.error_invalid_region));
            }
        }
    }

    /**
     * Records consent, then restarts the flow at the location-services check.
     */
    private boolean onPhoneCodeAgreeClick(View view) {
        XLogger.logInfo("TuyaRegion agree");
        SPStaticUtils.put("agree_with_phone_code_automatically", true);
        checkLocationServices();
        return true;
    }

    private boolean onPhoneCodeDisagreeClick(View view) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_register_to_area);
        return true;
    }

    private void onPasswordEyeClick(View view) {
        togglePasswordVisibility();
    }

    private void onSendCodeClick(View view) {
        sendCode();
    }

    private void onRegisterClick(View view) {
        register();
    }

    /**
     * Recomputes the register gate whenever the agreement box changes; all five conditions must
     * hold for the button to be enabled.
     */
    private void onAgreeCheckedChanged(CompoundButton button, boolean checked) {
        binding.roundButton2.setEnabled(
                checked && regionReady && phoneValid && passwordValid && confirmValid);
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onPhoneCodeHelpClick(View view) {
        askForPhoneCodeAutomatically();
    }

    /**
     * Bound to the sign-in span built in initState; opens the sign-in screen.
     */
    private void onAreaHelpClick(View view) {
        navigate(R.id.action_register_to_sign_in);
    }

    /**
     * Both web handlers pass the page URL and title under web_url and web_title to the same web
     * destination.
     */
    private void openTermsWeb(View view) {
        Bundle args = new Bundle();
        args.putString("web_url", Dravonix.getServiceProtocolUrl(getContext()));
        args.putString("web_title", getString(R.string.setting_service_protocol));
        navigate(R.id.action_register_to_web, args);
    }

    private void openPrivacyWeb(View view) {
        Bundle args = new Bundle();
        args.putString("web_url", Dravonix.getPrivacyPolicyUrl(getContext()));
        args.putString("web_title", getString(R.string.setting_privacy_policy));
        navigate(R.id.action_register_to_web, args);
    }

    /**
     * Receives the region picked on the area screen through the back-stack saved state. Unlike
     * located regions, it is applied even when regionReady is already true.
     */
    private void onAreaBeanChanged(RegionBean bean) {
        if (bean != null) {
            applyRegion(bean);
        }
    }

    /**
     * Runs once the code is sent: the loading dialog closes and the send button, disabled by
     * sendCode, stays disabled while the timer runs. Each 1000 ms tick passes the remaining whole
     * seconds to the mm:ss formatter, for example 45 when 45000 ms remain.
     */
    private void onCountdownStart(Void unused) {
        DialogUtils.dismissDialog();
        if (countDownTimer == null) {
            countDownTimer = new ACountDownTimer(
                    60000L, 1000L, new ACountDownTimer.Callback() {

                @Override
                public void onTick(long j) {
                    binding.roundButton1
                            .setText(getString(R.string.dynamic_get_auth_btn,
                                    DateUtils.formatTimestamp(
                                            j / 1000L, "mm:ss")));
                }

                @Override
                public void onFinish() {
                    // On finish the button is re-enabled only if the phone number is still valid.
                    binding.roundButton1
                            .setEnabled(phoneValid);
                    binding.roundButton1
                            .setText(getString(R.string.device_get_verification_code));
                }
            });
        }
        countDownTimer.start();
    }

    /**
     * Puts the send button back to its idle label, enabled only for a valid phone number, so the
     * user can retry.
     */
    private void onSendCodeError(String error) {
        showErrorDialog(error);
        binding.roundButton1.setEnabled(phoneValid);
        binding.roundButton1.setText(getString(R.string.device_get_verification_code));
    }

    /**
     * Re-enables the register button, which register() disabled, before moving to the login
     * screen.
     */
    private void onRegisterSuccess(User user) {
        DialogUtils.dismissDialog();
        binding.roundButton2.setEnabled(true);
        navigate(R.id.action_register_to_login);
    }

    /**
     * The button is re-enabled without rechecking the gate flags, so the user can correct input
     * and retry.
     */
    private void onRegisterError(String error) {
        showErrorDialog(error);
        binding.roundButton2.setEnabled(true);
    }

    private boolean openLocationSettings(View view) {
        XLogger.logInfo("TuyaRegion go location service setting");
        LocationUtils.openLocationSettings(getContext());
        return true;
    }

    /**
     * Same fallback as declining consent: stores the refusal and opens the area picker.
     */
    private boolean onLocationSettingsCancel(View view) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_register_to_area);
        return true;
    }

    /**
     * Stores the region in the view model, where sendCode and register read its phone code, then
     * marks it ready and shows its area name. The gate is rechecked because a region can arrive
     * after all fields are already valid.
     */
    private void applyRegion(RegionBean region) {
        viewModel.setRegion(region);
        regionReady = true;

        binding.textView2.setText(region.getAreaName());

        boolean enabled = binding.checkBox.isChecked()
                && regionReady && phoneValid && passwordValid && confirmValid;
        binding.roundButton2.setEnabled(enabled);
    }

    /**
     * The button is disabled first so repeated taps do not submit twice; onRegisterSuccess or
     * onRegisterError re-enables it. Field values are trimmed, so a password with leading or
     * trailing spaces is sent without them.
     */
    private void register() {
        showLoading(getString(R.string.loading));
        binding.roundButton2.setEnabled(false);
        String areaCode = viewModel.getRegion().getPhoneCode();
        String phone = binding.editText1.getText().toString().trim();
        String password = binding.editText2.getText().toString().trim();
        String verifyCode = binding.editText3.getText().toString().trim();
        viewModel.registerAccount(areaCode, phone, password, verifyCode);
    }

    private void showLocationServiceDialog() {
        DialogUtils.showAlertDialog(
                requireActivity(),
                getString(com.thingclips.sweeper.R.string.aos_location_server_off),
                getString(com.thingclips.sweeper.R.string.dynamic_location_service_desc),
                getString(com.thingclips.sweeper.R.string.flyOs_not_wait_online_setting),
                R.color.button_color_blue,
                v -> openLocationSettings(v),
                getString(com.thingclips.sweeper.R.string.cancel),
                R.color.textColorVice2,
                v -> onLocationSettingsCancel(v),
                false,
                null);
    }

    /**
     * Disables the send button until the view model reports success, which starts the countdown,
     * or an error, which restores it.
     */
    private void sendCode() {
        binding.roundButton1.setEnabled(false);
        showLoading(getString(R.string.loading));

        String areaCode = viewModel.getRegion().getPhoneCode();
        String phone = binding.editText1.getText().toString().trim();

        viewModel.sendVerifyCode(phone, areaCode);
    }

    /**
     * Routes the system back action through goBack. The callback is bound to this fragment's
     * lifecycle, so it is removed when the fragment is destroyed.
     */
    @Override
    public void registerBackCallback() {
        this.requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        RegisterFragment.this.goBack();
                    }
                });
    }

    /**
     * The area_bean live data belongs to this screen's back-stack entry, so a value the area
     * screen writes there before popping back reaches onAreaBeanChanged.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        getNavController()
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .getLiveData("area_bean")
                .observe(this, bean -> onAreaBeanChanged((RegionBean) bean));

        viewModel.getSendCodeSuccessEvent().observe(this, unused -> onCountdownStart(unused));
        viewModel.getSendCodeErrorEvent().observe(this, error -> onSendCodeError(error));
        viewModel.getRegisterSuccessEvent().observe(this, user -> onRegisterSuccess(user));
        viewModel.getRegisterErrorEvent().observe(this, error -> onRegisterError(error));
    }

    /**
     * When location is already on and permitted, the consent prompt is skipped: both stored flags
     * are set to true as if the user had agreed, and the lookup starts at once. Otherwise no
     * region lookup happens until the user taps the phone-code row.
     */
    @Override
    public void initData() {
        super.initData();

        if (!regionReady
                && LocationUtils.isLocationEnabled(getContext())
                && LocationUtils.hasLocationPermission(getContext())) {
            boolean asked = SPStaticUtils.getBoolean("ask_for_phone_code_automatically");
            if (!asked) {
                SPStaticUtils.put("ask_for_phone_code_automatically", true);
            }
            boolean agreed = SPStaticUtils.getBoolean("agree_with_phone_code_automatically");
            if (!agreed) {
                SPStaticUtils.put("agree_with_phone_code_automatically", true);
            }
            locateRegion();
        }
    }

    /**
     * The three text watchers keep the validity flags current, and each one recomputes the
     * register gate.
     */
    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.constraintLayout2.setOnClickListener(v -> onPhoneCodeHelpClick(v));
        binding.editText1.addTextChangedListener(phoneWatcher);
        binding.editText2.addTextChangedListener(passwordWatcher);
        binding.button1.setOnClickListener(v -> onPasswordEyeClick(v));
        binding.editText3.addTextChangedListener(confirmWatcher);
        binding.roundButton1.setOnClickListener(v -> onSendCodeClick(v));
        binding.roundButton2.setOnClickListener(v -> onRegisterClick(v));
        binding
                .checkBox.setOnCheckedChangeListener((button, checked) -> onAgreeCheckedChanged(button, checked));
    }

    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    /**
     * Cancels the timer so its callbacks stop writing to the binding of a destroyed view; clearing
     * the field makes the next view create a new timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Sets the password-visibility state held in the view model to false so the first eye tap
     * shows the password.
     */
    @Override
    public void initObservers() {
        super.initObservers();
        viewModel.setTermsAccepted(false);
    }


    /**
     * Shows the current region name and builds two clickable texts: a sign-in link, and an
     * agreement sentence whose service-protocol and privacy-policy parts open web pages. Each
     * setClickSpan call applies to the text appended just before it.
     */
    @Override
    public void initState() {
        this.binding.textView3.setChangeAlphaWhenPress(false);
        this.binding.textView1.setChangeAlphaWhenPress(false);
        this.binding.roundButton1.setChangeAlphaWhenPress(true);
        this.binding.roundButton1.setChangeAlphaWhenDisable(true);
        this.binding.roundButton2.setChangeAlphaWhenPress(true);
        this.binding.roundButton2.setChangeAlphaWhenDisable(true);

        this.binding.textView2.setText(this.viewModel.getRegion().getAreaName());

        int color = this.getContext().getColor(R.color.button_color_blue);
        SpanUtils.with(this.binding.textView3)
                .append(this.getString(R.string.already_have_account))
                .append(" ")
                .append(this.getString(R.string.sign_in_now))
                .setClickSpan(color, false, view -> onAreaHelpClick(view))
                .create();
        SpanUtils.with(this.binding.textView1)
                .append(this.getString(R.string.term_desc1))
                .append(" ")
                .append(this.getString(R.string.setting_service_protocol_mark))
                .setClickSpan(color, false, view -> openTermsWeb(view))
                .append(" ")
                .append(this.getString(R.string.term_desc2))
                .append(" ")
                .append(this.getString(R.string.setting_privacy_policy_mark))
                .setClickSpan(color, false, view -> openPrivacyWeb(view))
                .append(" ")
                .append(this.getString(R.string.term_desc3))
                .create();
    }

    /**
     * Also drives the send-code button, which needs only a valid phone number, while the register
     * button needs all five conditions.
     */
    private final TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String trim = binding.editText1.getText().toString().trim();
            RegisterFragment.this.phoneValid = CommonUtils.isValidAccount(trim);
            RegisterFragment.this.binding.roundButton1.setEnabled(
                    RegisterFragment.this.phoneValid);
            boolean isEnabled = RegisterFragment.this.binding.checkBox.isChecked()
                    && RegisterFragment.this.regionReady
                    && RegisterFragment.this.phoneValid
                    && RegisterFragment.this.passwordValid
                    && RegisterFragment.this.confirmValid;
            RegisterFragment.this.binding.roundButton2.setEnabled(isEnabled);
        }
    };

    /**
     * Checks the trimmed password with CommonUtils.isValidPassword and recomputes the register
     * gate.
     */
    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String trim = binding.editText2.getText().toString().trim();
            RegisterFragment.this.passwordValid = CommonUtils.isValidPassword(trim);
            boolean isEnabled = RegisterFragment.this.binding.checkBox.isChecked()
                    && RegisterFragment.this.regionReady
                    && RegisterFragment.this.phoneValid
                    && RegisterFragment.this.passwordValid
                    && RegisterFragment.this.confirmValid;
            RegisterFragment.this.binding.roundButton2.setEnabled(isEnabled);
        }
    };

    /**
     * Watches the verification-code field, editText3, and validates its content as a code, not as
     * a password confirmation.
     */
    private final TextWatcher confirmWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String trim = binding.editText3.getText().toString().trim();
            RegisterFragment.this.confirmValid = CommonUtils.isVerificationCode(trim);
            boolean isEnabled = RegisterFragment.this.binding.checkBox.isChecked()
                    && RegisterFragment.this.regionReady
                    && RegisterFragment.this.phoneValid
                    && RegisterFragment.this.passwordValid
                    && RegisterFragment.this.confirmValid;
            RegisterFragment.this.binding.roundButton2.setEnabled(isEnabled);
        }
    };
}
