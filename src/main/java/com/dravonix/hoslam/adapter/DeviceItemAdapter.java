/*
 * Builds one control card per device, with icon, name, status text, battery bar and six action
 * buttons. Each bind reads the device's dp map and a per-device status code from
 * DravonixApp.intCache. Online state and that code decide which controls are enabled and grayed,
 * while the robot status code and work mode pick button labels and icons. Every tap goes out
 * through notifyItemClick with a type code for the control, and card margins are set so the first
 * and last cards can sit in the middle of the screen.
 */
package com.dravonix.hoslam.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dravonix.hoslam.DravonixApp;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.databinding.ItemDeviceBinding;
import com.dravonix.hoslam.ty.TuyaDpKit;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.util.DisplayUtils;
import com.bumptech.glide.Glide;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class DeviceItemAdapter extends BaseRecyclerAdapter<DeviceBean, ItemDeviceBinding> {

    public DeviceItemAdapter(Context context){
        super(context);
    }

    /**
     * Type codes are 0 for a card tap, 7 for a long press, and 1 to 6 for the buttons below, whose
     * numbers don't follow their view names.
     */
    private void onCardClick(DeviceBean item, View view) {
        notifyItemClick(item, 0);
    }

    /**
     * Returning true consumes the long press.
     */
    private boolean onCardLongClick(DeviceBean item, View view) {
        notifyItemClick(item, 7);
        return true;
    }

    private void onActionOneClick(DeviceBean item, View view) {
        notifyItemClick(item, 1);
    }

    private void onActionTwoClick(DeviceBean item, View view) {
        notifyItemClick(item, 2);
    }

    private void onActionThreeClick(DeviceBean item, View view) {
        notifyItemClick(item, 3);
    }

    private void onActionFourClick(DeviceBean item, View view) {
        notifyItemClick(item, 4);
    }

    private void onActionFiveClick(DeviceBean item, View view) {
        notifyItemClick(item, 5);
    }

    private void onActionSixClick(DeviceBean item, View view) {
        notifyItemClick(item, 6);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_device;
    }

    @Override
    protected void bindItem(ItemDeviceBinding binding, DeviceBean item, int pos) {
        Map<String, Object> dps = item.getDps();
        TuyaDpKit tuyaDP = new TuyaDpKit(item);
        Map<String, Object> panelMap = DravonixApp.loadPanelI18n(context, item.getProductId());

        boolean isOnline = item.getIsOnline();
        // values of 2 and above mean the device is upgrading
        int deviceStatus = 0;
        // A device with no cache entry keeps status 0.
        if (DravonixApp.intCache != null && DravonixApp.intCache.containsKey(item.getDevId())) {
            deviceStatus = DravonixApp.intCache.get(item.getDevId());
        }

        boolean isUpgrading = (deviceStatus >= 2);
        // Active means online and not upgrading. It drives the card's colors.
        boolean isActive = (isOnline && !isUpgrading);

        // A schema without an id gives an empty key instead of null. A value found under the key
        // must be a String, or the cast throws.
        String wMKey = tuyaDP.getWorkModeSchema().getId() != null ? tuyaDP.getWorkModeSchema().getId() : "";
        String wMValue = (String) dps.get(wMKey);

        String stKey = tuyaDP.getRobotStatusSchema().getId() != null ? tuyaDP.getRobotStatusSchema().getId() : "";
        String stValue = (String) dps.get(stKey);
        int status = TuyaDpKit.getRobotStatusCode(stValue);

        binding.rootLayout.setChangeAlphaWhenPress(isActive);
        binding.rootLayout.setOnClickListener(v -> onCardClick(item, v));
        binding.rootLayout.setOnLongClickListener(v -> onCardLongClick(item, v));

        Glide.with(context).load(item.getIconUrl()).into(binding.badgeImage);

        binding.deviceNameText.setText(item.getName());
        int color = context.getColor(isActive ? R.color.grayBlack : R.color.textColor);
        binding.deviceNameText.setTextColor(color);

        // With schema id 5 and status value x, the panel key is dp_5_x. If the panel map lacks
        // that key, TuyaDpKit supplies the text. Upgrading text then wins over offline text, and
        // either one replaces the looked-up status.
        String statusKey = "dp_" + tuyaDP.findSchema(TuyaRobotStatusDp.statusKeys).getId();
        String statusKey2 = statusKey + "_" + stValue;
        String statusText = panelMap.containsKey(statusKey2) ? (String) panelMap.get(statusKey2) : TuyaDpKit.getRobotStatusText(context, stValue);

        if (isUpgrading) {
            statusText = context.getString(com.thingclips.sweeper.R.string.upgrading);

        } else if (!isOnline) {
            statusText = context.getString(R.string.device_status_offline);
        }

        binding.timeText.setText(statusText);
        // Status code -2 picks a different text color, but only while the card is active.
        color = context.getColor(isActive ? (status == -2 ? R.color.textColor4 : R.color.grayBlack) : R.color.textColor);
        binding.timeText.setTextColor(color);
        Drawable bgColor = context.getDrawable(isActive ? R.drawable.bg_gradient_red : R.drawable.bg_gradient_gray);
        binding.timeText.setBackground(bgColor);

        int battery = 0;
        String batteryKey = tuyaDP.getBatterySchema().getId() != null ? tuyaDP.getBatterySchema().getId() : "";
        if (!TextUtils.isEmpty(batteryKey)) {
            // A missing battery dp leaves 0. A present one must hold an Integer, because the cast
            // unboxes it.
            Object batteryValue = dps.get(batteryKey);
            battery = batteryValue != null ? (int) batteryValue : 0;
        }

        binding.nameText.setText(battery + "%");
        binding.progressBar.setProgress(battery);

        // A battery above 15 uses the normal bar and 15 or less uses the low one, so 15 shows low
        // and 16 shows normal.
        bgColor = context.getDrawable(battery > 15 ? R.drawable.vertical_scale_progress : R.drawable.vertical_scale_progress_low);
        binding.progressBar.setProgressDrawable(bgColor);

        // Button one is enabled when the device is online, not upgrading and not in status -6. It
        // reports type 1.
        boolean isDefault = (isOnline && !isUpgrading && status != -6);
        binding.buttonOne.setChangeAlphaWhenDisable(true);
        binding.buttonOne.setChangeAlphaWhenPress(true);
        binding.buttonOne.setEnabled(isDefault);
        // Status 3, or status 2 with a work mode other than the smart one, gives the finish label
        // and icon. Otherwise the button shows the return label. A disabled button always shows
        // the dock icon.
        boolean isDocker = (status == 3 || (status == 2 && !TextUtils.equals(wMValue, tuyaDP.getSmartWorkMode())));
        String buttonText = context.getString(isDocker ? R.string.docker_widget_action_finish : R.string.panel_bottom_action_bar_return_text);
        binding.buttonOne.setText(buttonText);

        color = context.getColor(isDefault ? R.color.grayBlack : R.color.textColor);
        binding.buttonOne.setTextColor(color);

        Drawable resource = context.getDrawable(isDefault ? (isDocker ? R.drawable.ic_flinch : R.drawable.ic_reflux) : R.drawable.ic_dock);
        binding.buttonOne.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
        binding.buttonOne.setOnClickListener(v -> onActionOneClick(item, v));

        // Button six is enabled only when the device is online, not upgrading and in none of
        // statuses -3, -4, -5 or -6. It reports type 2.
        boolean light = (isOnline && !isUpgrading && (status != -3 && status != -4 && status != -5 && status != -6));
        binding.buttonSix.setChangeAlphaWhenDisable(true);
        binding.buttonSix.setChangeAlphaWhenPress(true);
        binding.buttonSix.setEnabled(light);
        // Here status 2 counts only with the smart work mode, the opposite of button one's test.
        // So with status 2, exactly one of the two buttons shows its alternate label.
        isDocker = (status == 1 || (status == 2 && TextUtils.equals(wMValue, tuyaDP.getSmartWorkMode())));
        buttonText = context.getString(isDocker ? R.string.docker_widget_action_pause : R.string.panel_bottom_action_bar_start_text);
        binding.buttonSix.setText(buttonText);

        color = context.getColor(light ? R.color.grayBlack : R.color.textColor);
        binding.buttonSix.setTextColor(color);
        resource = context.getDrawable(light ? (isDocker ? R.drawable.ic_pause : R.drawable.ic_start) : R.drawable.ic_raw_start);
        binding.buttonSix.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
        binding.buttonSix.setOnClickListener(v -> onActionTwoClick(item, v));

        // Button five also stays disabled for shared devices. It reports type 3.
        boolean dpMap = (isOnline && !isUpgrading && !item.getIsShare());
        binding.buttonFive.setChangeAlphaWhenDisable(true);
        binding.buttonFive.setChangeAlphaWhenPress(true);
        binding.buttonFive.setEnabled(dpMap);

        // Status 1 adds 5 dp of left padding and a tip icon. Other values clear both, so a
        // recycled card doesn't keep them.
        int padding = deviceStatus == 1 ? DisplayUtils.dp2px(context, 5) : 0;
        binding.buttonFive.setPadding(padding, 0, 0, 0);
        resource = deviceStatus == 1 ? context.getDrawable(R.drawable.ic_sign_tip) : null;
        binding.buttonFive.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null);

        color = context.getColor(dpMap ? R.color.grayBlack : R.color.textColor);
        binding.buttonFive.setTextColor(color);
        binding.buttonFive.setOnClickListener(v -> onActionThreeClick(item, v));

        // This flag only colors the text of buttons three, four and two. Their enabled state
        // ignores whether the device is online.
        boolean downgrade = (isOnline && !isUpgrading);
        binding.buttonThree.setChangeAlphaWhenDisable(true);
        binding.buttonThree.setChangeAlphaWhenPress(true);

        binding.iconImage.setVisibility(item.getIsShare() ? View.VISIBLE : View.GONE);

        // Button three is disabled for shared or upgrading devices and reports type 4. Buttons
        // four and two only need the device not to be upgrading, and they report 5 and 6.
        binding.buttonThree.setEnabled(!item.getIsShare() && !isUpgrading);
        color = context.getColor(downgrade ? R.color.grayBlack : R.color.textColor);
        binding.buttonThree.setTextColor(color);
        binding.buttonThree.setOnClickListener(v -> onActionFourClick(item, v));

        binding.buttonFour.setChangeAlphaWhenDisable(true);
        binding.buttonFour.setChangeAlphaWhenPress(true);
        binding.buttonFour.setEnabled(!isUpgrading);
        color = context.getColor(downgrade ? R.color.grayBlack : R.color.textColor);
        binding.buttonFour.setTextColor(color);
        binding.buttonFour.setOnClickListener(v -> onActionFiveClick(item, v));

        binding.buttonTwo.setChangeAlphaWhenDisable(true);
        binding.buttonTwo.setChangeAlphaWhenPress(true);
        binding.buttonTwo.setEnabled(!isUpgrading);
        color = context.getColor(downgrade ? R.color.grayBlack : R.color.textColor);
        binding.buttonTwo.setTextColor(color);
        binding.buttonTwo.setOnClickListener(v -> onActionSixClick(item, v));

        // center the first and last cards vertically on screen
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.rootLayout.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Half of the screen height left over by the card. For example, a 2400 px screen and a 600
        // px card give 900 px. This needs a fixed pixel height in the layout params.
        int dockHeight = (dm.heightPixels - params.height) / 2;
        // With a single card, position 0 wins and the card gets only the top margin. Middle cards
        // get 28 dp above.
        if (pos == 0) {
            params.topMargin = dockHeight;
            params.bottomMargin = 0;

        } else if (pos == getItemCount() - 1) {
            params.topMargin = DisplayUtils.dp2px(context, 28);
            params.bottomMargin = dockHeight;

        } else {
            params.topMargin = DisplayUtils.dp2px(context, 28);
            params.bottomMargin = 0;
        }

        binding.rootLayout.setLayoutParams(params);
    }
}
