/*
 * Shows one device's details and lets the user change its avatar and name and copy its ID. An
 * avatar change runs as a chain: the picker dialog, a permission check with a rationale dialog, a
 * PermissionX request, the camera or album launcher, the crop launcher, and finally
 * viewModel.updateIcon with a file path. A rename goes from an input dialog to
 * viewModel.renameDevice. Neither path redraws the screen itself; the view model's icon and name
 * events, observed in observeViewModel, update the avatar and name once the server call succeeds.
 */
package com.dravonix.hoslam.sweeper.info;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;

import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.DevInfoBinding;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 设备信息页面组件，涉及权限调用，拍照，相册选取，图片更新等
 */
public class DevInfoFragment extends BaseMvvmFragment<DevInfoBinding, DevInfoViewModel> {
    /**
     * While true, camera and album results are cropped first and only the cropped image reaches
     * updateIcon. When false, the picked image's path goes straight to updateIcon.
     */
    private boolean needCrop = true;

    /**
     * All three launchers are registered in field initializers because androidx requires
     * registerForActivityResult before the fragment is created; registering later throws
     * IllegalStateException. Each result callback receives a Uri, or null when no image came back.
     */
    private final ActivityResultLauncher<CropParams> cropLauncher =
            registerForActivityResult(new CropPhotoContract(), this::onCropResult);
    private final ActivityResultLauncher<Object> takeCameraLauncher =
            registerForActivityResult(new TakeCameraContract(), this::onCameraResult);
    private final ActivityResultLauncher<Object> selectPhotoLauncher =
            registerForActivityResult(new SelectPhotoContract(), this::onSelectResult);

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Each event carries the value the view model sent after a successful server call, so the
        // screen only shows changes the server accepted.
        viewModel.getIconEvent().observe(this, this::onIconUrlChanged);
        viewModel.getNameEvent().observe(this, this::onNameChanged);
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.avatarImage.setOnClickListener(this::onIconClick);
        binding.nameRow.setOnClickListener(this::onNameEditClick);
        binding.modelRow.setOnClickListener(this::onCopyIdClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dev_info;
    }

    @Override
    public void initState() {
        binding.nameRow.setChangeAlphaWhenPress(true);
        binding.modelRow.setChangeAlphaWhenPress(true);

        // A missing device counts as not shared. Shared devices hide the QR code, divider and
        // volume row, and disable avatar and name editing, so neither edit flow can start here for
        // them.
        boolean isShare = viewModel.getDevice() != null && viewModel.getDevice().getIsShare();
        binding.qrCodeImage.setVisibility(isShare ? View.GONE : View.VISIBLE);
        binding.divider.setVisibility(isShare ? View.GONE : View.VISIBLE);
        binding.volumeRow.setVisibility(isShare ? View.GONE : View.VISIBLE);
        binding.avatarImage.setEnabled(!isShare);
        binding.nameRow.setEnabled(!isShare);

        // With no device the avatar falls back to the default image, because showIcon treats null
        // as empty, and the name is left blank.
        showIcon(viewModel.getDevice() != null ? viewModel.getDevice().getIconUrl() : null);
        binding.nameValue.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
        showDeviceInfo();
    }

    // ==================== 事件处理 ====================

    private void onBackClick(View v) { handleBackPressed(); }
    private void onIconClick(View v) { showAvatarPicker(); }
    private void onNameEditClick(View v) { showNameEditDialog(); }
    /**
     * Copies whatever text deviceIdValue currently shows, which showDeviceInfo filled from the
     * device.
     */
    private void onCopyIdClick(View v) { showSuccess(getString(R.string.copy_ok)); copyDeviceId(); }

    private void onIconUrlChanged(String url) { showIcon(url); }
    private void onNameChanged(String name) { binding.nameValue.setText(name); }

    // ==================== 图片处理 ====================

    /** 裁剪结果回调 → 更新头像 */
    private void onCropResult(Uri uri) {
        // A null Uri means cropping produced no image and is dropped silently, unlike the camera
        // and album paths, which show an error dialog.
        if (uri != null) {
            // The content Uri is turned into a file path because updateIcon takes a path. That
            // same path is what the icon event later hands back to showIcon.
            String path = CameraUtil.getFilePath(getContext(), uri);
            XLogger.logInfo("CropPhotoContract " + path);
            viewModel.updateIcon(path);
        }
    }

    /** 拍照结果回调 → 决定是否裁剪 */
    private void onCameraResult(Uri uri) {
        // With needCrop true, the photo goes to the crop launcher and reaches updateIcon only
        // through onCropResult. A null Uri shows the no-picture error instead.
        if (uri != null) {
            if (needCrop) cropLauncher.launch(new CropParams(uri));
            else {
                String path = CameraUtil.getFilePath(getContext(), uri);
                XLogger.logInfo("TakeCameraContract " + path);
                viewModel.updateIcon(path);
            }
        } else {
            showErrorDialog(getString(R.string.toast_no_picture));
        }
    }

    /** 相册选图结果回调 */
    private void onSelectResult(Uri uri) {
        // Same branching as onCameraResult, applied to an album pick.
        if (uri != null) {
            if (needCrop) cropLauncher.launch(new CropParams(uri));
            else {
                String path = CameraUtil.getFilePath(getContext(), uri);
                XLogger.logInfo("SelectPhotoContract " + path);
                viewModel.updateIcon(path);
            }
        } else {
            showErrorDialog(getString(R.string.toast_no_picture));
        }
    }

    /**
     * granted is PermissionX's all-granted flag and both lists are ignored, so any refusal leads
     * to the settings guidance dialog.
     */
    private void onCameraPermissionResult(boolean granted, List<String> perms, List<String> denied) {
        if (granted) launchCamera();
        else showPermissionDeniedDialog();
    }

    private void onAlbumPermissionResult(boolean granted, List<String> perms, List<String> denied) {
        if (granted) launchAlbum();
        else showPermissionDeniedDialog();
    }

    private void onPickCameraClick(View v) { DialogUtils.dismiss(); openCameraWithPermission(); }
    private void onPickAlbumClick(View v) { DialogUtils.dismiss(); openAlbumWithPermission(); }

    /**
     * Sends the entered text as typed. The name on screen changes only when onNameChanged receives
     * the confirmed name.
     */
    private boolean onNameConfirmed(String text, EditText et) { viewModel.renameDevice(text); return true; }
    private static boolean onNameDialogCancel(View v) { return true; }

    private boolean openAppSettings(View v) {
        CommonUtils.openAppSettings(requireContext());
        return true;
    }

    private static boolean onPermissionDialogCancel(View v) { return true; }

    // ==================== 权限请求方法 ====================

    /** 拍照 */
    private void launchCamera() {
        // Both contracts take an Object input and are launched with null.
        takeCameraLauncher.launch(null);
    }
    /** 选择相册 */
    private void launchAlbum() {
        selectPhotoLauncher.launch(null);
    }

    /** 显示设备图标 */
    private void showIcon(String url) {
        // Null and "" are handled alike. A non-empty value may be a remote URL or, after
        // updateIcon, a local file path; Glide loads either.
        if (TextUtils.isEmpty(url)) binding.avatarImage.setImageResource(R.mipmap.ic_default_icon);
        else Glide.with(getContext()).load(url).into(binding.avatarImage);
    }

    /** 显示设备信息（ID、版本、IP、MAC、时区） */
    private void showDeviceInfo() {
        if (viewModel.getDevice() != null) {
            binding.deviceIdValue.setText(viewModel.getDevice().getDevId());
            binding.firmwareValue.setText(viewModel.getDevice().getVerSw());
            binding.languageRow.setVisibility(TextUtils.isEmpty(viewModel.getDevice().getIp()) ? View.GONE : View.VISIBLE);
            binding.ipValue.setText(viewModel.getDevice().getIp());
            // The MAC row is hidden when the device reports no MAC, but its text is still set.
            binding.macRow.setVisibility(TextUtils.isEmpty(viewModel.getDevice().getMac()) ? View.GONE : View.VISIBLE);
            binding.macValue.setText(viewModel.getDevice().getMac());
            // The stored timezone ID is converted by CommonUtils.getTimezoneName before it is
            // shown.
            binding.timezoneValue.setText(CommonUtils.getTimezoneName(viewModel.getDevice().getTimezoneId()));
        }
    }

    /** 弹出头像选择菜单（拍照/相册） */
    private void showAvatarPicker() {
        View view = getLayoutInflater().inflate(R.layout.dialog_pick_avatar, null);
        TypeFaceTextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.original_pic_not_add);

        QMUIConstraintLayout btnCamera = view.findViewById(R.id.btnCamera);
        btnCamera.setChangeAlphaWhenPress(true);
        btnCamera.setOnClickListener(this::onPickCameraClick);

        QMUIConstraintLayout btnAlbum = view.findViewById(R.id.btnAlbum);
        btnAlbum.setChangeAlphaWhenPress(true);
        btnAlbum.setOnClickListener(this::onPickAlbumClick);

        DialogUtils.showContentDialog(requireActivity(), view);
    }

    /** 显示重命名输入对话框 */
    private void showNameEditDialog() {
        // The dialog is prefilled with the trimmed name currently on screen. Confirm goes to
        // onNameConfirmed; cancel goes to onNameDialogCancel, which does nothing else.
        DialogUtils.showInputDialog(
                requireActivity(),
                getString(R.string.rename),
                binding.nameValue.getText().toString().trim(),
                null, 30,
                this::onNameConfirmed,
                DevInfoFragment::onNameDialogCancel
        );
    }

    /** 显示权限被拒绝的引导对话框 */
    private void showPermissionDeniedDialog() {
        // Shown after PermissionX reports a refusal. The confirm button opens this app's system
        // settings page, and the cancel handler does nothing else.
        DialogUtils.showConfirmDialog(
                requireActivity(),
                getString(R.string.permission_denied),
                null,
                getString(R.string.permission_denied_tips),
                R.color.colorPrimary,
                this::openAppSettings,
                getString(R.string.cancel),
                R.color.darkGray,
                DevInfoFragment::onPermissionDialogCancel,
                true, null
        );
    }

    /** 相机权限检查 → 未授权时显示说明对话框 */
    private void openCameraWithPermission() {
        // When CAMERA is already granted, the camera starts at once. Otherwise a rationale dialog
        // comes first, and only its confirm button issues the PermissionX request.
        if (PermissionX.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            launchCamera();
        } else {
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.permission_request_camera),
                    getString(R.string.permission_request_camera_message),
                    getString(R.string.ok),
                    R.color.colorPrimary,
                    this::onCameraRationaleConfirm,
                    getString(R.string.no),
                    R.color.darkGray,
                    DevInfoFragment::onCameraRationaleCancel,
                    true, null
            );
        }
    }

    /** 执行相机权限请求（用户点"允许"后触发） */
    private void requestCameraPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request(this::onCameraPermissionResult);
    }

    private boolean onCameraRationaleConfirm(View v) {
        requestCameraPermission();
        return true;
    }

    private static boolean onCameraRationaleCancel(View v) { return true; }

    /** 相册权限检查（适配 Android 13+ / 10-12 / 10 以下） */
    private void openAlbumWithPermission() {
        // The permissions checked here must match those requested in requestAlbumPermission. For
        // example, API 33 needs only READ_MEDIA_IMAGES, API 30 only READ_EXTERNAL_STORAGE, and API
        // 28 needs both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE.
        boolean hasPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermission = PermissionX.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            hasPermission = PermissionX.isGranted(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                hasPermission = hasPermission && PermissionX.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (hasPermission) {
            launchAlbum();
        } else {
            DialogUtils.showConfirmDialog(
                    requireActivity(),
                    getString(R.string.permission_request_storage),
                    getString(R.string.permission_request_storage_message),
                    getString(R.string.ok),
                    R.color.colorPrimary,
                    this::onAlbumRationaleConfirm,
                    getString(R.string.no),
                    R.color.darkGray,
                    DevInfoFragment::onAlbumRationaleCancel,
                    true, null
            );
        }
    }

    /** 执行相册权限请求 */
    private void requestAlbumPermission() {
        // Builds the same version-dependent list that openAlbumWithPermission checks, so once all
        // of these are granted that check passes the next time.
        List<String> perms = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        PermissionX.init(this)
                .permissions(perms)
                .request(this::onAlbumPermissionResult);
    }

    private boolean onAlbumRationaleConfirm(View v) {
        requestAlbumPermission();
        return true;
    }

    private static boolean onAlbumRationaleCancel(View v) { return true; }

    private void copyDeviceId() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "DevId" only describes the clip; the copied text is the trimmed text of
        // deviceIdValue.
        ClipData data = ClipData.newPlainText("DevId", binding.deviceIdValue.getText().toString().trim());
        cm.setPrimaryClip(data);
    }
}
