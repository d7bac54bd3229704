/*
 * Lets the user edit cleaning zones on a robot map. It sets up the map view from the product id
 * and wires the buttons to switch the view model's edit mode between 0 and 3, sliding between a
 * list layout and an edit panel. Every mode switch sets the mode in the view model, toggles
 * rectangle editing on the map, then shows or hides the panel; the panel's slide-in end reads the
 * mode back to decide on extra buttons. Error events from the view model show a dialog, then
 * navigate to the alerts screen after 500 ms. initState must run before any panel hiding, because
 * it creates the bottom sheet behavior.
 */
package com.dravonix.hoslam.sweeper.zone;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperZoneEditingBinding;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.AnimationUtil;
import com.dravonix.hoslam.util.DisplayUtils;
import com.dravonix.hoslam.util.SlideAnimation;
import com.dravonix.hoslam.widget.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.thingclips.sweeper.R;

/**
 * 区域编辑界面（sweeper）
 */
public class SweeperZoneEditingFragment extends BaseMvvmFragment<SweeperZoneEditingBinding, SweeperZoneEditingViewModel> {

    /**
     * When true, the next map refresh shows a tip if the map has no bitmap and then clears the
     * flag, so each arming gives at most one tip.
     */
    private boolean waitingForMap = false;
    
    /**
     * Null until setupBottomSheet runs from initState; collapseBottomSheet reads it on every
     * hideEditPanel call.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    
    /**
     * Registered on the map view in setupMapView; only mapRefreshed reacts, and the other
     * callbacks are left empty.
     */
    private final RobotMapViewCallback mapCallback = new RobotMapViewCallback() {
        @Override
        public void areSelectChangedBlock(int[] blockIndexes) {
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] points) {
        }

        @Override
        public void itemCountRefreshed(int checked, int total) {
        }

        @Override
        public void mapRefreshed(AmSwBean robotMapData) {
            // The edit panel layout is shown only while the refreshed map has no bitmap, and
            // hidden as soon as one arrives.
            binding.editPanelLayout.setVisibility(robotMapData.getBitmap() != null ? View.GONE : View.VISIBLE);
            
            // The flag is cleared whether or not the tip was shown, so a later refresh with no
            // bitmap shows nothing.
            if (waitingForMap) {
                if (robotMapData.getBitmap() == null) {
                    showTip(getString(R.string.sweeper_delete_zone_tip));
                }
                waitingForMap = false;
            }
        }

        @Override
        public void splitAreaLineRefreshed(int points) {
        }

        @Override
        public void virtualLineSettingRefreshed(int[] points) {
        }
    };

    /**
     * Wired to cancelButton; does the same as beginNormalEditing.
     */
    private void onCancelClick(View v) {
        finishEditing();
    }

    /**
     * Wired to deleteButton; returns the editor to mode 0 and hides the edit panel.
     */
    private void onConfirmDoneClick(View v) {
        beginNormalEditing();
    }

    /**
     * Replays the slide-down animation on the tip bar without changing its text or visibility.
     */
    private void onTipClick(View v) {
        binding.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void onUndoClick(View v) {
        hideTipWithAnimation();
    }

    /**
     * Runs 500 ms after an error dialog opens; it closes the dialog and then leaves for the alerts
     * screen.
     */
    private void onDialogDismissed() {
        DialogUtils.dismiss();
        navigate(R.id.action_navigation_sweep_device_sweep_zone_to_sweep_modal_alerts);
    }

    private void doNothing() {
    }

    /**
     * Wired to zoomInButton through onDoorClick.
     */
    private void showRectArea() {
        binding.mapView.showRect(1);
    }

    /**
     * The dialog closes on a timer rather than by user action, so every error leads to the alerts
     * screen about half a second later.
     */
    private void showAlertDialog(String message) {
        DialogUtils.showDialog(requireActivity(), R.mipmap.ic_error, message, false);
        postDelayed(this::onDialogDismissed, 500L);
    }

    /**
     * Reached from addZoneButton; because the mode is 2, the zoom-in and back buttons fade in once
     * the panel slide finishes.
     */
    private void beginMode2Editing() {
        viewModel.setMode(2);
        binding.mapView.areaRectEditable(true);
        showEditPanel();
    }

    /**
     * Same steps as finishEditing: mode 0, rectangle editing off, panel hidden and list shown.
     */
    private void beginNormalEditing() {
        viewModel.setMode(0);
        binding.mapView.areaRectEditable(false);
        hideEditPanel();
    }

    /**
     * Reached from confirmButton; mode 1 also fades in the zoom-in and back buttons at the end of
     * the slide.
     */
    private void beginMode1Editing() {
        viewModel.setMode(1);
        binding.mapView.areaRectEditable(true);
        showEditPanel();
    }

    private void finishEditing() {
        viewModel.setMode(0);
        binding.mapView.areaRectEditable(false);
        hideEditPanel();
    }

    /**
     * Reached from doorButton; the panel slides in, but the zoom-in and back buttons stay hidden,
     * since only modes 1 and 2 fade them in.
     */
    private void beginMode3Editing() {
        viewModel.setMode(3);
        binding.mapView.areaRectEditable(true);
        showEditPanel();
    }

    /**
     * The text is set before the bar becomes visible, so the slide-down animation plays with the
     * new text.
     */
    private void showTip(String text) {
        binding.titleText.setText(text);
        binding.toolbarLayout.setVisibility(View.VISIBLE);
        binding.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    /**
     * Clears any tip first, then swaps the list layout out for the coordinator layout that holds
     * the edit panel.
     */
    private void showEditPanel() {
        hideTipWithAnimation();
        SlideAnimation.slideOut(binding.listLayout, null);

        SlideAnimation.slideIn(binding.coordinatorLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The mode is read when the slide ends, not when it starts, so a mode switch
                // during the slide decides whether the buttons appear.
                if (viewModel.getMode() == 1 || viewModel.getMode() == 2) {
                    AnimationUtil.fadeIn(getContext(), binding.zoomInButton, binding.backButton);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Mirrors showEditPanel in reverse and also collapses the bottom sheet before the panel slides
     * away.
     */
    private void hideEditPanel() {
        hideTipWithAnimation();
        AnimationUtil.fadeOut(getContext(), binding.zoomInButton, binding.backButton);
        collapseBottomSheet();
        SlideAnimation.slideOut(binding.coordinatorLayout, null);
        SlideAnimation.slideIn(binding.listLayout, null);
    }
    
    /**
     * Acts only while the bar is visible, so repeated calls from showEditPanel and hideEditPanel
     * don't replay the scale-out animation.
     */
    private void hideTipWithAnimation() {
        if (binding.toolbarLayout.getVisibility() == View.VISIBLE) {
            binding.toolbarLayout.setVisibility(View.GONE);
            binding.toolbarLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popup_scale_out));
        }
    }
    
    /**
     * Works only on an expanded sheet: it hides the bottom layout, collapses the sheet and shrinks
     * the coordinator layout to 58 dp converted to pixels.
     */
    private void collapseBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            binding.bottomLayout.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            
            ViewGroup.LayoutParams params = binding.coordinatorLayout.getLayoutParams();
            params.height = DisplayUtils.dp2px(getContext(), 58.0f);
            binding.coordinatorLayout.setLayoutParams(params);
        }
    }
    
    /**
     * With dragging off, the sheet changes state only through code such as collapseBottomSheet.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.headerLayout);
        bottomSheetBehavior.setDraggable(false);
    }
    
    /**
     * Product type decides the map options: face rendering is off for type-one products, and
     * suction and water volume are shown only for products not recognised as known.
     */
    private void setupMapView() {
        String productId = viewModel.getProductId();
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.hideRoute(true);
        binding.mapView.showAreaSuction(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.setCallback(mapCallback);
    }

    private void onBackClicked(View v) {
        getNavController().navigateUp();
    }

    private void onZoomOutClick(View v) {
        beginMode1Editing();
    }

    private void onZoomInClick(View v) {
        beginMode2Editing();
    }

    private void onAddZoneClick(View v) {
        beginMode3Editing();
    }

    private void onDoorClick(View v) {
        showRectArea();
    }

    private void onZoomInButtonClick(View v) {
        doNothing();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.sweeper_zone_editing;
    }

    @Override
    protected void observeViewModel() {
        // The fragment is the lifecycle owner, so error events are delivered only while it is
        // active.
        super.observeViewModel();
        // 观察错误事件
        viewModel.getErrorEvent().observe(this, this::showAlertDialog);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // Button mapping: zoomOutButton goes back, confirmButton enters mode 1, addZoneButton mode
        // 2 and doorButton mode 3, while zoomInButton shows the rectangle, and cancelButton and
        // deleteButton return to mode 0.
        super.initListener();
        binding.zoomOutButton.setOnClickListener(this::onBackClicked);
        binding.confirmButton.setOnClickListener(this::onZoomOutClick);
        binding.addZoneButton.setOnClickListener(this::onZoomInClick);
        binding.doorButton.setOnClickListener(this::onAddZoneClick);
        binding.zoomInButton.setOnClickListener(this::onDoorClick);
        binding.backButton.setOnClickListener(this::onZoomInButtonClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.deleteButton.setOnClickListener(this::onConfirmDoneClick);
        binding.toolbarLayout.setOnClickListener(this::onTipClick);
        binding.undoButton.setOnClickListener(this::onUndoClick);
    }

    @Override
    public void initState() {
        super.initState();
        
        // With no device loaded, the name field is left empty instead of failing.
        binding.nameText.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");
        
        // 设置按钮状态
        binding.zoomOutButton.setChangeAlphaWhenPress(true);
        binding.confirmButton.setChangeAlphaWhenPress(true);
        binding.confirmButton.setChangeAlphaWhenDisable(true);
        binding.addZoneButton.setChangeAlphaWhenPress(true);
        binding.addZoneButton.setChangeAlphaWhenDisable(true);
        binding.doorButton.setChangeAlphaWhenPress(true);
        binding.doorButton.setChangeAlphaWhenDisable(true);
        binding.cancelButton.setChangeAlphaWhenPress(true);
        binding.cancelButton.setChangeAlphaWhenDisable(true);
        binding.deleteButton.setChangeAlphaWhenPress(true);
        binding.deleteButton.setChangeAlphaWhenDisable(true);
        binding.zoomInButton.setChangeAlphaWhenPress(true);
        binding.zoomInButton.setChangeAlphaWhenDisable(true);
        binding.backButton.setChangeAlphaWhenPress(true);
        binding.backButton.setChangeAlphaWhenDisable(true);
        
        // The map is set up before the bottom sheet; the sheet must exist before any edit panel is
        // hidden.
        setupMapView();
        setupBottomSheet();
    }

}
