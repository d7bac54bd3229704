/*
 * Lists the robot's saved floors beside a map and drives floor creation, saving, switching and
 * clear-all. The list comes from the view model through the refresh base class. Tapping an item
 * either opens the editing screen with that floor in the arguments or asks to switch the robot to
 * it. Confirmed add, save and switch actions have the map view build a command, which the view
 * model then publishes; clear-all goes to the view model directly. View-model events then drive
 * the screen: map and setting bytes are drawn, and an operation result of 1 leads to a list
 * reload.
 */
package com.dravonix.hoslam.sweeper.floor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.adapter.MultiFloorItemAdapter;
import com.dravonix.hoslam.base.BaseRefreshFragment;
import com.dravonix.hoslam.databinding.MultiFloorManagementBinding;
import com.dravonix.hoslam.sweeper.floor.bean.MultiFloorBean;
import com.dravonix.hoslam.sweeper.floor.viewmodel.MultiFloorManagementViewModel;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.dp.TuyaRequestDataDp;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thingclips.sweeper.R;

import java.util.List;

public class MultiFloorManagementFragment extends BaseRefreshFragment<MultiFloorManagementBinding, MultiFloorManagementViewModel, MultiFloorBean> {

    /**
     * Created once by getAdapter, which initState calls; createWrapRefresh passes this field as
     * is.
     */
    private MultiFloorItemAdapter adapter;
    /**
     * Only mapRefreshed does any work; the other callbacks are required by the interface and left
     * empty.
     */
    private RobotMapViewCallback mapCallback = new RobotMapViewCallback() {
        @Override
        public void mapRefreshed(AmSwBean sweeperData) {
            // Logs the map and each of its rooms when present; a null at any level just skips that
            // logging.
            if (sweeperData != null) {
                AmSwMapBean mapBean = sweeperData.getMapBean();
                if (mapBean != null) {
                    XLogger.logDebug("MultiFloor RobotMapViewCallback mapRefreshed " + mapBean.toString());
                    List<AmSwRoomBean> list = mapBean.getRoomBeanList();
                    if (list != null) {
                        for (AmSwRoomBean item : list) {
                            XLogger.logDebug("MultiFloor RobotMapViewCallback mapRefreshed " + item.toString());
                        }
                    }
                }
            }
            // Every refresh sends a heartbeat with the first entry of getBothValues, even when
            // sweeperData is null.
            viewModel.sendHeartBeat(TuyaRequestDataDp.getBothValues[0]);

            // Without data or a bitmap, the placeholder shows and the clear-all button is
            // disabled; with a bitmap, the placeholder hides and clear-all is allowed.
            boolean hasBitmap = sweeperData != null && sweeperData.getBitmap() != null;
            binding.ivMap.setVisibility(hasBitmap ? View.GONE : View.VISIBLE);
            binding.btnDeleteFloor.setEnabled(hasBitmap);
        }

        @Override
        public void areSelectChangedBlock(int[] ints) {
        }

        @Override
        public void itemCountRefreshed(int i, int i1) {
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] ints) {
        }

        @Override
        public void splitAreaLineRefreshed(int i) {
        }

        @Override
        public void virtualLineSettingRefreshed(int[] ints) {
        }
    };

    private void initMapView() {
        // The label reads create in add mode and save otherwise; setItems later overwrites it from
        // the floor count.
        binding.btnCreateFloor.setText(getString(viewModel.isAddMode() ? R.string.create_floor : R.string.save));
        binding.tmpMap.setSweeperWithFace(!TuyaProduct.isTypeOne(viewModel.getProductId()));
        // Unlike the editing screen, the route is shown and area names, suction and water volume
        // are hidden; touch input on the map is turned off.
        binding.tmpMap.hideRoute(false);
        binding.tmpMap.showAreaName(false);
        binding.tmpMap.showAreaSuction(false);
        binding.tmpMap.showAreaWaterVolume(false);
        binding.tmpMap.setTouchDetectorAvailable(false);
        binding.tmpMap.setCallback(mapCallback);
    }

    private MultiFloorItemAdapter getAdapter() {
        // Built only once, so the click listener is attached a single time however often this is
        // called.
        if (adapter == null) {
            adapter = new MultiFloorItemAdapter(getContext());
            adapter.setOnItemClickListener(this::onFloorItemAction);
        }
        return adapter;
    }

    // Action 0 opens the floor for editing, action 1 asks to switch to it.
    private void onFloorItemAction(MultiFloorBean floorBean, int action) {
        if (action == 0) {
            Bundle bundle = new Bundle();
            // This is the same key the editing screen reads back in its initObservers.
            bundle.putSerializable("multi_floor_bean", floorBean);
            navigate(R.id.action_floor_management_to_editing, bundle);
        } else if (action == 1) {
            showSwitchDialog(floorBean);
        }
    }

    @Override
    public void initArguments() {
        // The list starts visible; showMessage is what hides it.
        binding.layoutFloorList.setVisibility(View.VISIBLE);
    }

    @Override
    public void initState() {
        binding.btnCreateFloor.setChangeAlphaWhenPress(true);
        binding.btnCreateFloor.setChangeAlphaWhenDisable(true);

        binding.btnDeleteFloor.setChangeAlphaWhenPress(true);
        binding.btnDeleteFloor.setChangeAlphaWhenDisable(true);

        initMapView();

        binding.floorList.setAdapter(getAdapter());
        binding.floorList.setLayoutManager(new LinearLayoutManager(
            getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        viewModel.refreshFloorState();
        viewModel.loadFloorDataNow();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The cloud config refresh starts before any of the observers below is attached.
        viewModel.refreshCloudConfig();
        viewModel.getOnlineEvent().observe(this, this::showLoadingDialog);
        viewModel.getMessageEvent().observe(this, this::showToastMessage);
        viewModel.getRawDataEvent().observe(this, this::showFloorMap);
        viewModel.getMapDataEvent().observe(this, this::showSettingResult);
        viewModel.getOperationResultEvent().observe(this, this::onOperationResult);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnCreateFloor.setOnClickListener(this::onSaveClick);
        binding.btnDeleteFloor.setOnClickListener(this::onClearClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.release();
        viewModel.cancel();
    }

    private void onBackClick(View view) {
        handleBackPressed();
    }

    private void onClearClick(View view) {
        showClearAllDialog();
    }

    private void showClearAllDialog() {
        // Every dialog callback in this class returns true; cancel does nothing else.
        DialogUtils.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.clear_all_floor_map),
            getString(R.string.clear_all_floor_map_tip),
            getString(R.string.clear_all),
            R.color.color_FF4C6D,
            this::onClearConfirmed,
            getString(R.string.cancel),
            R.color.global_main_color,
            MultiFloorManagementFragment::onClearCancelled,
            true,
            null
        );
    }

    private boolean onClearConfirmed(View view) {
        showLoading(getString(R.string.loading));
        viewModel.clearAllFloors();
        // The wait is a fixed 1000 ms and does not depend on when the clear finishes. After it,
        // the dialog is dismissed, states 3 or 4 are reset and the floor list is fetched again.
        postDelayed(this::onLoadDelayFinished, 1000L);
        return true;
    }

    private static boolean onClearCancelled(View view) {
        return true;
    }

    private void onLoadDelayFinished() {
        // Runs 1000 ms after clear-all is confirmed. With operation state 3, the state is reset
        // before loadFloorList; with state 2, it is left as it is.
        DialogUtils.dismissDialog();
        // Only operation states 3 and 4 need a reset.
        if (viewModel.getOperationState() == 3
            || viewModel.getOperationState() == 4) {
            viewModel.resetState();
        }
        viewModel.loadFloorList();
    }

    private void onSaveClick(View view) {
        showSaveDialog();
    }

    private void showSaveDialog() {
        // Read at click time from the map view's current data.
        AmSwMapBean mapBean = binding.tmpMap.getSweeperData().getMapBean();
        // The dialog opens when there is no map, when the map is editable, or in add mode; only a
        // non-editable map outside add mode gets the toast instead.
        if (mapBean == null || mapBean.isEditable() || viewModel.isAddMode()) {
            DialogUtils.showTwoButtonDialog(
                requireActivity(),
                getString(viewModel.isAddMode() ? R.string.create_floor_map : R.string.save_floor_map),
                getString(viewModel.isAddMode() ? R.string.create_floor_map_tip : R.string.save_floor_map_tip),
                getString(viewModel.isAddMode() ? R.string.create_floor : R.string.save),
                R.color.global_confirm_color,
                this::onSaveConfirmed,
                getString(R.string.cancel),
                R.color.global_main_color,
                MultiFloorManagementFragment::onSaveCancelled,
                true,
                null
            );
        } else {
            ToastUtils.showShort(getString(R.string.map_not_edit_tip));
        }
    }

    private boolean onSaveConfirmed(View view) {
        showLoading(getString(R.string.loading));
        // In add mode the map view builds a new-floor command; otherwise it builds a save of the
        // current map. Either command is published through the view model.
        viewModel.publishAiObject(
            viewModel.isAddMode() ? binding.tmpMap.addFloorMap() : binding.tmpMap.saveFloorMap()
        );
        return true;
    }

    private static boolean onSaveCancelled(View view) {
        return true;
    }

    private void showLoadingDialog(boolean canClose) {
        // The flag is passed to the confirm dialog unchanged; confirming moves to the settings
        // screen.
        DialogUtils.showConfirmDialog(
            requireActivity(),
            canClose,
            getString(R.string.i_know),
            this::onResultConfirmed
        );
    }

    private boolean onResultConfirmed(View view) {
        navigate(R.id.action_floor_management_to_settings);
        return true;
    }

    private void onCreateDelayFinished() {
        DialogUtils.dismissDialog();
        navigate(R.id.action_floor_management_to_settings);
    }

    private void showToastMessage(String message) {
        // The message appears in a progress dialog; after 500 ms that dialog is dismissed and the
        // screen moves to settings.
        DialogUtils.showProgressDialog(requireActivity(), R.plurals.global_loading_text, message, false);
        postDelayed(this::onCreateDelayFinished, 500L);
    }

    private void showFloorMap(byte[] data) {
        // Editable state is reset before each new map is drawn, so showSaveDialog reads the flag
        // for this map.
        binding.tmpMap.resetEditable();
        int state = binding.tmpMap.showMap(data);
        // A nonzero state shows the placeholder; state 0 leaves it to mapRefreshed. The state is
        // logged either way.
        if (state != 0) {
            binding.ivMap.setVisibility(View.VISIBLE);
        }
        XLogger.logInfo("MultiFloor showMap: " + state);
    }

    private void showSettingResult(byte[] data) {
        // Setting bytes go to the map view separately from the map bytes; the returned state is
        // only logged.
        int state = binding.tmpMap.showSetting(data);
        XLogger.logInfo("MultiFloor showSetting: " + state);
    }

    private void showSwitchDialog(MultiFloorBean floorBean) {
        DialogUtils.showTwoButtonDialog(
            requireActivity(),
            getString(R.string.global_prompt_text),
            getString(R.string.robot_switch_tip),
            getString(R.string.switch_floor),
            R.color.global_confirm_color,
            view -> onSwitchConfirmed(floorBean, view),
            getString(R.string.cancel),
            R.color.global_main_color,
            MultiFloorManagementFragment::onSwitchCancelled,
            true,
            null
        );
    }

    private boolean onSwitchConfirmed(MultiFloorBean floorBean, View view) {
        showLoading(getString(R.string.loading));
        viewModel.publishAiObject(
            binding.tmpMap.switchFloorMap(floorBean.getSortOrder(), floorBean.getFileName())
        );
        return true;
    }

    private static boolean onSwitchCancelled(View view) {
        return true;
    }

    private void onSyncDelayFinished() {
        // Same steps as onLoadDelayFinished, but reached 500 ms after an operation result of 1
        // instead of 1000 ms after clear-all.
        DialogUtils.dismissDialog();
        // Only operation states 3 and 4 need a reset.
        if (viewModel.getOperationState() == 3
            || viewModel.getOperationState() == 4) {
            viewModel.resetState();
        }
        viewModel.loadFloorList();
    }

    private void onOperationResult(int result) {
        // Result 1 shows a sync dialog and reloads the list after 500 ms. Results 0 and 2 show the
        // failure and device-offline errors, and other values are ignored.
        if (result == 1) {
            DialogUtils.showProgressDialog(
                requireActivity(),
                R.plurals.global_transmit_text,
                getString(R.string.sync_floor),
                false
            );
            postDelayed(this::onSyncDelayFinished, 500L);
            return;
        }
        if (result == 0) {
            showErrorDialog(getString(R.string.sync_floor_failed));
            return;
        }
        if (result == 2) {
            showErrorDialog(getString(R.string.sync_floor_device_not_online));
        }
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; any message just hides the list.
        binding.layoutFloorList.setVisibility(View.GONE);
    }

    @Override
    protected void setItems(List<MultiFloorBean> items) {
        super.setItems(items);
        int floorCount = items.size();
        // Creation is allowed only below five floors: with 4 the button is enabled, with 5 it is
        // disabled. An empty list also enables it.
        binding.btnCreateFloor.setEnabled(floorCount < 5);
        // The label follows add mode (a floor saved), as initMapView sets it.
        binding.btnCreateFloor.setText(getString(floorCount > 0 ? R.string.create_floor : R.string.save));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the whole floor list.
        viewModel.loadFloorList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The list is not paged, so load-more ends at once with no more data.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.multi_floor_management;
    }

    @NonNull
    @Override
    protected BaseRefreshFragment.WrapRefresh createWrapRefresh() {
        // Hands the refresh layout and the adapter field to the base class.
        return new WrapRefresh<>(binding.floorRefreshLayout, adapter);
    }
}
