/*
 * Screen that collects a Wi-Fi SSID and password and starts device pairing in type 1 from the
 * secondary button or type 2 from the primary button. Each resume runs an environment check that
 * either prompts about location service, permission or Wi-Fi, or fills the fields from the current
 * network and any password saved under that SSID. Starting a mode stores the type in the view
 * model and fetches a token. Each new token sends type 1 straight to the network config screen,
 * while type 2 first opens system Wi-Fi settings so the phone can join the device hotspot.
 * SelectWifiContract echoes back which request opened settings: 1 refills the fields and 2 checks
 * for the hotspot.
 */
package com.dravonix.hoslam.devactivator;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.DevActivatorBinding;
import com.dravonix.hoslam.devactivator.viewmodel.DevActivatorViewModel;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.LocationUtils;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.permissionx.guolindev.PermissionX;
import com.thingclips.smart.android.common.utils.WiFiUtil;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class DevActivatorFragment extends BaseMvvmFragment<DevActivatorBinding, DevActivatorViewModel> {

    /**
     * Tracks whether the password field shows plain text; it starts hidden and flips on each tap
     * of the help button.
     */
    private boolean passwordVisible = false;

    /**
     * Registered as a field initializer so it exists before the fragment is created; the Integer
     * given to launch comes back unchanged in onWifiSelected and decides what happens after the
     * user returns from Wi-Fi settings.
     */
    private final ActivityResultLauncher<Integer> wifiSelectLauncher = registerForActivityResult(new SelectWifiContract(), this::onWifiSelected);

    private void onWifiSettingsClick(View view) {
        // Request 1: on return the SSID and password fields are refilled from whatever network the
        // phone is on now.
        wifiSelectLauncher.launch(1);
    }

    private void onTogglePasswordClick(View view) {
        // The assignment flips the flag first and the branch tests the new value, so the first tap
        // shows the password.
        if (passwordVisible = !passwordVisible) {
            binding.helpButton.setImageResource(R.mipmap.ic_password_show);
            binding.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.helpButton.setImageResource(R.mipmap.ic_password_hint);
            binding.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private void onApModeClick(View view) {
        startApModeActivator();
    }

    private void onEzModeClick(View view) {
        startEzModeActivator();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observed with the fragment as lifecycle owner; each new token value runs the next
        // pairing step for the type stored in the view model.
        viewModel.getTokenLiveData().observe(this, this::onActivatorStateChanged);
    }

    private void onActivatorStateChanged(String token) {
        // Type 1 needs no network change; type 2 sends the user to Wi-Fi settings with request 2
        // so they can join the device hotspot first. Any other type does nothing.
        if (viewModel.getActivatorType() == 1) {
            navigateToConfig();
        } else if (viewModel.getActivatorType() == 2) {
            wifiSelectLauncher.launch(2);
        }
    }

    private void onWifiSelected(Integer callbackType) {
        // callbackType is the request number echoed by SelectWifiContract, not a result code from
        // the settings screen.
        if (callbackType == 1) {
            fillCurrentWifi();
        } else if (callbackType == 2) {
            // The phone must now be connected to the device's own hotspot
            String ssid = WiFiUtil.getCurrentSSID(getContext());
            boolean isSupportedWifi = false;
            // This is a substring match, so an SSID containing a listed value anywhere counts, not
            // only at its start.
            for (String prefix : DevActivator.SSID_PREFIXES) {
                if (ssid.contains(prefix)) {
                    isSupportedWifi = true;
                    break;
                }
            }
            if (isSupportedWifi) {
                navigateToConfig();
            } else {
                showMessage(getString(R.string.connect_device_hotspot));
            }
        }
    }

    private void navigateToConfig() {
        // In mode 2 the phone is on the hotspot by now, so the SSID comes from the field filled
        // earlier, not from the current connection. The SSID is trimmed before being passed on,
        // and the password is passed exactly as typed.
        String ssid = binding.hintText.getText().toString().trim();
        String pwd = binding.inputEditText.getText().toString();
        // The ssid, pwd, token and type keys carry the values to the network config destination.
        Bundle bundle = new Bundle();
        bundle.putString("ssid", ssid);
        bundle.putString("pwd", pwd);
        bundle.putString("token", viewModel.getToken());
        bundle.putInt("type", viewModel.getActivatorType());
        navigate(R.id.action_to_network_config, bundle);
    }

    private void fillCurrentWifi() {
        String ssid = WiFiUtil.getCurrentSSID(requireContext());
        binding.hintText.setText(ssid);
        // The SSID itself is the preference key for its saved password; an unknown SSID clears the
        // field instead of keeping the previous text.
        String pwd = SPStaticUtils.contains(ssid) ? SPStaticUtils.getString(ssid) : "";
        binding.inputEditText.setText(pwd);
    }

    private void showLocationServiceDialog() {
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.location_service_off),
                getString(R.string.location_service_hint),
                getString(R.string.go_to_settings),
                R.color.theme,
                this::openLocationSettings,
                getString(R.string.cancel),
                R.color.gray,
                DevActivatorFragment::dismissLocationDialog,
                true,
                null);
    }

    private boolean openLocationSettings(View view) {
        LocationUtils.openLocationSettings(getContext());
        return true;
    }

    private static boolean dismissLocationDialog(View view) {
        return true;
    }

    private void showWifiOffDialog() {
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.wifi_off),
                getString(R.string.location_service_hint),
                getString(R.string.go_to_settings),
                R.color.theme,
                this::openWifiSettings,
                getString(R.string.cancel),
                R.color.gray,
                DevActivatorFragment::dismissWifiDialog,
                true,
                null);
    }

    private boolean openWifiSettings(View view) {
        // Reuses request 1, so returning from settings refills the fields from the newly joined
        // network.
        wifiSelectLauncher.launch(1);
        return true;
    }

    private static boolean dismissWifiDialog(View view) {
        return true;
    }

    private void showLocationPermissionDialog() {
        // On Android 13 and later the title names the nearby Wi-Fi devices permission, the same
        // one requestWifiPermissions asks for there; earlier versions name location.
        String title = getString(R.string.permission_request_title, getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? R.string.nearby_wifi_devices_permission : R.string.location_permission));
        DialogUtils.showDialog(requireActivity(),
                title,
                getString(R.string.permission_rationale),
                getString(R.string.dialog_ok),
                R.color.theme,
                this::onRequestPermissionClick,
                getString(R.string.dialog_not_now),
                R.color.gray,
                DevActivatorFragment::dismissLocationPermissionDialog,
                true,
                null);
    }

    private boolean onRequestPermissionClick(View view) {
        requestWifiPermissions();
        return true;
    }

    private static boolean dismissLocationPermissionDialog(View view) {
        return true;
    }

    private void showWifiPermissionDialog() {
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.permission_denied_title),
                null,
                getString(R.string.go_to_settings),
                R.color.theme,
                this::openAppSettings,
                getString(R.string.dialog_cancel),
                R.color.gray,
                DevActivatorFragment::dismissPermissionDialog,
                true,
                null);
    }

    private boolean openAppSettings(View view) {
        CommonUtils.openAppSettings(requireContext());
        return true;
    }

    private static boolean dismissPermissionDialog(View view) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_activator;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkEnvironment();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each resume shows at most one
     * dialog. The fields are filled only when location service, permission and Wi-Fi all pass, and
     * because this runs on every resume, coming back from a settings screen checks again.
     */
    private void checkEnvironment() {
        if (!LocationUtils.isLocationEnabled(requireContext())) {
            showLocationServiceDialog();
        } else if (!LocationUtils.hasLocationPermission(requireContext())) {
            showLocationPermissionDialog();
        } else if (!WiFiUtil.isWifiOpen((WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE))) {
            showWifiOffDialog();
        } else {
            fillCurrentWifi();
        }
    }

    private void startEzModeActivator() {
        startActivator(1);
    }

    private void startApModeActivator() {
        startActivator(2);
    }

    private void requestWifiPermissions() {
        List<String> permissions = new ArrayList<>();
        // On Android 13 and later only NEARBY_WIFI_DEVICES is requested; earlier releases request
        // both coarse and fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.NEARBY_WIFI_DEVICES);
        } else {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onPermissionResult);
    }

    private void onPermissionResult(boolean allGranted, List<String> pendingPermissions, List<String> deniedPermissions) {
        // A partial grant counts as failure and leads to the app-settings dialog; a full grant
        // fills the fields at once, without waiting for the next resume.
        if (allGranted) {
            fillCurrentWifi();
        } else {
            showWifiPermissionDialog();
        }
    }

    private void startActivator(int type) {
        // A missing preference reads as false, so the tip dialog is shown until the user ticks its
        // checkbox.
        if (SPStaticUtils.getBoolean("without_activator_tip")) {
            viewModel.setActivatorType(type);
            viewModel.fetchActivatorToken();
        } else {
            // With the tip shown, pairing starts only after the tip's done callback and a second
            // confirmation; cancelling either leaves the view model untouched.
            DevActivator.showActivatorDialog(requireActivity(), new DevActivator.DevActivatorCallback() {
                @Override
                public void onDone() {
                    DialogUtils.showDialog(requireActivity(),
                            getString(R.string.start_pairing_confirm),
                            null,
                            getString(R.string.confirm),
                            R.color.theme,
                            this::confirmActivation,
                            getString(R.string.cancel),
                            R.color.gray,
                            view -> dismissConfirmDialog(view),
                            false,
                            null);
                }

                private boolean confirmActivation(View view) {
                    viewModel.setActivatorType(type);
                    viewModel.fetchActivatorToken();
                    return true;
                }

                private static boolean dismissConfirmDialog(View view) {
                    return true;
                }

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // This is saved on every toggle, before confirmation, so ticking the box skips
                    // the tip on the next start even if this one is cancelled.
                    SPStaticUtils.put("without_activator_tip", isChecked);
                }
            });
        }
    }

    @Override
    public void initListener() {
        // The back button leaves the screen, the close button reopens the tip dialog with no
        // callback, and the clear button opens Wi-Fi settings with request 1.
        binding.backButton.setOnClickListener(this::onStartClick);
        binding.closeButton.setOnClickListener(this::onHelpClick);
        binding.clearButton.setOnClickListener(this::onWifiSettingsClick);
        // The watcher also fires when fillCurrentWifi sets the SSID, so the mode buttons follow
        // both typed and filled text.
        binding.hintText.addTextChangedListener(textWatcher);
        binding.helpButton.setOnClickListener(this::onTogglePasswordClick);
        binding.primaryButton.setOnClickListener(this::onApModeClick);
        binding.secondaryButton.setOnClickListener(this::onEzModeClick);
    }

    @Override
    public void initState() {
        binding.secondaryButton.setChangeAlphaWhenPress(true);
        binding.secondaryButton.setChangeAlphaWhenDisable(true);
        binding.primaryButton.setChangeAlphaWhenPress(true);
        binding.primaryButton.setChangeAlphaWhenDisable(true);
    }

    private void onStartClick(View view) {
        handleBackPressed();
    }

    private void onHelpClick(View view) {
        // With a null callback nothing pairs afterwards; the dialog is shown for information only.
        DevActivator.showActivatorDialog(requireActivity(), null);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {}

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int j, int k) {}

        @Override
        public void afterTextChanged(Editable editable) {
            String ssid = binding.hintText.getText().toString().trim();
            // A whitespace-only SSID counts as empty, in line with the trim applied in
            // navigateToConfig.
            binding.secondaryButton.setEnabled(!TextUtils.isEmpty(ssid));
            binding.primaryButton.setEnabled(!TextUtils.isEmpty(ssid));
        }
    };
}
