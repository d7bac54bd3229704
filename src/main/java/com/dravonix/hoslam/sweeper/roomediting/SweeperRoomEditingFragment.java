/*
 * Drives an Android screen where the user edits the rooms of a robot map: merging two rooms,
 * drawing a split line through one, renaming one, changing one room's cleaning settings, and
 * setting a cleaning order. The view model's action type (0 to 5) is the shared mode state:
 * toolbar buttons set it and configure the map view, and the map view's callback reports
 * selections that are routed by that type. The save button or a dialog then turns the map view's
 * edit into an object sent through publishAiObject. The view model's result event shows success or
 * failure and either returns to mode 0 or only clears the selection, while other observed events
 * show device status, raw map bytes, errors and a leave-confirmation dialog.
 */
package com.dravonix.hoslam.sweeper.roomediting;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dravonix.amicrosweeper.business.base.RobotMapViewCallback;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.base.BaseMvvmFragment;
import com.dravonix.hoslam.databinding.SweeperRoomEditingBinding;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.DisplayUtils;
import com.dravonix.hoslam.util.SlideAnimation;
import com.dravonix.hoslam.widget.AmountView;
import com.dravonix.hoslam.widget.DialogUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.thingclips.sweeper.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Sweeper room editing fragment.
 * Provides UI for room management: naming, suction, merging, splitting, ordering.
 */
public class SweeperRoomEditingFragment extends BaseMvvmFragment<SweeperRoomEditingBinding, SweeperRoomEditingViewModel> {

    /**
     * Last code from splitAreaLineRefreshed: -2 means the split line lies outside the room, -1
     * means it collides with the room, and any other value lets a split be confirmed.
     * confirmAreaOperation checks it again before sending a split, so a negative value blocks
     * saving until the map view reports a new one.
     */
    private int splitResult;

    /**
     * Single highlight color used by the map view outside order mode; restoreNormalMode puts it
     * back after order mode.
     */
    private final int[] selectedAreaColors = new int[]{-13851141};
    /**
     * Eight highlight colors given to the map view while in order mode (action type 5), replacing
     * selectedAreaColors.
     */
    private final int[] areaColors = new int[]{-134209, -143414, -4525336, -5188610,
            -1515780, -2890497, -2494017, -728340};

    /**
     * Set in onResume and cleared by the first mapRefreshed after it, so the loading or no-rooms
     * hint shows at most once per resume.
     */
    private boolean resumed3 = false;
    /**
     * Set in onResume and cleared by the first map touch after it, so the touch hint in onMapTouch
     * shows at most once per resume.
     */
    private boolean touchPending = false;

    /**
     * Receives map view events; only selection changes, map refreshes and split-line results are
     * acted on, and the other callbacks are empty.
     */
    private RobotMapViewCallback mapCallback = new RobotMapViewCallback() {
        @Override
        public void areSelectChangedBlock(int[] ints) {
            handleSelectedAreas(ints);
        }

        @Override
        public void forbidAreaSettingRefreshed(int[] ints) {
        }

        @Override
        public void itemCountRefreshed(int i, int i1) {
        }

        @Override
        public void mapRefreshed(AmSwBean amSwBean) {
            // The edit panel is visible only while the map has no bitmap and is hidden once one
            // arrives.
            binding.editPanelLayout.setVisibility(amSwBean.getBitmap() != null ? View.GONE : View.VISIBLE);
            // Example: after a resume with no bitmap the loading hint shows; with a bitmap but an
            // empty area list the no-rooms hint shows; otherwise nothing shows, and the flag is
            // cleared in every case.
            if (resumed3) {
                if (amSwBean.getBitmap() == null) {
                    showHintBar(getString(R.string.hint_loading));
                } else if (binding.mapView.getSweeperAreaList().size() == 0) {
                    showHintBar(getString(R.string.no_rooms_detected));
                }
                resumed3 = false;
            }
        }

        @Override
        public void splitAreaLineRefreshed(int i) {
            // Stored so confirmAreaOperation can refuse a split later.
            splitResult = i;
            if (splitResult == -2) {
                showHintBar(getString(R.string.error_on_segmentation_lines_out_of_room_area));
            } else if (splitResult == -1) {
                showHintBar(getString(R.string.error_on_collisions_between_segmentation_line_and_ro));
                // On a collision the map view's selection and edits are reset, so the room must be
                // picked again; the out-of-room case keeps them.
                binding.mapView.resetAreas();
            } else {
                hideHint();
            }
        }

        @Override
        public void virtualLineSettingRefreshed(int[] ints) {
        }
    };

    /**
     * Routes the selected room ids by the current action type. Type 1 warns when more than two
     * rooms are picked, type 2 shows a split line for a single room, and types 3 and 4 open the
     * rename or settings dialog for exactly one room. Types 0 and 5 ignore selections here.
     */
    private void handleSelectedAreas(int[] ints) {
        switch (viewModel.getActionType()) {
            case 1:
                if (ints.length > 2) {
                    showHintBar(getString(R.string.you_can_combine_two_areas_at_most));
                } else {
                    hideHint();
                }
                break;
            case 2:
                // Any existing split line is removed with editing turned off, then editing is
                // turned back on and a new line is shown for the selected room id.
                if (ints.length == 1) {
                    binding.mapView.splitLineEditable(false);
                    binding.mapView.removeSplitLine();
                    binding.mapView.splitLineEditable(true);
                    binding.mapView.showSplitAreaLine(ints[0]);
                } else {
                    showHintBar(getString(R.string.please_select_the_room_you_need_to_operate));
                    binding.mapView.splitLineEditable(false);
                    binding.mapView.removeSplitLine();
                }
                break;
            case 3:
                if (ints.length == 1) {
                    showRenameDialog(ints[0]);
                }
                break;
            case 4:
                if (ints.length == 1) {
                    showAreaSettingsDialog(ints[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The room comes from the map view's selected list, and the dialog opens only when exactly one
     * room is in it.
     */
    private void showRenameDialog(int roomId) {
        List<AmSwRoomBean> rooms = binding.mapView.getSweeperAreaSelectedList();
        if (rooms.size() == 1) {
            AmSwRoomBean room = rooms.get(0);
            // Confirm renames that room and sends it; cancel clears the map selection.
            DialogUtils.showInputDialog(requireActivity(), getString(R.string.rename),
                    room.getRoomName(), null, 19,
                    (name, editText) -> onRenameConfirmed(room, name, editText),
                    v -> onRenameCancelled(v));
        }
    }

    /**
     * Builds the per-room settings dialog. Each control writes straight into the selected room
     * bean as it changes, and only the confirm button sends the bean, via onCustomModeClicked.
     * Cancel dismisses the dialog and resets the map selection.
     */
    private void showAreaSettingsDialog(int roomId) {
        List<AmSwRoomBean> rooms = binding.mapView.getSweeperAreaSelectedList();
        if (rooms.size() == 1) {
            AmSwRoomBean room = rooms.get(0);

            View view = getLayoutInflater().inflate(R.layout.room_setting_layout, null);

            AmountView cleaningTimes = view.findViewById(R.id.cleaning_times);
            // Both counters start from the room's current values and update the bean on each
            // change.
            cleaningTimes.setAmount(room.getCleaningTimes());
            cleaningTimes.setOnAmountChangeListener((amountView1, amount) -> {
                room.setCleaningTimes(amount);
            });
            AmountView moppingTimes = view.findViewById(R.id.mopping_times);
            moppingTimes.setAmount(room.getMoppingTimes());
            moppingTimes.setOnAmountChangeListener((amountView12, amount1) -> {
                room.setMoppingTimes(amount1);
            });
            //禁洗状态
            SwitchButton cleaning_switch = view.findViewById(R.id.cleaning_switch);
            // The prohibition switches map their checked state directly onto the room's
            // cleaning-prohibited and mopping-prohibited flags.
            cleaning_switch.setChecked(room.isCleaningProhibited());
            cleaning_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                room.setCleaningProhibited(isChecked);
            });
            SwitchButton mopping_switch = view.findViewById(R.id.mopping_switch);
            mopping_switch.setChecked(room.isMoppingProhibited());
            mopping_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                room.setMoppingProhibited(isChecked);
            });
            LinearLayout suction_layout = view.findViewById(R.id.suction_layout);
            // One button per entry of getSuctionLevels. A button starts selected when its dp id
            // equals the room's suction value.
            List<String> roomNames = viewModel.getSuctionLevels();
            for (int i = 0; i < roomNames.size(); i++) {
                String roomName = roomNames.get(i);
                boolean isSelected = viewModel.getSuctionLevel(roomName) == room.getSuction();
                QMUIAlphaImageButton rb = new QMUIAlphaImageButton(view.getContext());
                rb.setChangeAlphaWhenPress(true);
                rb.setBackground(view.getContext().getDrawable(isSelected ? R.drawable.button_selected : R.drawable.button_normal));
                rb.setImageDrawable(viewModel.getSuctionDrawable(getContext(), roomName, isSelected));
                rb.setPadding(DisplayUtils.dpToPx(view.getContext(), 20),
                        DisplayUtils.dpToPx(view.getContext(), 6),
                        DisplayUtils.dpToPx(view.getContext(), 20),
                        DisplayUtils.dpToPx(view.getContext(), 6));
                // The level name is stored as the tag so the click handler below can rebuild each
                // sibling's unselected image.
                rb.setTag(roomName);
                // Behaves like a radio group: every button in suction_layout is reset to the
                // normal look, then the clicked one is marked selected and its level is written to
                // the room. The cast assumes the layout holds only these buttons.
                rb.setOnClickListener(v -> {
                    for (int j = 0; j < suction_layout.getChildCount(); j++) {
                        QMUIAlphaImageButton child = (QMUIAlphaImageButton) suction_layout.getChildAt(j);
                        child.setBackground(view.getContext().getDrawable(R.drawable.button_normal));
                        child.setImageDrawable(viewModel.getSuctionDrawable(getContext(), (String) child.getTag(), false));
                    }
                    rb.setBackground(view.getContext().getDrawable(R.drawable.button_selected));
                    rb.setImageDrawable(viewModel.getSuctionDrawable(getContext(), roomName, true));
                    room.setSuction(viewModel.getSuctionLevel(roomName));
                });
                // Layout params are read after addView because LinearLayout assigns them when the
                // child is added; they are LinearLayout params, which extend MarginLayoutParams,
                // so the cast holds.
                suction_layout.addView(rb);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rb.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(view.getContext(), 55);
                layoutParams.height = DisplayUtils.dpToPx(view.getContext(), 29);
                // Only buttons after the first get a 5 dp start margin, so the gaps fall between
                // buttons and not before the first.
                if (i > 0) {
                    layoutParams.setMarginStart(DisplayUtils.dpToPx(view.getContext(), 5));
                }
                rb.setLayoutParams(layoutParams);
            }
            LinearLayout water_layout = view.findViewById(R.id.water_layout);
            // Water buttons use getCisternLevels and getCisternLevel, not the lists used for suction.
            List<String> roomNames2 = viewModel.getCisternLevels();
            // Same construction, sizing and radio-style clicks as the suction row. A button starts
            // selected when getCisternLevel of its name equals the room's water tank value, and a
            // click writes that level into the water tank value.
            for (int i = 0; i < roomNames2.size(); i++) {
                String roomName = roomNames2.get(i);
                boolean isSelected = viewModel.getCisternLevel(roomName) == room.getWaterTank();
                QMUIAlphaImageButton rb = new QMUIAlphaImageButton(view.getContext());
                rb.setChangeAlphaWhenPress(true);
                rb.setBackground(view.getContext().getDrawable(isSelected ? R.drawable.button_selected : R.drawable.button_normal));
                rb.setImageDrawable(viewModel.getCisternDrawable(getContext(), roomName, isSelected));
                rb.setPadding(DisplayUtils.dpToPx(view.getContext(), 20),
                        DisplayUtils.dpToPx(view.getContext(), 6),
                        DisplayUtils.dpToPx(view.getContext(), 20),
                        DisplayUtils.dpToPx(view.getContext(), 6));
                rb.setTag(roomName);
                rb.setOnClickListener(v -> {
                    for (int j = 0; j < water_layout.getChildCount(); j++) {
                        QMUIAlphaImageButton child = (QMUIAlphaImageButton) water_layout.getChildAt(j);
                        child.setBackground(view.getContext().getDrawable(R.drawable.button_normal));
                        child.setImageDrawable(viewModel.getCisternDrawable(getContext(), (String) child.getTag(), false));
                    }
                    rb.setBackground(view.getContext().getDrawable(R.drawable.button_selected));
                    rb.setImageDrawable(viewModel.getCisternDrawable(getContext(), roomName, true));
                    room.setWaterTank(viewModel.getCisternLevel(roomName));
                });
                water_layout.addView(rb);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rb.getLayoutParams();
                layoutParams.width = DisplayUtils.dpToPx(view.getContext(), 55);
                layoutParams.height = DisplayUtils.dpToPx(view.getContext(), 29);
                if (i > 0) {
                    layoutParams.setMarginStart(DisplayUtils.dpToPx(view.getContext(), 5));
                }
                rb.setLayoutParams(layoutParams);
            }
            SwitchButton y_shaped = view.findViewById(R.id.y_shaped);
            // The stored value is an int: 1 shows as on and anything else as off, and toggling
            // writes back 1 or 0.
            y_shaped.setChecked(room.getyShapedMopping() == 1);
            y_shaped.setOnCheckedChangeListener((buttonView, isChecked) -> {
                room.setyShapedMopping(isChecked ? 1 : 0);
            });

            // Confirm sends the edited room as a custom-mode update through onCustomModeClicked.
            view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> {
                onCustomModeClicked(room, view1);
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissDialogAndReset(v));
            DialogUtils.showCustomDialog(requireActivity(), view);
        }
    }

    private void showMap(byte[] map) {
        // The raw map bytes from the view model are passed to the map view unchanged.
        binding.mapView.showMap(map);
    }

    private void showDpLabel(String label) {
        // Status text prefers a translation from DravonixApp.currentI18n under "dp_" + status
        // value + "_" + label; for example, status value 5 and label "charging" give
        // "dp_5_charging". If that map is null or lacks the key, TuyaDpKit supplies the text.
        int statusCode = viewModel.getRobotStatusCode();
        String labelKey = "dp_" + viewModel.getRobotStatusValue() + "_" + label;

        binding.deviceStatusText.setText(
                DravonixApp.currentI18n != null && DravonixApp.currentI18n.containsKey(labelKey) ?
                        (String) DravonixApp.currentI18n.get(labelKey) :
                        TuyaDpKit.getRobotStatusText(getContext(), label)
        );

        // Status code -2 switches both the text and the icon to the alarm color; every other code
        // uses the normal color.
        int colorRes = (statusCode == -2) ? R.color.textColorAlarm : R.color.textColorNormal;
        binding.deviceStatusText.setTextColor(getContext().getColor(colorRes));

        Drawable originalDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_option_on);
        // The drawable is wrapped so DrawableCompat can apply the tint on older platform versions
        // as well.
        Drawable wrappedDrawable = DrawableCompat.wrap(originalDrawable);
        int colorIndicator = (statusCode == -2) ? R.color.textColorAlarm : R.color.textColorNormal;
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getContext(), colorIndicator));
        binding.statusIcon.setImageDrawable(wrappedDrawable);

        binding.statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * A result of 1 means success: the success hint is posted two seconds later, and for action
     * types other than 3 and 4 the screen returns to normal mode, which resets areas itself. For
     * types 3 and 4 the mode is kept and only the selection is cleared. Any other result shows the
     * failure dialog and also clears the selection.
     */
    private void onOperationResult(Integer result) {
        if (result == 1) {
            postDelayed(() -> showSplitHint(), 2000);
            if (viewModel.getActionType() != 4 && viewModel.getActionType() != 3) {
                restoreNormalMode();
                return;
            }
        } else {
            showErrorDialog(getString(R.string.operation_failed));
        }
        binding.mapView.resetAreas();
    }

    /**
     * The dialog's action leaves this screen for sweeperMapEditBFragment; canCancel comes from the
     * online event.
     */
    private void showConfirmDialog(boolean canCancel) {
        DialogUtils.showActionDialog(requireActivity(), canCancel, getString(R.string.leaving_confirm),
                v -> onCancelResetClicked(v));
    }

    /**
     * The error dialog is dismissed after 500 ms, and the screen then navigates to
     * sweeperMapEditBFragment.
     */
    private void showMessageAndDismiss(String message) {
        DialogUtils.showMessageDialog(requireActivity(), R.mipmap.ic_error, message, false);
        postDelayed(() -> dismissDialogAndRefresh(), 500);
    }

    private void showSplitHint() {
        showSuccess(getString(R.string.edit_succeeded_and_please_save_the_map));
    }

    private void hideHint() {
        // Hides and animates only when the bar is visible, so repeated calls do not replay the
        // exit animation.
        if (binding.toolbarLayout.getVisibility() == View.VISIBLE) {
            binding.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popup_scale_out));
            binding.toolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The show animation runs again on every call, even when the bar is already visible with
     * another message.
     */
    private void showHintBar(String message) {
        binding.titleText.setText(message);
        binding.toolbarLayout.setVisibility(View.VISIBLE);
        binding.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.card_show_anim));
    }

    /**
     * Editing layout: the bottom panel slides out and the header slides in; showAreaListPanel does
     * the reverse.
     */
    private void showAreaPanel() {
        hideHint();
        SlideAnimation.slideOut(binding.bottomLayout, null);
        SlideAnimation.slideIn(binding.headerLayout, null);
    }

    private void showAreaListPanel() {
        hideHint();
        SlideAnimation.slideOut(binding.headerLayout, null);
        SlideAnimation.slideIn(binding.bottomLayout, null);
    }

    /**
     * Sends the pending map edit for the current mode, but only once the map bitmap exists. Type 1
     * needs exactly two selected rooms, type 2 needs a valid split line and one selected room, and
     * type 5 sends the order without a check. Types 0, 3 and 4 do nothing here, because rename and
     * settings changes are sent from their dialogs.
     */
    private void confirmAreaOperation() {
        if (binding.mapView.getBitmap() == null) {
            showHintBar(getString(R.string.hint_loading));
            return;
        }
        switch (viewModel.getActionType()) {
            case 1:
                // Merging needs exactly two selected rooms; for example, one or three selected
                // rooms are both refused with the same hint.
                if (binding.mapView.getSweeperAreaSelectedList().size() != 2) {
                    showHintBar(getString(R.string.you_can_combine_two_areas_at_most));
                } else {
                    showLoading(getString(R.string.loading));
                    viewModel.publishAiObject(binding.mapView.areaMerge());
                }
                break;
            case 2:
                // Checks run in this order: out-of-room line, then collision, then selection
                // count.
                if (splitResult == -2) {
                    showHintBar(getString(R.string.error_on_segmentation_lines_out_of_room_area));
                } else if (splitResult == -1) {
                    showHintBar(getString(R.string.error_on_collisions_between_segmentation_line_and_ro));
                } else if (binding.mapView.getSweeperAreaSelectedList().size() != 1) {
                    showHintBar(getString(R.string.please_select_the_room_you_need_to_operate));
                } else {
                    showLoading(getString(R.string.loading));
                    viewModel.publishAiObject(binding.mapView.areaSplit());
                }
                break;
            case 5:
                showLoading(getString(R.string.loading));
                viewModel.publishAiObject(binding.mapView.areaCustomOrder());
                break;
        }
    }

    /**
     * Mode 4 (room settings): single selection, with no save button because the settings dialog's
     * confirm sends the change.
     */
    private void enterSplitMode() {
        viewModel.setActionType(4);
        binding.mapView.areaSelectable(true);
        binding.saveButton.setVisibility(View.INVISIBLE);
        binding.hintText.setText(R.string.please_click_a_room_and_tap_suction);
        showAreaPanel();
    }

    /**
     * Mode 5 (cleaning order): multi-select with order labels and the eight-color palette, after
     * which the current order is pre-selected.
     */
    private void enterOrderMode() {
        viewModel.setActionType(5);
        binding.mapView.showAreaOrder(true);
        binding.mapView.areaSelectable(true);
        binding.mapView.areaMultipleSelectable(true);
        binding.mapView.setMapAreaHighlightColors(areaColors);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.hintText.setText(R.string.hint_select_area_with_order);
        showAreaPanel();
        selectAreasByOrder();
    }

    /**
     * Mode 1 (merge): multi-select with name, suction and water overlays hidden; save sends the
     * merge.
     */
    private void enterNameMode() {
        viewModel.setActionType(1);
        binding.mapView.areaSelectable(true);
        binding.mapView.areaMultipleSelectable(true);
        binding.mapView.showAreaName(false);
        binding.mapView.showAreaSuction(false);
        binding.mapView.showAreaWaterVolume(false);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.hintText.setText(R.string.merge_room_message);
        showAreaPanel();
    }

    /**
     * Mode 3 (rename): single selection with save hidden, because the rename dialog sends the
     * change.
     */
    private void enterMergeMode() {
        viewModel.setActionType(3);
        binding.mapView.areaSelectable(true);
        binding.saveButton.setVisibility(View.INVISIBLE);
        binding.hintText.setText(R.string.please_set_room_name);
        showAreaPanel();
    }

    /**
     * Mode 2 (split): single selection with overlays hidden; selecting a room shows its split
     * line, and save sends the split.
     */
    private void enterSuctionMode() {
        viewModel.setActionType(2);
        binding.mapView.areaSelectable(true);
        binding.mapView.showAreaName(false);
        binding.mapView.showAreaSuction(false);
        binding.mapView.showAreaWaterVolume(false);
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.hintText.setText(R.string.specific_a_room_you_need_to_segment);
        showAreaPanel();
    }

    /**
     * Example: rooms A, B and C with cleaning orders 3, 1 and 2 are passed to selectAreas as B, C,
     * A. A null or empty room list selects nothing.
     */
    private void selectAreasByOrder() {
        List<AmSwRoomBean> areas = binding.mapView.getSweeperAreaList();
        if (areas == null || areas.size() <= 0) {
            return;
        }
        List<AmSwRoomBean> sortedAreas = areas.stream()
                .sorted(Comparator.comparingInt(AmSwRoomBean::getCleaningOrder))
                .collect(Collectors.toList());
        int[] roomIds = sortedAreas.stream().mapToInt(AmSwRoomBean::getRoomId).toArray();
        binding.mapView.selectAreas(roomIds);
    }

    /**
     * Configures the map view once per view. Suction and water overlays show only when
     * isKnownProduct is false, and the map is rotated ninety degrees for products matched by
     * isTypeFourSixOrTwo. The touch listener and the callback are installed last.
     */
    private void setupMap() {
        String productId = viewModel.getProductId();
        binding.mapView.setSweeperWithFace(!TuyaProduct.isTypeOne(productId));
        binding.mapView.hideRoute(true);
        binding.mapView.showAreaSuction(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(productId));
        binding.mapView.setShowAreaRect(false);
        if (TuyaProduct.isTypeFourSixOrTwo(viewModel.getProductId())) {
            binding.mapView.setNeedRotateNinetyDegree(true);
        }
        binding.mapView.setOnTouchListener((view, motionEvent) -> onMapTouch(view, motionEvent));
        binding.mapView.setCallback(mapCallback);
    }

    /**
     * The palette check must run before the action type is cleared, because the type is what shows
     * that order mode was active. Afterwards the overlays return to the same product defaults used
     * in setupMap, and names are shown again.
     */
    private void restoreNormalMode() {
        if (viewModel.getActionType() == 5) {
            binding.mapView.setMapAreaHighlightColors(selectedAreaColors);
        }
        viewModel.setActionType(0);
        binding.mapView.resetAreas();
        binding.mapView.showAreaName(true);
        binding.mapView.showAreaSuction(!TuyaProduct.isKnownProduct(viewModel.getProductId()));
        binding.mapView.showAreaWaterVolume(!TuyaProduct.isKnownProduct(viewModel.getProductId()));
        binding.mapView.showAreaOrder(false);
        binding.mapView.resetEditable();
        showAreaListPanel();
    }

    private void showDiscardDialog() {
        // Confirming the reset sends an area reset and shows loading; cancel only closes the
        // dialog.
        DialogUtils.showAlertDialog(requireActivity(), getString(R.string.dialog_reset_title),
                getString(R.string.dialog_reset_message), getString(R.string.btn_reset),
                R.color.textColorAlarm, v -> onResetMapConfirm(v),
                getString(R.string.cancel), R.color.gray,
                v -> ignoreCancel(v), true, null);
    }

    private boolean onResetMapConfirm(View v) {
        showLoading(getString(R.string.loading));
        // The reset object comes from the map view, and its outcome arrives through the result
        // event like the other edits.
        viewModel.publishAiObject(binding.mapView.areaReset());
        return true;
    }

    private static boolean ignoreCancel(View v) {
        return true;
    }

    private boolean onRenameConfirmed(AmSwRoomBean room, String name, EditText editText) {
        showLoading(getString(R.string.loading));
        // The new name is written into the bean before a one-room list built from it is sent.
        room.setRoomName(name);
        List<AmSwRoomBean> areas = new ArrayList<>();
        areas.add(room);
        viewModel.publishAiObject(binding.mapView.areaRename(areas));
        return true;
    }

    private boolean onRenameCancelled(View v) {
        binding.mapView.resetAreas();
        return true;
    }

    /**
     * Sends only the single edited room, carrying every value changed in the settings dialog.
     */
    private void onCustomModeClicked(AmSwRoomBean room, View v) {
        showLoading(getString(R.string.loading));
        List<AmSwRoomBean> areas = new ArrayList<>();
        areas.add(room);
        viewModel.publishAiObject(binding.mapView.areaCustomMode(areas));
    }

    private void dismissDialogAndReset(View v) {
        // Closes the settings dialog without sending and clears the map selection.
        DialogUtils.dismissDialog();
        binding.mapView.resetAreas();
    }

    private boolean onCancelResetClicked(View v) {
        navigate(R.id.sweeperMapEditBFragment);
        return true;
    }

    private void dismissDialogAndRefresh() {
        DialogUtils.dismissDialog();
        navigate(R.id.sweeperMapEditBFragment);
    }

    private void onBackClicked(View v) {
        handleBackPressed();
    }

    private void onDiscardClicked(View v) {
        showDiscardDialog();
    }

    private void onNameModeClicked(View v) {
        enterNameMode();
    }

    private void onSuctionModeClicked(View v) {
        enterSuctionMode();
    }

    private void onMergeModeClicked(View v) {
        enterMergeMode();
    }

    private void onSplitModeClicked(View v) {
        enterSplitMode();
    }

    private void onOrderModeClicked(View v) {
        enterOrderMode();
    }

    private void onConfirmClicked(View v) {
        confirmAreaOperation();
    }

    private void onRestoreClicked(View v) {
        restoreNormalMode();
    }

    /**
     * Returning false leaves the event unconsumed, so the map view still handles the touch. The
     * hint appears only on the first touch after a resume, and only in normal mode.
     */
    private boolean onMapTouch(View view, MotionEvent motionEvent) {
        if (touchPending) {
            if (viewModel.getActionType() == 0) {
                showHintBar(getString(R.string.you_can_modify_the_room_contour_or_semantics));
            }
            touchPending = false;
        }
        return false;
    }

    private void onHintTipClicked(View v) {
        // Replays the show animation on the hint bar without changing its text or visibility.
        binding.toolbarLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.card_show_anim));
    }

    private void onHideHintClicked(View v) {
        hideHint();
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Routes each event: online status to the leave dialog, errors to a dialog followed by
        // navigation, status labels to the header, raw bytes to the map, and edit results to
        // onOperationResult.
        viewModel.refreshDeviceState();

        viewModel.getOnlineEvent().observe(this, canCancel -> showConfirmDialog(canCancel));
        viewModel.getErrorEvent().observe(this, message -> showMessageAndDismiss(message));
        viewModel.getRobotStatusEvent().observe(this, label -> showDpLabel(label));
        viewModel.getRawDataEvent().observe(this, map -> showMap(map));
        viewModel.getResultEvent().observe(this, result -> onOperationResult(result));
    }

    @Override
    public void initData() {
        // The device listener is registered before initForProduct runs.
        viewModel.registerDeviceListener();
        viewModel.initForProduct();
    }

    @Override
    public void initListener() {
        // Button-to-mode mapping: eraseButton gives mode 1, furnitureButton mode 2, clearButton
        // mode 3, wallButton mode 4 and doorButton mode 5. saveButton confirms, zoomOutButton
        // returns to normal mode and zoomInButton hides the hint bar.
        binding.backButton.setOnClickListener(v -> onBackClicked(v));
        binding.undoButton.setOnClickListener(v -> onDiscardClicked(v));
        binding.eraseButton.setOnClickListener(v -> onNameModeClicked(v));
        binding.furnitureButton.setOnClickListener(v -> onSuctionModeClicked(v));
        binding.clearButton.setOnClickListener(v -> onMergeModeClicked(v));
        binding.wallButton.setOnClickListener(v -> onSplitModeClicked(v));
        binding.doorButton.setOnClickListener(v -> onOrderModeClicked(v));
        binding.saveButton.setOnClickListener(v -> onConfirmClicked(v));
        binding.zoomOutButton.setOnClickListener(v -> onRestoreClicked(v));
        binding.toolbarLayout.setOnClickListener(v -> onHintTipClicked(v));
        binding.zoomInButton.setOnClickListener(v -> onHideHintClicked(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.sweeper_room_editing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is told the screen closed only after the parent teardown has run.
        viewModel.onClosed();
        viewModel.onAreaDone();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms both one-shot hints, for the map refresh and for the first touch, every time the
        // fragment resumes.
        resumed3 = true;
        touchPending = true;
    }

    @Override
    public void initState() {
        // A null device leaves the name empty.
        binding.deviceNameText.setText(viewModel.getDevice() != null ? viewModel.getDevice().getName() : "");

        binding.eraseButton.setChangeAlphaWhenPress(true);
        binding.furnitureButton.setChangeAlphaWhenPress(true);
        binding.clearButton.setChangeAlphaWhenPress(true);
        binding.wallButton.setChangeAlphaWhenPress(true);
        binding.doorButton.setChangeAlphaWhenPress(true);
        binding.saveButton.setChangeAlphaWhenPress(true);
        binding.zoomOutButton.setChangeAlphaWhenPress(true);

        // Map setup runs after the buttons are styled and before the product-specific buttons are
        // hidden.
        setupMap();

        // For known products, the undo, wallButton (mode 4) and doorButton (mode 5) buttons are
        // hidden, so map reset, room settings and cleaning order cannot be started from this
        // screen.
        if (TuyaProduct.isKnownProduct(viewModel.getProductId())) {
            binding.undoButton.setVisibility(View.GONE);
            binding.wallButton.setVisibility(View.GONE);
            binding.doorButton.setVisibility(View.GONE);
        }
    }
}
