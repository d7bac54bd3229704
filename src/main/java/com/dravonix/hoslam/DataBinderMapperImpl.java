/*
 * Picks the typed binding class for a view inflated from one of this app's layouts. layoutIdCodes
 * turns an R.layout resource id into a small code from 1 to 75. getDataBinder switches on that
 * code, checks the root view's tag string, and then builds the matching *BindingImpl around the
 * view. getLayoutId works the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and collectDependencies returns
 * the mappers of two libraries so a combined lookup can consult them as well. Every table is
 * static, filled once when its class initializes, and only read after that.
 */
package com.dravonix.hoslam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravonix.hoslam.databinding.AddFeedbackBindingImpl;
import com.dravonix.hoslam.databinding.AddHomeMemberBindingImpl;
import com.dravonix.hoslam.databinding.AddShareBindingImpl;
import com.dravonix.hoslam.databinding.ConfirmVerifyCodeBindingImpl;
import com.dravonix.hoslam.databinding.CountryOrAreaBindingImpl;
import com.dravonix.hoslam.databinding.CreateHomeBindingImpl;
import com.dravonix.hoslam.databinding.DevActivatingBindingImpl;
import com.dravonix.hoslam.databinding.DevActivatorBindingImpl;
import com.dravonix.hoslam.databinding.DevActivatorFailBindingImpl;
import com.dravonix.hoslam.databinding.DevErrorRecordBindingImpl;
import com.dravonix.hoslam.databinding.DevInfoBindingImpl;
import com.dravonix.hoslam.databinding.DevRecordDetailBindingImpl;
import com.dravonix.hoslam.databinding.DevShareBindingImpl;
import com.dravonix.hoslam.databinding.DevUpgradeBindingImpl;
import com.dravonix.hoslam.databinding.FeedbackDialogBindingImpl;
import com.dravonix.hoslam.databinding.FeedbackManagerBindingImpl;
import com.dravonix.hoslam.databinding.HomeBindingImpl;
import com.dravonix.hoslam.databinding.HomeInfoBindingImpl;
import com.dravonix.hoslam.databinding.HomeManagementBindingImpl;
import com.dravonix.hoslam.databinding.HomeMemberInfoBindingImpl;
import com.dravonix.hoslam.databinding.IpcAvoidanceSettingBindingImpl;
import com.dravonix.hoslam.databinding.IpcDigitalVerificationCodeBindingImpl;
import com.dravonix.hoslam.databinding.IpcFunctionSettingBindingImpl;
import com.dravonix.hoslam.databinding.IpcGestureVerificationCodeBindingImpl;
import com.dravonix.hoslam.databinding.IpcLivePhotoBindingImpl;
import com.dravonix.hoslam.databinding.IpcLiveVideoBindingImpl;
import com.dravonix.hoslam.databinding.IpcPrivacyPolicyBindingImpl;
import com.dravonix.hoslam.databinding.IpcRunningTipSettingsBindingImpl;
import com.dravonix.hoslam.databinding.IpcSecuritySettingsBindingImpl;
import com.dravonix.hoslam.databinding.ItemCountryBindingImpl;
import com.dravonix.hoslam.databinding.ItemDevErrorRecordBindingImpl;
import com.dravonix.hoslam.databinding.ItemDevRecordBindingImpl;
import com.dravonix.hoslam.databinding.ItemDevTimerBindingImpl;
import com.dravonix.hoslam.databinding.ItemDeviceBindingImpl;
import com.dravonix.hoslam.databinding.ItemDpBindingImpl;
import com.dravonix.hoslam.databinding.ItemFamilyMemberBindingImpl;
import com.dravonix.hoslam.databinding.ItemFeedbackDialogBindingImpl;
import com.dravonix.hoslam.databinding.ItemFeedbackManagerBindingImpl;
import com.dravonix.hoslam.databinding.ItemFloorManagmentBindingImpl;
import com.dravonix.hoslam.databinding.ItemHomeManagementBindingImpl;
import com.dravonix.hoslam.databinding.ItemHomeSwitcherBindingImpl;
import com.dravonix.hoslam.databinding.ItemMessagesBindingImpl;
import com.dravonix.hoslam.databinding.ItemSelectorBindingImpl;
import com.dravonix.hoslam.databinding.ItemSelectorCenterBindingImpl;
import com.dravonix.hoslam.databinding.ItemSharedUserBindingImpl;
import com.dravonix.hoslam.databinding.ItemTimeZoneBindingImpl;
import com.dravonix.hoslam.databinding.ItemVoiceFileBindingImpl;
import com.dravonix.hoslam.databinding.JoinAHomeBindingImpl;
import com.dravonix.hoslam.databinding.LayoutIpcBindingImpl;
import com.dravonix.hoslam.databinding.LayoutIpcBindingLandImpl;
import com.dravonix.hoslam.databinding.LoginWithPasswordBindingImpl;
import com.dravonix.hoslam.databinding.LoginWithVerifyCodeBindingImpl;
import com.dravonix.hoslam.databinding.MainBindingImpl;
import com.dravonix.hoslam.databinding.MessageCenterBindingImpl;
import com.dravonix.hoslam.databinding.MessagePushSettingBindingImpl;
import com.dravonix.hoslam.databinding.MultiFloorEditingBindingImpl;
import com.dravonix.hoslam.databinding.MultiFloorManagementBindingImpl;
import com.dravonix.hoslam.databinding.PasswordSettingBindingImpl;
import com.dravonix.hoslam.databinding.PrivacyPolicyBindingImpl;
import com.dravonix.hoslam.databinding.RecordListBindingImpl;
import com.dravonix.hoslam.databinding.RegisterBindingImpl;
import com.dravonix.hoslam.databinding.SweeperBindingImpl;
import com.dravonix.hoslam.databinding.SweeperEslamBindingImpl;
import com.dravonix.hoslam.databinding.SweeperExpandBindingImpl;
import com.dravonix.hoslam.databinding.SweeperPointEditingBindingImpl;
import com.dravonix.hoslam.databinding.SweeperRestrictedSettingBindingImpl;
import com.dravonix.hoslam.databinding.SweeperRoomEditingBindingImpl;
import com.dravonix.hoslam.databinding.SweeperTimerEditingBindingImpl;
import com.dravonix.hoslam.databinding.SweeperZoneEditingBindingImpl;
import com.dravonix.hoslam.databinding.TimeZoneBindingImpl;
import com.dravonix.hoslam.databinding.TimedTaskBindingImpl;
import com.dravonix.hoslam.databinding.TimedTaskEditingBindingImpl;
import com.dravonix.hoslam.databinding.UserCenterBindingImpl;
import com.dravonix.hoslam.databinding.VolumeAndLanguageBindingImpl;
import com.dravonix.hoslam.databinding.WebViewBindingImpl;
import com.dravonix.hoslam.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding lookups for this module's own layouts. The three lookup methods share only the static
 * tables below and hold no per-instance state, so any number of instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout codes run from 1 to 75 with no gaps. No code is 0, because SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads 0 as "not one of these layouts". A new
   * layout needs the next unused number here, a put in the static block below, a case in the
   * switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ADDFEEDBACK = 1;

  private static final int LAYOUT_ADDHOMEMEMBER = 2;

  private static final int LAYOUT_ADDSHARE = 3;

  private static final int LAYOUT_CONFIRMVERIFYCODE = 4;

  private static final int LAYOUT_COUNTRYORAREA = 5;

  private static final int LAYOUT_CREATEHOME = 6;

  private static final int LAYOUT_DEVACTIVATING = 7;

  private static final int LAYOUT_DEVACTIVATOR = 8;

  private static final int LAYOUT_DEVACTIVATORFAIL = 9;

  private static final int LAYOUT_DEVERRORRECORD = 10;

  private static final int LAYOUT_DEVINFO = 11;

  private static final int LAYOUT_DEVRECORDDETAIL = 12;

  private static final int LAYOUT_DEVSHARE = 13;

  private static final int LAYOUT_DEVUPGRADE = 14;

  private static final int LAYOUT_FEEDBACKDIALOG = 15;

  private static final int LAYOUT_FEEDBACKMANAGER = 16;

  private static final int LAYOUT_HOME = 17;

  private static final int LAYOUT_HOMEINFO = 18;

  private static final int LAYOUT_HOMEMANAGEMENT = 19;

  private static final int LAYOUT_HOMEMEMBERINFO = 20;

  private static final int LAYOUT_IPCAVOIDANCESETTING = 21;

  private static final int LAYOUT_IPCDIGITALVERIFICATIONCODE = 22;

  private static final int LAYOUT_IPCFUNCTIONSETTING = 23;

  private static final int LAYOUT_IPCGESTUREVERIFICATIONCODE = 24;

  private static final int LAYOUT_IPCLIVEPHOTO = 25;

  private static final int LAYOUT_IPCLIVEVIDEO = 26;

  private static final int LAYOUT_IPCPRIVACYPOLICY = 27;

  private static final int LAYOUT_IPCRUNNINGTIPSETTINGS = 28;

  private static final int LAYOUT_IPCSECURITYSETTINGS = 29;

  /**
   * Codes 30 to 47 belong to the item_ layouts. They are dispatched exactly like the full-screen
   * layouts, and nothing in this class treats them differently.
   */
  private static final int LAYOUT_ITEMCOUNTRY = 30;

  private static final int LAYOUT_ITEMDEVERRORRECORD = 31;

  private static final int LAYOUT_ITEMDEVRECORD = 32;

  private static final int LAYOUT_ITEMDEVTIMER = 33;

  private static final int LAYOUT_ITEMDEVICE = 34;

  private static final int LAYOUT_ITEMDP = 35;

  private static final int LAYOUT_ITEMFAMILYMEMBER = 36;

  private static final int LAYOUT_ITEMFEEDBACKDIALOG = 37;

  private static final int LAYOUT_ITEMFEEDBACKMANAGER = 38;

  private static final int LAYOUT_ITEMFLOORMANAGMENT = 39;

  private static final int LAYOUT_ITEMHOMEMANAGEMENT = 40;

  private static final int LAYOUT_ITEMHOMESWITCHER = 41;

  private static final int LAYOUT_ITEMMESSAGES = 42;

  private static final int LAYOUT_ITEMSELECTOR = 43;

  private static final int LAYOUT_ITEMSELECTORCENTER = 44;

  private static final int LAYOUT_ITEMSHAREDUSER = 45;

  private static final int LAYOUT_ITEMTIMEZONE = 46;

  private static final int LAYOUT_ITEMVOICEFILE = 47;

  private static final int LAYOUT_JOINAHOME = 48;

  /**
   * This one code covers both the portrait and the landscape form of layout_ipc. Both forms share
   * a single resource id, so the switch has to use the tag to tell them apart.
   */
  private static final int LAYOUT_LAYOUTIPC = 49;

  private static final int LAYOUT_LOGINWITHPASSWORD = 50;

  private static final int LAYOUT_LOGINWITHVERIFYCODE = 51;

  private static final int LAYOUT_MAIN = 52;

  private static final int LAYOUT_MESSAGECENTER = 53;

  private static final int LAYOUT_MESSAGEPUSHSETTING = 54;

  private static final int LAYOUT_MULTIFLOOREDITING = 55;

  private static final int LAYOUT_MULTIFLOORMANAGEMENT = 56;

  private static final int LAYOUT_PASSWORDSETTING = 57;

  private static final int LAYOUT_PRIVACYPOLICY = 58;

  private static final int LAYOUT_RECORDLIST = 59;

  private static final int LAYOUT_REGISTER = 60;

  private static final int LAYOUT_SWEEPER = 61;

  private static final int LAYOUT_SWEEPERESLAM = 62;

  private static final int LAYOUT_SWEEPEREXPAND = 63;

  private static final int LAYOUT_SWEEPERPOINTEDITING = 64;

  private static final int LAYOUT_SWEEPERRESTRICTEDSETTING = 65;

  private static final int LAYOUT_SWEEPERROOMEDITING = 66;

  private static final int LAYOUT_SWEEPERTIMEREDITING = 67;

  private static final int LAYOUT_SWEEPERZONEEDITING = 68;

  private static final int LAYOUT_TIMEZONE = 69;

  private static final int LAYOUT_TIMEDTASK = 70;

  private static final int LAYOUT_TIMEDTASKEDITING = 71;

  private static final int LAYOUT_USERCENTER = 72;

  private static final int LAYOUT_VOLUMEANDLANGUAGE = 73;

  private static final int LAYOUT_WEBVIEW = 74;

  /**
   * This is the highest code, 75. It equals the initial capacity given to layoutIdCodes, so the
   * table is sized for exactly one entry per code.
   */
  private static final int LAYOUT_WELCOME = 75;

  // Maps layout resource ids to the local layout codes used in getDataBinder.
  private static final SparseIntArray layoutIdCodes = new SparseIntArray(75);

  static {
    // Each put maps a resource id as the key to its layout code as the value. If two puts used the
    // same resource id, the later put would replace the earlier one and the first code could never
    // be reached. Resource ids are distinct for distinct layout names, so each code here has
    // exactly one key.
    layoutIdCodes.put(R.layout.add_feedback, LAYOUT_ADDFEEDBACK);
    layoutIdCodes.put(R.layout.add_home_member, LAYOUT_ADDHOMEMEMBER);
    layoutIdCodes.put(R.layout.add_share, LAYOUT_ADDSHARE);
    layoutIdCodes.put(R.layout.confirm_verify_code, LAYOUT_CONFIRMVERIFYCODE);
    layoutIdCodes.put(R.layout.country_or_area, LAYOUT_COUNTRYORAREA);
    layoutIdCodes.put(R.layout.create_home, LAYOUT_CREATEHOME);
    layoutIdCodes.put(R.layout.dev_activating, LAYOUT_DEVACTIVATING);
    layoutIdCodes.put(R.layout.dev_activator, LAYOUT_DEVACTIVATOR);
    layoutIdCodes.put(R.layout.dev_activator_fail, LAYOUT_DEVACTIVATORFAIL);
    layoutIdCodes.put(R.layout.dev_error_record, LAYOUT_DEVERRORRECORD);
    layoutIdCodes.put(R.layout.dev_info, LAYOUT_DEVINFO);
    layoutIdCodes.put(R.layout.dev_record_detail, LAYOUT_DEVRECORDDETAIL);
    layoutIdCodes.put(R.layout.dev_share, LAYOUT_DEVSHARE);
    layoutIdCodes.put(R.layout.dev_upgrade, LAYOUT_DEVUPGRADE);
    layoutIdCodes.put(R.layout.feedback_dialog, LAYOUT_FEEDBACKDIALOG);
    layoutIdCodes.put(R.layout.feedback_manager, LAYOUT_FEEDBACKMANAGER);
    layoutIdCodes.put(R.layout.home, LAYOUT_HOME);
    layoutIdCodes.put(R.layout.home_info, LAYOUT_HOMEINFO);
    layoutIdCodes.put(R.layout.home_management, LAYOUT_HOMEMANAGEMENT);
    layoutIdCodes.put(R.layout.home_member_info, LAYOUT_HOMEMEMBERINFO);
    layoutIdCodes.put(R.layout.ipc_avoidance_setting, LAYOUT_IPCAVOIDANCESETTING);
    layoutIdCodes.put(R.layout.ipc_digital_verification_code, LAYOUT_IPCDIGITALVERIFICATIONCODE);
    layoutIdCodes.put(R.layout.ipc_function_setting, LAYOUT_IPCFUNCTIONSETTING);
    layoutIdCodes.put(R.layout.ipc_gesture_verification_code, LAYOUT_IPCGESTUREVERIFICATIONCODE);
    layoutIdCodes.put(R.layout.ipc_live_photo, LAYOUT_IPCLIVEPHOTO);
    layoutIdCodes.put(R.layout.ipc_live_video, LAYOUT_IPCLIVEVIDEO);
    layoutIdCodes.put(R.layout.ipc_privacy_policy, LAYOUT_IPCPRIVACYPOLICY);
    layoutIdCodes.put(R.layout.ipc_running_tip_settings, LAYOUT_IPCRUNNINGTIPSETTINGS);
    layoutIdCodes.put(R.layout.ipc_security_settings, LAYOUT_IPCSECURITYSETTINGS);
    layoutIdCodes.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    layoutIdCodes.put(R.layout.item_dev_error_record, LAYOUT_ITEMDEVERRORRECORD);
    layoutIdCodes.put(R.layout.item_dev_record, LAYOUT_ITEMDEVRECORD);
    layoutIdCodes.put(R.layout.item_dev_timer, LAYOUT_ITEMDEVTIMER);
    layoutIdCodes.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    layoutIdCodes.put(R.layout.item_dp, LAYOUT_ITEMDP);
    layoutIdCodes.put(R.layout.item_family_member, LAYOUT_ITEMFAMILYMEMBER);
    layoutIdCodes.put(R.layout.item_feedback_dialog, LAYOUT_ITEMFEEDBACKDIALOG);
    layoutIdCodes.put(R.layout.item_feedback_manager, LAYOUT_ITEMFEEDBACKMANAGER);
    layoutIdCodes.put(R.layout.item_floor_managment, LAYOUT_ITEMFLOORMANAGMENT);
    layoutIdCodes.put(R.layout.item_home_management, LAYOUT_ITEMHOMEMANAGEMENT);
    layoutIdCodes.put(R.layout.item_home_switcher, LAYOUT_ITEMHOMESWITCHER);
    layoutIdCodes.put(R.layout.item_messages, LAYOUT_ITEMMESSAGES);
    layoutIdCodes.put(R.layout.item_selector, LAYOUT_ITEMSELECTOR);
    layoutIdCodes.put(R.layout.item_selector_center, LAYOUT_ITEMSELECTORCENTER);
    layoutIdCodes.put(R.layout.item_shared_user, LAYOUT_ITEMSHAREDUSER);
    layoutIdCodes.put(R.layout.item_time_zone, LAYOUT_ITEMTIMEZONE);
    layoutIdCodes.put(R.layout.item_voice_file, LAYOUT_ITEMVOICEFILE);
    layoutIdCodes.put(R.layout.join_a_home, LAYOUT_JOINAHOME);
    // layout_ipc gets only one entry, although it has two binding classes. The split between the
    // two happens later, in the LAYOUT_LAYOUTIPC case, based on the tag.
    layoutIdCodes.put(R.layout.layout_ipc, LAYOUT_LAYOUTIPC);
    layoutIdCodes.put(R.layout.login_with_password, LAYOUT_LOGINWITHPASSWORD);
    layoutIdCodes.put(R.layout.login_with_verify_code, LAYOUT_LOGINWITHVERIFYCODE);
    layoutIdCodes.put(R.layout.main, LAYOUT_MAIN);
    layoutIdCodes.put(R.layout.message_center, LAYOUT_MESSAGECENTER);
    layoutIdCodes.put(R.layout.message_push_setting, LAYOUT_MESSAGEPUSHSETTING);
    layoutIdCodes.put(R.layout.multi_floor_editing, LAYOUT_MULTIFLOOREDITING);
    layoutIdCodes.put(R.layout.multi_floor_management, LAYOUT_MULTIFLOORMANAGEMENT);
    layoutIdCodes.put(R.layout.password_setting, LAYOUT_PASSWORDSETTING);
    layoutIdCodes.put(R.layout.privacy_policy, LAYOUT_PRIVACYPOLICY);
    layoutIdCodes.put(R.layout.record_list, LAYOUT_RECORDLIST);
    layoutIdCodes.put(R.layout.register, LAYOUT_REGISTER);
    layoutIdCodes.put(R.layout.sweeper, LAYOUT_SWEEPER);
    layoutIdCodes.put(R.layout.sweeper_eslam, LAYOUT_SWEEPERESLAM);
    layoutIdCodes.put(R.layout.sweeper_expand, LAYOUT_SWEEPEREXPAND);
    layoutIdCodes.put(R.layout.sweeper_point_editing, LAYOUT_SWEEPERPOINTEDITING);
    layoutIdCodes.put(R.layout.sweeper_restricted_setting, LAYOUT_SWEEPERRESTRICTEDSETTING);
    layoutIdCodes.put(R.layout.sweeper_room_editing, LAYOUT_SWEEPERROOMEDITING);
    layoutIdCodes.put(R.layout.sweeper_timer_editing, LAYOUT_SWEEPERTIMEREDITING);
    layoutIdCodes.put(R.layout.sweeper_zone_editing, LAYOUT_SWEEPERZONEEDITING);
    layoutIdCodes.put(R.layout.time_zone, LAYOUT_TIMEZONE);
    layoutIdCodes.put(R.layout.timed_task, LAYOUT_TIMEDTASK);
    layoutIdCodes.put(R.layout.timed_task_editing, LAYOUT_TIMEDTASKEDITING);
    layoutIdCodes.put(R.layout.user_center, LAYOUT_USERCENTER);
    layoutIdCodes.put(R.layout.volume_and_language, LAYOUT_VOLUMEANDLANGUAGE);
    layoutIdCodes.put(R.layout.web_view, LAYOUT_WEBVIEW);
    // This is the last entry. After the block runs, the table holds all 75 codes, so every case in
    // the switch can be reached from some resource id.
    layoutIdCodes.put(R.layout.welcome, LAYOUT_WELCOME);
  }

  /**
   * Builds the binding for a single root view. The resource id is turned into a code, the tag is
   * required, and then the switch picks the case. Each case either returns a new binding or
   * throws. Null is returned only when the layout id is not in layoutIdCodes, which leaves the
   * view to whatever other mapper the caller consults.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this is 0, because SparseIntArray.get falls back to 0. The method
    // then skips the whole block.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // The check is "greater than zero" because the codes start at 1. A zero result means the
    // layout is not one of this module's layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these. An unrelated view
      // without a tag is therefore never rejected here.
      final Object tag = view.getTag();
      // A known layout with no tag at all fails right away with a RuntimeException. Without this
      // check, the switch below would reach its IllegalArgumentException and report "Received:
      // null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 75 codes have a case, and each case either returns or throws. So for a known layout,
      // control never falls out of the switch.
      switch(localizedLayoutId) {
        // Worked example: R.layout.add_feedback maps to code 1 and lands here. The tag
        // "layout/add_feedback_0" then yields an AddFeedbackBindingImpl built on the same
        // component and view.
        case  LAYOUT_ADDFEEDBACK: {
          // The constant string is the receiver of equals. A tag that is not a String, or that
          // differs in any character, simply fails the test and never throws a ClassCastException.
          if ("layout/add_feedback_0".equals(tag)) {
            return new AddFeedbackBindingImpl(component, view);
          }
          // Any other tag fails here, and the message includes the tag that was received. This
          // includes a tag from a different layout, such as "layout/add_share_0" arriving with the
          // add_feedback id.
          throw new IllegalArgumentException("The tag for add_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDHOMEMEMBER: {
          if ("layout/add_home_member_0".equals(tag)) {
            return new AddHomeMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_home_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDSHARE: {
          if ("layout/add_share_0".equals(tag)) {
            return new AddShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_share is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMVERIFYCODE: {
          if ("layout/confirm_verify_code_0".equals(tag)) {
            return new ConfirmVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYORAREA: {
          if ("layout/country_or_area_0".equals(tag)) {
            return new CountryOrAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_or_area is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEHOME: {
          if ("layout/create_home_0".equals(tag)) {
            return new CreateHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVACTIVATING: {
          if ("layout/dev_activating_0".equals(tag)) {
            return new DevActivatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_activating is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVACTIVATOR: {
          if ("layout/dev_activator_0".equals(tag)) {
            return new DevActivatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_activator is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVACTIVATORFAIL: {
          if ("layout/dev_activator_fail_0".equals(tag)) {
            return new DevActivatorFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_activator_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVERRORRECORD: {
          if ("layout/dev_error_record_0".equals(tag)) {
            return new DevErrorRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_error_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVINFO: {
          if ("layout/dev_info_0".equals(tag)) {
            return new DevInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVRECORDDETAIL: {
          if ("layout/dev_record_detail_0".equals(tag)) {
            return new DevRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVSHARE: {
          if ("layout/dev_share_0".equals(tag)) {
            return new DevShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVUPGRADE: {
          if ("layout/dev_upgrade_0".equals(tag)) {
            return new DevUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKDIALOG: {
          if ("layout/feedback_dialog_0".equals(tag)) {
            return new FeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKMANAGER: {
          if ("layout/feedback_manager_0".equals(tag)) {
            return new FeedbackManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_manager is invalid. Received: " + tag);
        }
        // equals needs an exact match, not a prefix. So "layout/home_info_0" does not pass as
        // "layout/home_0", even though it begins with the same characters.
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEINFO: {
          if ("layout/home_info_0".equals(tag)) {
            return new HomeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMANAGEMENT: {
          if ("layout/home_management_0".equals(tag)) {
            return new HomeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_management is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMEMBERINFO: {
          if ("layout/home_member_info_0".equals(tag)) {
            return new HomeMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCAVOIDANCESETTING: {
          if ("layout/ipc_avoidance_setting_0".equals(tag)) {
            return new IpcAvoidanceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_avoidance_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCDIGITALVERIFICATIONCODE: {
          if ("layout/ipc_digital_verification_code_0".equals(tag)) {
            return new IpcDigitalVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_digital_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCFUNCTIONSETTING: {
          if ("layout/ipc_function_setting_0".equals(tag)) {
            return new IpcFunctionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_function_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCGESTUREVERIFICATIONCODE: {
          if ("layout/ipc_gesture_verification_code_0".equals(tag)) {
            return new IpcGestureVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_gesture_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCLIVEPHOTO: {
          if ("layout/ipc_live_photo_0".equals(tag)) {
            return new IpcLivePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_live_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCLIVEVIDEO: {
          if ("layout/ipc_live_video_0".equals(tag)) {
            return new IpcLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_live_video is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCPRIVACYPOLICY: {
          if ("layout/ipc_privacy_policy_0".equals(tag)) {
            return new IpcPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCRUNNINGTIPSETTINGS: {
          if ("layout/ipc_running_tip_settings_0".equals(tag)) {
            return new IpcRunningTipSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_running_tip_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_IPCSECURITYSETTINGS: {
          if ("layout/ipc_security_settings_0".equals(tag)) {
            return new IpcSecuritySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ipc_security_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if ("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVERRORRECORD: {
          if ("layout/item_dev_error_record_0".equals(tag)) {
            return new ItemDevErrorRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_error_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVRECORD: {
          if ("layout/item_dev_record_0".equals(tag)) {
            return new ItemDevRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVTIMER: {
          if ("layout/item_dev_timer_0".equals(tag)) {
            return new ItemDevTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dev_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDP: {
          if ("layout/item_dp_0".equals(tag)) {
            return new ItemDpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBER: {
          if ("layout/item_family_member_0".equals(tag)) {
            return new ItemFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKDIALOG: {
          if ("layout/item_feedback_dialog_0".equals(tag)) {
            return new ItemFeedbackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKMANAGER: {
          if ("layout/item_feedback_manager_0".equals(tag)) {
            return new ItemFeedbackManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_manager is invalid. Received: " + tag);
        }
        // The spelling "managment" has to be the same in the resource name, the tag string, the
        // constant and the binding class. Otherwise this case cannot match.
        case  LAYOUT_ITEMFLOORMANAGMENT: {
          if ("layout/item_floor_managment_0".equals(tag)) {
            return new ItemFloorManagmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floor_managment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMANAGEMENT: {
          if ("layout/item_home_management_0".equals(tag)) {
            return new ItemHomeManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESWITCHER: {
          if ("layout/item_home_switcher_0".equals(tag)) {
            return new ItemHomeSwitcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_switcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGES: {
          if ("layout/item_messages_0".equals(tag)) {
            return new ItemMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTOR: {
          if ("layout/item_selector_0".equals(tag)) {
            return new ItemSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORCENTER: {
          if ("layout/item_selector_center_0".equals(tag)) {
            return new ItemSelectorCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDUSER: {
          if ("layout/item_shared_user_0".equals(tag)) {
            return new ItemSharedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shared_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEZONE: {
          if ("layout/item_time_zone_0".equals(tag)) {
            return new ItemTimeZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEFILE: {
          if ("layout/item_voice_file_0".equals(tag)) {
            return new ItemVoiceFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_file is invalid. Received: " + tag);
        }
        case  LAYOUT_JOINAHOME: {
          if ("layout/join_a_home_0".equals(tag)) {
            return new JoinAHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for join_a_home is invalid. Received: " + tag);
        }
        // This is the only case with two accepted tags. The folder part of the tag ("layout-land/"
        // or "layout/") is the only way to tell the two forms apart.
        case  LAYOUT_LAYOUTIPC: {
          // layout_ipc has a separate landscape variant
          if ("layout-land/layout_ipc_0".equals(tag)) {
            // A view inflated from the landscape folder gets the landscape binding class. The two
            // tags cannot both match, so the order of these two checks does not affect which class
            // is returned.
            return new LayoutIpcBindingLandImpl(component, view);
          }
          // The portrait tag builds the other class around the same resource id.
          if ("layout/layout_ipc_0".equals(tag)) {
            return new LayoutIpcBindingImpl(component, view);
          }
          // This is reached when the tag matches neither form of layout_ipc. The message names
          // only the shared layout, not the folder that was expected.
          throw new IllegalArgumentException("The tag for layout_ipc is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHPASSWORD: {
          if ("layout/login_with_password_0".equals(tag)) {
            return new LoginWithPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_password is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWITHVERIFYCODE: {
          if ("layout/login_with_verify_code_0".equals(tag)) {
            return new LoginWithVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_with_verify_code is invalid. Received: " + tag);
        }
        // The main layout is dispatched like every other case. Its tag is "layout/main_0", and the
        // check requires that exact string.
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGECENTER: {
          if ("layout/message_center_0".equals(tag)) {
            return new MessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEPUSHSETTING: {
          if ("layout/message_push_setting_0".equals(tag)) {
            return new MessagePushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_push_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIFLOOREDITING: {
          if ("layout/multi_floor_editing_0".equals(tag)) {
            return new MultiFloorEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_floor_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIFLOORMANAGEMENT: {
          if ("layout/multi_floor_management_0".equals(tag)) {
            return new MultiFloorManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_floor_management is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDSETTING: {
          if ("layout/password_setting_0".equals(tag)) {
            return new PasswordSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICY: {
          if ("layout/privacy_policy_0".equals(tag)) {
            return new PrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDLIST: {
          if ("layout/record_list_0".equals(tag)) {
            return new RecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTER: {
          if ("layout/register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register is invalid. Received: " + tag);
        }
        // "layout/sweeper_0" is tested for exact equality. The longer sweeper_ tags, such as
        // "layout/sweeper_eslam_0", each reach their own case through their own resource id, never
        // through this one.
        case  LAYOUT_SWEEPER: {
          if ("layout/sweeper_0".equals(tag)) {
            return new SweeperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERESLAM: {
          if ("layout/sweeper_eslam_0".equals(tag)) {
            return new SweeperEslamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_eslam is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPEREXPAND: {
          if ("layout/sweeper_expand_0".equals(tag)) {
            return new SweeperExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERPOINTEDITING: {
          if ("layout/sweeper_point_editing_0".equals(tag)) {
            return new SweeperPointEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_point_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERRESTRICTEDSETTING: {
          if ("layout/sweeper_restricted_setting_0".equals(tag)) {
            return new SweeperRestrictedSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_restricted_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERROOMEDITING: {
          if ("layout/sweeper_room_editing_0".equals(tag)) {
            return new SweeperRoomEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_room_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERTIMEREDITING: {
          if ("layout/sweeper_timer_editing_0".equals(tag)) {
            return new SweeperTimerEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_timer_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_SWEEPERZONEEDITING: {
          if ("layout/sweeper_zone_editing_0".equals(tag)) {
            return new SweeperZoneEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sweeper_zone_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEZONE: {
          if ("layout/time_zone_0".equals(tag)) {
            return new TimeZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEDTASK: {
          if ("layout/timed_task_0".equals(tag)) {
            return new TimedTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timed_task is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEDTASKEDITING: {
          if ("layout/timed_task_editing_0".equals(tag)) {
            return new TimedTaskEditingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for timed_task_editing is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTER: {
          if ("layout/user_center_0".equals(tag)) {
            return new UserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VOLUMEANDLANGUAGE: {
          if ("layout/volume_and_language_0".equals(tag)) {
            return new VolumeAndLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for volume_and_language is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEW: {
          if ("layout/web_view_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
        }
        // This is the last case, code 75. Like every case above it, it returns or throws, so
        // control never falls out of the switch.
        case  LAYOUT_WELCOME: {
          if ("layout/welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, which means the resource id is not in
    // layoutIdCodes.
    return null;
  }

  /**
   * The multi-root form of the lookup. For a known layout it still requires a tag on views[0], but
   * then it returns null, the same as for an unknown layout. No call through this overload
   * produces a binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read. A null array would throw a NullPointerException
    // there, and an empty array an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same code lookup as in the single-view overload. An unknown layout gives 0 and
    // goes straight to return null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds to multiple root views; only the tag is checked.
      final Object tag = views[0].getTag();
      // Only the first view's tag is checked. A missing tag still throws for a known layout, even
      // though a tagged view returns null just the same.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the static table: a tag string such as "layout/dev_info_0" maps to
   * R.layout.dev_info. Both layout_ipc tags, "layout-land/layout_ipc_0" and "layout/layout_ipc_0",
   * give the same resource id. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. This keeps null away from HashMap.get, even
    // though that call would itself return null for a null key here.
    if (tag == null) {
      return 0;
    }
    // The first call to this method triggers initialization of InnerLayoutIdLookup, which fills
    // all 76 entries at that point.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // The null check comes before unboxing. Unboxing a missing entry directly would throw a
    // NullPointerException, so an unknown tag yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding id from InnerBrLookup. Id 0 returns "_all". Any other id returns
   * null, because SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so that table costs nothing until a name is
    // actually asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two libraries this module depends on, so that layouts owned by those
   * libraries can be resolved too. Each call creates a new list and new mapper instances. Nothing
   * is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper is added first and the other library's mapper second. The list
    // keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder, so sKeys is built only when the class is first used, which is the
   * first read from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Binding id 0 is the only id given a name. Every other id has no entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table. It loads on its first use in getLayoutId, not when the
   * outer class loads. The strings in it must be the same, character for character, as the ones
   * tested in getDataBinder. Otherwise a tag could give a resource id here and still be rejected
   * there, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 76 entries: one per layout, plus a second tag for layout_ipc. HashMap rounds a
     * capacity of 76 up to a table of 128 with a threshold of 96 at the default 0.75 load factor,
     * so all 76 puts fit without a resize.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(76);

    static {
      // Keys follow the pattern "<folder>/<layout name>_0", and the value is the resource id for
      // that name. A repeated key would silently overwrite the earlier entry. Each key appears
      // only once here.
      layoutIds.put("layout/add_feedback_0", R.layout.add_feedback);
      layoutIds.put("layout/add_home_member_0", R.layout.add_home_member);
      layoutIds.put("layout/add_share_0", R.layout.add_share);
      layoutIds.put("layout/confirm_verify_code_0", R.layout.confirm_verify_code);
      layoutIds.put("layout/country_or_area_0", R.layout.country_or_area);
      layoutIds.put("layout/create_home_0", R.layout.create_home);
      layoutIds.put("layout/dev_activating_0", R.layout.dev_activating);
      layoutIds.put("layout/dev_activator_0", R.layout.dev_activator);
      layoutIds.put("layout/dev_activator_fail_0", R.layout.dev_activator_fail);
      layoutIds.put("layout/dev_error_record_0", R.layout.dev_error_record);
      layoutIds.put("layout/dev_info_0", R.layout.dev_info);
      layoutIds.put("layout/dev_record_detail_0", R.layout.dev_record_detail);
      layoutIds.put("layout/dev_share_0", R.layout.dev_share);
      layoutIds.put("layout/dev_upgrade_0", R.layout.dev_upgrade);
      layoutIds.put("layout/feedback_dialog_0", R.layout.feedback_dialog);
      layoutIds.put("layout/feedback_manager_0", R.layout.feedback_manager);
      layoutIds.put("layout/home_0", R.layout.home);
      layoutIds.put("layout/home_info_0", R.layout.home_info);
      layoutIds.put("layout/home_management_0", R.layout.home_management);
      layoutIds.put("layout/home_member_info_0", R.layout.home_member_info);
      layoutIds.put("layout/ipc_avoidance_setting_0", R.layout.ipc_avoidance_setting);
      layoutIds.put("layout/ipc_digital_verification_code_0", R.layout.ipc_digital_verification_code);
      layoutIds.put("layout/ipc_function_setting_0", R.layout.ipc_function_setting);
      layoutIds.put("layout/ipc_gesture_verification_code_0", R.layout.ipc_gesture_verification_code);
      layoutIds.put("layout/ipc_live_photo_0", R.layout.ipc_live_photo);
      layoutIds.put("layout/ipc_live_video_0", R.layout.ipc_live_video);
      layoutIds.put("layout/ipc_privacy_policy_0", R.layout.ipc_privacy_policy);
      layoutIds.put("layout/ipc_running_tip_settings_0", R.layout.ipc_running_tip_settings);
      layoutIds.put("layout/ipc_security_settings_0", R.layout.ipc_security_settings);
      layoutIds.put("layout/item_country_0", R.layout.item_country);
      layoutIds.put("layout/item_dev_error_record_0", R.layout.item_dev_error_record);
      layoutIds.put("layout/item_dev_record_0", R.layout.item_dev_record);
      layoutIds.put("layout/item_dev_timer_0", R.layout.item_dev_timer);
      layoutIds.put("layout/item_device_0", R.layout.item_device);
      layoutIds.put("layout/item_dp_0", R.layout.item_dp);
      layoutIds.put("layout/item_family_member_0", R.layout.item_family_member);
      layoutIds.put("layout/item_feedback_dialog_0", R.layout.item_feedback_dialog);
      layoutIds.put("layout/item_feedback_manager_0", R.layout.item_feedback_manager);
      layoutIds.put("layout/item_floor_managment_0", R.layout.item_floor_managment);
      layoutIds.put("layout/item_home_management_0", R.layout.item_home_management);
      layoutIds.put("layout/item_home_switcher_0", R.layout.item_home_switcher);
      layoutIds.put("layout/item_messages_0", R.layout.item_messages);
      layoutIds.put("layout/item_selector_0", R.layout.item_selector);
      layoutIds.put("layout/item_selector_center_0", R.layout.item_selector_center);
      layoutIds.put("layout/item_shared_user_0", R.layout.item_shared_user);
      layoutIds.put("layout/item_time_zone_0", R.layout.item_time_zone);
      layoutIds.put("layout/item_voice_file_0", R.layout.item_voice_file);
      layoutIds.put("layout/join_a_home_0", R.layout.join_a_home);
      // Two different tags map to the same resource id. This is why the table has 76 entries while
      // layoutIdCodes has 75.
      layoutIds.put("layout-land/layout_ipc_0", R.layout.layout_ipc);
      // The portrait tag for layout_ipc. It gives the same resource id as the landscape tag on the
      // line above.
      layoutIds.put("layout/layout_ipc_0", R.layout.layout_ipc);
      layoutIds.put("layout/login_with_password_0", R.layout.login_with_password);
      layoutIds.put("layout/login_with_verify_code_0", R.layout.login_with_verify_code);
      layoutIds.put("layout/main_0", R.layout.main);
      layoutIds.put("layout/message_center_0", R.layout.message_center);
      layoutIds.put("layout/message_push_setting_0", R.layout.message_push_setting);
      layoutIds.put("layout/multi_floor_editing_0", R.layout.multi_floor_editing);
      layoutIds.put("layout/multi_floor_management_0", R.layout.multi_floor_management);
      layoutIds.put("layout/password_setting_0", R.layout.password_setting);
      layoutIds.put("layout/privacy_policy_0", R.layout.privacy_policy);
      layoutIds.put("layout/record_list_0", R.layout.record_list);
      layoutIds.put("layout/register_0", R.layout.register);
      layoutIds.put("layout/sweeper_0", R.layout.sweeper);
      layoutIds.put("layout/sweeper_eslam_0", R.layout.sweeper_eslam);
      layoutIds.put("layout/sweeper_expand_0", R.layout.sweeper_expand);
      layoutIds.put("layout/sweeper_point_editing_0", R.layout.sweeper_point_editing);
      layoutIds.put("layout/sweeper_restricted_setting_0", R.layout.sweeper_restricted_setting);
      layoutIds.put("layout/sweeper_room_editing_0", R.layout.sweeper_room_editing);
      layoutIds.put("layout/sweeper_timer_editing_0", R.layout.sweeper_timer_editing);
      layoutIds.put("layout/sweeper_zone_editing_0", R.layout.sweeper_zone_editing);
      layoutIds.put("layout/time_zone_0", R.layout.time_zone);
      layoutIds.put("layout/timed_task_0", R.layout.timed_task);
      layoutIds.put("layout/timed_task_editing_0", R.layout.timed_task_editing);
      layoutIds.put("layout/user_center_0", R.layout.user_center);
      layoutIds.put("layout/volume_and_language_0", R.layout.volume_and_language);
      layoutIds.put("layout/web_view_0", R.layout.web_view);
      // This is the last entry, and the map now holds all 76 tags. getLayoutId gives a nonzero
      // result only for these strings.
      layoutIds.put("layout/welcome_0", R.layout.welcome);
    }
  }
}
