/*
 * Drives a sign-in screen that takes an account, a password and a region whose phone code is sent
 * along with them. Whether the login button is enabled depends on three boolean flags and the
 * agreement checkbox, and every text edit, checkbox change and region update recomputes the same
 * four-way AND. The region comes either from a device location lookup through the region
 * singleton, after optional location-service and permission prompts, or from another screen that
 * returns it under the saved-state key "area_bean". Two shared-preference keys record whether the
 * user has been asked about automatic phone codes and whether they agreed. The login call itself
 * goes through the view model, and its success and error events are observed to end the loading
 * state and either move on or let the user retry.
 */
package com.dravonix.hoslam.user;

import android.Manifest;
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
import com.dravonix.hoslam.databinding.LoginWithPasswordBinding;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.user.viewmodel.LoginWithPasswordViewModel;
import com.dravonix.hoslam.util.CommonUtils;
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

public class LoginWithPasswordFragment extends BaseMvvmFragment<LoginWithPasswordBinding, LoginWithPasswordViewModel> {

    /** Whether the phone area/region has been resolved */
    private boolean regionResolved = false;

    /** Whether the account input is valid */
    private boolean accountValid = false;

    /** Whether the password input is valid */
    private boolean passwordValid = false;

    @Override
    public int getLayoutId() {
        return R.layout.login_with_password;
    }

    @Override
    public void initData() {
        super.initData();
        // Automatically locate the region if location service & permission are ready
        if (!regionResolved
                && LocationUtils.isLocationEnabled(getContext())
                && LocationUtils.hasLocationPermission(getContext())) {
            // Setting both keys to true here means a later tap on the region row skips the confirm
            // dialog in promptAutoPhoneCode and goes straight to the phone-code page.
            if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
                SPStaticUtils.put("ask_for_phone_code_automatically", true);
            }
            if (!SPStaticUtils.getBoolean("agree_with_phone_code_automatically")) {
                SPStaticUtils.put("agree_with_phone_code_automatically", true);
            }
            // This path runs only when the location service is on and permission is already held,
            // so no prompt is shown on entry.
            locateRegion();
        }
    }

    @Override
    public void initState() {
        // Pressed-alpha feedback is on for the region row and the login button and off for the
        // three text views, whose clickable parts are spans. The login button also fades while
        // disabled, which is its state until all four conditions hold.
        binding.layoutPassword.setChangeAlphaWhenPress(true);
        binding.tvRegister.setChangeAlphaWhenPress(false);
        binding.tvForgotPassword.setChangeAlphaWhenPress(false);
        binding.tvAgreement.setChangeAlphaWhenPress(false);
        binding.btnLogin.setChangeAlphaWhenPress(true);
        binding.btnLogin.setChangeAlphaWhenDisable(true);

        // Only the text after the space carries the click span, so tapping the leading sentence
        // does nothing.
        SpanUtils.with(binding.tvRegister)
                .append(getString(R.string.without_account_and_register)).append(" ")
                .append(getString(R.string.register))
                .setClickSpan(getContext().getColor(R.color.primary_blue), false, this::onNavigateRegisterClick)
                .create();

        // Builds one sentence with two separate click spans, each opening the shared web-view
        // destination with its own URL and title.
        SpanUtils.with(binding.tvAgreement)
                .append(getString(R.string.i_have_read_and_agreed)).append(" ")
                .append(getString(R.string.user_agreement))
                .setClickSpan(getContext().getColor(R.color.primary_blue), false, this::openUserAgreement)
                .append(" ").append(getString(R.string.and)).append(" ")
                .append(getString(R.string.privacy_terms))
                .setClickSpan(getContext().getColor(R.color.primary_blue), false, this::openPrivacyPolicy)
                .append(" ").append(getString(R.string.agreement_suffix))
                .create();
    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.layoutPassword.setOnClickListener(this::onAutoCodeClick);
        binding.tvForgotPassword.setOnClickListener(this::onNavigateClick);
        // These watchers run after every edit of either field, so the flags always match the
        // current field text.
        binding.etAccount.addTextChangedListener(accountWatcher);
        binding.etPassword.addTextChangedListener(passwordWatcher);
        binding.btnTogglePassword.setOnClickListener(this::onPasswordToggleClick);
        binding.btnLogin.setOnClickListener(this::onLoginClick);
        binding.cbAgreement.setOnCheckedChangeListener(this::onAgreeCheckedChanged);
    }

    // ========== Observers & Events ==========

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observe region selection result
        getNavController().getCurrentBackStackEntry().getSavedStateHandle().getLiveData("area_bean")
                .observe(this, bean -> onAreaChanged((RegionBean) bean));

        // Observe login success
        viewModel.getLoginSuccessEvent().observe(this, this::onLoginSuccess);

        // Observe login error
        viewModel.getLoginErrorEvent().observe(this, this::onLoginError);
    }

    // ========== Lifecycle ==========

    @Override
    public void initObservers() {
        super.initObservers();
        // The view model flag is reset to false each time observers are set up.
        // togglePasswordVisibility reads this same flag as its current state, so after a reset the
        // next tap shows the password.
        viewModel.setLoginInProgress(false);
    }

    @Override
    public void registerBackCallback() {
        // Registered with this fragment as its lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed. It is enabled from the start, so system back
        // always runs handleBackPressed.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        handleBackPressed();
                    }
                });
    }

    // ========== Click Handlers ==========

    private void onBackClick(View v) {
        // The on-screen back button takes the same path as system back.
        goBack();
    }

    private void onAutoCodeClick(View v) {
        promptAutoPhoneCode();
    }

    private void onNavigateClick(View v) {
        navigate(R.id.navigation_forget_password);
    }

    private void onNavigateRegisterClick(View v) {
        navigate(R.id.navigation_register);
    }

    private void onPasswordToggleClick(View v) {
        togglePasswordVisibility();
    }

    private void onLoginClick(View v) {
        doLogin();
    }

    // ========== Agreement ==========

    private void onAgreeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox is one of four gates. For example, checked with a resolved region and a
        // valid account but passwordValid false still leaves the button disabled.
        binding.btnLogin.setEnabled(isChecked && regionResolved
                && accountValid && passwordValid);
    }

    private void openUserAgreement(View v) {
        // Both agreement pages reuse the web-view destination, which receives its URL and title
        // under the keys "web_url" and "web_title".
        Bundle bundle = new Bundle();
        bundle.putString("web_url",
                Dravonix.getServiceProtocolUrl(getContext()));
        bundle.putString("web_title",
                getString(R.string.user_agreement_title));
        navigate(R.id.navigation_web_view, bundle);
    }

    private void openPrivacyPolicy(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url",
                Dravonix.getPrivacyPolicyUrl(getContext()));
        bundle.putString("web_title",
                getString(R.string.privacy_policy));
        navigate(R.id.navigation_web_view, bundle);
    }

    private void goBack() {
        handleBackPressed();
    }

    // ========== NavigationEvent Handlers ==========

    /** Handles the region passed back under "area_bean" */
    private void onAreaChanged(RegionBean bean) {
        // A null value under "area_bean" is ignored, so the current region and button state stay
        // as they were.
        if (bean == null) return;
        applyRegion(bean);
    }

    private void onLoginSuccess(User user) {
        // Re-enables the button that doLogin disabled, then dismisses the loading dialog before
        // navigating home.
        binding.btnLogin.setEnabled(true);
        DialogUtils.dismissLoading();
        navigate(R.id.navigation_home);
    }

    private void onLoginError(String errorMsg) {
        showErrorDialog(errorMsg);
        // Re-enabling the button after the error dialog lets the user edit the input and try
        // again.
        binding.btnLogin.setEnabled(true);
    }

    // ========== Input Validation ==========

    private final TextWatcher accountWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // Reads the trimmed field text instead of the Editable argument. Leading and trailing
            // spaces therefore never affect validity, and the value checked here matches the value
            // doLogin sends.
            String input = binding.etAccount.getText().toString().trim();
            accountValid = CommonUtils.isValidAccount(input);
            binding.btnLogin.setEnabled(binding.cbAgreement.isChecked()
                    && regionResolved && accountValid && passwordValid);
        }
    };

    private final TextWatcher passwordWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            String input = binding.etPassword.getText().toString().trim();
            // Only the allowed-character check applies to the password. It uses the same trimming
            // as doLogin, so the validated and sent values are equal.
            passwordValid = CommonUtils.isAllowedPasswordChars(input);
            binding.btnLogin.setEnabled(binding.cbAgreement.isChecked()
                    && regionResolved && accountValid && passwordValid);
        }
    };

    // ========== Password Visibility ==========

    private void togglePasswordVisibility() {
        // Uses the view model's boolean as the current state. False makes the text visible and
        // sets the flag to true; true masks the text and sets it back to false.
        if (!viewModel.isLoginInProgress()) {
            // Show password
            binding.btnTogglePassword.setImageResource(R.drawable.ic_hidden_password);
            binding.etPassword.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            viewModel.setLoginInProgress(true);
        } else {
            // Hide password
            binding.btnTogglePassword.setImageResource(R.drawable.ic_display_password);
            binding.etPassword.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            viewModel.setLoginInProgress(false);
        }
    }

    // ========== Phone Area Code ==========

    /** Locates the region if location permission is granted, otherwise requests it. */
    private void requestLocationPermission() {
        // If permission is already held, the lookup runs at once. Otherwise coarse and fine
        // location are requested together, and the result goes to onLocationPermissionResult.
        if (LocationUtils.hasLocationPermission(getContext())) {
            locateRegion();
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            PermissionX.init(requireActivity())
                    .permissions(permissions)
                    .request((allGranted, grantedList, deniedList) ->
                            onLocationPermissionResult(allGranted, grantedList, deniedList));
        }
    }

    private void locateRegion() {
        // A region the singleton already holds is reused without a new lookup. Only when it has
        // none does an asynchronous lookup start, which answers through onRegionLocated.
        RegionBean regionBean = TuyaRegion.getInstance().getSelectedRegion();
        if (regionBean == null) {
            XLogger.logInfo("TuyaRegion init ");
            TuyaRegion.getInstance().locateRegion(activity, region -> onRegionLocated(region));
        } else {
            XLogger.logInfo("TuyaRegion already have location ");
            // The regionResolved guard stops the stored region from overwriting one already
            // applied, such as a region returned from the picker.
            if (!regionResolved) {
                applyRegion(regionBean);
            }
        }
    }

    /** Apply a region (from location or navigation result) to UI and state. */
    private void applyRegion(RegionBean bean) {
        // doLogin reads the phone code from the view model, so the region is stored there before
        // regionResolved can enable the button.
        viewModel.setRegion(bean);
        regionResolved = true;
        binding.tvRegion.setText(bean.getAreaName());
        binding.btnLogin.setEnabled(binding.cbAgreement.isChecked()
                && regionResolved && accountValid && passwordValid);
    }

    // ========== Phone Area Code ==========

    /** Asks once whether to get the phone code automatically; afterwards opens the phone code page. */
    private void promptAutoPhoneCode() {
        // The ask flag is written before the dialog appears, so whatever the user answers, the
        // question is not shown again on a later tap.
        if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
            XLogger.logInfo("TuyaRegion ask for phone code automatically");
            SPStaticUtils.put("ask_for_phone_code_automatically", true);
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.dialog_phone_code_tips),
                    null,
                    getString(R.string.confirm),
                    R.color.primary_blue, this::onPhoneCodeAgree,
                    getString(R.string.cancel),
                    R.color.red, this::onPhoneCodeDisagree,
                    false, null);
        } else {
            navigate(R.id.navigation_phone_code);
        }
    }

    /** Asks the user to turn on the location service. */
    private void showLocationServiceDialog() {
        // Offers the system location settings. Cancelling falls back to choosing a phone code by
        // hand.
        DialogUtils.showConfirmDialog(
                requireActivity(),
                getString(R.string.dialog_location_service_tips),
                getString(R.string.no_location_service_tips),
                getString(R.string.yes),
                R.color.primary_blue, this::onOpenLocationSettings,
                getString(R.string.cancel),
                R.color.red, this::onLocationDenied,
                false, null);
    }

    // ========== Region ==========

    /** If location service is off, ask user; otherwise request permission. */
    private void checkLocationService() {
        // The location service is checked before permission, so a user with the service off is
        // sent to settings instead of a permission prompt.
        if (LocationUtils.isLocationEnabled(getContext())) {
            requestLocationPermission();
        } else {
            showLocationServiceDialog();
        }
    }

    /* ========== Dialog button callbacks ========== */

    /** User agreed to auto-get phone code (from the "Auto get phone code?" tips dialog) */
    private boolean onPhoneCodeAgree(View v) {
        XLogger.logInfo("TuyaRegion agree");
        // Agreement is recorded before the service and permission checks, which can still end on
        // the manual phone-code page if either is refused.
        SPStaticUtils.put("agree_with_phone_code_automatically", true);
        checkLocationService();
        return true;
    }

    private boolean onPhoneCodeDisagree(View v) {
        XLogger.logInfo("TuyaRegion disagree");
        // Declining records the refusal and sends the user to pick a phone code by hand.
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.navigation_phone_code);
        return true;
    }

    /** User chose to open location settings (from "Open location service?" dialog) */
    private boolean onOpenLocationSettings(View v) {
        XLogger.logInfo("TuyaRegion go location service setting");
        // Only opens the settings screen; this callback starts no region lookup.
        LocationUtils.openLocationSettings(getContext());
        return true;
    }

    private boolean onLocationDenied(View v) {
        XLogger.logInfo("TuyaRegion disagree");
        // Cancelling the location-service dialog is treated the same as declining automatic phone
        // codes.
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.navigation_phone_code);
        return true;
    }

    private void onLocationPermissionResult(boolean allGranted,
                                             List<String> grantedList, List<String> deniedList) {
        // allGranted is false if either location permission was denied, so a partial grant also
        // leads to the manual phone-code page.
        if (allGranted) {
            XLogger.logInfo("TuyaRegion location permission granted");
            locateRegion();
        } else {
            XLogger.logInfo("TuyaRegion disagree");
            SPStaticUtils.put("agree_with_phone_code_automatically", false);
            navigate(R.id.navigation_phone_code);
        }
    }

    /** Callback from {@link TuyaRegion#locateRegion} after resolving the user's region */
    private void onRegionLocated(RegionBean region) {
        // The location callback can arrive after the fragment has been removed. In that case
        // binding and dialogs are left alone.
        if (!isAdded()) return;

        // A null region means the lookup gave no result and is reported to the user as a timeout.
        // A non-null region is applied only if no region has been resolved yet.
        if (region != null) {
            XLogger.logInfo("TuyaRegion get location succuss");
            if (!regionResolved) {
                applyRegion(region);
            }
        } else {
            XLogger.logInfo("TuyaRegion get location timeout");
            showErrorDialog(getString(R.string.get_location_timeout));
        }
    }

    // ========== Login ==========

    private void doLogin() {
        // Region
        String countryCode = viewModel.getRegion().getPhoneCode();
        // Username
        String username = binding.etAccount.getText().toString().trim();
        // Password
        String pwd = binding.etPassword.getText().toString().trim();

        // The button can only be enabled after applyRegion has run, so getRegion() is set by the
        // time doLogin runs. Disabling the button stops repeat taps from starting a second request
        // until the success or error handler enables it again.
        showLoading(getString(R.string.loading));
        binding.btnLogin.setEnabled(false);
        viewModel.login(countryCode, username, pwd);
    }
}
