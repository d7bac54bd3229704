package com.dravonix.hoslam.sweeper.floor;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.MultiFloorEditingBinding;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.sweeper.floor.viewmodel.MultiFloorEditingViewModel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.widget.DialogUtils;
import com.thingclips.sweeper.R;

/**
 * Screen for one floor: shows its map and lets the user rename the floor or delete it. The floor
 * comes in the fragment arguments under "multi_floor_bean".
 */
public class MultiFloorEditingFragment extends BaseMvvmFragment<MultiFloorEditingBinding, MultiFloorEditingViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.multi_floor_editing;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadMapData();
        viewModel.requestMap();
    }

    @Override
    public void initObservers() {
        super.initObservers();

        // initState and onDeleteConfirmed read the floor from the view model, so it has to be set
        // from the arguments first. The arguments must hold a MultiFloorBean under this key.
        MultiFloorBean bean = (MultiFloorBean) getArguments().getSerializable("multi_floor_bean");
        viewModel.setFloorBean(bean);
    }

    @Override
    public void initState() {
        String floorName = viewModel.getFloorBean().getFloorName();
        // A null or empty floor name falls back to the generic floor-name label.
        if (TextUtils.isEmpty(floorName)) {
            floorName = getString(R.string.manage_floor_name);
        }
        binding.titleText.setText(floorName);

        setupMapView();
    }

    @Override
    public void initListener() {
        binding.backButton.setOnClickListener(this::onBackClick);
        // The undo button opens the rename dialog and the save button opens the delete dialog.
        binding.undoButton.setOnClickListener(this::onRenameClick);
        binding.saveButton.setOnClickListener(this::onDeleteClick);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.getResultDialogEvent().observe(this, this::showResultDialog);
        viewModel.getMessageEvent().observe(this, this::showSavedMessage);
        viewModel.getFloorMapEvent().observe(this, this::showFloorMap);
        viewModel.getFloorNameEvent().observe(this, this::setFloorName);
        viewModel.getEditResultEvent().observe(this, this::onEditResult);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.releaseResources();
    }

    private void setupMapView() {
        String productId = viewModel.getProductId();
        // Type-one products draw the robot without a face.
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.hideRoute(true);
        binding.mapView.showAreaName(true);
        // Suction and water-volume labels appear only for products that isKnownProduct rejects.
        binding.mapView.showAreaSuction(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.setShowAreaRect(false);

        binding.mapView.setCallback(new RobotMapViewCallback() {
            @Override
            public void mapRefreshed(AmSwBean sweeperData) {
                // The placeholder layout stays visible until the map delivers a bitmap.
                binding.secondLayout.setVisibility(
                    sweeperData.getBitmap() != null ? View.GONE : View.VISIBLE
                );
            }

            // The remaining callbacks are part of the interface and do nothing on this screen.
            @Override
            public void areSelectChangedBlock(int[] selectedIds) {
            }

            @Override
            public void itemCountRefreshed(int selectedCount, int totalCount) {
            }

            @Override
            public void forbidAreaSettingRefreshed(int[] forbidAreas) {
            }

            @Override
            public void splitAreaLineRefreshed(int splitLineCount) {
            }

            @Override
            public void virtualLineSettingRefreshed(int[] virtualLineTypeArray) {
            }
        });
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onRenameClick(View view) {
        showRenameDialog();
    }

    private void onDeleteClick(View view) {
        showDeleteFloorDialog();
    }

    private void showResultDialog(boolean isSuccess) {
        DialogUtils.showConfirmDialog(
            requireActivity(),
            isSuccess,
            getString(R.string.i_know),
            this::onResultConfirmed
        );
    }

    private void showFloorMap(byte[] data) {
        // A non-zero result from showFloorMap reveals the placeholder. Zero leaves the placeholder
        // as it was.
        int state = binding.mapView.showFloorMap(data);
        if (state != 0) {
            binding.secondLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setFloorName(String floorName) {
        binding.titleText.setText(floorName);
    }

    private void showDeleteFloorDialog() {
        DialogUtils.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.tips),
            getString(R.string.sure_delete_floor),
            getString(R.string.delete),
            R.color.color_FF4C6D,
            this::onDeleteConfirmed,
            getString(R.string.cancel),
            R.color.global_main_color,
            MultiFloorEditingFragment::onDeleteCancelled,
            true,
            null
        );
    }

    private void showRenameDialog() {
        // The rename input starts with the current title, trimmed.
        DialogUtils.showInputDialog(
            requireActivity(),
            getString(R.string.rename_floor),
            binding.titleText.getText().toString().trim(),
            null,
            30,
            this::onRenameConfirmed,
            MultiFloorEditingFragment::onRenameCancelled
        );
    }

    private void showSavedMessage(String message) {
        DialogUtils.showProgressDialog(requireActivity(), R.plurals.global_loading_text, message, false);
        // The progress dialog is held for 500 ms, then dismissed before moving to the management
        // screen.
        postDelayed(this::onSaveDelayFinished, 500L);
    }

    /**
     * 1 means the delete succeeded and 0 means it failed. Any other value is ignored.
     */
    private void onEditResult(int result) {
        if (result == 1) {
            DialogUtils.showProgressDialog(
                requireActivity(),
                R.plurals.global_transmit_text,
                getString(R.string.sync_edit_floor),
                false
            );
            postDelayed(this::onDeleteDelayFinished, 500L);
            return;
        }
        if (result == 0) {
            showErrorDialog(getString(R.string.delete_floor_fail));
        }
    }

    private void onSaveDelayFinished() {
        DialogUtils.dismissDialog();
        navigate(R.id.action_floor_editing_to_management);
    }

    /**
     * Closes this screen once the delete sync delay has passed.
     */
    private void onDeleteDelayFinished() {
        DialogUtils.dismissDialog();
        handleBackPressed();
    }

    private boolean onResultConfirmed(View view) {
        navigate(R.id.action_floor_editing_to_management);
        return true;
    }

    private boolean onDeleteConfirmed(View view) {
        showLoading(getString(R.string.clear_map_tip));
        // The command built by the map view goes to the view model. Its outcome comes back through
        // the edit-result event.
        viewModel.submitOperation(
            binding.mapView.deleteFloorMap(viewModel.getFloorBean().getFloorId())
        );
        return true;
    }

    private static boolean onDeleteCancelled(View view) {
        return true;
    }

    private boolean onRenameConfirmed(String value, EditText editText) {
        viewModel.renameFloor(value);
        return true;
    }

    private static boolean onRenameCancelled(View view) {
        return true;
    }
}
