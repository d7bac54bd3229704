/*
 * Lets the user share the current device with another account by phone number and region. The
 * confirm button is enabled only while both hasRegion and phoneValid hold. The region arrives
 * either from the area picker through the back stack key area_bean, or from TuyaRegion's location
 * lookup after the user agrees and location permission is granted. Confirming calls
 * AddShareViewModel.addShare, and its success or error event comes back here; success writes
 * add_share to the previous back stack entry so the share list reloads, then leaves this screen.
 * Two SharedPreferences flags, ask_for_phone_code_automatically and
 * agree_with_phone_code_automatically, record whether the consent prompt was already shown and the
 * user's answer.
 */
package com.dravonix.hoslam.devshare;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.AddShareBinding;
import com.dravonix.hoslam.ty.api.TuyaRegion;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.LocationUtils;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.permissionx.guolindev.PermissionX;
import com.thingclips.smart.home.sdk.bean.SharedUserInfoBean;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class AddShareFragment extends BaseMvvmFragment<AddShareBinding, AddShareViewModel> {
    /**
     * Both flags gate the confirm button. hasRegion also stops a later automatic location result
     * from replacing a region that was already applied.
     */
    private boolean hasRegion = false;
    private boolean phoneValid = false;

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluated after every edit from the trimmed text. CommonUtils.isValidAccount
            // decides validity, and the button also needs a region.
            String phone = binding.etInput.getText().toString().trim();
            phoneValid = CommonUtils.isValidAccount(phone);
            binding.btnConfirm.setEnabled(hasRegion && phoneValid);
        }
    };

    private void onRegionChanged(RegionBean regionBean) {
        if (regionBean != null) {
            applyRegion(regionBean);
        }
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onPhoneCodeClick(View view) {
        askPhoneCodeAutomatically();
    }

    private void onShareClick(View view) {
        showShareConfirm();
    }

    private void onShareSuccess(SharedUserInfoBean sharedUserInfoBean) {
        DialogUtils.dismissLoading();
        binding.btnConfirm.setEnabled(true);
        // The value set is null. DevShareFragment observes add_share on its own entry and reloads
        // on any emission, ignoring the value.
        getNavController().getPreviousBackStackEntry().getSavedStateHandle().set("add_share", null);
        handleBackPressed();
    }

    private void onShareError(String errorMsg) {
        showErrorDialog(errorMsg);
        // The button was disabled in onConfirmShare, so both outcomes re-enable it to allow
        // another try.
        binding.btnConfirm.setEnabled(true);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The area picker returns its choice through this entry's saved state; a null value is
        // ignored by onRegionChanged.
        getNavController().getCurrentBackStackEntry().getSavedStateHandle().<RegionBean>getLiveData("area_bean").observe(this, this::onRegionChanged);

        viewModel.getShareUserLiveData().observe(this, this::onShareSuccess);
        viewModel.getErrorLiveData().observe(this, this::onShareError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_share;
    }

    @Override
    public void initData() {
        super.initData();

        // 自动带上手机区号
        if (!hasRegion &&
                LocationUtils.isLocationEnabled(getContext()) &&
                LocationUtils.hasLocationPermission(getContext())) {
            // Location that is already on and permitted counts as consent. Both flags are set, so
            // a later tap on the region row goes straight to the picker instead of asking.
            if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
                SPStaticUtils.put("ask_for_phone_code_automatically", true);
            }

            if (!SPStaticUtils.getBoolean("agree_with_phone_code_automatically")) {
                SPStaticUtils.put("agree_with_phone_code_automatically", true);
            }

            fetchRegion();
        }
    }

    @Override
    public void initListener() {
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.layoutContent.setOnClickListener(this::onPhoneCodeClick);
        binding.btnConfirm.setOnClickListener(this::onShareClick);

        binding.etInput.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void initState() {
        super.initState();
        binding.btnConfirm.setChangeAlphaWhenPress(true);
        binding.btnConfirm.setChangeAlphaWhenDisable(true);
        // Starts disabled because neither a region nor a valid phone exists yet; applyRegion and
        // the text watcher turn it on.
        binding.btnConfirm.setEnabled(false);
    }

    private void applyRegion(@NonNull RegionBean regionBean) {
        viewModel.setRegion(regionBean);
        hasRegion = true;
        binding.tvOptionValue.setText(regionBean.getAreaName());
        // Same rule as the text watcher. For example, with a region applied but the phone field
        // empty, the button stays off until a valid account is typed.
        binding.btnConfirm.setEnabled(hasRegion && phoneValid);
    }

    private void askPhoneCodeAutomatically() {
        // The ask flag is set before the dialog opens, so the consent dialog appears at most once.
        // Every later tap opens the area picker, whatever the earlier answer was.
        if (!SPStaticUtils.getBoolean("ask_for_phone_code_automatically")) {
            XLogger.logInfo("TuyaRegion ask for phone code automatically");
            SPStaticUtils.put("ask_for_phone_code_automatically", true); // true-已问过
            DialogUtils.showDialog(requireActivity(),
                    getString(R.string.permission_confirm),
                    null,
                    getString(R.string.agree),
                    R.color.theme,
                    this::onAgreeAutoPhoneCode,
                    getString(R.string.disagree),
                    R.color.gray,
                    this::onDisagreeAutoPhoneCode,
                    false, null);
        } else {
            navigate(R.id.action_addShare_to_area);
        }
    }

    private boolean onAgreeAutoPhoneCode(View view) {
        XLogger.logInfo("TuyaRegion agree");
        SPStaticUtils.put("agree_with_phone_code_automatically", true); // 同意自动选择区号
        checkLocation();
        return true;
    }

    private boolean onDisagreeAutoPhoneCode(View view) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_addShare_to_area);
        return true;
    }

    private void checkLocation() {
        // Permission is requested only once location services are on; otherwise a dialog offers
        // the system location settings or the picker.
        if (LocationUtils.isLocationEnabled(getContext())) {
            requestLocationPermission();
        } else {
            showLocationDialog();
        }
    }

    private boolean onLocationSettingClick(View view) {
        XLogger.logInfo("TuyaRegion go location service setting");
        LocationUtils.openLocationSettings(getContext());
        return true;
    }

    private boolean onPhoneCodeDisagree(View view) {
        XLogger.logInfo("TuyaRegion disagree");
        SPStaticUtils.put("agree_with_phone_code_automatically", false);
        navigate(R.id.action_addShare_to_area);
        return true;
    }

    private boolean onConfirmShare(String areaCode, String phone, View view) {
        // Disabling the button before the request blocks a second share while one is in flight;
        // onShareSuccess or onShareError re-enables it.
        binding.btnConfirm.setEnabled(false);
        showLoading(getString(R.string.loading));
        viewModel.addShare(areaCode, phone);
        return true;
    }

    private static boolean onCancelShare(View view) {
        return true;
    }

    private void showLocationDialog() {
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.open_location_service),
                getString(R.string.open_location_service_msg),
                getString(R.string.setting),
                R.color.theme,
                this::onLocationSettingClick,
                getString(R.string.disagree),
                R.color.gray,
                this::onPhoneCodeDisagree,
                false, null);
    }

    private void showShareConfirm() {
        // The area code and phone are captured when the dialog opens, so edits made while it is
        // visible do not change what is sent. The device name falls back to the literal "device"
        // when the view model has none.
        String areaCode = viewModel.getRegion().getPhoneCode();
        String phone = binding.etInput.getText().toString().trim();

        DialogUtils.showDialog(requireActivity(),
                getString(R.string.share_title),
                getString(R.string.share_subtitle,
                        viewModel.getDevice() != null ? viewModel.getDevice().getName() : "device", phone),
                getString(R.string.share_button_title),
                R.color.theme,
                (view) -> onConfirmShare(areaCode, phone, view),
                getString(R.string.cancel),
                R.color.gray,
                AddShareFragment::onCancelShare,
                true, null);
    }

    private void fetchRegion() {
        // A region already held by TuyaRegion is reused; otherwise a location lookup runs, and its
        // result arrives later in onRegionResult.
        RegionBean regionBean = TuyaRegion.getInstance().getSelectedRegion();
        if (regionBean == null) {
            XLogger.logInfo("TuyaRegion init ");
            TuyaRegion.getInstance().locateRegion(activity, this::onRegionResult);
        } else {
            XLogger.logInfo("TuyaRegion already have location ");
            // A region already applied, for instance from the picker, is kept.
            if (!hasRegion) {
                applyRegion(regionBean);
            }
        }
    }

    private void requestLocationPermission() {
        // With permission already granted, the system request is skipped.
        if (LocationUtils.hasLocationPermission(getContext())) {
            fetchRegion();
            return;
        }

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // PermissionX reports back in onPermissionResult. A region is fetched only when allGranted
        // is true, which needs both coarse and fine location.
        PermissionX.init(requireActivity())
                .permissions(permissions)
                .request(this::onPermissionResult);
    }

    /**
     * The location result can arrive after the fragment is removed. In that case it is dropped
     * before applyRegion touches the binding.
     */
    private void onRegionResult(RegionBean regionBean) {
        if (!isAdded()) {
            return;
        }

        if (regionBean != null) {
            XLogger.logInfo("TuyaRegion get location succuss");
            if (!hasRegion) {
                applyRegion(regionBean);
            }
        } else {
            XLogger.logInfo("TuyaRegion get location timeout");
            // A null region is treated as a failed lookup and only shown as an error; hasRegion
            // and the button stay as they were.
            showErrorDialog(getString(R.string.rgn_get_location_tip));
        }
    }

    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // 允许自动切换区号
            XLogger.logInfo("TuyaRegion location permission granted");
            fetchRegion();
        } else {
            // 不允许自动切换区号,跳转至国家选择页面
            XLogger.logInfo("TuyaRegion disagree");
            SPStaticUtils.put("agree_with_phone_code_automatically", false); // 不自动选择区号
            navigate(R.id.action_addShare_to_area);
        }
    }
}
