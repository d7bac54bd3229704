/*
 * Edits a robot's stopping points on its map view. The view model pushes the running state, raw
 * map and route bytes, and stopping-point lists. This fragment feeds them to the map view, caches
 * the latest point list, and locks point editing and most buttons while the robot is running.
 * Buttons reverse, thin, clear or redraw the points shown on the map, and submit sends the map's
 * current list through the view model. A device error shows a message and then leaves for the run
 * screen.
 */
package com.dravonix.hoslam.sweeper.point;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperPointEditingBinding;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.widget.DialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * 扫地机停止点编辑页面，用以编辑机器人在地图上的停泊位置
 */
public class SweeperPointEditingFragment extends BaseMvvmFragment<SweeperPointEditingBinding, SweeperPointEditingViewModel> {

    /** 是否在下次地图刷新时开启停泊点编辑 */
    private boolean mapReady;

    /**
     * Latest list from the view model, kept only once the map has a bitmap. applyStoppingPoints
     * redraws the map from it.
     */
    private List<AmSwStoppingPointBean> stoppingPoints = new ArrayList<>();

    /** 地图回调实例 */
    private RobotMapViewCallback mapCallback = new RobotMapViewCallback() {

        @Override
        public void areSelectChangedBlock(int[] ids) {

        }

        @Override
        public void mapRefreshed(AmSwBean data) {
            // Placeholder content is shown while the map has no bitmap and hidden once one
            // arrives.
            binding.layoutContent2.setVisibility(data.getBitmap() == null ? View.VISIBLE : View.GONE);
            // mapReady is cleared on first use, so editability is set from the status code only on
            // the first refresh after setupMapView. Later changes come from updateStatusLabel.
            if (mapReady) {
                mapReady = false;
                binding.robotMapView.pointsEditable(viewModel.getRobotStatusCode() <= 0);
            }
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] ids) {

        }

        @Override
        public void itemCountRefreshed(int areaId, int itemCount) {

        }

        @Override
        public void virtualLineSettingRefreshed(int[] ids) {

        }

        @Override
        public void splitAreaLineRefreshed(int count) {

        }
    };

    private boolean onExitDialogClick(View v) {
        navigate(R.id.sweeper_run);
        return true;
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        viewModel.refreshDeviceState();
        viewModel.getOnlineEvent().observe(this, this::showRunningDialog);
        viewModel.getErrorEvent().observe(this, this::showErrorThenExit);
        viewModel.getRobotStatusEvent().observe(this, this::updateStatusLabel);
        viewModel.getRawDataEvent().observe(this, this::showMapData);
        viewModel.getRawPayloadEvent().observe(this, this::showRouteData);
        viewModel.getStoppingPointsEvent().observe(this, this::onStoppingPointsChanged);
    }

    /**
     * 更新机器人状态显示标签
     */
    private void updateStatusLabel(String state) {
        // Codes above 0 count as running, and -2 is drawn green. The same code gates editing in
        // mapRefreshed and the start/pause choice in toggleRunState.
        int code = viewModel.getRobotStatusCode();

        // Example: with status value "5" and state "standby", the key is "dp_5_standby". If the
        // i18n map is null or lacks that key, the text comes from TuyaDpKit instead.
        String key = "dp_" + viewModel.getRobotStatusValue() + "_" + state;
        binding.tvDeviceStatus.setText(
            DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(key)
            ? (String) DravonixApp.currentI18n.get(key)
            : TuyaDpKit.getRobotStatusText(getContext(), state)
        );

        binding.tvDeviceStatus.setTextColor(getContext().getColor(code == -2 ? R.color.color_00AD00 : R.color.colorPrimary));

        Drawable icon = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_circle));
        DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), code == -2 ? R.color.color_00AD00 : R.color.colorPrimary));
        binding.imageView.setImageDrawable(icon);
        binding.imageView.setVisibility(View.VISIBLE);

        // While the robot is running, the map points and btnRound2 to btnRound6 are disabled,
        // leaving back and the start/pause button usable.
        boolean isRunning = code > 0;
        binding.robotMapView.pointsEditable(!isRunning);
        binding.btnRound4.setEnabled(!isRunning);
        binding.btnRound2.setEnabled(!isRunning);
        binding.btnRound3.setEnabled(!isRunning);
        binding.btnRound5.setEnabled(!isRunning);
        binding.btnRound6.setEnabled(!isRunning);

        // The label is hard-coded: 暂停 (pause) while running, 开始 (start) otherwise.
        binding.btnRound1.setText(isRunning ? "暂停" : "开始");
    }

    private void onStoppingPointsChanged(List<AmSwStoppingPointBean> points) {
        // Lists that arrive before a map bitmap exists are neither drawn nor cached, so they are
        // not replayed when the map appears.
        if (binding.robotMapView.getBitmap() != null) {
            this.stoppingPoints = points;
            binding.robotMapView.refreshStoppingPoints(points);
        }
    }

    private void showMapData(byte[] data) {
        binding.robotMapView.showMap(data);
    }

    private void showRouteData(byte[] data) {
        // Product type 4 draws the route at scale 0.5; every other type uses 1.0.
        binding.robotMapView.showRoute(data, viewModel.getProductType() == 4 ? 0.5f : 1.0f);
    }

    private void showErrorThenExit(String msg) {
        // The message dialog stays up for 500 ms. onErrorDismissed then closes it and navigates to
        // the run screen.
        DialogUtils.showIconMessage(requireActivity(), R.mipmap.error, msg, false);
        postDelayed(this::onErrorDismissed, 500L);
    }

    private void showRunningDialog(boolean isOnline) {
        // The dialog's click handler navigates to the run screen through onExitDialogClick.
        DialogUtils.showStateDialog(requireActivity(), isOnline, getString(R.string.running_mode), view -> onExitDialogClick(view));
    }

    @Override
    public void initData() {
        super.initData();
        // The listener is registered before P2P starts. onDestroyView pairs with this by calling
        // unbindDevice and releaseResources.
        viewModel.registerDeviceListener();
        viewModel.startP2pIfSupported();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnRound2.setOnClickListener(this::onApplyClick);
        binding.btnRound4.setOnClickListener(this::onSubmitClick);
        binding.btnRound1.setOnClickListener(this::onToggleRunClick);
        binding.btnRound3.setOnClickListener(this::onClearClick);
        binding.btnRound5.setOnClickListener(this::onFilterOddClick);
        binding.btnRound6.setOnClickListener(this::onReverseClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper_point_editing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.unbindDevice();
        viewModel.releaseResources();
    }

    @Override
    public void initState() {
        super.initState();
        binding.tvDeviceName.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
        binding.btnBack.setChangeAlphaWhenPress(true);
        binding.btnRound4.setChangeAlphaWhenPress(true);
        binding.btnRound2.setChangeAlphaWhenPress(true);
        binding.btnRound3.setChangeAlphaWhenPress(true);
        binding.btnRound5.setChangeAlphaWhenPress(true);
        binding.btnRound6.setChangeAlphaWhenPress(true);
        binding.btnRound1.setChangeAlphaWhenPress(true);
        // btnRound1 gets no disabled alpha; updateStatusLabel never disables it.
        binding.btnRound4.setChangeAlphaWhenDisable(true);
        binding.btnRound2.setChangeAlphaWhenDisable(true);
        binding.btnRound3.setChangeAlphaWhenDisable(true);
        binding.btnRound5.setChangeAlphaWhenDisable(true);
        binding.btnRound6.setChangeAlphaWhenDisable(true);

        setupMapView();
    }

    /**
     * 配置地图视图参数
     */
    private void setupMapView() {
        // Set before the callback is installed, so the first mapRefreshed enables point editing
        // unless the robot is running.
        mapReady = true;
        String productId = viewModel.getProductId();
        // Face mode is turned on for every product that TuyaProduct.isTypeOne rejects.
        binding.robotMapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.robotMapView.hideRoute(true);
        binding.robotMapView.showAreaSuction(false);
        binding.robotMapView.showAreaWaterVolume(false);
        binding.robotMapView.setShowAreaRect(false);
        // The callback is installed last, after the display flags and mapReady are set.
        binding.robotMapView.setCallback(mapCallback);
    }

    // ==================== 事件处理方法 ====================

    private void onBackClick(View v) {
        handleBackPressed();
    }

    /** 应用停泊点 */
    private void onApplyClick(View v) {
        applyStoppingPoints();
    }

    /** 提交停泊点 */
    private void onSubmitClick(View v) {
        submitStoppingPoints();
    }

    /** 切换清扫模式（开始/暂停） */
    private void onToggleRunClick(View v) {
        toggleRunState();
    }

    /** 清除所有停泊点 */
    private void onClearClick(View v) {
        clearStoppingPoints();
    }

    /** 只保留双数停泊点 */
    private void onFilterOddClick(View v) {
        filterOddPoints();
    }

    /** 反转停泊点顺序 */
    private void onReverseClick(View v) {
        reverseStoppingPoints();
    }

    private static boolean isOddIndex(int i) {
        // With 0-based indices this keeps positions 1, 3, 5 and so on, which are the 2nd, 4th and
        // 6th points.
        return i % 2 != 0;
    }

    private void onErrorDismissed() {
        DialogUtils.dismiss();
        navigate(R.id.sweeper_run);
    }

    // ==================== 停泊点业务逻辑 ====================

    /** 刷新显示已缓存的停泊点到地图 */
    private void applyStoppingPoints() {
        // Redraws from the cached list, which holds the view model's last list rather than any
        // edits made on the map.
        binding.robotMapView.refreshStoppingPoints(stoppingPoints);
    }

    /** 提交停泊点到设备 */
    private void submitStoppingPoints() {
        // Submission needs a map bitmap and at least one sweeper area. The list sent is the map's
        // current point list, including any clear, filter or reverse edits, not the cached
        // stoppingPoints.
        if (binding.robotMapView.getBitmap() == null) {
            showTip(getString(R.string.please_prepare_clean_map));
        } else if (binding.robotMapView.getSweeperAreaList().size() != 0) {
            List<AmSwStoppingPointBean> filteredPoints = binding.robotMapView.getSweeperData().getPointBeanList();
            viewModel.sendStoppingPoints(filteredPoints);
        } else {
            showTip(getString(R.string.please_set_area));
        }
    }

    /** 显示提示条 */
    private void showTip(String text) {
        binding.tvLabel1.setText(text);
        binding.layoutContent1.setVisibility(View.VISIBLE);
        // The tip layout is made visible before the alpha_out animation starts on it, and this
        // repeats on each call.
        binding.layoutContent1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out));
    }

    /** 切换清扫模式 */
    private void toggleRunState() {
        // When not running (code 0 or below), this passes true to setSwitchGo. When
        // running, it passes false.
        int code = viewModel.getRobotStatusCode();
        viewModel.setSwitchGo(code <= 0);
    }

    /** 清除所有停泊点（用空列表刷新） */
    private void clearStoppingPoints() {
        // A new empty list is passed, so the cached stoppingPoints stay untouched and
        // applyStoppingPoints can restore them.
        binding.robotMapView.refreshStoppingPoints(new ArrayList<>());
    }

    /** 只保留双数停泊点 */
    private void filterOddPoints() {
        List<AmSwStoppingPointBean> list = binding.robotMapView.getSweeperData().getPointBeanList();
        if (list != null && list.size() > 0) {
            // Example: five points p0 to p4 leave p1 and p3. A null or empty list skips the
            // refresh entirely.
            list = IntStream.range(0, list.size())
                .filter(SweeperPointEditingFragment::isOddIndex)
                .mapToObj(list::get)
                .collect(Collectors.toList());
            binding.robotMapView.refreshStoppingPoints(list);
        }
    }

    /** 反转停泊点顺序 */
    private void reverseStoppingPoints() {
        List<AmSwStoppingPointBean> list = binding.robotMapView.getSweeperData().getPointBeanList();
        // Collections.reverse reorders whatever list getPointBeanList returned in place, and that
        // same list object is then passed to refreshStoppingPoints.
        Collections.reverse(list);
        binding.robotMapView.refreshStoppingPoints(list);
    }
}
