/*
 * Shows the signed-in user's profile (avatar, nickname, masked account, phone, email, timezone and
 * region) and lets the user change the avatar and nickname, open account and timezone settings, or
 * log out. Data flows one way. initData asks the view model to refresh, and the user, region and
 * logout-result events observed in observeViewModel drive populateUserInfo, setRegion and the
 * success or error handlers. An avatar change passes through an options dialog, a permission
 * check, a rationale dialog, a PermissionX request, the camera or gallery launcher, an optional
 * crop launcher, and finally uploadUserAvatar with a file path. The three activity-result
 * launchers are registered once in the constructor and reused for every attempt.
 */
package com.dravonix.hoslam.user;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.base.model.RegionBean;
import com.dravonix.hoslam.databinding.UserCenterBinding;
import com.dravonix.hoslam.user.viewmodel.UserCenterViewModel;
import com.dravonix.hoslam.util.CommonUtils;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.util.camerahelp.CameraUtil;
import com.dravonix.hoslam.util.camerahelp.CropParams;
import com.dravonix.hoslam.util.camerahelp.CropPhotoContract;
import com.dravonix.hoslam.util.camerahelp.SelectPhotoContract;
import com.dravonix.hoslam.util.camerahelp.TakeCameraContract;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.thingclips.smart.android.user.bean.User;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends BaseMvvmFragment<UserCenterBinding, UserCenterViewModel> {

    /**
     * When true, photos from the camera or gallery go to the crop launcher first, and only the
     * cropped result is uploaded; when false, the raw photo path is uploaded directly.
     */
    private boolean cropAfterPick = true;
    private final ActivityResultLauncher<CropParams> cropLauncher;
    private final ActivityResultLauncher<Object> takeCameraLauncher;
    private final ActivityResultLauncher<Object> selectPhotoLauncher;


    /**
     * The launchers are registered here because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; each result callback receives the Uri, or null, that
     * its contract returns.
     */
    public UserCenterFragment() {
        super();
        cropLauncher = registerForActivityResult(new CropPhotoContract(), this::handleCroppedUri);
        takeCameraLauncher = registerForActivityResult(new TakeCameraContract(), this::handleTakenPhotoUri);
        selectPhotoLauncher = registerForActivityResult(new SelectPhotoContract(), this::handlePickedPhotoUri);
    }

    @Override
    public void initData() {
        // Starts the user fetch; its result arrives through the user event observed in
        // observeViewModel.
        viewModel.refreshUser();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.avatarImage5.setOnClickListener(this::onAvatarClick);
        binding.labelText11.setOnClickListener(this::onNicknameClick);
        binding.itemLayout6.setOnClickListener(UserCenterFragment::onEmailClick);
        binding.itemLayout2.setOnClickListener(this::onAccountItemClick);
        binding.itemLayout3.setOnClickListener(this::onTimezoneItemClick);
        binding.itemLayout1.setOnClickListener(this::onLogoutClick);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Observed with the fragment as lifecycle owner: the user event fills the page, the region
        // event shows or hides the region row, and the cancel events report the outcome of the
        // request started in logout().
        viewModel.getUserEvent().observe(this, this::populateUserInfo);
        viewModel.getRegionEvent().observe(this, this::setRegion);
        viewModel.getCancelSuccessEvent().observe(this, this::onUpdateSuccess);
        viewModel.getCancelErrorEvent().observe(this, this::onUpdateError);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_center;
    }

    @Override
    public void initState() {
        super.initState();
        // Gives pressed-state alpha feedback to the avatar and to the account, timezone and logout
        // rows.
        binding.avatarImage5.setChangeAlphaWhenPress(true);
        binding.itemLayout2.setChangeAlphaWhenPress(true);
        binding.itemLayout3.setChangeAlphaWhenPress(true);
        binding.itemLayout1.setChangeAlphaWhenPress(true);
    }

    private void onAccountItemClick(View view) {
        navigate(R.id.action_userCenterFragment_to_accountSettingFragment);
    }

    private void onTimezoneItemClick(View view) {
        Bundle bundle = new Bundle();
        // Reads the timezone from the user cached in the view model, so the settings screen opens
        // with the current value under the key "timezone_id".
        bundle.putString("timezone_id", viewModel.getUser().getTimezoneId());
        navigate(R.id.action_userCenterFragment_to_timezoneSettingFragment, bundle);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onAvatarClick(View view) {
        showAvatarOptions();
    }

    private void onNicknameClick(View view) {
        showNicknameDialog();
    }


    private static void onEmailClick(View view) {
    }

    /**
     * 根据用户信息更新页面展示
     */
    private void populateUserInfo(User user) {
        setAvatar(user.getHeadPic());
        setNickname(user.getNickName());
        binding.labelText6.setText(CommonUtils.maskContact(user.getUsername()));
        // The mobile row is set before the email row because setEmail reads the mobile row's
        // visibility to decide whether the email row shows its top divider.
        setMobile(user.getMobile());
        setEmail(user.getEmail());
        setTimezone(user.getTimezoneId());
        // 区域未显示时，根据用户信息请求区域
        if (binding.itemLayout8.getVisibility() == View.GONE) {
            viewModel.postUserRegion(user);
        }
    }

    /**
     * 请求成功，跳转登录页
     */
    private void onUpdateSuccess(Void v) {
        DialogUtils.dismissDialog();
        // Re-enables the logout row after the request completes so it can be tapped again.
        binding.itemLayout1.setEnabled(true);
        navigate(R.id.action_userCenterFragment_to_loginFragment);
    }

    /**
     * 请求失败
     *
     * @param error 错误信息
     */
    private void onUpdateError(String error) {
        // Shows the message first, then re-enables the logout row so another attempt can be made.
        showErrorDialog(error);
        binding.itemLayout1.setEnabled(true);
    }

    private void handleCroppedUri(Uri uri) {
        // A null Uri from the crop screen is ignored without any message, unlike the camera and
        // gallery handlers, which show the not-found error.
        if (uri != null) {
            // The Uri is turned into a file path because uploadUserAvatar takes a path string.
            String filePath = CameraUtil.getFilePath(getContext(), uri);
            XLogger.logInfo("CropPhotoContract " + filePath);
            viewModel.uploadUserAvatar(filePath);
        }
    }

    private void handleTakenPhotoUri(Uri uri) {
        if (uri != null) {
            // With cropping on, the photo goes to the crop launcher and the upload happens later
            // in handleCroppedUri.
            if (cropAfterPick) {
                cropLauncher.launch(new CropParams(uri));
            } else {
                String filePath = CameraUtil.getFilePath(getContext(), uri);
                XLogger.logInfo("TakeCameraContract " + filePath);
                viewModel.uploadUserAvatar(filePath);
            }
        } else {
            // A null Uri means no photo came back from the camera, so the not-found error is shown
            // and nothing is uploaded.
            showErrorDialog(getString(R.string.not_found_avatar));
        }
    }

    /**
     * Handles gallery results the same way handleTakenPhotoUri handles camera results; only the
     * log tag differs.
     */
    private void handlePickedPhotoUri(Uri uri) {
        if (uri != null) {
            if (cropAfterPick) {
                cropLauncher.launch(new CropParams(uri));
            } else {
                String filePath = CameraUtil.getFilePath(getContext(), uri);
                XLogger.logInfo("SelectPhotoContract " + filePath);
                viewModel.uploadUserAvatar(filePath);
            }
        } else {
            showErrorDialog(getString(R.string.not_found_avatar));
        }
    }

    /**
     * 登出
     */
    private boolean onLogoutConfirmClick(View v) {
        // Logging out shows a loading state and sends the request; navigation waits for the
        // success event.
        logout();
        return true;
    }

    private static boolean dismissLogoutDialog(View view) {
        return true;
    }

    private boolean requestCameraFromDialog(View view) {
        requestCameraPermission();
        return true;
    }

    private static boolean dismissCameraRationale(View view) {
        return true;
    }

    private boolean requestStorageFromDialog(View view) {
        requestStoragePermission();
        return true;
    }

    private static boolean dismissStorageRationale(View view) {
        return true;
    }

    /**
     * 打开应用程序详情
     */
    private boolean onDeleteAccountClick(View v) {
        // Opens this app's system settings page, where the user can grant a denied permission by
        // hand.
        CommonUtils.openAppSettings(requireContext());
        return true;
    }

    private static boolean dismissDeleteAccountDialog(View view) {
        return true;
    }

    private void onTakePhotoOptionClick(View view) {
        // The options dialog is closed first so the permission rationale or camera screen does not
        // appear on top of it.
        DialogUtils.dismissDialog();
        checkCameraPermission();
    }

    private void onPickPhotoOptionClick(View view) {
        DialogUtils.dismissDialog();
        checkStoragePermissionAndPick();
    }

    private boolean saveNickname(String s, EditText editText) {
        viewModel.updateNickName(s);
        return true;
    }

    private static boolean dismissNicknameDialog(View view) {
        return true;
    }

    private void onCameraPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        // Only the granted flag decides the branch; the two permission lists are not read.
        if (granted) {
            launchCamera();
        } else {
            showPermissionDeniedDialog();
        }
    }

    private void onStoragePermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            launchGalleryPicker();
        } else {
            showPermissionDeniedDialog();
        }
    }

    /*---------------------------------相机权限相关---------------------------------*/

    private void checkCameraPermission() {
        // When the camera permission is already held, the camera opens at once. Otherwise a
        // rationale dialog is shown, and only its continue button triggers the system permission
        // request.
        if (PermissionX.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            launchCamera();
        } else {
            DialogUtils.showConfirmDialog(requireActivity(),
                    getString(R.string.permission_dialog_requestDialog_title),
                    getString(R.string.permission_camera_message),
                    getString(R.string.continue_text),
                    R.drawable.shape_a5_half_onsurface_with_onsurface_ripple,
                    this::requestCameraFromDialog,
                    getString(R.string.not_now),
                    R.drawable.shape_a5_half_onsurface_ripple,
                    UserCenterFragment::dismissCameraRationale,
                    true, null);

        }
    }

    private void checkStoragePermissionAndPick() {
        boolean hasStoragePermission;
        // The permissions to check depend on the API level: API 33 and above needs
        // READ_MEDIA_IMAGES, API 29 to 32 needs READ_EXTERNAL_STORAGE, and below 29 both read and
        // write external storage must be granted. For example, on API 30 only the read permission
        // is checked, while on API 28 a missing write permission also leads to the rationale
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasStoragePermission = PermissionX.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            hasStoragePermission = PermissionX.isGranted(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                hasStoragePermission = hasStoragePermission && PermissionX.isGranted(requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (hasStoragePermission) {
            launchGalleryPicker();
        } else {
            DialogUtils.showConfirmDialog(requireActivity(),
                    getString(R.string.permission_dialog_request_title),
                    getString(R.string.permission_storage_message),
                    getString(R.string.continue_text),
                    R.drawable.shape_a5_half_onsurface_with_onsurface_ripple,
                    this::requestStorageFromDialog,
                    getString(R.string.not_now),
                    R.drawable.shape_a5_half_onsurface_ripple,
                    UserCenterFragment::dismissStorageRationale,
                    true, null);
        }
    }

    private void launchCamera() {
        // The contracts take no real input, so null is passed as the launch argument.
        takeCameraLauncher.launch(null);
    }

    private void launchGalleryPicker() {
        selectPhotoLauncher.launch(null);
    }

    private void requestCameraPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(this::onCameraPermissionResult);
    }

    private void requestStoragePermission() {
        // Builds the same per-API-level list that checkStoragePermissionAndPick checks, so the two
        // must be changed together or a granted request could still fail that check.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        PermissionX.init(this)
                .permissions(permissions)
                .request(this::onStoragePermissionResult);
    }

    private void showPermissionDeniedDialog() {
        // Shown after any denied camera or storage request; its confirm button opens the app
        // settings page through onDeleteAccountClick.
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.permission_need_auth),
                null,
                getString(R.string.confirm),
                R.drawable.shape_a5_half_onsurface_with_onsurface_ripple,
                this::onDeleteAccountClick,
                getString(R.string.cancel),
                R.drawable.shape_a5_half_onsurface_ripple,
                UserCenterFragment::dismissDeleteAccountDialog,
                true, null);
    }

    /*---------------------------------头像相关---------------------------------*/

    /**
     * 更新头像
     */
    private void setAvatar(String headPic) {
        // An empty or null URL shows the bundled default avatar; otherwise Glide loads the remote
        // image into the avatar view.
        if (TextUtils.isEmpty(headPic)) {
            binding.avatarImage5.setImageResource(R.drawable.head_default);
        } else {
            Glide.with(getContext())
                    .load(headPic)
                    .into(binding.avatarImage5);
        }
    }

    /**
     * 更新邮箱
     */
    private void setEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            binding.itemLayout6.setVisibility(View.GONE);
        } else {
            binding.itemLayout6.setVisibility(View.VISIBLE);
            String maskedEmail = CommonUtils.maskEmail(email);
            binding.labelText7.setText(maskedEmail);
            // The email row's top divider is hidden (alpha 0) when the mobile row is gone and
            // fully opaque (255) when the mobile row shows. For example, a user with an email but
            // no phone sees the email row without a divider.
            if (binding.itemLayout9.getVisibility() == View.GONE) {
                binding.itemLayout6.setTopDividerAlpha(0);
            } else {
                binding.itemLayout6.setTopDividerAlpha(255);
            }
        }
    }

    /**
     * 更新区域
     */
    private void setRegion(RegionBean regionBean) {
        // A null region hides the row, which also lets populateUserInfo request the region again
        // on the next user event.
        if (regionBean != null) {
            binding.itemLayout8.setVisibility(View.VISIBLE);
            binding.labelText9.setText(regionBean.getAreaName());
        } else {
            binding.itemLayout8.setVisibility(View.GONE);
        }
    }

    /**
     * 更新手机号
     */
    private void setMobile(String username) {
        // The parameter holds the mobile number passed from populateUserInfo; an empty value hides
        // the mobile row, which in turn changes the email row's divider.
        if (TextUtils.isEmpty(username)) {
            binding.itemLayout9.setVisibility(View.GONE);
        } else {
            binding.itemLayout9.setVisibility(View.VISIBLE);
            binding.labelText12.setText(CommonUtils.maskPhone(username));
        }
    }

    /**
     * 更新昵称
     */
    private void setNickname(String nickname) {
        // An empty or null nickname falls back to the default nickname string, so a user whose
        // nickname is "" sees the localized default.
        String displayNickname = TextUtils.isEmpty(nickname)
                ? getString(R.string.account_default_nickname)
                : nickname;
        binding.labelText11.setText(displayNickname);
    }

    /**
     * 更新时区
     */
    private void setTimezone(String timezone) {
        // CommonUtils converts the stored timezone id into the name shown on the row.
        String timezoneName = CommonUtils.getTimezoneName(timezone);
        binding.labelText4.setText(timezoneName);
    }

    /*---------------------------------弹窗相关---------------------------------*/

    private void showAvatarOptions() {
        // Inflated with a null parent because the view is handed to DialogUtils as the custom
        // dialog's content.
        View contentView = getLayoutInflater().inflate(R.layout.dialog_title_with_options, null);
        TypeFaceTextView dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogTitle.setText(R.string.add_photo_text);
        QMUIConstraintLayout takePhotoOption = contentView.findViewById(R.id.take_photo_option);
        takePhotoOption.setChangeAlphaWhenPress(true);
        takePhotoOption.setOnClickListener(this::onTakePhotoOptionClick);
        QMUIConstraintLayout chooseFromGalleryOption = contentView.findViewById(R.id.choose_from_gallery_option);
        chooseFromGalleryOption.setChangeAlphaWhenPress(true);
        chooseFromGalleryOption.setOnClickListener(this::onPickPhotoOptionClick);

        DialogUtils.showCustomDialog(requireActivity(), contentView);
    }

    private void showNicknameDialog() {
        // The input dialog is prefilled with the nickname cached in the view model, and saving
        // passes the entered text to updateNickName.
        String initialText = viewModel.getUser().getNickName();
        DialogUtils.showInputDialog(requireActivity(),
                getString(R.string.reset_nickname_title),
                initialText,
                null,
                30,
                this::saveNickname,
                UserCenterFragment::dismissNicknameDialog);
    }

    private void showLogoutDialog() {
        // The log-out button is colored red; confirming calls onLogoutConfirmClick, which starts
        // the request.
        DialogUtils.showConfirmDialog(requireActivity(),
                getString(R.string.are_you_sure),
                getString(R.string.confirm_to_logout),
                getString(R.string.log_out),
                R.color.red,
                this::onLogoutConfirmClick,
                getString(R.string.cancel),
                R.drawable.shape_a5_half_onsurface_ripple,
                UserCenterFragment::dismissLogoutDialog,
                true, null);
    }

    /*---------------------------------API相关---------------------------------*/

    private void logout() {
        // The loading state stays until a cancel event arrives; onUpdateSuccess then dismisses the
        // dialog and navigates to login, while onUpdateError shows the error.
        showLoading(getString(R.string.loading));
        viewModel.cancelAccount();
    }
}
