/*
 * Drives a robot-cleaner control screen made of a map view, a row of work-mode tabs, a collapsible
 * bottom sheet and many buttons that send commands through SweeperViewModel. initListener wires
 * views to handlers, and observeViewModel routes each LiveData event to an updater. Every robot
 * status string flows through updateForStatus, which turns it into a numeric code with
 * TuyaDpKit.getRobotStatusCode and refreshes button text, enabled state, visibility and map
 * editing from that code. The selected tab's tag is a work-mode code: applyAreaMode sets map
 * editing for it, the tab listener refuses or confirms changes based on the status code, and
 * dispatchCleanCommand reads the tab again to decide what to send. State shared across these paths
 * lives in selectedTab, cleaningTimes, pendingMode, mapEditable and popupToken, plus one-shot
 * view-model flags that onResume sets and the first map or route drawn clears.
 */
package com.dravonix.hoslam.sweeper;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperBinding;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.ty.dp.TuyaRequestDataDp;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.ty.dp.TuyaSceneModeDp;
import com.dravonix.hoslam.ty.dp.TuyaUpdatingMapDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkModeDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkingStandardModeDp;
import com.dravonix.hoslam.util.AnimationUtil;
import com.dravonix.hoslam.util.DisplayUtils;
import com.dravonix.hoslam.util.TypeFaceUtil;
import com.dravonix.hoslam.util.XLogger;
import com.dravonix.hoslam.util.gesture.OnSwipeTouchListener;
import com.dravonix.hoslam.widget.DialogUtils;
import com.dravonix.hoslam.widget.TypeFaceTextView;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.thingclips.sweeper.R;

import java.util.Arrays;
import java.util.List;

/**
 * binding and viewModel come from BaseMvvmFragment, typed here by the layout binding and
 * SweeperViewModel.
 */
public class SweeperFragment extends BaseMvvmFragment<SweeperBinding, SweeperViewModel> {

    /**
     * Repeat count for zone and room jobs. sendAreaRectCommand and sendTransferSelect send it, and
     * it indexes Sweeper.stateIconIds. cycleBrushLevel keeps it at 1 or 2, and mapRefreshed copies
     * it from the map's area bean while the robot is idle.
     */
    private int cleaningTimes = 1;
    /**
     * Quick sweep or mop request still waiting for its status echo: 0 for none, 1 after
     * onFirstModeClick, 2 after onSecondModeClick. updateOperationButtons uses it to pick the
     * button branch before the status string matches, and resets it to 0 once a status allows
     * control again.
     */
    private int pendingMode = 0;
    /**
     * Behaviour of bottomBarLayout, created in setupBottomSheet; the sheet helpers return early
     * while it is still null.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Last tab the user was allowed to land on. The tab listener reselects it to undo a refused
     * change, and setupTabs sets it to the starting tab.
     */
    private TabLayout.Tab selectedTab = null;
    /**
     * Frame animation read lazily from radiusImageViewTwo's background by getWorkingAnimation and
     * cached there.
     */
    private AnimationDrawable workingAnimation;
    /**
     * True only when the last mapRefreshed saw a bitmap and an editable map with at least one
     * room; updateEditButton needs it to enable roundButtonThirteen.
     */
    private boolean mapEditable = false;
    /**
     * Animation of the base-station dialog on screen, kept so the dialog's dismiss listener can
     * stop it.
     */
    private AnimationDrawable dialogAnimation;
    /**
     * Counter that ties each delayed hide in showTimedPopup to the popup that scheduled it.
     */
    private int popupToken = 0;
    /**
     * Guards tab changes. An idle robot switches mode at once unless a needed map is missing, a
     * drying robot (-7) refuses, and a busy robot asks first. TabLayout has already moved the
     * selection when onTabSelected runs, so a refusal works by selecting selectedTab again.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tag is the tab's work-mode code; tabMode is its index, used below to spot zone
            // (1) and room (2) modes.
            String tag = (String) tab.getTag();
            int tabMode = viewModel.getWorkModeIndex(tag);
            int robotStatus = viewModel.getRobotStatusCode();
            // Idle-style codes (zero or below, except -1 and -2) switch directly. Codes above
            // zero, and -1 or -2, fall through to the confirmation branch further down.
            if (robotStatus <= 0 && robotStatus != -1 && robotStatus != -2) {
                if (robotStatus == -7) {
                    if (selectedTab != null) {
                        String selectedTag = (String) selectedTab.getTag();
                        // Only a real change is refused; the same tag does nothing. While drying,
                        // the new tab is never accepted.
                        if (selectedTag != null && !selectedTag.equals(tag)) {
                            XLogger.logInfo("onCleanModeTabSelected: onFinishDryingMission");
                            // Reselecting the old tab re-enters this listener with the old tag.
                            // That tag equals selectedTag, so the stop-drying dialog is not shown a
                            // second time.
                            binding.tabLayout.selectTab(selectedTab);
                            showStopDryingDialog();
                        }
                    }
                } else {
                    // Zone and room modes need a usable map. By precedence the test reads: no
                    // bitmap, or a legacy product whose map bean exists and is not editable.
                    // Example: a legacy product with a bitmap but a read-only map is refused; a
                    // non-legacy product with any bitmap passes.
                    if (tabMode == 1 || tabMode == 2) {
                        String productId = viewModel.getProductId();
                        AmSwBean sweeperData = binding.robotMapView.getSweeperData();
                        if (binding.robotMapView.getBitmap() == null || TuyaProduct.isLegacyProduct(productId)
                                && sweeperData != null && sweeperData.getMapBean() != null
                                && !sweeperData.getMapBean().isEditable()) {
                            String message;
                            if (viewModel.getWorkModeIndex(tag) == 1) {
                                message = getString(R.string.zone_clean_needs_map);
                            } else if (viewModel.getWorkModeIndex(tag) != 2) {
                                message = "";
                            } else {
                                message = getString(R.string.room_clean_needs_map);
                            }
                            if (selectedTab != null) {
                                String selectedTag = (String) selectedTab.getTag();
                                String newTag = (String) tab.getTag();
                                if (selectedTag != null && !selectedTag.equals(newTag)) {
                                    // This reselection re-enters the listener with the old tag. If
                                    // that tag also fails the map test, the tags now match, so no
                                    // second dialog appears; otherwise applyAreaMode runs again
                                    // for the old tag.
                                    binding.tabLayout.selectTab(selectedTab);
                                    DialogUtils.showAlertDialog(requireActivity(), getString(R.string.tip), message,
                                            getString(R.string.confirm), R.color.theme, view -> true,
                                            null, R.color.gray, view -> true, true, null);
                                }
                            }
                            // The refused tab never reaches applyAreaMode, and selectedTab keeps
                            // the old tab.
                            return;
                        }
                    }
                    // Map editing is switched for the new mode first, then the tab is recorded as
                    // accepted.
                    applyAreaMode(tag);
                    selectedTab = tab;
                }
            } else if (selectedTab != null) {
                String selectedTag = (String) selectedTab.getTag();
                // Same-tag reselection, including the rollbacks done by the cancel and dismiss
                // handlers below, skips the dialog.
                if (selectedTag != null && !selectedTag.equals(tag)) {
                    String defaultMessage = getString(R.string.change_mode_end_task);
                    // By precedence, the alternate message is shown for status 1, or for status 2
                    // while getWorkMode equals getChargeGoWorkMode. Every other case uses defaultMessage.
                    String message = robotStatus == 1 || robotStatus == 2
                            && viewModel.getWorkMode().equals(viewModel.getChargeGoWorkMode())
                            ? getString(R.string.change_mode_end_docking) : defaultMessage;
                    XLogger.logInfo("onCleanModeTabSelected: onFinishCleanMission: "
                            + viewModel.getRobotStatus() + " " + viewModel.getWorkMode());
                    // The red confirm button marks the change as ending the running task. Cancel
                    // and the dismiss listener both reselect selectedTab, so closing the dialog
                    // any way other than confirm puts the selection back on the old tab.
                    DialogUtils.showAlertDialog(requireActivity(), getString(R.string.tip), message,
                            getString(R.string.confirm), R.color.red, view -> {
                                // Confirming calls setSwitchGo(false) before applying
                                // the new mode, and only then accepts the tab.
                                viewModel.setSwitchGo(false);
                                applyAreaMode(tag);
                                selectedTab = tab;
                                return true;
                            },
                            getString(R.string.cancel), R.color.gray, view -> {
                                binding.tabLayout.selectTab(selectedTab);
                                return true;
                            }, true,
                            dialog -> binding.tabLayout.selectTab(selectedTab));
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void initData() {
        super.initData();
        viewModel.initKitByPid();
        viewModel.registerDeviceListener();
        viewModel.checkUpgradeStatus();
    }

    @Override
    public void initListener() {
        // Handler names do not follow button names; the handler body decides the action. For
        // example, the back button exits through onStartClick, and the settings button navigates
        // through onStopClick.
        binding.alphaImageButtonTwo.setOnClickListener(this::onStartClick);
        binding.roundButtonOne.setOnClickListener(this::onStopClick);
        binding.roundButtonFour.setOnClickListener(this::onRotateClick);
        binding.roundButtonFive.setOnClickListener(this::onScaleClick);
        binding.roundButtonThree.setOnClickListener(this::onTopSheetClick);
        binding.constraintLayoutNine.setOnClickListener(this::onAreaNameToggle);
        binding.constraintLayoutTen.setOnClickListener(this::onSuctionToggle);
        binding.constraintLayoutEight.setOnClickListener(this::onWaterToggle);
        binding.alphaImageButtonSix.setOnClickListener(this::onBrushLevelClick);
        binding.alphaImageButtonTen.setOnClickListener(this::onRectAreaClick);
        binding.roundButtonEleven.setOnClickListener(this::onCleanClick);
        binding.roundButtonTwo.setOnClickListener(this::onStopPopupClick);
        binding.alphaImageButtonSeven.setOnClickListener(this::onToggleSheetClick);
        binding.alphaImageButtonThirteen.setOnClickListener(this::onHelpRequest);
        binding.roundButtonTwelve.setOnClickListener(this::onAreaClick);
        binding.roundButtonThirteen.setOnClickListener(this::onDoodleClick);
        binding.roundButtonFifteen.setOnClickListener(this::onSuctionClick);
        binding.roundButtonTen.setOnClickListener(this::onInfoTap);
        binding.alphaImageButtonEight.setOnClickListener(this::onHelpClick);
        // The remote-control view reports a touch with a position index; onMenuLevelChanged shifts
        // it by one before sending it as a direction.
        binding.remoteControlView.setonMenuTouchListener(this::onMenuTouch);
        binding.appImageButton.setOnClickListener(this::onFirstTabClick);
        binding.textViewSix.setOnClickListener(this::onFlashClick);
        binding.alphaImageButtonFour.setOnClickListener(this::onHidePopupClick);
        binding.alphaImageButtonOne.setOnClickListener(this::onBottomBarClick);
        binding.alphaImageButtonEleven.setOnClickListener(this::onRightClick);
        binding.alphaImageButtonTwelve.setOnClickListener(this::onLeftClick);
        binding.alphaImageButtonThree.setOnClickListener(this::onDryingClick);
        binding.alphaImageButtonFive.setOnClickListener(this::onEditClick);
        binding.alphaImageButtonFourteen.setOnClickListener(this::onSettingsPanelClick);
        binding.roundButtonFourteen.setOnClickListener(this::onHelpInfoClick);
        binding.roundButtonNine.setOnClickListener(this::onFirstModeClick);
        binding.roundButtonEight.setOnClickListener(this::onSecondModeClick);
        binding.roundButtonSeven.setOnClickListener(this::onStopButtonClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper;
    }

    @Override
    public void registerBackCallback() {
        // Bound to this fragment as lifecycle owner, so the callback goes away with it. Being
        // enabled, it takes every back press from the default handling and sends it through
        // exitPage.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                exitPage();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.clearState();
        viewModel.handleModeAction();
        // The first standby value is pushed through the same handlers a status update uses, so the
        // working animation and the base-station dialog end in the state they would have for that
        // value.
        String[] defaultStatus = TuyaRobotStatusDp.standbyValues;
        updateWorkingAnimation(defaultStatus[0]);
        showAlertForStatus(defaultStatus[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the one-shot flags. While set, showMap and showRoute accept payloads even when
        // the robot is idle. The first mapRefreshed clears the map flag, and showRoute clears the
        // route flag after drawing.
        viewModel.setMapVisible(true);
        viewModel.setRouteVisible(true);
        binding.robotMapView.setDoodleFitCenter();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Device state is requested before the observers below are attached.
        viewModel.syncDeviceState();

        // Event names and handler names do not line up; the handler body is what counts. The state
        // event opens the firmware prompt, the online event drives the offline dialog, and the
        // error event shows an error and then leaves the page.
        viewModel.getStateEvent().observe(this, this::onStopConfirm);
        viewModel.getOnlineEvent().observe(this, this::showBackPrompt);
        viewModel.getLoadingEvent().observe(this, this::onCleanStateChanged);
        viewModel.getErrorEvent().observe(this, this::showDialogAndRefresh);
        viewModel.getWorkModeEvent().observe(this, this::onEmptyState);
        viewModel.getRobotStatusEvent().observe(this, this::updateForStatus);
        viewModel.getCleanAreaEvent().observe(this, this::updateAreaSizeText);
        viewModel.getCleanTimeEvent().observe(this, this::updateMinutesText);
        // Battery, suction and water-tank events go to updateCleanTimeSpan, updateRobotNameText
        // and updateRoomLabels, which render the battery percentage, the suction row and the water
        // row.
        viewModel.getBatteryEvent().observe(this, this::updateCleanTimeSpan);
        viewModel.getSuctionEvent().observe(this, this::updateRobotNameText);
        viewModel.getWaterTankEvent().observe(this, this::updateRoomLabels);
        // Raw map, route and obstacle payloads go to showMap, showRoute and showSetting. Each of
        // these filters by robot status and a one-shot flag.
        viewModel.getRawDataEvent().observe(this, this::showMap);
        viewModel.getRawPayloadEvent().observe(this, this::showRoute);
        viewModel.getMapDataEvent().observe(this, this::showSetting);
        // Fault text opens the hint popup for one minute.
        viewModel.getFaultEvent().observe(this, this::showTimedPopup);
        viewModel.getObjectListEvent().observe(this, this::refreshObjects);
        viewModel.getUpdatingMapEvent().observe(this, this::updateUpdateDialogStatus);
        // Self-cleaning, dust-collection and drying switches repaint alphaImageButtonTwelve,
        // Eleven and Three through updateMoveIcon, updateMopIcon and updateSweepIcon.
        viewModel.getSelfCleaningSwitchEvent().observe(this, this::updateMoveIcon);
        viewModel.getDustCollectionSwitchEvent().observe(this, this::updateMopIcon);
        viewModel.getDryingSwitchEvent().observe(this, this::updateSweepIcon);
    }

    @Override
    public void initState() {
        // Pressed and disabled buttons are dimmed by alpha. The disabled setting matters for the
        // buttons that status updates switch off.
        binding.roundButtonEleven.setChangeAlphaWhenPress(true);
        binding.roundButtonEleven.setChangeAlphaWhenDisable(true);

        binding.roundButtonTwo.setChangeAlphaWhenPress(true);
        binding.roundButtonTwo.setChangeAlphaWhenDisable(true);

        binding.roundButtonTwelve.setChangeAlphaWhenPress(true);
        binding.roundButtonTwelve.setChangeAlphaWhenDisable(true);

        binding.roundButtonThirteen.setChangeAlphaWhenPress(true);
        binding.roundButtonThirteen.setChangeAlphaWhenDisable(true);

        binding.roundButtonFifteen.setChangeAlphaWhenPress(true);
        binding.roundButtonFifteen.setChangeAlphaWhenDisable(true);

        binding.roundButtonTen.setChangeAlphaWhenPress(true);
        binding.roundButtonTen.setChangeAlphaWhenDisable(true);

        binding.alphaImageButtonEight.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonEight.setChangeAlphaWhenDisable(true);

        binding.alphaImageButtonSeven.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonSeven.setChangeAlphaWhenDisable(true);

        binding.alphaImageButtonThirteen.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonThirteen.setChangeAlphaWhenDisable(true);

        binding.roundButtonFour.setChangeAlphaWhenPress(true);
        binding.roundButtonFive.setChangeAlphaWhenPress(true);
        binding.roundButtonThree.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonNine.setChangeAlphaWhenPress(true);
        binding.roundButtonFourteen.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonFive.setChangeAlphaWhenPress(true);
        binding.alphaImageButtonFourteen.setChangeAlphaWhenPress(true);
        binding.roundButtonNine.setChangeAlphaWhenPress(true);
        binding.roundButtonNine.setChangeAlphaWhenDisable(true);
        binding.roundButtonSeven.setChangeAlphaWhenPress(true);
        binding.roundButtonSeven.setChangeAlphaWhenDisable(true);
        binding.roundButtonEight.setChangeAlphaWhenPress(true);
        binding.roundButtonEight.setChangeAlphaWhenDisable(true);

        // linearLayoutFour holds the suction buttons and linearLayoutOne the water buttons.
        // Dimming the suction container shows the user when updateRobotButtons or a settings pick
        // has disabled suction.
        binding.linearLayoutFour.setChangeAlphaWhenDisable(true);
        binding.linearLayoutOne.setChangeAlphaWhenDisable(true);
        binding.textViewSeven.setText(viewModel.getDeviceName());

        // setupTabs selects the starting tab and applies its mode first, so later code that reads
        // getSelectedTabPosition has a tab to read. updateScaleModeButton restyles roundButtonFive
        // for the map view's current scale.
        setupTabs();
        updateScaleModeButton(binding.robotMapView.getScaleMode());
        setupMapView();
        setupBottomSheet();
        updateStaticVisibility();
        updateRobotButtons();
        updateRoomList();
        updateBottomBar();
        updateMapButtons();

        // layoutFive and roundButtonFourteen, which leads to the extra page, appear only on this
        // product line.
        if (TuyaProduct.isExtraProduct(viewModel.getProductId())) {
            binding.layoutFive.setVisibility(View.VISIBLE);
            binding.roundButtonFourteen.setVisibility(View.VISIBLE);
        }
    }

    private void updateStaticVisibility() {
        // Map-dependent buttons start disabled. mapRefreshed enables roundButtonTwelve and
        // roundButtonTen once a bitmap exists, and updateEditButton decides roundButtonThirteen.
        binding.roundButtonTwelve.setEnabled(false);
        binding.roundButtonThirteen.setEnabled(false);
        // roundButtonFifteen is hidden and disabled here, and no other method in this class shows
        // it again.
        binding.roundButtonFifteen.setVisibility(View.GONE);
        binding.roundButtonFifteen.setEnabled(false);
        // roundButtonTen, the floors entry, is shown only for product types three or four.
        binding.roundButtonTen.setVisibility(!TuyaProduct.isTypeThreeOrFour(viewModel.getProductId()) ? View.GONE : View.VISIBLE);
        binding.roundButtonTen.setEnabled(false);

        if (viewModel.getProductType() == 1) {
            binding.alphaImageButtonEight.setVisibility(View.GONE);
            binding.roundButtonThirteen.setVisibility(View.GONE);
        }
    }

    private void setupTabs() {
        String currentMode = viewModel.getWorkMode();
        // Tabs are rebuilt from getWorkModes, and empty codes are skipped.
        binding.tabLayout.removeAllTabs();

        List<String> roomList = viewModel.getWorkModes();
        for (int i = 0; i < roomList.size(); i++) {
            String roomId = roomList.get(i);
            if (!TextUtils.isEmpty(roomId)) {
                // Both the first tab and the tab matching the current mode are added as selected,
                // so the later one wins. Example: modes [A, B, C] with current mode B select A,
                // then B, leaving selectedTab on B; if nothing matches, A stays selected.
                boolean select = i == 0 || roomId.equals(currentMode);

                TabLayout.Tab tab = binding.tabLayout.newTab()
                        .setText(viewModel.getWorkModeText(getContext(), roomId))
                        .setTag(roomId);
                binding.tabLayout.addTab(tab, select);

                if (select) {
                    selectedTab = tab;
                }
            }
        }

        // A remote-control tab is appended with the first remote-control code as its tag. It
        // starts selected when the current mode is a remote-control code, or a smart code on a
        // known product. In either case it takes over from any earlier selection.
        if (viewModel.supportsRemoteControl()) {
            boolean selectCleaning = (Arrays.asList(TuyaWorkModeDp.smartValues).contains(currentMode)
                    && TuyaProduct.isKnownProduct(viewModel.getProductId()))
                    || Arrays.asList(TuyaWorkModeDp.remoteControlValues).contains(currentMode);
            TabLayout.Tab cleaningTab = binding.tabLayout.newTab()
                    .setText(getString(R.string.remote_control))
                    .setTag(TuyaWorkModeDp.remoteControlValues[0]);
            binding.tabLayout.addTab(cleaningTab, selectCleaning);
            if (selectCleaning) {
                selectedTab = cleaningTab;
            }
            // INVISIBLE rather than GONE keeps viewThree's space in the layout for products that
            // are not known.
            binding.viewThree.setVisibility(TuyaProduct.isKnownProduct(viewModel.getProductId()) ? View.VISIBLE : View.INVISIBLE);
        }

        // Falls back to the first tab when no tab was marked, then applies that tab's mode so map
        // editing matches the visible selection.
        if (binding.tabLayout.getTabCount() > 0) {
            if (selectedTab == null) {
                selectedTab = binding.tabLayout.getTabAt(0);
            }
            applyAreaMode((String) selectedTab.getTag());
        }
        // The listener is added last, so the selections made above never pass through its
        // confirmation rules.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Three looks for roundButtonFive. Mode 1 and any value other than 1 or 2 use a white
     * background with gray text; mode 2 uses the theme background with a white-tinted icon. Every
     * branch first passes the mode on to the map view.
     */
    private void updateScaleModeButton(int scaleMode) {
        if (scaleMode == 1) {
            binding.robotMapView.setScaleMode(scaleMode);
            binding.roundButtonFive.setBackgroundColor(getContext().getColor(R.color.colorWhite));
            binding.roundButtonFive.setText(R.string.scale_mode_auto);
            binding.roundButtonFive.setTextColor(getContext().getColor(R.color.gray));
            binding.roundButtonFive.setCompoundDrawablesWithIntrinsicBounds(null,
                    getContext().getDrawable(R.mipmap.ic_scale_auto), null, null);
        } else if (scaleMode == 2) {
            binding.robotMapView.setScaleMode(scaleMode);
            binding.roundButtonFive.setBackgroundColor(getContext().getColor(R.color.theme));
            binding.roundButtonFive.setText(R.string.scale_mode_follow);
            binding.roundButtonFive.setTextColor(getContext().getColor(R.color.colorWhite));
            // The icon is wrapped so DrawableCompat can tint it white to match the highlighted
            // background.
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_scale_follow));
            DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.colorWhite));
            binding.roundButtonFive.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            binding.robotMapView.setScaleMode(scaleMode);
            binding.roundButtonFive.setBackgroundColor(getContext().getColor(R.color.colorWhite));
            binding.roundButtonFive.setText(R.string.scale_mode_fit);
            binding.roundButtonFive.setTextColor(getContext().getColor(R.color.gray));
            binding.roundButtonFive.setCompoundDrawablesWithIntrinsicBounds(null,
                    getContext().getDrawable(R.mipmap.ic_scale_fit), null, null);
        }
    }

    private void setupMapView() {
        String productId = viewModel.getProductId();
        binding.robotMapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.robotMapView.hideRoute(false);
        // Display preferences default to true. Suction and water labels are forced off on known
        // products, whatever the stored preference says. toggleAreaName, toggleSuction and
        // toggleWaterVolume write the same keys.
        binding.robotMapView.showAreaName(SPStaticUtils.getBoolean("show_area_name", true));
        binding.robotMapView.showAreaSuction(!TuyaProduct.isKnownProduct(productId) &&
                SPStaticUtils.getBoolean("show_area_suction", true));
        binding.robotMapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(productId) &&
                SPStaticUtils.getBoolean("show_area_water_volume", true));
        binding.robotMapView.setAreaRectLimitation(Sweeper.getProductType(productId));

        binding.robotMapView.setCallback(new RobotMapViewCallback() {
            @Override
            public void mapRefreshed(AmSwBean sweeperBean) {
                if (sweeperBean != null) {
                    AmSwMapBean mapBean = sweeperBean.getMapBean();
                    if (mapBean != null) {
                        XLogger.logDebug("RobotMapViewCallback mapRefreshed " + mapBean.toString());
                        List<AmSwRoomBean> roomBeans = mapBean.getRoomBeanList();
                        if (roomBeans != null) {
                            for (AmSwRoomBean room : roomBeans) {
                                XLogger.logDebug("RobotMapViewCallback mapRefreshed " + room.toString());
                            }
                        }
                    }
                }

                // First refresh after onResume. The map flag is cleared, obstacle display is armed
                // for showSetting, pending data is resent, product type 3 calls
                // fetchSweeperData(2), and a heartbeat with the first get-map code goes out. Later
                // refreshes skip this block until onResume arms it again.
                if (viewModel.isMapVisible()) {
                    viewModel.setMapVisible(false);
                    viewModel.setAiRecognitionEnabled(true);
                    viewModel.resendPendingData();

                    if (viewModel.getProductType() == 3) {
                        viewModel.fetchSweeperData(2);
                    }

                    viewModel.sendHeartBeat(TuyaRequestDataDp.getMapValues[0]);
                }

                // constraintLayoutFive shows while no bitmap exists, and constraintLayoutSeven
                // further down shows only once one does.
                binding.constraintLayoutFive.setVisibility(sweeperBean.getBitmap() != null ? View.GONE : View.VISIBLE);
                // Legacy products enable roundButtonTwelve only for an editable map, matching the
                // tab listener's refusal rule for zone and room modes.
                if (TuyaProduct.isLegacyProduct(viewModel.getProductId())) {
                    binding.roundButtonTwelve.setEnabled(sweeperBean.getBitmap() != null &&
                            sweeperBean.getMapBean() != null && sweeperBean.getMapBean().isEditable());
                } else {
                    binding.roundButtonTwelve.setEnabled(sweeperBean.getBitmap() != null);
                }

                binding.roundButtonTen.setEnabled(sweeperBean.getBitmap() != null);
                // Example: a bitmap with an editable map and zero rooms leaves mapEditable false,
                // so updateEditButton keeps roundButtonThirteen disabled.
                mapEditable = sweeperBean.getBitmap() != null && sweeperBean.getMapBean() != null &&
                        sweeperBean.getMapBean().isEditable() &&
                        sweeperBean.getMapBean().getRoomBeanList() != null &&
                        sweeperBean.getMapBean().getRoomBeanList().size() > 0;
                // Re-runs the edit-button rule with the stored status, so the new mapEditable
                // value takes effect without waiting for a status event.
                updateEditButton(viewModel.getRobotStatus());
                binding.constraintLayoutSeven.setVisibility(sweeperBean.getBitmap() == null ? View.GONE : View.VISIBLE);

                // While idle, the repeat count shown on alphaImageButtonSix is read back from the
                // map: the zone bean in mode 1, the selected-room bean in mode 2. Other modes keep
                // the current cleaningTimes.
                int robotStatus = viewModel.getRobotStatusCode();
                if (robotStatus <= 0 && robotStatus != 2) {
                    int mode = TuyaDpKit.getWorkModeIndex((String) binding.tabLayout.getTabAt(
                            binding.tabLayout.getSelectedTabPosition()).getTag());

                    if (mode == 1 && sweeperBean.getCleaningAreaBean() != null) {
                        cleaningTimes = sweeperBean.getCleaningAreaBean().getCleaningTimes();
                        binding.alphaImageButtonSix.setImageResource(Sweeper.stateIconIds[cleaningTimes]);
                    } else if (mode == 2 && sweeperBean.getSelectAreaBean() != null) {
                        cleaningTimes = sweeperBean.getSelectAreaBean().getCleaningTimes();
                        binding.alphaImageButtonSix.setImageResource(Sweeper.stateIconIds[cleaningTimes]);
                    }
                }
            }

            @Override
            public void areSelectChangedBlock(int[] ids) {
                XLogger.logInfo("areSelectChangedBlock " + Arrays.toString(ids));
            }

            @Override
            public void forbidAreaSettingRefreshed(int[] ids) {
            }

            @Override
            public void itemCountRefreshed(int itemType, int count) {
                // Only item type 1 in zone mode (1) updates the zone counter icon.
                if (binding.tabLayout.getTabCount() > 0) {
                    int tabMode = binding.tabLayout.getSelectedTabPosition();
                    // getSelectedTabPosition gives -1 when no tab is selected; the first tab is
                    // used instead.
                    if (tabMode < 0) {
                        tabMode = 0;
                    }
                    int mode = TuyaDpKit.getWorkModeIndex((String) binding.tabLayout.getTabAt(tabMode).getTag());
                    if (mode == 1 && itemType == 1) {
                        int[] iconIds = Sweeper.stateTextIds;
                        // Counts past the end of the icon table are clamped to its last entry.
                        // Example: with four icons, a count of 6 shows entry 3.
                        if (count >= iconIds.length) {
                            count = iconIds.length - 1;
                        }
                        binding.alphaImageButtonTen.setImageResource(iconIds[count]);
                    }
                }
            }

            @Override
            public void virtualLineSettingRefreshed(int[] ids) {
            }

            @Override
            public void splitAreaLineRefreshed(int lineCount) {
            }
        });
    }

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomBarLayout);
        // Dragging is off, so the sheet moves only through toggleBottomSheet, toggleTopSheet and
        // collapseBottomSheet.
        bottomSheetBehavior.setDraggable(false);
        binding.constraintLayoutThree.setLongClickable(true);
        // Horizontal swipes on constraintLayoutThree step through tabs. selectTab goes through
        // tabSelectedListener, so a swipe meets the same refusal and confirmation rules as a tap.
        binding.constraintLayoutThree.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeLeft() {
                int currentTab = binding.tabLayout.getSelectedTabPosition();
                // The bounds checks stop at the last and first tab instead of wrapping around.
                if (currentTab < binding.tabLayout.getTabCount() - 1) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentTab + 1));
                }
            }

            @Override
            public void onSwipeRight() {
                int currentTab = binding.tabLayout.getSelectedTabPosition();
                if (currentTab > 0) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentTab - 1));
                }
            }

            @Override
            public void onSwipeUp() {
                // Swipe up does what alphaImageButtonSeven does, and is ignored while
                // updateStartButton has that button disabled.
                if (binding.alphaImageButtonSeven.isEnabled()) {
                    toggleBottomSheet();
                }
            }

            @Override
            public void onSwipeDown() {
                collapseBottomSheet();
            }
        });
    }

    private void updateRoomList() {
        // This fills layoutWaterModes with one button per code from getCisternLevels. The button whose
        // code equals getWaterTankMode starts highlighted. The whole water section is hidden on
        // simple models.
        String productId = viewModel.getProductId();
        String currentMap = viewModel.getWaterTank();
        // constraintLayoutOne is hidden, and constraintLayoutEight is shown, only for products
        // that are not known.
        binding.constraintLayoutOne.setVisibility(TuyaProduct.isKnownProduct(productId) ? View.GONE : View.VISIBLE);
        binding.constraintLayoutEight.setVisibility(!TuyaProduct.isKnownProduct(productId) ? View.VISIBLE : View.GONE);
        binding.textViewOne.setText(viewModel.getCisternText(getContext(), currentMap));

        List<String> mapList = viewModel.getCisternLevels();
        if (mapList.size() > 0) {
            // Old buttons are removed first so that repeated calls do not duplicate the row.
            if (binding.linearLayoutOne.getChildCount() > 0) {
                binding.linearLayoutOne.removeAllViews();
            }

            for (int i = 0; i < mapList.size(); i++) {
                String mapCode = mapList.get(i);
                boolean selected = currentMap.equals(mapCode);

                QMUIAlphaImageButton mapButton = new QMUIAlphaImageButton(getContext());
                mapButton.setChangeAlphaWhenPress(true);
                mapButton.setBackground(getContext().getDrawable(selected ? R.drawable.bg_mode_selected : R.drawable.bg_mode_unselected));
                mapButton.setImageDrawable(viewModel.getCisternDrawable(getContext(), mapCode, selected));
                mapButton.setPadding(DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6), DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6));
                mapButton.setTag(mapCode);
                // Each listener captures its own code, so a tap reports its button's level without
                // reading the tag.
                mapButton.setOnClickListener(v -> onRoomSelected(mapCode, v));

                // The button is added before its layout params are read. addView gives it
                // LinearLayout's default params, which are MarginLayoutParams, while a detached
                // view has none. The 63 by 32 dp size is then set on those params.
                binding.linearLayoutOne.addView(mapButton);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mapButton.getLayoutParams();
                params.width = DisplayUtils.dp2px(getContext(), 63);
                params.height = DisplayUtils.dp2px(getContext(), 32);
                mapButton.setLayoutParams(params);
            }
        }
    }

    /**
     * Handles a tap in the water row. Every button is reset to unselected, the tapped one is
     * highlighted, and the level is sent at once through setCisternLevel. When the view model
     * later emits a water-tank event, updateRoomLabels repaints the row from that value.
     */
    private void onRoomSelected(String mode, View v) {
        for (int i = 0; i < binding.linearLayoutOne.getChildCount(); i++) {
            QMUIAlphaImageButton child = (QMUIAlphaImageButton) binding.linearLayoutOne.getChildAt(i);
            child.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
            child.setImageDrawable(viewModel.getCisternDrawable(getContext(), (String) child.getTag(), false));
        }

        QMUIAlphaImageButton child = (QMUIAlphaImageButton) v;
        child.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
        child.setImageDrawable(viewModel.getCisternDrawable(getContext(), mode, true));
        viewModel.setCisternLevel(mode);
        binding.textViewOne.setText(viewModel.getCisternText(getContext(), mode));
    }

    private void updateMapButtons() {
        binding.alphaImageButtonTwelve.setVisibility(viewModel.supportsSelfCleaningSwitch() ? View.VISIBLE : View.GONE);
        binding.alphaImageButtonEleven.setVisibility(viewModel.supportsDustCollection() ? View.VISIBLE : View.GONE);
        binding.alphaImageButtonThree.setVisibility(!viewModel.supportsDrying() ||
                TuyaProduct.isKnownProduct(viewModel.getProductId()) ? View.GONE : View.VISIBLE);
    }

    private void updateRobotButtons() {
        String productId = viewModel.getProductId();
        String modeCode = viewModel.getSuction();
        // The suction section hides only when the suction value is empty on a product that is not
        // known; known products show it whatever the value.
        binding.constraintLayoutEleven.setVisibility(viewModel.isSuctionEmpty(modeCode)
                && !TuyaProduct.isKnownProduct(productId) ? View.GONE : View.VISIBLE);
        binding.constraintLayoutTen.setVisibility(!TuyaProduct.isKnownProduct(productId) ? View.VISIBLE : View.GONE);
        binding.textViewFourteen.setText(viewModel.getSuctionText(getContext(), modeCode));
        if (TuyaProduct.isKnownProduct(productId)) {
            // By precedence this reads (no scene and a standard that is not mop-only) or (a scene
            // that is not deep-mop). Example: no scene with a mop-only standard disables the row,
            // and onModeButtonSelected then ignores taps because it checks the container's enabled
            // state.
            boolean enabled = !viewModel.isValidSceneMode()
                    && !Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(viewModel.getWorkingStandardMode())
                    || viewModel.isValidSceneMode()
                    && !Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(viewModel.getSceneMode());
            binding.linearLayoutFour.setEnabled(enabled);
        }

        // Same rebuild as the water row, with plain ImageButtons and onModeButtonSelected as the
        // handler.
        List<String> modes = viewModel.getSuctionLevels();

        if (modes.size() > 0) {
            if (binding.linearLayoutFour.getChildCount() > 0) {
                binding.linearLayoutFour.removeAllViews();
            }

            for (int i = 0; i < modes.size(); i++) {
                String mode = modes.get(i);
                boolean selected = modeCode.equals(mode);

                ImageButton button = new ImageButton(getContext());
                button.setBackground(getContext().getDrawable(selected ? R.drawable.bg_mode_selected : R.drawable.bg_mode_unselected));
                button.setImageDrawable(viewModel.getSuctionDrawable(getContext(), mode, selected));
                button.setPadding(DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6), DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6));
                button.setTag(mode);
                button.setOnClickListener(v -> onModeButtonSelected(mode, v));

                binding.linearLayoutFour.addView(button);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
                params.width = DisplayUtils.dp2px(getContext(), 63);
                params.height = DisplayUtils.dp2px(getContext(), 32);
                button.setLayoutParams(params);
            }
        }
    }

    /**
     * Resets every button in a settings-dialog group to its unselected icon and gray tint. Each
     * child must be a QMUIRoundButton with a String tag. A tag that matches no list keeps its
     * current icon but is still tinted gray.
     */
    private void updateSettingButtons(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            QMUIRoundButton button = (QMUIRoundButton) container.getChildAt(i);
            String tag = (String) button.getTag();

            if (Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_standard_both), null, null);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_standard_sweep), null, null);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_standard_mop), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.marbleValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_scene_marble), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.woodenValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_scene_wooden), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.balconyValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_scene_balcony), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        requireContext().getDrawable(R.mipmap.ic_scene_deep_mop), null, null);
            }

            // Index 1 of getCompoundDrawables is the top drawable, the one set above.
            DrawableCompat.setTint(button.getCompoundDrawables()[1],
                    requireContext().getColor(R.color.gray));
            button.setTextColor(requireContext().getColor(R.color.gray));
        }
    }

    private void updateBottomBar() {
        binding.alphaImageButtonOne.setVisibility(viewModel.supportsWorkingStandard() ||
                viewModel.supportsSceneMode() ? View.VISIBLE : View.GONE);
    }

    /**
     * Suction event handler. It updates the suction label and highlights the button whose tag
     * equals the new code, unhighlighting the rest.
     */
    private void updateRobotNameText(String dpCode) {
        binding.textViewFourteen.setText(viewModel.getSuctionText(getContext(), dpCode));
        if (binding.linearLayoutFour.getChildCount() > 0) {
            for (int i = 0; i < binding.linearLayoutFour.getChildCount(); i++) {
                ImageButton btn = (ImageButton) binding.linearLayoutFour.getChildAt(i);
                String tag = (String) btn.getTag();

                if (dpCode.equals(tag)) {
                    btn.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
                    btn.setImageDrawable(viewModel.getSuctionDrawable(getContext(), tag, true));
                } else {
                    btn.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
                    btn.setImageDrawable(viewModel.getSuctionDrawable(getContext(), tag, false));
                }
            }
        }
    }

    /**
     * Water-tank event handler, the water-row counterpart of updateRobotNameText.
     */
    private void updateRoomLabels(String roomName) {
        binding.textViewOne.setText(viewModel.getCisternText(getContext(), roomName));
        if (binding.linearLayoutOne.getChildCount() > 0) {
            for (int i = 0; i < binding.linearLayoutOne.getChildCount(); i++) {
                QMUIAlphaImageButton btn = (QMUIAlphaImageButton) binding.linearLayoutOne.getChildAt(i);
                String tag = (String) btn.getTag();

                if (roomName.equals(tag)) {
                    btn.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
                    btn.setImageDrawable(viewModel.getCisternDrawable(getContext(), tag, true));
                } else {
                    btn.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
                    btn.setImageDrawable(viewModel.getCisternDrawable(getContext(), tag, false));
                }
            }
        }
    }

    /**
     * Toggles the display-options popup layoutThree from roundButtonThree. Nothing happens without
     * a bitmap, or in status 2 or -6.
     */
    private void updateDisplayAreaInfo() {
        if (binding.robotMapView.getBitmap() != null) {
            int robotStatus = viewModel.getRobotStatusCode();
            if (robotStatus == 2 || robotStatus == -6) {
                return;
            }

            if (binding.layoutThree.getVisibility() == View.VISIBLE) {
                binding.roundButtonThree.setBackgroundColor(getContext().getColor(R.color.colorWhite));
                binding.roundButtonThree.setTextColor(getContext().getColor(R.color.gray));
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_sweeper_display));
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.gray));
                binding.roundButtonThree.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                AnimationUtil.popupScaleOut(requireContext(), binding.layoutThree);
            } else {
                // Before opening, each of the three option rows is redrawn from the map view's
                // current flags, so each row matches what the map shows.
                binding.imageViewThree.setImageResource(binding.robotMapView.isShowAreaName() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
                binding.textViewTwelve.setText(getString(binding.robotMapView.isShowAreaName() ? R.string.hide_area_name : R.string.show_area_name));
                binding.textViewTwelve.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaName() ? R.color.theme : R.color.gray));
                binding.imageViewFour.setImageResource(binding.robotMapView.isShowAreaSuction() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
                binding.textViewThirteen.setText(getString(binding.robotMapView.isShowAreaSuction() ? R.string.hide_area_suction : R.string.show_area_suction));
                binding.textViewThirteen.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaSuction() ? R.color.theme : R.color.gray));
                binding.imageViewTwo.setImageResource(binding.robotMapView.isShowAreaWaterVolume() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
                binding.textViewEleven.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaWaterVolume() ? R.color.theme : R.color.gray));
                binding.textViewEleven.setText(getString(binding.robotMapView.isShowAreaWaterVolume() ? R.string.hide_area_water : R.string.show_area_water));
                binding.roundButtonThree.setBackgroundColor(getContext().getColor(R.color.theme));
                binding.roundButtonThree.setTextColor(getContext().getColor(R.color.colorWhite));
                Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_sweeper_display));
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.colorWhite));
                binding.roundButtonThree.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                AnimationUtil.popupScaleIn(requireContext(), binding.layoutThree);
            }
        }
    }

    private void updateAreaSizeText(int area) {
        // Each style call applies to the segment appended just before it, and the boolean in
        // setFontSize marks the size as sp. Example: an area of 42 renders as the gray label, a 15
        // sp theme-coloured 42 in the custom typeface, and a 10 sp unit.
        SpanUtils.with(binding.textViewFive)
                .append(getString(R.string.clean_area_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(area))
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .setForegroundColor(getContext().getColor(R.color.theme))
                .setFontSize(15, true)
                .append(" ")
                .append("㎡")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    private void updateMinutesText(int minutes) {
        // Same layout as updateAreaSizeText, with minutes as the unit.
        SpanUtils.with(binding.textViewThree)
                .append(getString(R.string.clean_time_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(minutes))
                .setForegroundColor(getContext().getColor(R.color.theme))
                .setFontSize(15, true)
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .append(" ")
                .append("min")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    /**
     * Battery event handler, despite its name. The number turns red at 15 or below. Example: 16
     * uses the battery-ok colour, 15 is red.
     */
    private void updateCleanTimeSpan(int level) {
        SpanUtils.with(binding.textViewFour)
                .append(getString(R.string.battery_label))
                .setForegroundColor(getContext().getColor(R.color.gray))
                .setFontSize(10, true)
                .append(" ")
                .append(String.valueOf(level))
                .setForegroundColor(level > 15 ? getContext().getColor(R.color.sweeper_battery_ok) : getContext().getColor(R.color.red))
                .setFontSize(15, true)
                .setTypeface(TypeFaceUtil.loadTypeface(11))
                .append(" ")
                .append("%")
                .setForegroundColor(getContext().getColor(R.color.sweeper_unit))
                .setFontSize(10, true)
                .create();
    }

    private void updateWorkingAnimation(String status) {
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        // Status code 2 runs the working animation and fades in constraintLayoutSix; any other
        // code fades the layout out and stops the animation. The isRunning checks skip start or
        // stop when the animation is already in that state.
        if (robotStatus == 2) {
            if (!getWorkingAnimation().isRunning()) {
                getWorkingAnimation().start();
            }
            AnimationUtil.fadeIn(requireContext(), binding.constraintLayoutSix);
        } else {
            AnimationUtil.fadeOut(requireContext(), binding.constraintLayoutSix);
            if (getWorkingAnimation().isRunning()) {
                getWorkingAnimation().stop();
            }
        }
    }

    private AnimationDrawable getWorkingAnimation() {
        if (workingAnimation == null) {
            // The background must be an AnimationDrawable or the cast fails. It is read once and
            // reused.
            workingAnimation = (AnimationDrawable) binding.radiusImageViewTwo.getBackground();
        }
        return workingAnimation;
    }

    /**
     * The pause button's label and icon follow the same rule, 1 or (2 and work mode equals
     * getChargeGoWorkMode). Both pause buttons are disabled while disconnected or in statuses -3 to -6.
     */
    private void updateSweepButtons(String dpCode) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(dpCode);
        boolean validPosition = viewModel.getWorkMode().equals(viewModel.getChargeGoWorkMode());
        boolean paused = robotStatus == 1 || (robotStatus == 2 && validPosition);
        // Example: connected with status -5 disables both buttons; connected with status 0 enables
        // them.
        boolean enabled = connected && robotStatus != -3 && robotStatus != -4 &&
                robotStatus != -5 && robotStatus != -6;

        String stateText = getString(paused ? R.string.pause_recharge : R.string.start_recharge);
        Drawable drawable = getContext().getDrawable(paused ? R.drawable.ic_btn_pause_recharge : R.drawable.ic_btn_recharge);

        // roundButtonTwo and roundButtonSeven are kept identical, and both lead to
        // requestReturnToDock.
        binding.roundButtonTwo.setText(stateText);
        binding.roundButtonTwo.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.roundButtonTwo.setEnabled(enabled);

        binding.roundButtonSeven.setText(stateText);
        binding.roundButtonSeven.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.roundButtonSeven.setEnabled(enabled);
    }

    private void updateOperationButtons(String dpCode) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(dpCode);
        // Control is allowed except in statuses 2, 3 and 4.
        boolean allowControl = robotStatus != 3 && robotStatus != 4 && robotStatus != 2;

        // pendingMode is tested before the status string, so a fresh tap keeps its branch even
        // before the status changes. Example: tap sweep-only, then status 3 arrives: the sweep
        // button reads stop and the mop button is disabled. When a status outside 2 to 4 arrives,
        // the label returns, pendingMode goes back to 0 and the mop button is re-enabled.
        if (pendingMode == 1 || Arrays.asList(TuyaRobotStatusDp.sweepValues).contains(dpCode)) {
            String stateText = allowControl ? getString(R.string.quick_sweep_only) : getString(R.string.stop);
            Drawable drawable = getContext().getDrawable(allowControl ? R.drawable.ic_btn_sweep_only : R.drawable.ic_btn_stop);

            binding.roundButtonNine.setText(stateText);
            binding.roundButtonNine.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.roundButtonNine.setEnabled(connected);

            if (allowControl) {
                pendingMode = 0;
                binding.roundButtonEight.setEnabled(connected);
            } else {
                binding.roundButtonEight.setEnabled(false);
            }
        } else if (pendingMode == 2 || Arrays.asList(TuyaRobotStatusDp.mopCleanValues).contains(dpCode)) {
            binding.roundButtonEight.setText(allowControl ? getString(R.string.quick_mop_only) : getString(R.string.stop));
            binding.roundButtonEight.setCompoundDrawablesWithIntrinsicBounds(
                    getContext().getDrawable(allowControl ? R.drawable.ic_btn_mop_only : R.drawable.ic_btn_stop),
                    null, null, null);
            binding.roundButtonEight.setEnabled(connected);

            if (allowControl) {
                pendingMode = 0;
                binding.roundButtonNine.setEnabled(connected);
            } else {
                binding.roundButtonNine.setEnabled(false);
            }
        } else {
            // With no pending request and no quick-mode status, both buttons show their normal
            // labels and are enabled only when connected and control is allowed.
            binding.roundButtonNine.setText(getString(R.string.quick_sweep_only));
            binding.roundButtonNine.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(
                    R.drawable.ic_btn_sweep_only), null, null, null);
            binding.roundButtonNine.setEnabled(connected && allowControl);

            binding.roundButtonEight.setText(getString(R.string.quick_mop_only));
            binding.roundButtonEight.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(
                    R.drawable.ic_btn_mop_only), null, null, null);
            binding.roundButtonEight.setEnabled(connected && allowControl);
        }
    }

    /**
     * Drying switch renderer. On uses the on background and a white icon; off uses the off
     * background and a gray icon.
     */
    private void updateSweepIcon(boolean enabled) {
        binding.alphaImageButtonThree.setBackground(getContext().getDrawable(enabled ? R.drawable.bg_sweeper_toggle_on : R.drawable.bg_sweeper_toggle_off));
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_sweeper_drying));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(),
                enabled ? R.color.colorWhite : R.color.gray));
        binding.alphaImageButtonThree.setImageDrawable(drawable);
        int padding = DisplayUtils.dp2px(getContext(), 12);
        // Padding is set after the background because setBackground can replace it with the new
        // drawable's own padding.
        binding.alphaImageButtonThree.setPadding(padding, padding, padding, padding);
    }

    /**
     * Dust-collection switch renderer for alphaImageButtonEleven, with the same scheme as
     * updateSweepIcon.
     */
    private void updateMopIcon(boolean enabled) {
        binding.alphaImageButtonEleven.setBackground(getContext().getDrawable(enabled ? R.drawable.bg_sweeper_toggle_on : R.drawable.bg_sweeper_toggle_off));
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_sweeper_dust));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(),
                enabled ? R.color.colorWhite : R.color.gray));
        binding.alphaImageButtonEleven.setImageDrawable(drawable);
        int padding = DisplayUtils.dp2px(getContext(), 12);
        binding.alphaImageButtonEleven.setPadding(padding, padding, padding, padding);
    }

    /**
     * Self-cleaning switch renderer for alphaImageButtonTwelve, with the same scheme as
     * updateSweepIcon.
     */
    private void updateMoveIcon(boolean enabled) {
        binding.alphaImageButtonTwelve.setBackground(getContext().getDrawable(enabled ? R.drawable.bg_sweeper_toggle_on : R.drawable.bg_sweeper_toggle_off));
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_sweeper_self_clean));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(),
                enabled ? R.color.colorWhite : R.color.gray));
        binding.alphaImageButtonTwelve.setImageDrawable(drawable);
        int padding = DisplayUtils.dp2px(getContext(), 12);
        binding.alphaImageButtonTwelve.setPadding(padding, padding, padding, padding);
    }

    /**
     * Fans one status string out to every status-driven updater, in a fixed order.
     */
    private void updateForStatus(String status) {
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);

        updateStatusText(status);
        // When disconnected, the first tab is selected through the listener. The updaters below
        // that read the selected tab (updateEditableLayers, updateSpanStatus,
        // updateSweepVisibility) then see that tab.
        if (!viewModel.isConnected() && binding.tabLayout.getTabCount() > 0) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
        }

        // The sheet is closed when offline, while the robot works (code above zero), or at -5.
        if (!viewModel.isConnected() || robotStatus > 0 || robotStatus == -5) {
            collapseBottomSheet();
        }

        updateEditableLayers(status);
        updateMapToolVisibility(status);
        updateCleanSettings(status);
        updateSweepButtons(status);
        updateStartButton(status);
        updateEditButton(status);
        updateFilterButton(status);
        updateSpanStatus(status);
        updateSweepVisibility(status);
        updateWorkingAnimation(status);

        if (viewModel.supportsWorkingStandard() || viewModel.supportsSceneMode()) {
            // The settings button hides above status 2, and at status 2 unless the work mode
            // equals getChargeGoWorkMode.
            binding.alphaImageButtonOne.setVisibility(robotStatus > 2 || (robotStatus == 2
                    && !viewModel.getWorkMode().equals(viewModel.getChargeGoWorkMode())) ?
                    View.GONE : View.VISIBLE);
        }

        updateViewsForStatus(status);
        updateOperationButtons(status);
    }

    private void updateViewsForStatus(String s) {
        // Work modes with index 4 or 6 leave the three switch buttons alone; for mode 4,
        // applyAreaMode already fades out Twelve and Eleven.
        int mode = viewModel.getWorkModeIndex(viewModel.getWorkMode());

        if (mode != 4 && mode != 6) {
            int robotStatus = TuyaDpKit.getRobotStatusCode(s);

            // Each switch fades out while the robot works (code above zero) and back in otherwise.
            // Self-cleaning is gated by isSelfCleaning, dust by supportsDustCollection, and drying
            // by support on products that are not known.
            if (viewModel.isSelfCleaning()) {
                if (robotStatus > 0) {
                    AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTwelve);
                } else {
                    AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonTwelve);
                }
            }

            if (viewModel.supportsDustCollection()) {
                if (robotStatus > 0) {
                    AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonEleven);
                } else {
                    AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonEleven);
                }
            }

            if (viewModel.supportsDrying() && !TuyaProduct.isKnownProduct(viewModel.getProductId())) {
                if (viewModel.supportsDrying() && robotStatus > 0) {
                    AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonThree);
                } else {
                    AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonThree);
                }
            }
        }

        // The base-station dialog check runs for every mode, including 4 and 6.
        showAlertForStatus(s);
    }

    private void showAlertForStatus(String s) {
        // Only -6 opens the animated base-station dialog: self-cleaning values use type 1, while
        // brush cleaning, self-wetting and dust collection use type 2. Other -6 values return
        // without touching any dialog. Every other code dismisses through
        // DialogUtils.dismissDialog.
        int robotStatus = TuyaDpKit.getRobotStatusCode(s);
        if (robotStatus == -6) {
            int type;
            if (Arrays.asList(TuyaRobotStatusDp.selfCleaningValues).contains(s)) {
                type = 1;
            } else if (Arrays.asList(TuyaRobotStatusDp.brushCleaningValues).contains(s) ||
                    Arrays.asList(TuyaRobotStatusDp.selfWettingValues).contains(s) ||
                    Arrays.asList(TuyaRobotStatusDp.dustCollectionValues).contains(s)) {
                type = 2;
            } else {
                return;
            }
            showUpdateDialogWithAnimation(type);
        } else {
            DialogUtils.dismissDialog();
        }
    }

    private void updateEditableLayers(String s) {
        int robotStatus = TuyaDpKit.getRobotStatusCode(s);
        // While the code is 1 to 4 the map is read-only. Otherwise editing is re-enabled for the
        // selected tab as applyAreaMode does, but without clearing drawn areas: 1 for rectangles,
        // 2 for multi-select of rooms, 3 for a single point.
        if (robotStatus != 3 && robotStatus != 1 && robotStatus != 4 && robotStatus != 2) {
            binding.robotMapView.resetEditable();
            String mode = (String) binding.tabLayout.getTabAt(
                    binding.tabLayout.getSelectedTabPosition()).getTag();
            int tabMode = viewModel.getWorkModeIndex(mode);

            if (tabMode == 1) {
                binding.robotMapView.areaRectEditable(true);
            } else if (tabMode == 2) {
                binding.robotMapView.areaSelectable(true);
                binding.robotMapView.areaMultipleSelectable(true);
            } else if (tabMode == 3) {
                binding.robotMapView.pointEditable(true);
            }
        } else {
            binding.robotMapView.resetEditable();
        }
    }

    private void updateMapToolVisibility(String status) {
        String productId = viewModel.getProductId();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        // Rotate and scale tools appear only in status 3, and rotate also needs a known product.
        // roundButtonThree hides only in status 2.
        boolean mapToolsVisible = robotStatus == 3;

        binding.roundButtonFour.setVisibility(mapToolsVisible && TuyaProduct.isKnownProduct(productId) ? View.VISIBLE : View.GONE);
        binding.viewOne.setVisibility(mapToolsVisible && TuyaProduct.isKnownProduct(productId) ? View.VISIBLE : View.GONE);
        binding.roundButtonFive.setVisibility(mapToolsVisible ? View.VISIBLE : View.GONE);
        binding.viewTwo.setVisibility(mapToolsVisible ? View.VISIBLE : View.GONE);
        binding.roundButtonThree.setVisibility(robotStatus != 2 ? View.VISIBLE : View.GONE);
        // Outside status 3 the map returns to no rotation and scale mode 0.
        if (!mapToolsVisible) {
            binding.robotMapView.setDoodleRotation(0);
            binding.robotMapView.setScaleMode(0);
        }
    }

    private void updateStatusText(String status) {
        viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);

        // Cached display text is looked up per model code and status
        String statusText = "dp_" + viewModel.getRobotStatusValue() + "_" + status;
        // Example: a status value of 5 and the status string idle give the key dp_5_idle. A cached
        // entry wins; a missing entry or a null cache falls back to TuyaDpKit's text.
        binding.textViewEight.setText(viewModel.getDpCache() != null &&
                viewModel.getDpCache().containsKey(statusText) ?
                (String) viewModel.getDpCache().get(statusText) :
                TuyaDpKit.getRobotStatusText(getContext(), status));
        // Code -2 turns both the text and imageViewOne's tint red; every other code uses the theme
        // colour.
        binding.textViewEight.setTextColor(getContext().getColor(robotStatus == -2 ? R.color.red : R.color.theme));
        binding.imageViewOne.setVisibility(View.VISIBLE);

        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.mipmap.ic_option_on));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), robotStatus != -2 ? R.color.theme : R.color.red));
        binding.imageViewOne.setImageDrawable(drawable);
    }

    private void updateFilterButton(String status) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        // alphaImageButtonThirteen opens the other sheet section through toggleTopSheet. It is
        // disabled offline and in status -6.
        binding.alphaImageButtonThirteen.setEnabled(connected && robotStatus != -6);
    }

    private void updateEditButton(String status) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        // Allowed codes are -4 to 0 inclusive. Example: connected, status -3 and an editable map
        // give enabled; status -5 gives disabled.
        binding.roundButtonThirteen.setEnabled(mapEditable && connected && robotStatus <= 0 && robotStatus >= -4);
    }

    private void updateStartButton(String status) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        // Same -4 to 0 window as the edit button. The swipe-up gesture in setupBottomSheet follows
        // this enabled state.
        binding.alphaImageButtonSeven.setEnabled(connected && robotStatus <= 0 && robotStatus >= -4);
    }

    private void updateSpanStatus(String status) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        int mode = binding.tabLayout.getSelectedTabPosition();

        String modeCode = (String) binding.tabLayout.getTabAt(mode).getTag();
        boolean validMode = viewModel.getWorkModeIndex(modeCode) == 1;
        // Accepted codes are 0, -2, -3 and -4, so -1 hides the button.
        boolean validStatus = robotStatus == 0 || robotStatus == -3 || robotStatus == -2 || robotStatus == -4;

        // alphaImageButtonTen adds zones, so it shows only in zone mode, when connected, and for
        // the listed codes.
        binding.alphaImageButtonTen.setVisibility(connected && validMode && validStatus ? View.VISIBLE : View.GONE);
    }

    private void updateSweepVisibility(String status) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(status);
        int mode = binding.tabLayout.getSelectedTabPosition();

        String modeCode = (String) binding.tabLayout.getTabAt(mode).getTag();
        int modeValue = viewModel.getWorkModeIndex(modeCode);
        // The repeat-count button shows in zone and room modes, with the same status set as
        // updateSpanStatus.
        boolean validMode = modeValue == 1 || modeValue == 2;
        boolean validStatus = robotStatus == 0 || robotStatus == -3 || robotStatus == -2 || robotStatus == -4;

        binding.alphaImageButtonSix.setVisibility(connected && validMode && validStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * The flag is named charging, but it is simply status 3, or status 2 with a work mode other
     * than getChargeGoWorkMode. In that case btnStart shows its alternate label. The button's enabled state
     * depends only on the connection.
     */
    private void updateCleanSettings(String s) {
        boolean connected = viewModel.isConnected();
        int robotStatus = TuyaDpKit.getRobotStatusCode(s);
        boolean validPosition = viewModel.getWorkMode().equals(viewModel.getChargeGoWorkMode());
        boolean charging = robotStatus == 3 || (robotStatus == 2 && !validPosition);

        String stateText = getString(charging ? R.string.pause : R.string.start_clean_button);
        Drawable drawable = getContext().getDrawable(charging ? R.drawable.ic_btn_stop : R.drawable.ic_btn_start);

        binding.roundButtonEleven.setText(stateText);
        binding.roundButtonEleven.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.roundButtonEleven.setEnabled(connected);
    }

    private void applyAreaMode(String mode) {
        int tabMode = viewModel.getWorkModeIndex(mode);

        if (tabMode == 4) { // Disable all
            // Mode 4 clears the map's areas and unsaved items, fades out the map tools, the
            // self-cleaning and dust switches and the settings button, closes the sheet, and
            // slides layoutTwo in.
            binding.robotMapView.resetAreas();
            binding.robotMapView.clearUnSavedItem();
            binding.robotMapView.resetEditable();
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonSix);
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTen);
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFive);
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFourteen);

            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTwelve);
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonEleven);
            AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonOne);
            collapseBottomSheet();
            showBottomPanel();
        } else {
            if (tabMode == 1) { // Rectangle area
                // Zone mode starts from an empty map edit and enables rectangle drawing. The zone
                // counter icon is set from the current rectangle count.
                binding.robotMapView.resetAreas();
                binding.robotMapView.clearUnSavedItem();
                binding.robotMapView.resetEditable();
                binding.robotMapView.areaRectEditable(true);

                binding.alphaImageButtonTen.setImageResource(Sweeper.stateTextIds[binding.robotMapView.getAreaRectCount()]);
                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonSix);
                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonTen);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFive);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFourteen);
            } else if (tabMode == 2) { // Select area map
                // Room mode keeps existing areas (no resetAreas) and enables selecting several
                // rooms.
                binding.robotMapView.clearUnSavedItem();
                binding.robotMapView.resetEditable();
                binding.robotMapView.areaSelectable(true);
                binding.robotMapView.areaMultipleSelectable(true);

                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonSix);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTen);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFive);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFourteen);
            } else if (tabMode == 3) { // Spot cleaning
                // Spot mode enables a single point and shows alphaImageButtonFive and Fourteen,
                // whose icons the settings dialog updates.
                binding.robotMapView.resetAreas();
                binding.robotMapView.clearUnSavedItem();
                binding.robotMapView.resetEditable();
                binding.robotMapView.pointEditable(true);

                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonSix);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTen);
                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonFive);
                AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonFourteen);
            } else {
                binding.robotMapView.resetAreas();
                binding.robotMapView.clearUnSavedItem();
                binding.robotMapView.resetEditable();

                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonSix);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonTen);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFive);
                AnimationUtil.fadeOut(requireContext(), binding.alphaImageButtonFourteen);
            }

            // Every mode other than 4 brings back the switches and the settings button, and slides
            // layoutTwo away.
            AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonTwelve);
            AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonEleven);
            AnimationUtil.fadeIn(requireContext(), binding.alphaImageButtonOne);
            hideBottomPanel();
        }
        // The map is redrawn once, after all edit flags are set.
        binding.robotMapView.refreshMap();
    }

    private void showBottomPanel() {
        // The visibility checks keep the slide animations from replaying when the panel is already
        // in the wanted state.
        if (binding.layoutTwo.getVisibility() != View.VISIBLE) {
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutTwo.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_to_top));
        }
    }

    private void hideBottomPanel() {
        if (binding.layoutTwo.getVisibility() == View.VISIBLE) {
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutTwo.startAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_to_bottom));
        }
    }

    private void showMap(byte[] data) {
        // Map data is drawn while the robot works, or while the map flag from onResume is set.
        // Example: when idle after the first refresh, later payloads are dropped until the next
        // onResume.
        if (viewModel.getRobotStatusCode() > 0 || viewModel.isMapVisible()) {
            binding.robotMapView.resetEditable();
            binding.robotMapView.showMap(data);
        }
    }

    private void sendSpotClean() {
        // Spot cleaning needs a navigation point; without one, a fixed literal message is shown
        // and nothing is sent.
        if (binding.robotMapView.getNavPoint() == null) {
            showMessage("未设置导航点");
        } else {
            viewModel.publishAiObject(binding.robotMapView.transferSpotCleanCommand());
        }
    }

    private void sendTransferSelect() {
        // Room cleaning needs at least one selected room. The repeat count goes into the command.
        if (binding.robotMapView.getSweeperAreaSelectedList().size() == 0) {
            showMessage(getString(R.string.select_room_first));
        } else {
            viewModel.publishAiObject(binding.robotMapView.transferSelectAreaCommand(cleaningTimes));
        }
    }

    private void sendAreaRectCommand() {
        // Zone cleaning needs at least one rectangle. The repeat count goes with it.
        if (binding.robotMapView.getAreaRectCount() == 0) {
            showMessage(getString(R.string.draw_zone_first));
        } else {
            viewModel.publishAiObject(binding.robotMapView.transferAreaRectCommand(cleaningTimes));
        }
    }

    private void addAreaRect() {
        int robotStatus = viewModel.getRobotStatusCode();
        // Adding is allowed only in status 0 or below.
        if (robotStatus <= 0 && robotStatus != 2) {
            binding.robotMapView.areaRectEditable(true);
            // showRect returns 0 on success, -1 at the zone limit, -2 without a map, and any other
            // value for a general failure. On success the counter icon shows the new count, for
            // example stateTextIds[3] after the third rectangle, and no message appears.
            int result = binding.robotMapView.showRect(1);
            int messageId;
            if (result == -1) {
                messageId = R.string.zone_limit_reached;
            } else if (result == -2) {
                messageId = R.string.no_map_for_zone;
            } else {
                if (result == 0) {
                    int areaRectCount = binding.robotMapView.getAreaRectCount();
                    binding.alphaImageButtonTen.setImageResource(Sweeper.stateTextIds[areaRectCount]);
                    return;
                }
                messageId = R.string.zone_add_failed;
            }
            showMessage(getString(messageId));
        }
    }

    private void updateUpdateDialogStatus(String dpCode) {
        // Not-determined values ask with message 1 and ask-next-time values with message 2. Other
        // values leave number at -1 and show nothing.
        int number = -1;
        if (Arrays.asList(TuyaUpdatingMapDp.notDeterminedValues).contains(dpCode)) {
            number = 1;
        } else if (Arrays.asList(TuyaUpdatingMapDp.askNextTimeValues).contains(dpCode)) {
            number = 2;
        }

        if (number >= 0) {
            showUpdateDialog(number);
        }
    }

    private void onCleanStateChanged(boolean cleaning) {
    }

    private void showDialogAndRefresh(String error) {
        // Any error shows the dialog for 500 ms; then closeStatusDialog dismisses it and leaves
        // the page.
        DialogUtils.showStatusDialog(requireActivity(), R.mipmap.ic_error, error, false);

        postDelayed(this::closeStatusDialog, 500L);
    }

    private void closeStatusDialog() {
        DialogUtils.dismissStatusDialog();
        exitPage();
    }

    private void showBackPrompt(boolean show) {
        FragmentActivity activity = requireActivity();
        // The flag is passed through, so the same call shows or hides the offline dialog. Its
        // confirm leaves the page.
        DialogUtils.showDisconnectDialog(activity, show, getString(R.string.device_offline_message),
                this::onDisconnectConfirm);
    }

    private boolean onDisconnectConfirm(View view) {
        exitPage();
        return true;
    }

    private void onEmptyState(String s) {
    }

    private void onStopConfirm(boolean show) {
        // Only a true value opens the firmware prompt. Its confirm navigates to the upgrade page.
        if (show) {
            DialogUtils.showAlertDialog(requireActivity(), getString(R.string.new_firmware_title),
                    getString(R.string.new_firmware_message),
                    getString(R.string.upgrade_now), R.color.theme, this::onNavigateConfirm,
                    getString(R.string.cancel), R.color.gray,
                    view -> true,
                    true, null);
        }
    }

    private boolean onNavigateConfirm(View view) {
        navigate(R.id.action_sweeper_to_upgrade);
        return true;
    }

    private void hidePopup() {
        if (binding.constraintLayoutTwo.getVisibility() == View.VISIBLE) {
            binding.constraintLayoutTwo.setVisibility(View.GONE);
            binding.constraintLayoutTwo.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popup_scale_out));
        }
    }

    private void showHint(String s) {
        binding.textViewSix.setText(s);

        binding.constraintLayoutTwo.setVisibility(View.VISIBLE);
        binding.constraintLayoutTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void exitPage() {
        // Every exit path funnels into the base fragment's handleBackPressed: back press, offline
        // confirm, error dialog, the base-station back button, and onStartClick.
        handleBackPressed();
    }

    private void onInfoClick(View view) {
        // Both base-station dialog buttons dismiss the dialog before leaving or navigating.
        DialogUtils.dismissDialog();
        exitPage();
    }

    private void onDialogHelpClick(View view) {
        DialogUtils.dismissDialog();
        navigate(R.id.action_sweeper_to_help);
    }

    /**
     * Status above 1 asks for confirmation before returnToDock. Status -7 shows the stop-drying
     * dialog instead. Any other status returns to the dock directly.
     */
    private void requestReturnToDock() {
        if (viewModel.getRobotStatusCode() > 1) {
            DialogUtils.showAlertDialog(requireActivity(), getString(R.string.tip),
                    getString(R.string.end_task_and_dock),
                    getString(R.string.confirm), R.color.red,
                    this::onReturnToDockConfirmed, getString(R.string.cancel),
                    R.color.gray, view -> true,
                    true, null);
        } else if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            viewModel.returnToDock();
        }
    }

    private boolean onReturnToDockConfirmed(View view) {
        viewModel.returnToDock();
        return true;
    }

    private void toggleAreaName() {
        // The new value is applied, then stored under the key setupMapView reads. The row is then
        // redrawn from the map view rather than from the local flag.
        boolean show = !binding.robotMapView.isShowAreaName();
        binding.robotMapView.showAreaName(show);
        SPStaticUtils.put("show_area_name", show);

        binding.imageViewThree.setImageResource(binding.robotMapView.isShowAreaName() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
        binding.textViewTwelve.setText(getString(binding.robotMapView.isShowAreaName() ? R.string.hide_area_name : R.string.show_area_name));
        binding.textViewTwelve.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaName() ?
                R.color.theme : R.color.gray));
    }

    private void toggleSuction() {
        // Same pattern as toggleAreaName, for the suction label key.
        boolean show = !binding.robotMapView.isShowAreaSuction();
        binding.robotMapView.showAreaSuction(show);
        SPStaticUtils.put("show_area_suction", show);

        binding.imageViewFour.setImageResource(binding.robotMapView.isShowAreaSuction() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
        binding.textViewThirteen.setText(getString(binding.robotMapView.isShowAreaSuction() ? R.string.hide_area_suction : R.string.show_area_suction));
        binding.textViewThirteen.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaSuction() ?
                R.color.theme : R.color.gray));
    }

    private void toggleWaterVolume() {
        // Same pattern as toggleAreaName, for the water-volume label key.
        boolean show = !binding.robotMapView.isShowAreaWaterVolume();
        binding.robotMapView.showAreaWaterVolume(show);
        SPStaticUtils.put("show_area_water_volume", show);

        binding.imageViewTwo.setImageResource(binding.robotMapView.isShowAreaWaterVolume() ? R.mipmap.ic_option_on : R.mipmap.ic_option_off);
        binding.textViewEleven.setTextColor(getContext().getColor(binding.robotMapView.isShowAreaWaterVolume() ?
                R.color.theme : R.color.gray));
        binding.textViewEleven.setText(getString(binding.robotMapView.isShowAreaWaterVolume() ? R.string.hide_area_water : R.string.show_area_water));
    }

    private void cycleScaleMode() {
        if (binding.robotMapView.getBitmap() != null) {
            int robotStatus = viewModel.getRobotStatusCode();
            if (robotStatus == 2 || robotStatus == -6) {
                return;
            }

            int scaleMode = binding.robotMapView.getScaleMode();
            // Cycles 0 to 1 to 2 and back to 0. updateScaleModeButton applies the mode to the map
            // and restyles the button.
            scaleMode = (scaleMode + 1) % 3;
            updateScaleModeButton(scaleMode);
        }
    }

    private void rotateDoodle() {
        if (binding.robotMapView.getBitmap() != null) {
            int robotStatus = viewModel.getRobotStatusCode();
            if (robotStatus == 2 || robotStatus == -6) {
                return;
            }

            // Each tap adds 90 degrees without wrapping; updateMapToolVisibility resets rotation
            // to 0 outside status 3.
            int rotation = binding.robotMapView.getDoodleRotation() + 90;
            binding.robotMapView.setDoodleRotation(rotation);
        }
    }

    /**
     * The sheet hosts two sections: layoutFour, opened here from alphaImageButtonSeven, and
     * layoutOne, opened by toggleTopSheet. constraintLayoutFour is WRAP_CONTENT while expanded and
     * 112 dp while collapsed.
     */
    private void toggleBottomSheet() {
        if (bottomSheetBehavior == null) {
            return;
        }

        // Collapsed: show this section, hide the other, let the container wrap it, then expand.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.layoutFour.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.alphaImageButtonSeven.setImageResource(R.mipmap.ic_sheet_collapse);

            ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.constraintLayoutFour.setLayoutParams(params);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            // Expanded on the other section: collapse first and re-run this method after 250 ms.
            // If the sheet has settled by then, the second call finds it collapsed and opens
            // layoutFour. If it is still settling, the state is not STATE_COLLAPSED, so the call
            // takes the close branch instead.
            if (binding.layoutOne.getVisibility() == View.VISIBLE) {
                binding.layoutOne.setVisibility(View.GONE);
                binding.alphaImageButtonThirteen.setImageResource(R.mipmap.ic_sweeper_panel_closed);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 112);
                binding.constraintLayoutFour.setLayoutParams(params);

                // Re-open with the expanded section once the collapse has settled
                postDelayed(this::toggleSheetDelayed, 250L);
            } else {
                // Expanded on this section: close it.
                binding.layoutFour.setVisibility(View.GONE);
                binding.alphaImageButtonSeven.setImageResource(R.mipmap.ic_sheet_expand);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 112);
                binding.constraintLayoutFour.setLayoutParams(params);
            }
        }
    }

    private void toggleSheetDelayed() {
        toggleBottomSheet();
    }

    /**
     * Mirror of toggleBottomSheet with the sections swapped. layoutOne opens and
     * alphaImageButtonThirteen shows the open-panel icon; switching from layoutFour collapses
     * first and retries after 250 ms.
     */
    private void toggleTopSheet() {
        if (bottomSheetBehavior == null) {
            return;
        }

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.layoutFour.setVisibility(View.GONE);
            binding.alphaImageButtonThirteen.setImageResource(R.mipmap.ic_sweeper_panel_open);

            ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.constraintLayoutFour.setLayoutParams(params);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            if (binding.layoutFour.getVisibility() == View.VISIBLE) {
                binding.layoutFour.setVisibility(View.GONE);
                binding.alphaImageButtonSeven.setImageResource(R.mipmap.ic_sheet_expand);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 112);
                binding.constraintLayoutFour.setLayoutParams(params);

                postDelayed(this::toggleTopSheetDelayed, 250L);
            } else {
                binding.layoutOne.setVisibility(View.GONE);
                binding.alphaImageButtonThirteen.setImageResource(R.mipmap.ic_sweeper_panel_closed);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 112);
                binding.constraintLayoutFour.setLayoutParams(params);
            }
        }
    }

    private void toggleTopSheetDelayed() {
        toggleTopSheet();
    }

    private void collapseBottomSheet() {
        if (bottomSheetBehavior != null) {
            // Acts only on a fully expanded sheet, hiding both sections and restoring both icons.
            // Collapsed or settling sheets are left as they are.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                binding.layoutFour.setVisibility(View.GONE);
                binding.alphaImageButtonSeven.setImageResource(R.mipmap.ic_sheet_expand);

                binding.layoutOne.setVisibility(View.GONE);
                binding.alphaImageButtonThirteen.setImageResource(R.mipmap.ic_sweeper_panel_closed);

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                ViewGroup.LayoutParams params = binding.constraintLayoutFour.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 112);
                binding.constraintLayoutFour.setLayoutParams(params);
            }
        }
    }

    /**
     * The mode's map id is written before the start or stop call, so that call goes out with the
     * chosen mode. In status 2 or 3, setSwitchGo(false) is sent. Otherwise the first
     * QUICK_CLEAN code is sent as the work mode.
     */
    private void applyModeSelection() {
        // A set scene is cleared before the standard mode is chosen.
        if (viewModel.isValidSceneMode()) {
            viewModel.resetSceneMode();
        }

        // The opposite quick button is disabled at once; updateOperationButtons re-enables it once
        // a status allows control again.
        if (pendingMode == 1) {
            binding.roundButtonEight.setEnabled(false);
            viewModel.setWorkingStandardMode(TuyaWorkingStandardModeDp.onlySweepValues[0]);
        } else if (pendingMode == 2) {
            binding.roundButtonNine.setEnabled(false);
            viewModel.setWorkingStandardMode(TuyaWorkingStandardModeDp.onlyMopValues[0]);
        }

        if (viewModel.getRobotStatusCode() == 3 || viewModel.getRobotStatusCode() == 2) {
            viewModel.setSwitchGo(false);
        } else {
            viewModel.setWorkMode(TuyaWorkModeDp.smartValues[0]);
        }
    }

    /**
     * Scene mode with scene mode support syncs the scene. Non-scene mode with working standard
     * support syncs the working mode. Otherwise nothing is sent.
     */
    private void syncCleanSettings() {
        if (viewModel.isValidSceneMode() && viewModel.supportsSceneMode()) {
            viewModel.refreshScene();
        } else if (!viewModel.isValidSceneMode() && viewModel.supportsWorkingStandard()) {
            viewModel.publishWorkingStandardMode();
        }
    }

    private void onBrushLevelClick(View view) {
        cycleBrushLevel();
    }

    private void cycleBrushLevel() {
        // Toggles between 1 and 2. Example: 1 becomes 2 and 2 becomes 1; a larger value read from
        // the map, such as 3, also returns to 1.
        cleaningTimes = (cleaningTimes + 1) > 2 ? 1 : (cleaningTimes + 1);
        binding.alphaImageButtonSix.setImageResource(Sweeper.stateIconIds[cleaningTimes]);
    }

    private void onRectAreaClick(View view) {
        addAreaRect();
    }

    private void onAreaNameToggle(View view) {
        toggleAreaName();
    }

    private void onSuctionToggle(View view) {
        toggleSuction();
    }

    private void onWaterToggle(View view) {
        toggleWaterVolume();
    }

    private void onTopSheetClick(View view) {
        updateDisplayAreaInfo();
    }

    private void onStartClick(View view) {
        exitPage();
    }

    private void onStopClick(View view) {
        // roundButtonOne opens the help page.
        navigate(R.id.action_sweeper_to_help);
    }

    private void onRotateClick(View view) {
        rotateDoodle();
    }

    private void onScaleClick(View view) {
        cycleScaleMode();
    }

    private void onStopPopupClick(View view) {
        requestReturnToDock();
    }

    private void onToggleSheetClick(View view) {
        toggleBottomSheet();
    }

    private void onHelpRequest(View view) {
        toggleTopSheet();
    }

    /**
     * roundButtonTwelve opens the restricted-area page, roundButtonThirteen the rooms page,
     * roundButtonFifteen the zones page, roundButtonTen the floors page, alphaImageButtonEight the
     * expand page, and roundButtonFourteen the extra page.
     */
    private void onAreaClick(View view) {
        navigate(R.id.action_sweeper_to_restricted);
    }

    private void onDoodleClick(View view) {
        navigate(R.id.action_sweeper_to_rooms);
    }

    private void onSuctionClick(View view) {
        navigate(R.id.action_sweeper_to_zones);
    }

    private void onInfoTap(View view) {
        navigate(R.id.action_sweeper_to_floors);
    }

    private void onHelpClick(View view) {
        navigate(R.id.action_sweeper_to_expand);
    }

    private void onHelpInfoClick(View view) {
        navigate(R.id.action_sweeper_to_extra);
    }

    private void onFirstTabClick(View view) {
        // Selecting tab 0 goes through tabSelectedListener like any other tab change.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
    }

    private void onFlashClick(View view) {
        // Replays the slide-in animation without changing the text or the visibility.
        binding.constraintLayoutTwo.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_in));
    }

    private void showTimedPopup(String fault) {
        showHint(fault);
        // Each call bumps the token, and a delayed hide acts only if no newer popup came after it.
        // Example: fault A at 0 s gets token 1 and fault B at 30 s gets token 2; at 60 s A's check
        // fails, and B's hide runs at 90 s.
        final int token = ++popupToken;
        postDelayed(() -> {
            if (token == popupToken) {
                hidePopup();
            }
        }, 60000L);
    }

    private void onHidePopupClick(View view) {
        hidePopup();
    }

    private void onBottomBarClick(View view) {
        showRobotSettings();
        collapseBottomSheet();
    }

    /**
     * Index 1 pairs with the self-cleaning state and index 2 with dust collection. onDialogOption uses the
     * same numbering.
     */
    private void onLeftClick(View view) {
        if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            showConfirmDialog(1, viewModel.isSelfCleaning());
        }
    }

    private void onRightClick(View view) {
        if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            showConfirmDialog(2, viewModel.isDustCollection());
        }
    }

    private void onDryingClick(View view) {
        showDryingConfirm();
    }

    private void showDryingConfirm() {
        // Message and confirm colour are chosen from isDrying when the dialog opens;
        // onToggleDryingClick reads isDrying again on confirm.
        DialogUtils.showAlertDialog(requireActivity(), getString(R.string.tip),
                getString(viewModel.isDrying() ? R.string.stop_drying_message : R.string.start_drying_message),
                getString(R.string.confirm), viewModel.isDrying() ? R.color.red : R.color.theme,
                this::onToggleDryingClick,
                getString(R.string.cancel), R.color.gray, view -> true,
                true,
                null);
    }

    private void onEditClick(View view) {
        showSettingsDialog();
    }

    private void showSettingsDialog() {
        // Builds a fresh dialog each time, with a suction row and a water row.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_suction_water, null);
        List<String> cleaningStandards = viewModel.getSuctionLevels();

        TypeFaceTextView tvCleaningStandard = dialogView.findViewById(R.id.label_text13_timed_task_editing);
        LinearLayout llCleaningStandard = dialogView.findViewById(R.id.ll_cleaning_standard);

        if (cleaningStandards.size() > 0) {
            if (llCleaningStandard.getChildCount() > 0) {
                llCleaningStandard.removeAllViews();
            }

            for (int i = 0; i < cleaningStandards.size(); i++) {
                String standard = cleaningStandards.get(i);
                boolean selected = "".equals(standard);

                ImageButton btn = new ImageButton(getContext());
                btn.setBackground(getContext().getDrawable(selected ? R.drawable.bg_mode_selected : R.drawable.bg_mode_unselected));
                btn.setImageDrawable(viewModel.getSuctionDrawable(getContext(),
                        standard, selected));
                btn.setPadding(DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6), DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6));
                btn.setTag(standard);
                // Suction picks here only change the dialog label and alphaImageButtonFive's icon;
                // nothing is sent to the view model. onRoomPick handles suction codes, despite its
                // name.
                btn.setOnClickListener(v -> onRoomPick(llCleaningStandard, standard,
                        tvCleaningStandard, v));

                llCleaningStandard.addView(btn);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
                params.width = DisplayUtils.dp2px(getContext(), 63);
                params.height = DisplayUtils.dp2px(getContext(), 32);
                btn.setLayoutParams(params);
            }
        }

        List<String> cleanModes = viewModel.getCisternLevels();

        TypeFaceTextView tvWorkingMode = dialogView.findViewById(R.id.label_text2);
        LinearLayout llWorkingMode = dialogView.findViewById(R.id.ll_working_mode);

        if (cleanModes.size() > 0) {
            if (llWorkingMode.getChildCount() > 0) {
                llWorkingMode.removeAllViews();
            }

            for (int i = 0; i < cleanModes.size(); i++) {
                String mode = cleanModes.get(i);
                boolean selected = "".equals(mode);

                QMUIAlphaImageButton btn = new QMUIAlphaImageButton(getContext());
                btn.setChangeAlphaWhenPress(true);
                btn.setBackground(getContext().getDrawable(selected ? R.drawable.bg_mode_selected : R.drawable.bg_mode_unselected));
                btn.setImageDrawable(viewModel.getCisternDrawable(getContext(),
                        mode, selected));
                btn.setPadding(DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6), DisplayUtils.dp2px(getContext(), 20),
                        DisplayUtils.dp2px(getContext(), 6));
                btn.setTag(mode);
                // Water picks go to onMapPick, which updates the dialog label and
                // alphaImageButtonFourteen's icon and, likewise, sends nothing.
                btn.setOnClickListener(v -> onMapPick(llWorkingMode, mode,
                        tvWorkingMode, v));

                llWorkingMode.addView(btn);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
                params.width = DisplayUtils.dp2px(getContext(), 63);
                params.height = DisplayUtils.dp2px(getContext(), 32);
                btn.setLayoutParams(params);
            }
        }

        DialogUtils.showBottomDialog(requireActivity(),
                dialogView, Gravity.BOTTOM, true, true,
                R.style.BottomDialog);
    }

    private void onRoomPick(LinearLayout container, String mode, TypeFaceTextView label, View v) {
        for (int i = 0; i < container.getChildCount(); i++) {
            ImageButton child = (ImageButton) container.getChildAt(i);
            child.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
            child.setImageDrawable(viewModel.getSuctionDrawable(getContext(),
                    (String) child.getTag(), false));
        }

        ImageButton child = (ImageButton) v;
        child.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
        child.setImageDrawable(viewModel.getSuctionDrawable(getContext(), mode, true));

        label.setText(viewModel.getSuctionText(getContext(), mode));
        binding.alphaImageButtonFive.setImageDrawable(viewModel.getSuctionDrawable(getContext(), mode, false));
    }

    private void onMapPick(LinearLayout container, String suctionLevel, TypeFaceTextView label, View v) {
        for (int i = 0; i < container.getChildCount(); i++) {
            QMUIAlphaImageButton child = (QMUIAlphaImageButton) container.getChildAt(i);
            child.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
            child.setImageDrawable(viewModel.getCisternDrawable(getContext(),
                    (String) child.getTag(), false));
        }

        QMUIAlphaImageButton child = (QMUIAlphaImageButton) v;
        child.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
        child.setImageDrawable(viewModel.getCisternDrawable(getContext(), suctionLevel, true));

        label.setText(viewModel.getCisternText(getContext(), suctionLevel));
        binding.alphaImageButtonFourteen.setImageDrawable(viewModel.getCisternDrawable(getContext(), suctionLevel, false));
    }

    private void onSettingsPanelClick(View view) {
        showSettingsDialog();
    }

    private void showRobotSettings() {
        // Working standards and scenes are read once, when the dialog opens.
        String modeCode = viewModel.getWorkingStandardMode();
        String scene = viewModel.getSceneMode();
        List<String> workingModes = viewModel.getWorkingStandardModes();
        List<String> scene_modes = viewModel.getSceneModes();

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_robot_settings, null);
        QMUIConstraintLayout layWorkingMode = dialogView.findViewById(R.id.lay_working_mode);
        QMUIConstraintLayout layCleaningScene = dialogView.findViewById(R.id.lay_cleaning_scene);

        // Each supported code is bound to its fixed button in the layout, and unknown codes are
        // skipped. Buttons for unsupported codes get no tag, text or listener here.
        for (String mode : workingModes) {
            QMUIRoundButton button;
            if (Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_standard_both);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_standard_sweep);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_standard_mop);
            } else {
                button = null;
            }

            if (button != null) {
                button.setChangeAlphaWhenPress(true);
                button.setTag(mode);
                button.setText(viewModel.getWorkingModeText(dialogView.getContext(), mode));

                // A standard is highlighted only when it matches and no scene is set, meaning the
                // scene is one of the not-set values.
                if (modeCode.equals(mode) && Arrays.asList(TuyaSceneModeDp.notSetValues).contains(scene)) {
                    highlightTag(button);
                }

                // Clicks reset both groups and then highlight the tapped button, so a pick in
                // either group clears the other group's highlight.
                button.setOnClickListener(v ->
                        onSettingTagClick(layWorkingMode, layCleaningScene, mode, v));
            }
        }

        for (String mode : scene_modes) {
            QMUIRoundButton button;
            if (Arrays.asList(TuyaSceneModeDp.marbleValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_scene_marble);
            } else if (Arrays.asList(TuyaSceneModeDp.woodenValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_scene_wooden);
            } else if (Arrays.asList(TuyaSceneModeDp.balconyValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_scene_balcony);
            } else if (Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(mode)) {
                button = dialogView.findViewById(R.id.btn_scene_deep_mop);
            } else {
                button = null;
            }

            if (button != null) {
                button.setChangeAlphaWhenPress(true);
                button.setTag(mode);
                button.setText(viewModel.getSceneDpText(dialogView.getContext(), mode));

                // A scene is highlighted when it equals the current scene.
                if (scene.equals(mode)) {
                    highlightTag(button);
                }

                button.setOnClickListener(v ->
                        onSceneTagClick(layWorkingMode, layCleaningScene, mode, v));
            }
        }

        DialogUtils.showBottomDialog(requireActivity(),
                dialogView, Gravity.BOTTOM, true, true,
                R.style.BottomDialog);
    }

    /**
     * Selected counterpart of updateSettingButtons. It chooses the selected icon for the tag and
     * tints the icon and text in the theme colour. Views that are not QMUIRoundButtons are
     * ignored.
     */
    private void highlightTag(View v) {
        if (v instanceof QMUIRoundButton) {
            QMUIRoundButton button = (QMUIRoundButton) v;
            String tag = (String) button.getTag();

            if (Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_standard_both_selected), null, null);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_standard_sweep_selected), null, null);
            } else if (Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_standard_mop_selected), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.marbleValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_scene_marble_selected), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.woodenValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_scene_wooden_selected), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.balconyValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_scene_balcony_selected), null, null);
            } else if (Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(tag)) {
                button.setCompoundDrawablesWithIntrinsicBounds(null,
                        getContext().getDrawable(R.mipmap.ic_scene_deep_mop_selected), null, null);
            }

            DrawableCompat.setTint(button.getCompoundDrawables()[1],
                    getContext().getColor(R.color.theme));
            button.setTextColor(getContext().getColor(R.color.theme));
        }
    }

    private void onSettingTagClick(QMUIConstraintLayout layWorkingMode, QMUIConstraintLayout layCleaningScene, String mode, View v) {
        updateSettingButtons(layWorkingMode);
        updateSettingButtons(layCleaningScene);
        highlightTag(v);
        // The standard is stored and any scene is reset. syncCleanSettings publishes these on the
        // next start from dispatchCleanCommand.
        viewModel.setWorkingStandardMode(mode);
        viewModel.resetSceneMode();

        // On known products the suction row follows the same rule as updateRobotButtons: a
        // mop-only standard disables it.
        if (TuyaProduct.isKnownProduct(viewModel.getProductId())) {
            boolean enabled = !Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(mode);
            binding.linearLayoutFour.setEnabled(enabled);
        }
    }

    private void onSceneTagClick(QMUIConstraintLayout layWorkingMode, QMUIConstraintLayout layCleaningScene, String mode, View v) {
        updateSettingButtons(layWorkingMode);
        updateSettingButtons(layCleaningScene);
        highlightTag(v);
        // Only the scene is stored; the standard stays as it was.
        viewModel.setCurrentScene(mode);

        if (TuyaProduct.isKnownProduct(viewModel.getProductId())) {
            // On known products a deep-mop scene disables the suction row.
            boolean enabled = !Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(mode);
            binding.linearLayoutFour.setEnabled(enabled);
        }
    }

    private void onModeButtonSelected(String mode, View v) {
        // Taps are ignored while the row is disabled. An accepted tap sends setSuctionLevel at
        // once.
        if (binding.linearLayoutFour.isEnabled()) {
            for (int i = 0; i < binding.linearLayoutFour.getChildCount(); i++) {
                ImageButton child = (ImageButton) binding.linearLayoutFour.getChildAt(i);
                child.setBackground(getContext().getDrawable(R.drawable.bg_mode_unselected));
                child.setImageDrawable(viewModel.getSuctionDrawable(getContext(),
                        (String) child.getTag(), false));
            }

            ImageButton child = (ImageButton) v;
            child.setBackground(getContext().getDrawable(R.drawable.bg_mode_selected));
            child.setImageDrawable(viewModel.getSuctionDrawable(getContext(), mode, true));
            viewModel.setSuctionLevel(mode);

            binding.textViewFourteen.setText(viewModel.getSuctionText(getContext(), mode));
        }
    }

    private void showStopDryingDialog() {
        // The dialog has no message. Its confirm turns drying off through onStopDryingClick.
        DialogUtils.showAlertDialog(requireActivity(), getString(R.string.drying_stop_title),
                null,
                getString(R.string.stop_drying), R.color.red, this::onStopDryingClick,
                getString(R.string.dialog_cancel), R.color.gray,
                view -> true,
                true, null);
    }

    private boolean onStopDryingClick(View it) {
        viewModel.setDryingEnabled(false);
        return true;
    }

    private void showRoute(byte[] rawPayload) {
        // By precedence: the robot is working, or the route flag is set and a map bitmap is
        // present. Example: when idle with no bitmap the route is dropped even if the flag is set;
        // while working, the route is drawn even without a bitmap.
        if (viewModel.getRobotStatusCode() > 0 || viewModel.isRouteVisible() &&
                binding.robotMapView.getBitmap() != null) {
            binding.robotMapView.resetEditable();
            // Product type 4 route coordinates are scaled by 0.5, all others by 1.0.
            float coefficient = viewModel.getProductType() == 4 ? 0.5f : 1.0f;
            binding.robotMapView.showRoute(rawPayload, coefficient);

            // The route flag is used up by the first route drawn after onResume.
            if (viewModel.isRouteVisible()) {
                viewModel.setRouteVisible(false);
            }
        }
    }

    private void refreshObjects(List<AmSwObjectBean> map) {
        binding.robotMapView.refreshObjectBeans(map);
    }

    private void showSetting(byte[] obstacleData) {
        // Obstacle data follows the same rule as showRoute, using the AI flag that the first
        // mapRefreshed sets; the flag is cleared after one use.
        if (viewModel.getRobotStatusCode() > 0 || viewModel.isAiRecognitionEnabled() &&
                binding.robotMapView.getBitmap() != null) {
            binding.robotMapView.resetEditable();
            binding.robotMapView.showSetting(obstacleData);

            if (viewModel.isAiRecognitionEnabled()) {
                viewModel.setAiRecognitionEnabled(false);
            }
        }
    }

    private void onCleanClick(View view) {
        dispatchCleanCommand();
    }

    /**
     * The checks run in a fixed order. Status -5 resends settings and restarts. Status -7 only
     * asks through the stop-drying dialog. Status 3, or status 2 with a work mode other than getChargeGoWorkMode,
     * resumes. Anything else starts a new job for the selected tab.
     */
    private void dispatchCleanCommand() {
        int robotStatus = viewModel.getRobotStatusCode();

        if (robotStatus == -5) {
            syncCleanSettings();
            viewModel.setWorkMode(TuyaWorkModeDp.smartValues[0]);
            return;
        } else if (robotStatus == -7) {
            showStopDryingDialog();
            return;
        }

        // This is the same condition updateCleanSettings uses to switch btnStart's label, so the
        // button text and the action stay in step. Faceless models resume with the first RESUME
        // code; others call setPaused(true).
        if (robotStatus == 3 || (robotStatus == 2 && !viewModel.getWorkMode().equals(viewModel.getChargeGoWorkMode()))) {
            if (!TuyaProduct.isTypeOne(viewModel.getProductId())) {
                viewModel.setPaused(true);
            } else {
                viewModel.setWorkMode(TuyaWorkModeDp.smartValues[0]);
            }
            return;
        }

        // The working standard or scene is published before the job, so the job runs with the
        // chosen settings; then the selected tab decides the command.
        syncCleanSettings();
        int selectedIndex = binding.tabLayout.getSelectedTabPosition();
        String mode = (String) binding.tabLayout.getTabAt(selectedIndex).getTag();
        int modeIndex = TuyaDpKit.getWorkModeIndex(mode);

        // Modes 1 to 3 go through the map senders, which show a message instead of sending when
        // nothing is drawn or selected. Any other tab sends its own tag as the work mode, for
        // example the remote-control tab's code.
        switch (modeIndex) {
            case 1:
                sendAreaRectCommand();
                break;
            case 2:
                sendTransferSelect();
                break;
            case 3:
                sendSpotClean();
                break;
            default:
                viewModel.setWorkMode(mode);
                break;
        }
    }

    private void onMenuTouch(MotionEvent motionEvent, int position) {
        onMenuLevelChanged(position);
    }

    private void onMenuLevelChanged(int levelIndex) {
        if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            // The position is shifted up by one and negatives clamp to 0. Example: -1 and -3 both
            // send 0, while 2 sends 3.
            levelIndex++;
            if (levelIndex < 0) {
                levelIndex = 0;
            }
            viewModel.setRemoteDirection(levelIndex);
        }
    }

    /**
     * Confirm handler for showConfirmDialog. It sends the opposite of the state shown when the
     * dialog opened. Example: index 1 with state true turns self-cleaning off.
     */
    private boolean onDialogOption(int i, boolean state, View v) {
        if (i == 1) {
            viewModel.setSelfCleaningEnabled(!state);
        } else if (i == 2) {
            viewModel.setDustCollectionEnabled(!state);
        }
        return true;
    }

    private void onAreaActionConfirm(int areaIndex, View view) {
        // From the base-station dialog this always asks to turn a feature off: type 1 targets
        // self-cleaning, type 2 dust collection.
        showConfirmDialog(areaIndex, true);
    }

    private void showConfirmDialog(int areaIndex, boolean hasData) {
        // The message comes from the index and the current state; an index other than 1 or 2
        // leaves it empty. Turning off uses a red confirm button.
        String message = "";

        if (hasData) {
            if (areaIndex == 1) {
                message = requireContext().getString(R.string.self_cleaning_off_message);
            } else if (areaIndex == 2) {
                message = requireContext().getString(R.string.dust_collection_off_message);
            }
        } else {
            if (areaIndex == 1) {
                message = requireContext().getString(R.string.self_cleaning_on_message);
            } else if (areaIndex == 2) {
                message = requireContext().getString(R.string.dust_collection_on_message);
            }
        }

        DialogUtils.showAlertDialog(requireActivity(), requireContext().getString(R.string.tip), message,
                requireContext().getString(R.string.confirm),
                hasData ? R.color.red : R.color.theme, v -> onDialogOption(areaIndex, hasData, v),
                requireContext().getString(R.string.cancel), R.color.gray,
                v -> true,
                true, null);
    }

    private void onFirstModeClick(View view) {
        if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            // pendingMode is set before applyModeSelection, which reads it.
            pendingMode = 1;
            applyModeSelection();
        }
    }

    private void onSecondModeClick(View view) {
        if (viewModel.getRobotStatusCode() == -7) {
            showStopDryingDialog();
        } else {
            pendingMode = 2;
            applyModeSelection();
        }
    }

    private void onStopButtonClick(View view) {
        requestReturnToDock();
    }

    private boolean onToggleDryingClick(View it) {
        viewModel.setDryingEnabled(!viewModel.isDrying());
        return true;
    }

    private void showUpdateDialogWithAnimation(int number) {
        View view = getLayoutInflater().inflate(R.layout.dialog_base_station, null);
        TypeFaceTextView tvFaultText = view.findViewById(R.id.tv_station_status);
        // The dialog repeats the status text shown in textViewEight.
        tvFaultText.setText(binding.textViewEight.getText().toString().trim());

        ImageView animator = view.findViewById(R.id.iv_station_animation);
        // Types 1 and 2 pick the animation, and the background must be an AnimationDrawable for
        // the cast below. The animation is kept in dialogAnimation so onAnimationStop can stop it
        // on dismiss.
        if (number == 1) {
            animator.setBackground(getContext().getDrawable(R.drawable.anim_station_type1));
        } else if (number == 2) {
            animator.setBackground(getContext().getDrawable(R.drawable.anim_station_type2));
        }

        dialogAnimation = (AnimationDrawable) animator.getBackground();
        dialogAnimation.start();

        View btnConfirm = view.findViewById(R.id.btn_station_confirm);
        // Confirm asks to switch the matching feature off, back dismisses and leaves the page, and
        // the secondary button dismisses and opens help.
        btnConfirm.setOnClickListener(v -> onAreaActionConfirm(number, v));

        View btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this::onInfoClick);

        View btnHelp = view.findViewById(R.id.alpha_button_secondary);
        btnHelp.setOnClickListener(this::onDialogHelpClick);

        DialogUtils.showCustomDialog(requireActivity(), view, this::onAnimationStop);
    }

    private void onAnimationStop(DialogInterface dialog) {
        // The null check and reset let the dismiss listener run more than once without error.
        if (dialogAnimation != null) {
            dialogAnimation.stop();
            dialogAnimation = null;
        }
    }

    /**
     * Both buttons answer through setUpdatingMap: confirm sends the first ACCEPT code, cancel the
     * first RETRIGGER code.
     */
    private void showUpdateDialog(int number) {
        String msg = "";
        // Message 1 reports an updated map and message 2 a changed map. The answer is sent by
        // onUpdateMapConfirm or onUpdateMapCancel through setUpdatingMap.
        if (number == 1) {
            msg = getString(R.string.map_updated_message);
        } else if (number == 2) {
            msg = getString(R.string.map_changed_message);
        }

        DialogUtils.showAlertDialog(requireActivity(), getString(R.string.tip),
                msg,
                getString(R.string.dialog_ok), R.color.theme, this::onUpdateMapConfirm,
                getString(R.string.dialog_not_now), R.color.red,
                this::onUpdateMapCancel,
                false, null);
    }

    private boolean onUpdateMapCancel(View it) {
        viewModel.setUpdatingMap(TuyaUpdatingMapDp.deniedValues[0]);
        return true;
    }

    private boolean onUpdateMapConfirm(View it) {
        viewModel.setUpdatingMap(TuyaUpdatingMapDp.authorizedValues[0]);
        return true;
    }
}
