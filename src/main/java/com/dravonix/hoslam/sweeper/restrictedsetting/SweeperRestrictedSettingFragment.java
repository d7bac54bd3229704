/*
 * A fragment screen that shows the robot's map and lets the user draw virtual walls or restricted
 * rectangles, then publishes them to the device. View-model events carry raw map bytes, route
 * payloads and setting bytes into showMapData, showRouteData and showSettingData, which hand them
 * to robotMapView. The map view reports back through mapViewCallback with refreshes, item counts
 * and validation codes. The view model's path level holds the edit mode: 0 normal, 1 virtual wall,
 * 2 and 3 restricted rectangles. confirmEdit publishes a command and sets the view model's dirty
 * flag; showSettingData treats the next settings as the device's answer and clears it.
 */
package com.dravonix.hoslam.sweeper.restrictedsetting;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperRestrictedSettingBinding;
import com.dravonix.hoslam.sweeper.Sweeper;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.dp.TuyaRequestDataDp;
import com.dravonix.hoslam.util.AnimationUtil;
import com.dravonix.hoslam.util.SlideAnimation;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.widget.DialogUtils;
import com.thingclips.sweeper.R;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SweeperRestrictedSettingFragment extends BaseMvvmFragment<SweeperRestrictedSettingBinding, SweeperRestrictedSettingViewModel> {
    /**
     * True from onResume until the first mapRefreshed handles it; it also decides whether
     * showMapData may reveal the no-map panel.
     */
    private boolean resumed2 = false;
    /**
     * Set in onResume and cleared by the first map touch in normal mode once a doodle bitmap
     * exists, so the first-touch tip shows at most once per resume.
     */
    private boolean editTipPending = false;


    /**
     * Registered on robotMapView in setupMapView; every map event of this screen enters here.
     */
    private final RobotMapViewCallback mapViewCallback = new RobotMapViewCallback() {
        @Override
        public void areSelectChangedBlock(int[] selects) {

        }

        @Override
        public void mapRefreshed(AmSwBean info) {
            // A heartbeat goes out on every refresh, not only the first one after a resume.
            viewModel.sendHeartBeat(TuyaRequestDataDp.getBothValues[0]);
            //设置延迟来收起dialog
            postDelayed(DialogUtils::dismissDialog, 500);

            // Only product type 3 requests more data after each refresh.
            if (viewModel.getProductType() == 3) {
                viewModel.requestSweeperData(2);
            }

            // Without a bitmap the no-map panel shows, and the wall and rectangle edit buttons are
            // disabled, so no edit can start until a map arrives.
            binding.layoutContent2.setVisibility(info.getBitmap() == null ? View.VISIBLE : View.GONE);
            binding.btnRound1.setEnabled(info.getBitmap() != null);
            binding.btnRound3.setEnabled(info.getBitmap() != null);

            // resumed2 is true only from onResume until the first map refresh. The no-map message,
            // the edit exit and the replay of the robot's settings below therefore run once per
            // resume, not on every refresh.
            if (isResumed(SweeperRestrictedSettingFragment.this)) {
                if (info.getBitmap() == null) {
                    showHintBar(getString(R.string.no_map_for_zone));
                }
                // Only an edit already in progress is cancelled when the map is lost; normal mode
                // is left alone.
                if (viewModel.getPathLevel() != 0 && info.getBitmap() == null) {
                    cancelEdit();
                }
                // The settings replayed at opening came before the map and were dropped; they are
                // shown now that the map is there.
                showSettingData(viewModel.getMapDataEvent().getValue());
                //重置
                setResumed(SweeperRestrictedSettingFragment.this, false);
            }
        }

        @Override
        public void itemCountRefreshed(int type, int count) {
            //禁停区
            if (viewModel.getPathLevel() == 2 && type == 3) {
                // count indexes Sweeper.stateColorIds, so it must stay within that array. Only a
                // type that matches the current level updates the icon (type 3 at level 2, type 2
                // at level 1); level 3 gets no live update here.
                binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[count]);
            }
            //虚拟墙
            if (viewModel.getPathLevel() == 1 && type == 2) {
                binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[count]);
            }
        }

        @Override
        public void virtualLineSettingRefreshed(int[] models) {
            // Stored whatever the level, so confirmEdit later checks the codes from the latest
            // callback rather than recomputing them.
            viewModel.setForbiddenLines(models);

            //虚拟墙
            if (viewModel.getPathLevel() == 1) {
                List<Integer> codes = Arrays.stream(viewModel.getForbiddenLines()).boxed().collect(Collectors.toList());
                // Any code from -1 to -4 marks a wall that breaks the radius rule. The radius is
                // shown divided by 100: with the 50.0f set in setupMapView for known products the
                // message reads "0.5".
                if (codes.contains(-1) || codes.contains(-2) || codes.contains(-3) || codes.contains(-4)) {
                    showHintBar(getString(R.string.restricted_wall_radius_error, String.valueOf(binding.robotMapView.getSweeperForbidAreaRadius() / 100.0f)));
                } else {
                    //标签自动关闭
                    binding.layoutContent1.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] zones) {
            // Kept in the view model for the same reason as the wall codes: confirmEdit reads them
            // back.
            viewModel.setForbiddenZones(zones);

            //禁停区
            if (viewModel.getPathLevel() == 2) {
                List<Integer> codes = Arrays.stream(viewModel.getForbiddenZones()).boxed().collect(Collectors.toList());
                // Same -1 to -4 check as for walls, reported with the zone wording.
                if (codes.contains(-1) || codes.contains(-2) || codes.contains(-3) || codes.contains(-4)) {
                    showHintBar(getString(R.string.restricted_zone_radius_error, String.valueOf(binding.robotMapView.getSweeperForbidAreaRadius() / 100.0f)));
                } else {
                    //标签自动关闭
                    binding.layoutContent1.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void splitAreaLineRefreshed(int type) {

        }
    };

    private void hidePopup() {
        // The out animation only plays if the hint bar was visible, so hiding an already hidden
        // bar does nothing.
        if (binding.layoutContent1.getVisibility() == View.VISIBLE) {
            binding.layoutContent1.setVisibility(View.GONE);
            binding.layoutContent1.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popup_scale_out));
        }
    }

    private void setupMapView() {
        String productId = viewModel.getProductId();

        // Type-one products draw the sweeper without a face and keep the route. All other products
        // get a face and a hidden route.
        binding.robotMapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.robotMapView.hideRoute(!TuyaProduct.isTypeOne(productId));
        binding.robotMapView.showAreaName(false);
        binding.robotMapView.showAreaSuction(false);
        binding.robotMapView.showAreaWaterVolume(false);
        // Known products get a fixed 50.0f radius with multiple 1.0 around both the sweeper and
        // the charger. Other products keep the map view's own values.
        if (TuyaProduct.isKnownProduct(productId)) {
            binding.robotMapView.setSweeperForbidAreaRadius(50.0f);
            binding.robotMapView.setSweeperForbidAreaRadiusMultiple(1.0f);
            binding.robotMapView.setChargerForbidAreaRadius(50.0f);
            binding.robotMapView.setChargerForbidAreaRadiusMultiple(1.0f);
        }
        binding.robotMapView.setForbidAreaLimitation(Sweeper.getProductMargin(productId));
        binding.robotMapView.setVirtualLineLimitation(Sweeper.getProductGap(productId));
        binding.robotMapView.setShowAreaRect(false);
        // onMapTouch always returns false, so the map view still receives every gesture.
        binding.robotMapView.setOnTouchListener((v, event) -> onMapTouch(v, event));
        binding.robotMapView.setCallback(mapViewCallback);
    }

    private void onBackClick(View v) {
        handleBackPressed();
    }

    private void onStatusClick(View v) {
        //点击状态查看提示信息
        refreshEditStatus();
    }

    private void onPlaceholderClick(View v) {
        onEmptyClick();
    }

    private void onVirtualLineClick(View v) {
        startVirtualLineEdit();
    }

    private void onForbidAreaClick(View v) {
        startForbidAreaEdit();
    }

    private void onSecondRectClick(View v) {
        startSecondRectEdit();
    }

    private void onCancelEditClick(View v) {
        cancelEdit();
    }

    private void onConfirmClick(View v) {
        confirmEdit();
    }

    private void onHintClick(View v) {
        binding.layoutContent1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void onHideHintClick(View v) {
        hidePopup();
    }

    /**
     * touch the screen which is covered by map, show the tip at first touch
     */
    private boolean onMapTouch(View view, MotionEvent event) {
        // still in the status of normal view
        // touch the map
        if (viewModel.getPathLevel() == 0 && binding.robotMapView.getDoodleBitmap() != null) {
            // The tip only shows while pending, but the flag is cleared on any qualifying touch,
            // so later touches stay silent until the next onResume.
            if (editTipPending) {
                showHintBar(getString(R.string.restricted_tip_first_touch));
            }
            editTipPending = false;
        }
        // do not intercept touch event
        return false;
    }

    private void dismissMessageDialog() {
        // Closes whatever dialog DialogUtils holds, then leaves for
        // SweeperForbiddenSettingFragment.
        DialogUtils.dismissDialog();
        navigate(R.id.SweeperForbiddenSettingFragment);
    }

    private boolean onDialogLongClick(View v) {
        // Returning true consumes the long click.
        navigate(R.id.SweeperForbiddenSettingFragment);
        return true;
    }

    private void afterForbidAreaTransfer() {
        //退出编辑状态
        viewModel.setPathLevel(0);
        binding.robotMapView.resetEditable();
        viewModel.sendHeartBeat(TuyaRequestDataDp.getBothValues[0]);

        slideOutPanels();
    }

    private void afterVirtualLineTransfer() {
        // Same steps as afterForbidAreaTransfer, scheduled after a wall publish.
        viewModel.setPathLevel(0);
        binding.robotMapView.resetEditable();
        viewModel.sendHeartBeat(TuyaRequestDataDp.getBothValues[0]);

        slideOutPanels();
    }

    private void onEmptyClick() {

    }

    /**
     * 点击查看编辑状态
     */
    private void refreshEditStatus() {
        // Level 0 leaves res and code at 0: the hint closes and the icon takes stateColorIds[0].
        int res = 0;
        int code = 0;
        //虚拟墙
        if (viewModel.getPathLevel() == 1) {
            res = binding.robotMapView.showVirtualLine();
            code = binding.robotMapView.getVirtualLineCount();
        }
        //禁停区
        else if (viewModel.getPathLevel() == 2) {
            // Level 2 pairs showRect(2) with rectangle count index 1, and level 3 pairs
            // showRect(3) with index 2. Keep these pairs aligned with startForbidAreaEdit and
            // startSecondRectEdit.
            res = binding.robotMapView.showRect(2);
            code = binding.robotMapView.getRestrictedRectCount(1);
        }
        //禁区
        else if (viewModel.getPathLevel() == 3) {
            res = binding.robotMapView.showRect(3);
            code = binding.robotMapView.getRestrictedRectCount(2);
        }
        // -1 means the limit is reached and -2 means no map. Anything below -2 means no more
        // items. Zero or more closes the hint.
        if (res == -1) {
            showHintBar(getString(R.string.zone_limit_reached));
        } else if (res == -2) {
            showHintBar(getString(R.string.no_map_for_zone));
        } else if (res < -2) {
            showHintBar(getString(R.string.restricted_no_more_items));
        } else {
            //标签自动关闭
            binding.layoutContent1.setVisibility(View.GONE);
        }

        binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[code]);
    }

    private void startForbidAreaEdit() {
        //禁停区
        viewModel.setPathLevel(2);
        // The map view takes rectangle editing for level 2. The icon shows the count for index 1.
        binding.robotMapView.forbidAreaEditable(true);
        //显示提示信息
        binding.tvLabel2.setText(R.string.restricted_tip_no_go);
        //显示禁停区数量
        binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[binding.robotMapView.getRestrictedRectCount(1)]);
        slideInPanels();
    }

    private void showDialogThenDismiss(String error) {
        // The error dialog is not cancelable. dismissMessageDialog closes it 500 ms later and
        // navigates away.
        DialogUtils.showMessageDialog(requireActivity(), R.mipmap.ic_error, error, false);

        postDelayed(() -> dismissMessageDialog(), 500);
    }

    /**
     * 修改禁区
     */
    private void startSecondRectEdit() {
        //禁区
        viewModel.setPathLevel(3);
        // Same rectangle editing as level 2. Only the tip text and the count index (2) differ.
        binding.robotMapView.forbidAreaEditable(true);
        //显示提示信息
        binding.tvLabel2.setText(R.string.restricted_tip_no_mop);
        //显示禁区数量
        binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[binding.robotMapView.getRestrictedRectCount(2)]);
        slideInPanels();
    }

    /**
     * 退出禁停区禁区编辑
     */
    private void cancelEdit() {
        //退出编辑状态
        viewModel.setPathLevel(0);
        binding.robotMapView.resetEditable();
        // What was drawn and not sent gives way to the walls and zones the robot holds.
        showSettingData(viewModel.getMapDataEvent().getValue());
        // Sent after the redraw, the same heartbeat as after a publish.
        viewModel.sendHeartBeat(TuyaRequestDataDp.getBothValues[0]);
        slideOutPanels();
    }

    private void showConfirmDialog(boolean offline) {
        // The offline flag from the online event passes straight to the dialog; its click
        // navigates to SweeperForbiddenSettingFragment.
        DialogUtils.showConfirmDialog(requireActivity(), offline, getString(R.string.device_offline_message), (v) -> onDialogLongClick(v));
    }

    private void updateTitle(String status) {
        int code = viewModel.getRobotStatusCode();
        // The key joins the status value and the status text. For example, value 5 with status
        // "charging" gives "dp_5_charging". A matching entry in DravonixApp.currentI18n wins;
        // otherwise TuyaDpKit supplies the text.
        String key = "dp_" + viewModel.getRobotStatusValue() + "_" + status;
        binding.tvDeviceStatus.setText(DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(key) ? (String) DravonixApp.currentI18n.get(key) : TuyaDpKit.getRobotStatusText(getContext(), status));
        // A status code of -2 turns the text and the tinted icon red; any other code uses the
        // theme colour.
        binding.tvDeviceStatus.setTextColor(getContext().getColor(code == -2 ? R.color.red : R.color.theme));
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_option_on));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), code == -2 ? R.color.red : R.color.theme));
        binding.imageView.setImageDrawable(drawable);
        binding.imageView.setVisibility(View.VISIBLE);
    }

    private void startVirtualLineEdit() {
        //虚拟墙
        viewModel.setPathLevel(1);
        binding.robotMapView.virtualLineEditable(true);
        //显示提示信息
        binding.tvLabel2.setText(R.string.restricted_tip_wall);
        //显示虚拟墙数量
        binding.btnAlpha2.setImageResource(Sweeper.stateColorIds[binding.robotMapView.getVirtualLineCount()]);
        slideInPanels();
    }

    /**
     * Static accessor, used from the anonymous callback to read resumed2.
     */
    static boolean isResumed(SweeperRestrictedSettingFragment fragment) {
        return fragment.resumed2;
    }

    private void confirmEdit() {
        // Publishing needs a map; without one only the hint shows and nothing is sent.
        if (binding.robotMapView.getBitmap() == null) {
            showHintBar(getString(R.string.no_map_for_zone));
            return;
        }
        switch (viewModel.getPathLevel()) {
            case 1:
                // Uses the codes stored by virtualLineSettingRefreshed. A wall with a radius error
                // is never published.
                List<Integer> codes1 = Arrays.stream(viewModel.getForbiddenLines()).boxed().collect(Collectors.toList());
                if (codes1.contains(-1) || codes1.contains(-2) || codes1.contains(-3) || codes1.contains(-4)) {
                    showHintBar(getString(R.string.restricted_wall_radius_error, String.valueOf(binding.robotMapView.getSweeperForbidAreaRadius() / 100.0f)));
                } else {
                    // Dirty is set before publishing, so that the next settings are taken as the
                    // answer, close the loading dialog and reset the map.
                    viewModel.setDirty(true);
                    showLoading(getString(R.string.loading));
                    binding.layoutContent1.setVisibility(View.GONE);
                    viewModel.publishAiObject(binding.robotMapView.transferVirtualLineCommand());
                    // The panels are left 500 ms after publishing; the map leaves edit mode when the
                    // device answers (showSettingData). The loading dialog stays until then.
                    postDelayed(() -> afterVirtualLineTransfer(), 500);
                }
                break;
            case 2:
                List<Integer> codes2 = Arrays.stream(viewModel.getForbiddenZones()).boxed().collect(Collectors.toList());
                if (codes2.contains(-1) || codes2.contains(-2) || codes2.contains(-3) || codes2.contains(-4)) {
                    showHintBar(getString(R.string.restricted_zone_radius_error, String.valueOf(binding.robotMapView.getSweeperForbidAreaRadius() / 100.0f)));
                } else {
                    // Same order as for walls: dirty, loading dialog, hide hint, publish, then
                    // leave edit mode 500 ms later.
                    viewModel.setDirty(true);
                    showLoading(getString(R.string.loading));
                    binding.layoutContent1.setVisibility(View.GONE);
                    viewModel.publishAiObject(binding.robotMapView.transferForbidAreaCommand());
                    postDelayed(() -> afterForbidAreaTransfer(), 500);
                }
                break;
            // Level 3 and normal mode publish nothing from here.
            default:
                break;
        }
    }

    static void setResumed(SweeperRestrictedSettingFragment fragment, boolean isResumed) {
        // Static mutator, paired with isResumed; mapRefreshed uses it to clear the flag.
        fragment.resumed2 = isResumed;
    }

    private void showHintBar(String error) {
        // The text is set before the bar turns visible, so the slide-in never shows the old
        // message.
        binding.tvLabel1.setText(error);
        binding.layoutContent1.setVisibility(View.VISIBLE);
        binding.layoutContent1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void showMapData(byte[] data) {
        int result = binding.robotMapView.showMap(data);
        // A failed showMap only reveals the no-map panel while resumed2 is still true. After the
        // first refresh, mapRefreshed alone drives that panel.
        if (result != 0 && resumed2) {
            binding.layoutContent2.setVisibility(View.VISIBLE);
        }

        XLogger.logInfo("ForbiddenSetting showMap " + result);
    }

    private void showRouteData(byte[] data) {
        float eraserScale = 1.0f;
        // Product type 4 halves the eraser scale; all other types use 1.0.
        if (viewModel.getProductType() == 4) {
            eraserScale = 0.5f;
        }
        int result = binding.robotMapView.showRoute(data, eraserScale);

        XLogger.logInfo("ForbiddenSetting showRoute " + result);
    }

    private void showSettingData(byte[] data) {
        // Settings arriving while dirty are the device's answer to a publish, so the loading
        // dialog is closed here and the map leaves edit mode to show the answer.
        if (viewModel.isDirty()) {
            DialogUtils.dismissDialog();
            viewModel.setDirty(false);
            binding.robotMapView.resetEditable();
        }
        // The settings are drawn whether or not dirty was set.
        int result = binding.robotMapView.showSetting(data);
        XLogger.logInfo("ForbiddenSetting showSetting " + result);
    }

    /**
     * 弹出
     */
    private void slideInPanels() {
        // Hides the hint, swaps constraintLayout2 out for constraintLayout1, and fades btnAlpha2
        // in only after the slide has ended.
        hidePopup();
        SlideAnimation.slideOut(binding.constraintLayout2, null);
        SlideAnimation.slideIn(binding.constraintLayout1, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationUtil.fadeIn(getContext(), binding.btnAlpha2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 收回
     */
    private void slideOutPanels() {
        hidePopup();
        // The reverse of slideInPanels: btnAlpha2 and btnAlpha1 fade at once while the panels swap
        // back.
        AnimationUtil.fadeOut(getContext(), new View[]{binding.btnAlpha2, binding.btnAlpha1});
        SlideAnimation.slideOut(binding.constraintLayout1, null);
        SlideAnimation.slideIn(binding.constraintLayout2, null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The device state refresh is requested before the observers are attached.
        viewModel.refreshDeviceState();

        viewModel.getOnlineEvent().observe(this, (offline) -> showConfirmDialog(offline));
        viewModel.getErrorEvent().observe(this, (error) -> showDialogThenDismiss(error));
        viewModel.getRobotStatusEvent().observe(this, (status) -> updateTitle(status));
        // Raw map bytes, route payloads and setting bytes arrive on separate events, each with its
        // own draw method.
        viewModel.getRawDataEvent().observe(this, (bytes) -> showMapData(bytes));
        viewModel.getRawPayloadEvent().observe(this, (bytes) -> showRouteData(bytes));
        viewModel.getMapDataEvent().observe(this, (bytes) -> showSettingData(bytes));
    }

    @Override
    public void initData() {
        super.initData();
        // The device listener is registered before the status-based refresh.
        viewModel.registerDeviceListener();
        viewModel.refreshByStatus();
    }

    @Override
    public void initListener() {
        binding.btnAlpha3.setOnClickListener((v) -> onBackClick(v));
        binding.btnAlpha2.setOnClickListener((v) -> onStatusClick(v));
        binding.btnAlpha1.setOnClickListener((v) -> onPlaceholderClick(v));
        binding.btnRound3.setOnClickListener((v) -> onVirtualLineClick(v));
        binding.btnRound1.setOnClickListener((v) -> onForbidAreaClick(v));
        binding.btnRound2.setOnClickListener((v) -> onSecondRectClick(v));
        binding.btnAlpha5.setOnClickListener((v) -> onCancelEditClick(v));
        binding.btnAlpha6.setOnClickListener((v) -> onConfirmClick(v));
        binding.layoutContent1.setOnClickListener((v) -> onHintClick(v));
        binding.btnAlpha4.setOnClickListener((v) -> onHideHintClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper_restricted_setting;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After the view is torn down, the view model gets onEnter and the P2P channel is
        // released.
        viewModel.onEnter();
        viewModel.releaseP2PChannel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags rearm on each resume: the one-time map handling and the first-touch tip.
        resumed2 = true;
        editTipPending = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initState() {
        // A missing device leaves the name empty.
        binding.tvDeviceName.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
        binding.btnRound3.setChangeAlphaWhenPress(true);
        binding.btnRound3.setChangeAlphaWhenDisable(true);
        binding.btnRound1.setChangeAlphaWhenPress(true);
        binding.btnRound1.setChangeAlphaWhenDisable(true);
        binding.btnRound2.setChangeAlphaWhenPress(true);
        binding.btnRound2.setChangeAlphaWhenDisable(true);
        binding.btnAlpha6.setChangeAlphaWhenPress(true);
        binding.btnAlpha5.setChangeAlphaWhenPress(true);
        binding.btnAlpha2.setChangeAlphaWhenPress(true);
        binding.btnAlpha2.setChangeAlphaWhenDisable(true);
        binding.btnAlpha1.setChangeAlphaWhenPress(true);
        binding.btnAlpha1.setChangeAlphaWhenDisable(true);

        // Runs after the button states are set; it also registers mapViewCallback and the touch
        // listener.
        setupMapView();

        //部分产品不显示虚拟墙编辑按钮
        if (TuyaProduct.isKnownProduct(viewModel.getProductId())) {
            binding.btnRound3.setVisibility(View.GONE);
        }

        // btnRound2 is hidden for every product.
        binding.btnRound2.setVisibility(View.GONE);
    }

}
