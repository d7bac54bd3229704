/*
 * Turns a robot device's schemas and raw data-point values into UI text, icons, numeric codes and
 * command maps. The static helpers test a raw string against the value arrays of TuyaWorkModeDp,
 * TuyaRobotStatusDp and the sibling Dp classes in a fixed order, and the first array that contains
 * it picks the string resource, drawable or int that is returned. The instance methods resolve
 * each feature through findSchema, which searches the device's schema map for that feature's
 * candidate codes. From that result, the is...Available checks are plain non-null tests, the range
 * readers parse the schema's JSON property with fastjson and filter its "range" array, and the
 * build...Param methods wrap a value in a map keyed by the schema id. Some filters also depend on
 * the product id stored through SPStaticUtils under "target_product_id", and the kit caches
 * nothing, so each lookup reads the schema map from the DeviceBean again.
 */
package com.dravonix.hoslam.ty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.ty.dp.TuyaBatteryDp;
import com.dravonix.hoslam.ty.dp.TuyaBreakCleanDp;
import com.dravonix.hoslam.ty.dp.TuyaChildLockDp;
import com.dravonix.hoslam.ty.dp.TuyaCisternDp;
import com.dravonix.hoslam.ty.dp.TuyaCleanAreaDp;
import com.dravonix.hoslam.ty.dp.TuyaCleanTimeDp;
import com.dravonix.hoslam.ty.dp.TuyaCliffModeDp;
import com.dravonix.hoslam.ty.dp.TuyaCommandDataDp;
import com.dravonix.hoslam.ty.dp.TuyaCustomModeDp;
import com.dravonix.hoslam.ty.dp.TuyaDeepCleaningModeDp;
import com.dravonix.hoslam.ty.dp.TuyaDisturbModeDp;
import com.dravonix.hoslam.ty.dp.TuyaDisturbTimeSetDp;
import com.dravonix.hoslam.ty.dp.TuyaDryingSwtichDp;
import com.dravonix.hoslam.ty.dp.TuyaDustCollectionSwitchDp;
import com.dravonix.hoslam.ty.dp.TuyaDusterClothDp;
import com.dravonix.hoslam.ty.dp.TuyaEdgeBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaFaultDp;
import com.dravonix.hoslam.ty.dp.TuyaFilterDp;
import com.dravonix.hoslam.ty.dp.TuyaFloorBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaGeneralCleanAreaDp;
import com.dravonix.hoslam.ty.dp.TuyaGeneralCleanCountDp;
import com.dravonix.hoslam.ty.dp.TuyaGeneralCleanTimeDp;
import com.dravonix.hoslam.ty.dp.TuyaMuteModeDp;
import com.dravonix.hoslam.ty.dp.TuyaObstacleModeDp;
import com.dravonix.hoslam.ty.dp.TuyaPauseDp;
import com.dravonix.hoslam.ty.dp.TuyaRemoteControlDp;
import com.dravonix.hoslam.ty.dp.TuyaRequestDataDp;
import com.dravonix.hoslam.ty.dp.TuyaResetDusterClothDp;
import com.dravonix.hoslam.ty.dp.TuyaResetEdgeBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaResetFilterDp;
import com.dravonix.hoslam.ty.dp.TuyaResetFloorBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaResetMapDp;
import com.dravonix.hoslam.ty.dp.TuyaResetRollBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaRobotStatusDp;
import com.dravonix.hoslam.ty.dp.TuyaRollBrushDp;
import com.dravonix.hoslam.ty.dp.TuyaSceneModeDp;
import com.dravonix.hoslam.ty.dp.TuyaSeekDp;
import com.dravonix.hoslam.ty.dp.TuyaSelfCleaningProcessDp;
import com.dravonix.hoslam.ty.dp.TuyaSelfCleaningSwitchDp;
import com.dravonix.hoslam.ty.dp.TuyaSuctionDp;
import com.dravonix.hoslam.ty.dp.TuyaSwitchChargeDp;
import com.dravonix.hoslam.ty.dp.TuyaSwitchGoDp;
import com.dravonix.hoslam.ty.dp.TuyaTimerDp;
import com.dravonix.hoslam.ty.dp.TuyaUVCModeDp;
import com.dravonix.hoslam.ty.dp.TuyaUltrasonicMaterialInspectionDp;
import com.dravonix.hoslam.ty.dp.TuyaUpdatingMapDp;
import com.dravonix.hoslam.ty.dp.TuyaVoiceFileDp;
import com.dravonix.hoslam.ty.dp.TuyaVolumeDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkModeDp;
import com.dravonix.hoslam.ty.dp.TuyaWorkingStandardModeDp;
import com.dravonix.hoslam.ty.dp.TuyaYShapedMopDp;
import com.blankj.utilcode.util.SPStaticUtils;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuyaDpKit {
  /**
   * The only state of the kit. A null device is allowed: getSchemaMap then returns null, so every
   * schema getter returns null, every is...Available check is false, and every build...Param
   * returns an empty map.
   */
  private DeviceBean device;

  /**
   * Stores the device without copying or validating it. Static helpers of this class need no
   * instance, so the device matters only to the schema-based instance methods.
   */
  public TuyaDpKit(DeviceBean deviceBean) {
    this.device = deviceBean;
  }

  /**
   * Arrays are tested from smart down to partialBow, and the first one holding the value decides
   * the label, so a value present in two arrays gets the earlier label. Null and any unmatched
   * value get work_mode_unknown; chargeGoValues and randomValues are not tested here, so their
   * values also fall to work_mode_unknown.
   */
  public static String getWorkModeText(Context context, String value) {
    return value == null ? context.getString(R.string.work_mode_unknown)
        : Arrays.asList(TuyaWorkModeDp.smartValues).contains(value) ?
            context.getString(R.string.smart_clean)
            : Arrays.asList(TuyaWorkModeDp.zoneValues).contains(value) ?
                context.getString(R.string.zone_clean)
                : Arrays.asList(TuyaWorkModeDp.poseValues).contains(value) ?
                    context.getString(R.string.go_point)
                    : Arrays.asList(TuyaWorkModeDp.partValues).contains(value) ?
                        context.getString(R.string.part_clean)
                        : Arrays.asList(TuyaWorkModeDp.selectRoomValues).contains(value) ?
                            context.getString(R.string.room_clean)
                            : Arrays.asList(TuyaWorkModeDp.remoteControlValues).contains(value) ?
                                context.getString(R.string.remote_control)
                                : Arrays.asList(TuyaWorkModeDp.mopValues).contains(value) ?
                                    context.getString(R.string.mop)
                                    : Arrays.asList(TuyaWorkModeDp.wallFollowValues).contains(value) ?
                                        context.getString(R.string.edge_clean)
                                        : Arrays.asList(TuyaWorkModeDp.spiralValues).contains(value) ?
                                            context.getString(R.string.spiral_clean)
                                            : Arrays.asList(TuyaWorkModeDp.partialBowValues).contains(value) ?
                                                context.getString(R.string.partial_bow)
                                                : context.getString(R.string.work_mode_unknown);
  }

  /**
   * Reads the "type" key of the schema's JSON property. An empty or null property, or a property
   * without that key, gives "", so a property of {"type":"bool"} yields "bool" and one of
   * {"range":[]} yields "". The schema itself must not be null because getProperty is called on it
   * directly.
   */
  public static String getSchemaType(SchemaBean schemaBean) {
    String property = schemaBean.getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("type")) {
        return jSONObject.getString("type");
      }
    }
    return "";
  }

  /**
   * Gives the sort rank used by compareWorkMode and therefore by getSupportedWorkModes: smart 0,
   * zone 1, selectRoom 2, pose 3, remoteControl 4, mop 5, part 6, and 7 for null and everything
   * else. Pose is tested before selectRoom even though it ranks after it, so a value in both
   * arrays gets 3. Spiral, partialBow, wallFollow and random values all rank 7 and so sort to the
   * end.
   */
  public static int getWorkModeIndex(String value) {
    if (value == null) {
      return 7;
    }
    if (Arrays.asList(TuyaWorkModeDp.smartValues).contains(value)) {
      return 0;
    }
    if (Arrays.asList(TuyaWorkModeDp.zoneValues).contains(value)) {
      return 1;
    }
    if (Arrays.asList(TuyaWorkModeDp.poseValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaWorkModeDp.selectRoomValues).contains(value)) {
      return 2;
    }
    if (Arrays.asList(TuyaWorkModeDp.remoteControlValues).contains(value)) {
      return 4;
    }
    if (Arrays.asList(TuyaWorkModeDp.mopValues).contains(value)) {
      return 5;
    }
    return Arrays.asList(TuyaWorkModeDp.partValues).contains(value) ? 6 : 7;
  }

  /**
   * Only the three standard-mode arrays are tested, bothWork first; null and unmatched values,
   * including the scene-mode values, get work_mode_unknown.
   */
  public static String getWorkingStandardText(Context context, String value) {
    return value == null ? context.getString(R.string.work_mode_unknown)
        : Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(value)
            ? context.getString(R.string.sweep_and_mop)
            : Arrays.asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(value)
                ? context.getString(R.string.sweep_only) : Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues)
                    .contains(value)
                    ? context.getString(R.string.mop_only)
                    : context.getString(R.string.work_mode_unknown);
  }

  /**
   * Unlike the text method there is no null branch; any value absent from all three arrays returns
   * 255. The results 0, 1 and 2 are the same numbers getWorkingStandardTextByValue turns back into
   * sweep_and_mop, sweep_only and mop_only, and 255 falls to its unknown label.
   */
  public static int getWorkingStandardIndex(String value) {
    if (Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(value)) {
      return 0;
    }
    if (Arrays.asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(value)) {
      return 1;
    }
    return Arrays.asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(value) ? 2 : 255;
  }

  /**
   * A long first-match chain: arrays are tested in the written order, so a value found in two
   * arrays gets the label of the earlier one, and cleaningValues is tested last so the more
   * specific states win over it. Null and any value outside every array give work_status_unknown.
   * Unlike getRobotStatusCode, the posArrived, posUnarrive and standby arrays each get their own
   * label here.
   */
  public static String getRobotStatusText(Context context, String value) {
    return value == null ? context.getString(R.string.work_status_unknown)
        : Arrays.asList(TuyaRobotStatusDp.smartValues).contains(value)
            ? context.getString(R.string.smart_cleaning)
            : Arrays.asList(TuyaRobotStatusDp.zoneCleanValues).contains(value)
                ? context.getString(R.string.zone_cleaning) : Arrays.asList(TuyaRobotStatusDp.partCleanValues)
                    .contains(value)
                    ? context.getString(R.string.part_cleaning)
                    : Arrays.asList(TuyaRobotStatusDp.gotoPosValues).contains(value)
                        ? context.getString(R.string.spot_cleaning)
                        : Arrays.asList(TuyaRobotStatusDp.posArrivedValues).contains(value)
                            ? context.getString(R.string.point_arrived)
                            : Arrays.asList(TuyaRobotStatusDp.posUnarriveValues).contains(value)
                                ? context.getString(R.string.point_unarrived)
                                : Arrays.asList(TuyaRobotStatusDp.wallFollowValues).contains(value)
                                    ? context.getString(R.string.wall_cleaning)
                                    : Arrays.asList(TuyaRobotStatusDp.selectRoomValues)
                                        .contains(value)
                                        ? context.getString(R.string.selected_room_cleaning)
                                        : Arrays.asList(TuyaRobotStatusDp.mopCleanValues)
                                            .contains(value)
                                            ? context.getString(R.string.mop_cleaning)
                                            : Arrays.asList(TuyaRobotStatusDp.sevenValues)
                                                .contains(value)
                                                ? context.getString(R.string.quick_cleaning)
                                                : Arrays.asList(TuyaRobotStatusDp.gotoChargeValues)
                                                    .contains(value)
                                                    ? context.getString(R.string.charge_go)
                                                    : Arrays.asList(TuyaRobotStatusDp.chargingValues)
                                                        .contains(value)
                                                        ? context.getString(R.string.charging)
                                                        : Arrays.asList(TuyaRobotStatusDp.chargeDoneValues)
                                                            .contains(value)
                                                            ? context.getString(R.string.charge_done)
                                                            : Arrays.asList(
                                                                    TuyaRobotStatusDp.directionControlValues)
                                                                .contains(value)
                                                                ? context.getString(R.string.remote_cleaning)
                                                                : Arrays.asList(TuyaRobotStatusDp.repositioningValues)
                                                                    .contains(value)
                                                                    ? context.getString(R.string.repositioning)
                                                                    : Arrays.asList(TuyaRobotStatusDp.faultValues)
                                                                        .contains(value)
                                                                        ? context.getString(R.string.fault)
                                                                        : Arrays.asList(
                                                                                TuyaRobotStatusDp.selfCleaningValues)
                                                                            .contains(value)
                                                                            ? context.getString(R.string.self_cleaning)
                                                                            : Arrays.asList(
                                                                                    TuyaRobotStatusDp.brushCleaningValues)
                                                                                .contains(value)
                                                                                ? context.getString(R.string.brush_cleaning)
                                                                                : Arrays.asList(
                                                                                        TuyaRobotStatusDp.selfWettingValues)
                                                                                    .contains(
                                                                                        value)
                                                                                    ? context.getString(R.string.self_wetting)
                                                                                    : Arrays.asList(
                                                                                            TuyaRobotStatusDp.standbyValues)
                                                                                        .contains(
                                                                                            value)
                                                                                        ? context.getString(
                                                                                            R.string.standby)
                                                                                        : Arrays.asList(
                                                                                                TuyaRobotStatusDp.pausedValues)
                                                                                            .contains(
                                                                                                value)
                                                                                            ? context.getString(
                                                                                                R.string.paused)
                                                                                            : Arrays.asList(
                                                                                                    TuyaRobotStatusDp.sleepValues)
                                                                                                .contains(
                                                                                                    value)
                                                                                                ? context.getString(
                                                                                                    R.string.sleep)
                                                                                                : Arrays.asList(
                                                                                                        TuyaRobotStatusDp.autoValues)
                                                                                                    .contains(
                                                                                                        value)
                                                                                                    ? context.getString(
                                                                                                        R.string.auto_cleaning)
                                                                                                    : Arrays.asList(
                                                                                                            TuyaRobotStatusDp.sweepValues)
                                                                                                        .contains(
                                                                                                            value)
                                                                                                        ? context.getString(
                                                                                                            R.string.sweeping)
                                                                                                        : Arrays.asList(
                                                                                                                TuyaRobotStatusDp.strongMopValues)
                                                                                                            .contains(
                                                                                                                value)
                                                                                                            ? context.getString(
                                                                                                                R.string.deep_mopping)
                                                                                                            : Arrays.asList(
                                                                                                                    TuyaRobotStatusDp.marbleValues)
                                                                                                                .contains(
                                                                                                                    value)
                                                                                                                ? context.getString(
                                                                                                                    R.string.marble_cleaning)
                                                                                                                : Arrays.asList(
                                                                                                                        TuyaRobotStatusDp.woodFloorValues)
                                                                                                                    .contains(
                                                                                                                        value)
                                                                                                                    ? context.getString(
                                                                                                                        R.string.wood_floor_cleaning)
                                                                                                                    : Arrays.asList(
                                                                                                                            TuyaRobotStatusDp.balconyValues)
                                                                                                                        .contains(
                                                                                                                            value)
                                                                                                                        ? context.getString(
                                                                                                                            R.string.balcony_cleaning)
                                                                                                                        : Arrays.asList(
                                                                                                                                TuyaRobotStatusDp.dustCollectionValues)
                                                                                                                            .contains(
                                                                                                                                value)
                                                                                                                            ? context.getString(
                                                                                                                                R.string.dust_collecting)
                                                                                                                            : Arrays.asList(
                                                                                                                                    TuyaRobotStatusDp.mopDryingValues)
                                                                                                                                .contains(
                                                                                                                                    value)
                                                                                                                                ? context.getString(
                                                                                                                                    R.string.mop_drying)
                                                                                                                                : Arrays.asList(
                                                                                                                                        TuyaRobotStatusDp.partialBowValues)
                                                                                                                                    .contains(
                                                                                                                                        value)
                                                                                                                                    ? context.getString(
                                                                                                                                        R.string.partial_bow_cleaning)
                                                                                                                                    : Arrays.asList(
                                                                                                                                            TuyaRobotStatusDp.cleaningValues)
                                                                                                                                        .contains(
                                                                                                                                            value)
                                                                                                                                        ? context.getString(
                                                                                                                                            R.string.cleaning)
                                                                                                                                        : context.getString(
                                                                                                                                            R.string.work_status_unknown);
  }

  /**
   * Collapses a status value into a coarse code: 3 for every cleaning state, 1 for heading to
   * charge, 2 for repositioning, 4 for direction control, -1 paused, -2 fault, -3 charging, -4
   * charge done, -5 sleep, -6 for self cleaning, brush cleaning, self wetting and dust collection,
   * and -7 for mop drying. Null, standby, posArrived, posUnarrive and unmatched values all give 0.
   * Sleep is tested before paused here but after it in getRobotStatusText, so a value in both
   * arrays gets -5 here and the paused label there.
   */
  public static int getRobotStatusCode(String value) {
    if (value == null) {
      return 0;
    }
    if (Arrays.asList(TuyaRobotStatusDp.smartValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.zoneCleanValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.partCleanValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.gotoPosValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.wallFollowValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.selectRoomValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.mopCleanValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.sevenValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.autoValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.sweepValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.strongMopValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.marbleValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.woodFloorValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.balconyValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.partialBowValues).contains(value)) {
      return 3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.cleaningValues).contains(value)) {
      return 3;
    }
    // From here on no cleaning array is tested, so a value reaching this point is in none of the
    // sixteen cleaning arrays above.
    if (Arrays.asList(TuyaRobotStatusDp.gotoChargeValues).contains(value)) {
      return 1;
    }
    if (Arrays.asList(TuyaRobotStatusDp.chargingValues).contains(value)) {
      return -3;
    }
    if (Arrays.asList(TuyaRobotStatusDp.chargeDoneValues).contains(value)) {
      return -4;
    }
    if (Arrays.asList(TuyaRobotStatusDp.directionControlValues).contains(value)) {
      return 4;
    }
    if (Arrays.asList(TuyaRobotStatusDp.repositioningValues).contains(value)) {
      return 2;
    }
    if (Arrays.asList(TuyaRobotStatusDp.faultValues).contains(value)) {
      return -2;
    }
    if (Arrays.asList(TuyaRobotStatusDp.sleepValues).contains(value)) {
      return -5;
    }
    if (Arrays.asList(TuyaRobotStatusDp.pausedValues).contains(value)) {
      return -1;
    }
    if (Arrays.asList(TuyaRobotStatusDp.selfCleaningValues).contains(value)) {
      return -6;
    }
    if (Arrays.asList(TuyaRobotStatusDp.brushCleaningValues).contains(value)) {
      return -6;
    }
    if (Arrays.asList(TuyaRobotStatusDp.selfWettingValues).contains(value)) {
      return -6;
    }
    if (Arrays.asList(TuyaRobotStatusDp.dustCollectionValues).contains(value)) {
      return -6;
    }
    return Arrays.asList(TuyaRobotStatusDp.mopDryingValues).contains(value) ? -7 : 0;
  }

  /**
   * Tests marble, wooden, balcony and deepMop in that order; null, notSet values and anything
   * unmatched get work_mode_unknown.
   */
  public static String getSceneModeText(Context context, String value) {
    return value == null ? context.getString(R.string.work_mode_unknown)
        : Arrays.asList(TuyaSceneModeDp.marbleValues).contains(value) ?
            context.getString(R.string.marble)
            : Arrays.asList(TuyaSceneModeDp.woodenValues).contains(value) ?
                context.getString(R.string.wooden)
                : Arrays.asList(TuyaSceneModeDp.balconyValues).contains(value) ?
                    context.getString(R.string.balcony)
                    : Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(value) ?
                        context.getString(R.string.deep_mop)
                        : context.getString(R.string.work_mode_unknown);
  }

  /**
   * Returns 48 to 51, numbers that getWorkingStandardTextByValue maps back to the same four
   * labels, so one int can carry either a standard mode or a scene mode. For a wooden value the
   * result is 49, and getWorkingStandardTextByValue(49) gives R.string.wooden. Anything else,
   * including notSet values, returns 255.
   */
  public static int getSceneModeCode(String value) {
    if (Arrays.asList(TuyaSceneModeDp.marbleValues).contains(value)) {
      return 48;
    }
    if (Arrays.asList(TuyaSceneModeDp.woodenValues).contains(value)) {
      return 49;
    }
    if (Arrays.asList(TuyaSceneModeDp.balconyValues).contains(value)) {
      return 50;
    }
    return Arrays.asList(TuyaSceneModeDp.deepMopValues).contains(value) ? 51 : 255;
  }

  /**
   * Levels 1 to 3 match getCisternTextByValue; null, closedLevel values and unmatched values all
   * give 0, which that method shows as default_level.
   */
  public static int getCisternLevel(String value) {
    if (value == null) {
      return 0;
    }
    if (Arrays.asList(TuyaCisternDp.lowLevel).contains(value)) {
      return 1;
    }
    if (Arrays.asList(TuyaCisternDp.middleLevel).contains(value)) {
      return 2;
    }
    return Arrays.asList(TuyaCisternDp.highLevel).contains(value) ? 3 : 0;
  }

  /**
   * Levels 1 to 4 match getSuctionTextByValue; null, closedValues and unmatched values give 0,
   * shown as default_level.
   */
  public static int getSuctionLevel(String value) {
    if (value == null) {
      return 0;
    }
    if (Arrays.asList(TuyaSuctionDp.gentleValues).contains(value)) {
      return 1;
    }
    if (Arrays.asList(TuyaSuctionDp.normalValues).contains(value)) {
      return 2;
    }
    if (Arrays.asList(TuyaSuctionDp.strongValues).contains(value)) {
      return 3;
    }
    return Arrays.asList(TuyaSuctionDp.maxValues).contains(value) ? 4 : 0;
  }

  /**
   * For each level, selected picks the first ID of its pair. Null and unmatched values share one
   * fallback pair, chosen the same way.
   */
  public static Drawable getSuctionDrawable(Context context, String value, boolean selected) {
    // Set in each of the four matched branches before the single getDrawable call below; the
    // unmatched branch returns early so resId is never read unassigned.
    int resId;
    // Starts as the selected fallback and is switched to the unselected one only when selected is
    // false, in both the unmatched and the null path.
    int fallbackId = R.mipmap.ic_suction_default_selected;
    if (value != null) {
      if (Arrays.asList(TuyaSuctionDp.gentleValues).contains(value)) {
        resId = selected ? R.mipmap.ic_suction_quiet_selected : R.mipmap.ic_suction_quiet;
      } else if (Arrays.asList(TuyaSuctionDp.normalValues).contains(value)) {
        resId = selected ? R.mipmap.ic_suction_normal_selected : R.mipmap.ic_suction_normal;
      } else if (Arrays.asList(TuyaSuctionDp.strongValues).contains(value)) {
        resId = selected ? R.mipmap.ic_suction_strong_selected : R.mipmap.ic_suction_strong;
      } else if (Arrays.asList(TuyaSuctionDp.maxValues).contains(value)) {
        resId = selected ? R.mipmap.ic_suction_max_selected : R.mipmap.ic_suction_max;
      } else {
        if (!selected) {
          fallbackId = R.mipmap.ic_suction_default;
        }
        return context.getDrawable(fallbackId);
      }
      return context.getDrawable(resId);
    }
    if (!selected) {
      fallbackId = R.mipmap.ic_suction_default;
    }
    return context.getDrawable(fallbackId);
  }

  /**
   * Inverse of getSuctionLevel: 1 quiet, 2 normal, 3 strong, 4 max, and any other int, including
   * 0, gives default_level. For example getSuctionTextByValue(context, getSuctionLevel(v)) equals
   * getSuctionText(context, v) for every v.
   */
  public static String getSuctionTextByValue(Context context, int level) {
    return context.getString(
        level == 1 ? R.string.quiet :
            level == 2 ? R.string.normal : level == 3 ? R.string.strong : level == 4 ? R.string.max : R.string.default_level);
  }

  /**
   * Gives the same label as getSuctionTextByValue applied to getSuctionLevel(value): a strong
   * value yields level 3 there and "strong" here, and null yields level 0 there and default_level
   * here.
   */
  public static String getSuctionText(Context context, String value) {
    return value == null ? context.getString(R.string.default_level)
        : Arrays.asList(TuyaSuctionDp.gentleValues).contains(value) ?
            context.getString(R.string.quiet)
            : Arrays.asList(TuyaSuctionDp.normalValues).contains(value) ?
                context.getString(R.string.normal)
                : Arrays.asList(TuyaSuctionDp.strongValues).contains(value) ?
                    context.getString(R.string.strong)
                    : Arrays.asList(TuyaSuctionDp.maxValues).contains(value) ?
                        context.getString(R.string.max) : context.getString(R.string.default_level);
  }

  /**
   * For each level, selected picks the first ID of its pair. Null and unmatched values share one
   * fallback pair, chosen the same way.
   */
  public static Drawable getCisternDrawable(Context context, String value, boolean selected) {
    // Null, closedLevel values and any unmatched value all get the default pair; only the three
    // level arrays get their own icons.
    int resId;
    if (value != null) {
      if (Arrays.asList(TuyaCisternDp.lowLevel).contains(value)) {
        resId = selected ? R.mipmap.ic_water_low_selected : R.mipmap.ic_water_low;
      } else if (Arrays.asList(TuyaCisternDp.middleLevel).contains(value)) {
        resId = selected ? R.mipmap.ic_water_middle_selected : R.mipmap.ic_water_middle;
      } else if (Arrays.asList(TuyaCisternDp.highLevel).contains(value)) {
        resId = selected ? R.mipmap.ic_water_high_selected : R.mipmap.ic_water_high;
      } else {
        if (selected) {
          return context.getDrawable(R.mipmap.ic_water_default_selected);
        }
        return context.getDrawable(R.mipmap.ic_water_default);
      }
      return context.getDrawable(resId);
    }
    if (selected) {
      return context.getDrawable(R.mipmap.ic_water_default_selected);
    }
    return context.getDrawable(R.mipmap.ic_water_default);

  }

  /**
   * Inverse of getCisternLevel: 1 low, 2 middle, 3 high, anything else, including 0,
   * default_level.
   */
  public static String getCisternTextByValue(Context context, int level) {
    return context.getString(
        level == 1 ? R.string.low :
            level == 2 ? R.string.middle : level == 3 ? R.string.high : R.string.default_level);
  }

  /**
   * Gives the same label as getCisternTextByValue applied to getCisternLevel(value), so a
   * middleLevel value gives "middle" on either path.
   */
  public static String getCisternText(Context context, String value) {
    return value == null ? context.getString(R.string.default_level)
        : Arrays.asList(TuyaCisternDp.lowLevel).contains(value) ?
            context.getString(R.string.low)
            : Arrays.asList(TuyaCisternDp.middleLevel).contains(value) ?
                context.getString(R.string.middle)
                : Arrays.asList(TuyaCisternDp.highLevel).contains(value) ?
                    context.getString(R.string.high) : context.getString(R.string.default_level);
  }

  /**
   * Decodes two numbering ranges in one method: 0 to 2 from getWorkingStandardIndex and 48 to 51
   * from getSceneModeCode. The 255 that both encoders return for unmatched values, like every
   * other int, falls to work_mode_unknown.
   */
  public static String getWorkingStandardTextByValue(Context context, int value) {
    return context.getString(value == 0 ? R.string.sweep_and_mop
        : value == 1 ? R.string.sweep_only
            : value == 2 ? R.string.mop_only
                : value == 48 ? R.string.marble : value == 49 ? R.string.wooden : value == 50 ? R.string.balcony
                    : value == 51 ? R.string.deep_mop : R.string.work_mode_unknown);
  }

  /**
   * Single read point of the device field; getSchemaMap reaches the device only through this
   * accessor.
   */
  private DeviceBean getDevice() {
    return this.device;
  }

  /**
   * Treats null, the empty string and any closedValues entry as "no suction", so an unset suction
   * value and an explicit off value are handled alike.
   */
  public static boolean isSuctionEmpty(String value) {
    return TextUtils.isEmpty(value) || Arrays.asList(TuyaSuctionDp.closedValues).contains(value);
  }

  /**
   * Subtracts the two ranks of getWorkModeIndex; both lie in 0..7, so the difference stays in
   * -7..7 and cannot overflow. A smart value against a mop value gives 0 - 5 = -5, placing smart
   * first.
   */
  private static int compareWorkMode(String first, String second) {
    return getWorkModeIndex(first) - getWorkModeIndex(second);
  }

  /**
   * Feeds isEdgeBrushAvailable and getCleaningSchemas; null when the device has no matching code.
   */
  public SchemaBean getEdgeBrushSchema() {
    return findSchema(TuyaEdgeBrushDp.edgeBrushKeys);
  }

  /**
   * Feeds isUltrasonicInspectionAvailable and getAvailableSchemas.
   */
  public SchemaBean getUltrasonicInspectionSchema() {
    return findSchema(TuyaUltrasonicMaterialInspectionDp.carpetCleanSweepKeys);
  }

  /**
   * The value is sent unchanged; getRemoteControlRange and getRemoteDirection give values the
   * schema lists. Without that schema the map is empty.
   */
  public Map<String, Object> buildRemoteControlParam(String value) {
    return buildParam(getRemoteControlSchema(), value);
  }

  /**
   * Collects the optional feature schemas in a fixed order. Break clean, Y-shaped mop and custom
   * mode are considered only when TuyaProduct.isKnownProduct is false for the stored product id;
   * the other six are considered for every product. Each feature is looked up twice, once by its
   * is...Available check and once to add it, so the list holds no nulls as long as the schema map
   * does not change between the two lookups. With no device the list is empty.
   */
  public List<SchemaBean> getAvailableSchemas() {
    ArrayList arrayList = new ArrayList();
    if (!TuyaProduct.isKnownProduct(getTargetProductId())) {
      if (isBreakCleanAvailable()) {
        arrayList.add(getBreakCleanSchema());
      }
      if (isYShapedMopAvailable()) {
        arrayList.add(getYShapedMopSchema());
      }
      if (isCustomModeAvailable()) {
        arrayList.add(getCustomModeSchema());
      }
    }
    if (isDeepCleaningAvailable()) {
      arrayList.add(getDeepCleaningModeSchema());
    }
    if (isMuteModeAvailable()) {
      arrayList.add(getMuteModeSchema());
    }
    if (isUVCModeAvailable()) {
      arrayList.add(getUVCModeSchema());
    }
    if (isCliffModeAvailable()) {
      arrayList.add(getCliffModeSchema());
    }
    if (isObstacleModeAvailable()) {
      arrayList.add(getObstacleModeSchema());
    }
    if (isUltrasonicInspectionAvailable()) {
      arrayList.add(getUltrasonicInspectionSchema());
    }
    return arrayList;
  }

  /**
   * Returns the "unit" entry only when the property has both "type" and "unit" and the type is
   * "value". A property of {"type":"value","unit":"min"} gives "min", while
   * {"type":"enum","unit":"min"} gives "". A null schema or empty property also gives "".
   */
  public String getSchemaUnit(SchemaBean schemaBean) {
    if (schemaBean != null) {
      String property = schemaBean.getProperty();
      if (!TextUtils.isEmpty(property)) {
        JSONObject jSONObject = JSON.parseObject(property);
        if (jSONObject.containsKey("type") && jSONObject.containsKey("unit")) {
          String string = jSONObject.getString("type");
          String string2 = jSONObject.getString("unit");
          if ("value".equals(string)) {
            return string2;
          }
        }
      }
    }
    return "";
  }

  /**
   * The value is always true; callers choose only whether to send it.
   */
  public Map<String, Object> buildResetMapParam() {
    return buildParam(getResetMapSchema(), Boolean.valueOf(true));
  }

  /**
   * No other method shown here uses this schema.
   */
  public SchemaBean getFaultSchema() {
    return findSchema(TuyaFaultDp.faultKeys);
  }

  public SchemaBean getUpdatingMapSchema() {
    return findSchema(TuyaUpdatingMapDp.updatingMapKeys);
  }

  /**
   * Always sends true, like buildResetMapParam.
   */
  public Map<String, Object> buildSeekParam() {
    return buildParam(getSeekSchema(), Boolean.valueOf(true));
  }

  public SchemaBean getFilterSchema() {
    return findSchema(TuyaFilterDp.filterKeys);
  }

  public SchemaBean getVoiceFileSchema() {
    return findSchema(TuyaVoiceFileDp.voiceFileKeys);
  }

  /**
   * The boolean is boxed into the map; an empty map comes back when the self-cleaning switch
   * schema is missing.
   */
  public Map<String, Object> buildSelfCleaningSwitchParam(boolean enabled) {
    return buildParam(getSelfCleaningSwitchSchema(), Boolean.valueOf(enabled));
  }

  public SchemaBean getFloorBrushSchema() {
    return findSchema(TuyaFloorBrushDp.floorBrushKeys);
  }

  /**
   * Feeds buildVolumeParam and isVolumeAvailable.
   */
  public SchemaBean getVolumeSchema() {
    return findSchema(TuyaVolumeDp.volumeKeys);
  }

  /**
   * The int is boxed and sent as is, with no check against limits the schema may declare.
   */
  public Map<String, Object> buildVolumeParam(int volume) {
    return buildParam(getVolumeSchema(), Integer.valueOf(volume));
  }

  /**
   * Feeds buildTimerParam and isTimerAvailable.
   */
  public SchemaBean getTimerSchema() {
    return findSchema(TuyaTimerDp.timerKeys);
  }

  /**
   * Keeps smart, zone, selectRoom, mop and remoteControl values for every product, pose values
   * unless the product type is 6, and spiral, partialBow, part, wallFollow and random values only
   * when the type is 10. Any other value, chargeGo values included, is dropped. The kept values
   * are then sorted by getWorkModeIndex rank.
   */
  public List<String> getSupportedWorkModes() {
    ArrayList arrayList = new ArrayList();
    // The product type is read once before the loop; getTargetProductId reads the stored id each
    // time it is called.
    int productType = TuyaProduct.getProductType(getTargetProductId());
    // getProperty is called on the schema directly, so a device lacking the work-mode schema is a
    // precondition this method does not cover.
    String property = getWorkModeSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (Arrays.asList(TuyaWorkModeDp.smartValues).contains(string)
              || Arrays.asList(TuyaWorkModeDp.zoneValues).contains(string)
              || Arrays.asList(TuyaWorkModeDp.selectRoomValues).contains(string)
              || Arrays.asList(TuyaWorkModeDp.poseValues).contains(string) && productType != 6
              || Arrays.asList(TuyaWorkModeDp.mopValues).contains(string)
              || Arrays.asList(TuyaWorkModeDp.spiralValues).contains(string) && productType == 10
              || Arrays.asList(TuyaWorkModeDp.partialBowValues).contains(string) && productType == 10
              || Arrays.asList(TuyaWorkModeDp.partValues).contains(string) && productType == 10
              || Arrays.asList(TuyaWorkModeDp.wallFollowValues).contains(string) && productType == 10
              || Arrays.asList(TuyaWorkModeDp.randomValues).contains(string) && productType == 10
              || Arrays.asList(TuyaWorkModeDp.remoteControlValues).contains(string)) {
            arrayList.add(string);
          }
        }
      }
    }
    // ArrayList.sort is stable, so values with equal rank keep their range order. With type 10 and
    // a range listing a wallFollow, smart, spiral and zone value in that order, the result is
    // smart, zone, wallFollow, spiral, since both last values have rank 7.
    if (arrayList.size() > 0) {
      arrayList.sort((Comparator<String>) (first, second) -> compareWorkMode(first, second));
    }
    return arrayList;
  }

  public Map<String, Object> buildSwitchGoParam(boolean enabled) {
    return buildParam(getSwitchGoSchema(), Boolean.valueOf(enabled));
  }

  public SchemaBean getPauseSchema() {
    return findSchema(TuyaPauseDp.pauseKeys);
  }

  /**
   * Keeps only selectRoom values, in range order, with no product check and no sorting; an empty
   * property or absent range gives an empty list.
   */
  public List<String> getGoWorkModes() {
    ArrayList arrayList = new ArrayList();
    String property = getWorkModeSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (Arrays.asList(TuyaWorkModeDp.selectRoomValues).contains(string)) {
            arrayList.add(string);
          }
        }
      }
    }
    return arrayList;
  }

  /**
   * Sends enabled as the child-lock value; empty map if the device lacks that schema.
   */
  public Map<String, Object> buildChildLockParam(boolean enabled) {
    return buildParam(getChildLockSchema(), Boolean.valueOf(enabled));
  }

  /**
   * The id comes from the app-wide SPStaticUtils store, not from the DeviceBean, so every kit sees
   * the same id whatever device it wraps.
   */
  public String getTargetProductId() {
    return SPStaticUtils.getString("target_product_id");
  }

  /**
   * Values from getSupportedCisternLevels are the ones the schema range offers; the string is sent
   * unchanged.
   */
  public Map<String, Object> buildCisternParam(String value) {
    return buildParam(getCisternSchema(), value);
  }

  /**
   * Read by getSupportedWorkModes, getGoWorkModes, getSmartWorkMode, getChargeGoWorkMode and
   * buildWorkModeParam; the four range readers call getProperty on it without a null check, so
   * they need this schema to exist.
   */
  public SchemaBean getWorkModeSchema() {
    return findSchema(TuyaWorkModeDp.modeKeys);
  }

  /**
   * Sends enabled as the do-not-disturb switch value; empty map when the schema is missing.
   */
  public Map<String, Object> buildDisturbModeParam(boolean enabled) {
    return buildParam(getDisturbModeSchema(), Boolean.valueOf(enabled));
  }

  public SchemaBean getSwitchChargeSchema() {
    return findSchema(TuyaSwitchChargeDp.switchChargeKeys);
  }

  /**
   * Values listed by getSceneModes are the range entries the schema offers; the string is sent
   * unchanged.
   */
  public Map<String, Object> buildSceneModeParam(String value) {
    return buildParam(getSceneModeSchema(), value);
  }

  /**
   * Returns every range entry as a string, unfiltered and in range order. A missing schema, empty
   * property or absent "range" gives an empty list, which getRemoteDirection then turns into null
   * for every index.
   */
  public List<String> getRemoteControlRange() {
    ArrayList arrayList = new ArrayList();
    if (getRemoteControlSchema() != null) {
      String property = getRemoteControlSchema().getProperty();
      if (!TextUtils.isEmpty(property)) {
        JSONObject jSONObject = JSON.parseObject(property);
        if (jSONObject.containsKey("range")) {
          JSONArray jSONArray = jSONObject.getJSONArray("range");
          for (int i = 0; i < jSONArray.size(); i++) {
            arrayList.add(jSONArray.getString(i));
          }
        }
      }
    }
    return arrayList;
  }

  /**
   * Values from getSupportedSuctionLevels are the range entries the schema offers; the string is
   * sent unchanged.
   */
  public Map<String, Object> buildSuctionParam(String value) {
    return buildParam(getSuctionSchema(), value);
  }

  /**
   * Read by getRemoteControlRange, buildRemoteControlParam and isRemoteControlAvailable.
   */
  public SchemaBean getRemoteControlSchema() {
    return findSchema(TuyaRemoteControlDp.directionControlKeys);
  }

  /**
   * Read by getWorkingStandardModes, buildWorkingStandardParam and isWorkingStandardAvailable;
   * getWorkingStandardModes calls getProperty on it directly, so it needs the schema to exist.
   */
  public SchemaBean getWorkingStandardSchema() {
    return findSchema(TuyaWorkingStandardModeDp.workModeKeys);
  }

  public Map<String, Object> buildVoiceFileParam(String value) {
    return buildParam(getVoiceFileSchema(), value);
  }

  /**
   * The fall-through chain runs stop, foward, forward, backward, turn_left, turn_right, in that
   * order. With index = 0 on a range of only "backward" and "turn_right", the result is "backward".
   * "foward" is checked before "forward", so a range that holds both yields "foward". Any index
   * outside 0..4 returns null.
   */
  public String getRemoteDirection(int index) {
    // The range is parsed once per call; each case below only tests membership in that list.
    List<String> remoteControlRange = getRemoteControlRange();
    // A direction missing from the range falls through to the cases below it.
    switch (index) {
      case 0:
        if (remoteControlRange.contains("stop")) {
          return "stop";
        }
      case 1:
        if (remoteControlRange.contains("foward")) {
          return "foward";
        }
        if (remoteControlRange.contains("forward")) {
          return "forward";
        }
      case 3:
        if (remoteControlRange.contains("backward")) {
          return "backward";
        }
      case 4:
        if (remoteControlRange.contains("turn_left")) {
          return "turn_left";
        }
      // Index 2 enters at this last label and so checks turn_right alone; index 4 reaches it after
      // turn_left is missing, and index 3 after both backward and turn_left are missing.
      case 2:
        if (remoteControlRange.contains("turn_right")) {
          return "turn_right";
        }
        // Reached when no direction from the entry label onward is in the range: index 3 on a
        // range holding only "stop" gives null.
        return null;
      default:
        return null;
    }
  }

  /**
   * Keeps only the three standard-mode arrays' values, in range order and unsorted; scene-mode
   * values in the same range are dropped. getProperty is called on the schema directly.
   */
  public List<String> getWorkingStandardModes() {
    ArrayList arrayList = new ArrayList();
    String property = getWorkingStandardSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (
              Arrays.asList(TuyaWorkingStandardModeDp.bothWorkValues).contains(string) ||
                  (Arrays
                      .asList(TuyaWorkingStandardModeDp.onlySweepValues).contains(string) ||
                      Arrays
                          .asList(TuyaWorkingStandardModeDp.onlyMopValues).contains(string))
          ) {
            arrayList.add(string);
          }
        }
      }
    }
    return arrayList;
  }

  /**
   * The value is sent unchanged; values from getSupportedWorkModes, getGoWorkModes,
   * getSmartWorkMode and getChargeGoWorkMode all come from this same schema's range.
   */
  public Map<String, Object> buildWorkModeParam(String value) {
    return buildParam(getWorkModeSchema(), value);
  }

  public SchemaBean getResetDusterClothSchema() {
    return findSchema(TuyaResetDusterClothDp.resetDusterClothKeys);
  }

  /**
   * Values from getWorkingStandardModes come from this schema's range.
   */
  public Map<String, Object> buildWorkingStandardParam(String value) {
    return buildParam(getWorkingStandardSchema(), value);
  }

  public SchemaBean getResetEdgeBrushSchema() {
    return findSchema(TuyaResetEdgeBrushDp.resetEdgeBrushKeys);
  }

  /**
   * True only when getChildLockSchema finds a schema, that is, when buildChildLockParam will
   * produce a non-empty map.
   */
  public boolean isChildLockAvailable() {
    return isSchemaPresent(getChildLockSchema());
  }

  /**
   * The string is passed through unchanged as the command-data value.
   */
  public Map<String, Object> buildCommandDataParam(String value) {
    return buildParam(getCommandDataSchema(), value);
  }

  public SchemaBean getResetFilterSchema() {
    return findSchema(TuyaResetFilterDp.resetFilterKeys);
  }

  /**
   * Same test that decides whether buildDisturbModeParam and buildDisturbTimeSetParam have a
   * schema to key on, as far as disturb mode goes.
   */
  public boolean isDisturbModeAvailable() {
    return isSchemaPresent(getDisturbModeSchema());
  }

  /**
   * The string is passed through unchanged as the request-data value.
   */
  public Map<String, Object> buildRequestDataParam(String value) {
    return buildParam(getRequestDataSchema(), value);
  }

  public SchemaBean getResetFloorBrushSchema() {
    return findSchema(TuyaResetFloorBrushDp.resetFloorBrushKeys);
  }

  /**
   * When false, buildDryingSwitchParam returns an empty map.
   */
  public boolean isDryingSwitchAvailable() {
    return isSchemaPresent(getDryingSwitchSchema());
  }

  /**
   * The timer string is sent unchanged; its format is not checked here.
   */
  public Map<String, Object> buildTimerParam(String value) {
    return buildParam(getTimerSchema(), value);
  }

  public SchemaBean getResetMapSchema() {
    return findSchema(TuyaResetMapDp.resetMapKeys);
  }

  /**
   * When false, buildDustCollectionParam returns an empty map.
   */
  public boolean isDustCollectionAvailable() {
    return isSchemaPresent(getDustCollectionSwitchSchema());
  }

  /**
   * The string is passed through unchanged as the updating-map value.
   */
  public Map<String, Object> buildUpdatingMapParam(String value) {
    return buildParam(getUpdatingMapSchema(), value);
  }

  public SchemaBean getResetRollBrushSchema() {
    return findSchema(TuyaResetRollBrushDp.resetRollBrushKeys);
  }

  public boolean isDusterClothAvailable() {
    return isSchemaPresent(getDusterClothSchema());
  }

  /**
   * Decides whether getCleaningSchemas adds the edge-brush schema.
   */
  public boolean isEdgeBrushAvailable() {
    return isSchemaPresent(getEdgeBrushSchema());
  }

  /**
   * No other method shown here reads this schema; status values are decoded by the static
   * getRobotStatusText and getRobotStatusCode.
   */
  public SchemaBean getRobotStatusSchema() {
    return findSchema(TuyaRobotStatusDp.statusKeys);
  }

  public boolean isFilterAvailable() {
    return isSchemaPresent(getFilterSchema());
  }

  public boolean isFloorBrushAvailable() {
    return isSchemaPresent(getFloorBrushSchema());
  }

  public SchemaBean getRollBrushSchema() {
    return findSchema(TuyaRollBrushDp.rollBrushKeys);
  }

  public boolean isTimerAvailable() {
    return isSchemaPresent(getTimerSchema());
  }

  /**
   * When false, getRemoteControlRange is empty and getRemoteDirection returns null for every
   * index.
   */
  public boolean isRemoteControlAvailable() {
    return isSchemaPresent(getRemoteControlSchema());
  }

  /**
   * Read by getSceneModes, buildSceneModeParam and isSceneModeAvailable; getSceneModes calls
   * getProperty on it without a null check.
   */
  public SchemaBean getSceneModeSchema() {
    return findSchema(TuyaSceneModeDp.sceneModeKeys);
  }

  public boolean isResetDusterClothAvailable() {
    return isSchemaPresent(getResetDusterClothSchema());
  }

  public boolean isResetEdgeBrushAvailable() {
    return isSchemaPresent(getResetEdgeBrushSchema());
  }

  /**
   * Keeps marble, wooden, balcony and deepMop values in range order and drops every other entry,
   * notSet values included; no product check and no sorting. getProperty is called on the schema
   * directly, so the scene-mode schema must exist.
   */
  public List<String> getSceneModes() {
    ArrayList arrayList = new ArrayList();
    String property = getSceneModeSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (
              Arrays.asList(TuyaSceneModeDp.marbleValues).contains(string) ||
                  (
                      Arrays
                          .asList(TuyaSceneModeDp.woodenValues).contains(string) ||
                          (
                              Arrays
                                  .asList(TuyaSceneModeDp.balconyValues).contains(string) ||
                                  Arrays
                                      .asList(TuyaSceneModeDp.deepMopValues).contains(string)
                          )
                  )
          ) {
            arrayList.add(string);
          }
        }
      }
    }
    return arrayList;
  }

  public boolean isResetFilterAvailable() {
    return isSchemaPresent(getResetFilterSchema());
  }

  public SchemaBean getSeekSchema() {
    return findSchema(TuyaSeekDp.seekKeys);
  }

  public boolean isResetFloorBrushAvailable() {
    return isSchemaPresent(getResetFloorBrushSchema());
  }

  public SchemaBean getSelfCleaningProcessSchema() {
    return findSchema(TuyaSelfCleaningProcessDp.selfCleaningProcessKeys);
  }

  /**
   * When false, buildResetMapParam returns an empty map rather than a reset request.
   */
  public boolean isResetMapAvailable() {
    return isSchemaPresent(getResetMapSchema());
  }

  /**
   * The time-set string is sent unchanged; its format is not checked here.
   */
  public Map<String, Object> buildDisturbTimeSetParam(String value) {
    return buildParam(getDisturbTimeSetSchema(), value);
  }

  public SchemaBean getSelfCleaningSwitchSchema() {
    return findSchema(TuyaSelfCleaningSwitchDp.selfCleaningSwitchKeys);
  }

  public boolean isResetRollBrushAvailable() {
    return isSchemaPresent(getResetRollBrushSchema());
  }

  /**
   * When isDryingSwitchAvailable is false the returned map is empty.
   */
  public Map<String, Object> buildDryingSwitchParam(boolean enabled) {
    return buildParam(getDryingSwitchSchema(), Boolean.valueOf(enabled));
  }

  public SchemaBean getSwitchGoSchema() {
    return findSchema(TuyaSwitchGoDp.switchGoKeys);
  }

  /**
   * Decides whether getCleaningSchemas adds the roll-brush schema.
   */
  public boolean isRollBrushAvailable() {
    return isSchemaPresent(getRollBrushSchema());
  }

  /**
   * When isDustCollectionAvailable is false the returned map is empty.
   */
  public Map<String, Object> buildDustCollectionParam(boolean enabled) {
    return buildParam(getDustCollectionSwitchSchema(), Boolean.valueOf(enabled));
  }

  /**
   * Returns the first smart value in range order, or null when the range holds none or the
   * property is empty. getProperty is called on the work-mode schema directly.
   */
  public String getSmartWorkMode() {
    String property = getWorkModeSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (Arrays.asList(TuyaWorkModeDp.smartValues).contains(string)) {
            return string;
          }
        }
      }
    }
    return null;
  }

  public boolean isSceneModeAvailable() {
    return isSchemaPresent(getSceneModeSchema());
  }

  /**
   * No other method shown here reads this schema.
   */
  public SchemaBean getBatterySchema() {
    return findSchema(TuyaBatteryDp.batteryKeys);
  }

  public boolean isSeekAvailable() {
    return isSchemaPresent(getSeekSchema());
  }

  /**
   * Returns the first chargeGo value in the order of the range, or null when there is none.
   */
  public String getChargeGoWorkMode() {
    String property = getWorkModeSchema().getProperty();
    if (!TextUtils.isEmpty(property)) {
      JSONObject jSONObject = JSON.parseObject(property);
      if (jSONObject.containsKey("range")) {
        JSONArray jSONArray = jSONObject.getJSONArray("range");
        for (int i = 0; i < jSONArray.size(); i++) {
          String string = jSONArray.getString(i);
          if (Arrays.asList(TuyaWorkModeDp.chargeGoValues).contains(string)) {
            return string;
          }
        }
      }
    }
    return null;
  }

  public boolean isSelfCleaningProcessAvailable() {
    return isSchemaPresent(getSelfCleaningProcessSchema());
  }

  /**
   * Read by buildChildLockParam and isChildLockAvailable.
   */
  public SchemaBean getChildLockSchema() {
    return findSchema(TuyaChildLockDp.childLockKeys);
  }

  public boolean isSelfCleaningSwitchAvailable() {
    return isSchemaPresent(getSelfCleaningSwitchSchema());
  }

  /**
   * Read by getSupportedSuctionLevels, which null-checks it, and by buildSuctionParam.
   */
  public SchemaBean getSuctionSchema() {
    return findSchema(TuyaSuctionDp.suctionKeys);
  }

  /**
   * Besides its own use, this decides one of the three product-gated entries of
   * getAvailableSchemas.
   */
  public boolean isBreakCleanAvailable() {
    return isSchemaPresent(getBreakCleanSchema());
  }

  /**
   * Read by getSupportedCisternLevels, which null-checks it, and by buildCisternParam.
   */
  public SchemaBean getCisternSchema() {
    return findSchema(TuyaCisternDp.cisternKeys);
  }

  /**
   * Because && binds tighter than ||, the condition below keeps normal and strong values for every
   * product but gentle and max values only when TuyaProduct.isKnownProduct is false. For a known
   * product, a range of a gentle, a normal, a strong and a max value gives just the normal and
   * strong ones; closedValues entries are always dropped. Order follows the range and is not
   * sorted.
   */
  public List<String> getSupportedSuctionLevels() {
    ArrayList arrayList = new ArrayList();
    SchemaBean suctionSchema = getSuctionSchema();
    if (suctionSchema != null) {
      String property = suctionSchema.getProperty();
      if (!TextUtils.isEmpty(property)) {
        JSONObject jSONObject = JSON.parseObject(property);
        if (jSONObject.containsKey("range")) {
          JSONArray jSONArray = jSONObject.getJSONArray("range");
          for (int i = 0; i < jSONArray.size(); i++) {
            String string = jSONArray.getString(i);
            if (
                (Arrays
                    .asList(TuyaSuctionDp.gentleValues).contains(string) &&
                    !TuyaProduct.isKnownProduct(getTargetProductId())) ||
                    Arrays.asList(TuyaSuctionDp.normalValues).contains(string) ||
                    (Arrays.asList(TuyaSuctionDp.strongValues).contains(string) ||
                        Arrays
                            .asList(TuyaSuctionDp.maxValues).contains(string) &&
                            !TuyaProduct.isKnownProduct(getTargetProductId()))
            ) {
              arrayList.add(string);
            }
          }
        }
      }
    }
    return arrayList;
  }

  public boolean isCliffModeAvailable() {
    return isSchemaPresent(getCliffModeSchema());
  }

  /**
   * Keeps low, middle and high values for every product and closedLevel values only when the
   * product type is 10; other entries are dropped and range order is kept. A missing schema, empty
   * property or absent range gives an empty list.
   */
  public List<String> getSupportedCisternLevels() {
    ArrayList arrayList = new ArrayList();
    if (getCisternSchema() != null) {
      String property = getCisternSchema().getProperty();
      if (!TextUtils.isEmpty(property)) {
        JSONObject jSONObject = JSON.parseObject(property);
        if (jSONObject.containsKey("range")) {
          JSONArray jSONArray = jSONObject.getJSONArray("range");
          for (int i = 0; i < jSONArray.size(); i++) {
            String string = jSONArray.getString(i);
            if (
                (
                    Arrays
                        .asList(TuyaCisternDp.closedLevel).contains(string) &&
                        TuyaProduct.getProductType(getTargetProductId()) == 10
                ) ||
                    Arrays.asList(TuyaCisternDp.lowLevel).contains(string) ||
                    (Arrays.asList(TuyaCisternDp.middleLevel).contains(string) ||
                        Arrays
                            .asList(TuyaCisternDp.highLevel).contains(string))
            ) {
              arrayList.add(string);
            }
          }
        }
      }
    }
    return arrayList;
  }

  /**
   * Read by isBreakCleanAvailable and getAvailableSchemas.
   */
  public SchemaBean getBreakCleanSchema() {
    return findSchema(TuyaBreakCleanDp.breakCleanKeys);
  }

  /**
   * Decides whether getAvailableSchemas adds the deep-cleaning schema, for every product.
   */
  public boolean isDeepCleaningAvailable() {
    return isSchemaPresent(getDeepCleaningModeSchema());
  }

  public SchemaBean getCliffModeSchema() {
    return findSchema(TuyaCliffModeDp.cliffModeKeys);
  }

  /**
   * Decides whether getAvailableSchemas adds the mute-mode schema, for every product.
   */
  public boolean isMuteModeAvailable() {
    return isSchemaPresent(getMuteModeSchema());
  }

  public SchemaBean getDeepCleaningModeSchema() {
    return findSchema(TuyaDeepCleaningModeDp.deepCleaningModeKeys);
  }

  /**
   * Decides whether getAvailableSchemas adds the obstacle-mode schema, for every product.
   */
  public boolean isObstacleModeAvailable() {
    return isSchemaPresent(getObstacleModeSchema());
  }

  /**
   * No other method shown here reads this schema.
   */
  public SchemaBean getCleanAreaSchema() {
    return findSchema(TuyaCleanAreaDp.cleanAreaKeys);
  }

  public SchemaBean getMuteModeSchema() {
    return findSchema(TuyaMuteModeDp.muteModeKeys);
  }

  /**
   * Considered by getAvailableSchemas only when the stored product id is not a known product.
   */
  public boolean isCustomModeAvailable() {
    return isSchemaPresent(getCustomModeSchema());
  }

  public SchemaBean getObstacleModeSchema() {
    return findSchema(TuyaObstacleModeDp.obstacleModeKeys);
  }

  /**
   * Decides whether getAvailableSchemas adds the UVC-mode schema, for every product.
   */
  public boolean isUVCModeAvailable() {
    return isSchemaPresent(getUVCModeSchema());
  }

  /**
   * No other method shown here reads this schema.
   */
  public SchemaBean getCleanTimeSchema() {
    return findSchema(TuyaCleanTimeDp.cleanTimeKeys);
  }

  public SchemaBean getCustomModeSchema() {
    return findSchema(TuyaCustomModeDp.customModeKeys);
  }

  /**
   * Considered by getAvailableSchemas only when the stored product id is not a known product.
   */
  public boolean isYShapedMopAvailable() {
    return isSchemaPresent(getYShapedMopSchema());
  }

  /**
   * Builds a list of up to ten schemas in fixed pairs: each consumable (edge brush, roll brush,
   * filter, duster cloth, floor brush) followed by its reset schema. Each entry is looked up
   * twice, once by its check and once to add it, and the list is empty when there is no device.
   */
  public List<SchemaBean> getCleaningSchemas() {
    getSchemaMap();
    ArrayList arrayList = new ArrayList();
    if (isEdgeBrushAvailable()) {
      arrayList.add(getEdgeBrushSchema());
    }
    if (isResetEdgeBrushAvailable()) {
      arrayList.add(getResetEdgeBrushSchema());
    }
    if (isRollBrushAvailable()) {
      arrayList.add(getRollBrushSchema());
    }
    if (isResetRollBrushAvailable()) {
      arrayList.add(getResetRollBrushSchema());
    }
    if (isFilterAvailable()) {
      arrayList.add(getFilterSchema());
    }
    if (isResetFilterAvailable()) {
      arrayList.add(getResetFilterSchema());
    }
    if (isDusterClothAvailable()) {
      arrayList.add(getDusterClothSchema());
    }
    if (isResetDusterClothAvailable()) {
      arrayList.add(getResetDusterClothSchema());
    }
    if (isFloorBrushAvailable()) {
      arrayList.add(getFloorBrushSchema());
    }
    if (isResetFloorBrushAvailable()) {
      arrayList.add(getResetFloorBrushSchema());
    }
    return arrayList;
  }

  public SchemaBean getUVCModeSchema() {
    return findSchema(TuyaUVCModeDp.uvcModeKeys);
  }

  /**
   * Availability in this class means only that a schema was found; nothing in the schema's
   * property is inspected.
   */
  public boolean isSchemaPresent(SchemaBean schemaBean) {
    return schemaBean != null;
  }

  public SchemaBean getYShapedMopSchema() {
    return findSchema(TuyaYShapedMopDp.yShapedMopKeys);
  }

  /**
   * Decides whether getAvailableSchemas adds the ultrasonic-inspection schema, for every product.
   */
  public boolean isUltrasonicInspectionAvailable() {
    return isSchemaPresent(getUltrasonicInspectionSchema());
  }

  public SchemaBean getDisturbTimeSetSchema() {
    return findSchema(TuyaDisturbTimeSetDp.disturbTimeSetKeys);
  }

  /**
   * No other method shown here reads this schema.
   */
  public SchemaBean getGeneralCleanAreaSchema() {
    return findSchema(TuyaGeneralCleanAreaDp.generalCleanAreaKeys);
  }

  public boolean isVolumeAvailable() {
    return isSchemaPresent(getVolumeSchema());
  }

  public SchemaBean getDisturbModeSchema() {
    return findSchema(TuyaDisturbModeDp.disturbModeKeys);
  }

  public SchemaBean getGeneralCleanCountSchema() {
    return findSchema(TuyaGeneralCleanCountDp.generalCleanCountKeys);
  }

  /**
   * When false, buildWorkingStandardParam returns an empty map, and getWorkingStandardModes cannot
   * read a property.
   */
  public boolean isWorkingStandardAvailable() {
    return isSchemaPresent(getWorkingStandardSchema());
  }

  /**
   * Walks DeviceBean to its product, schema info and the map keyed by data-point code, on every
   * call, so findSchema sees the device's current map. Returns null only when the device is null;
   * the chain below it is not null-checked.
   */
  public Map<String, SchemaBean> getSchemaMap() {
    return getDevice() != null ? getDevice().getProductBean().getSchemaInfo().getDpCodeSchemaMap()
        : null;
  }

  public SchemaBean getGeneralCleanTimeSchema() {
    return findSchema(TuyaGeneralCleanTimeDp.generalCleanTimeKeys);
  }

  /**
   * False for null, "" and notSet values; true for any other string, including one that matches
   * none of the four scene arrays.
   */
  public boolean isValidSceneMode(String value) {
    return (TextUtils.isEmpty(value) || Arrays.asList(TuyaSceneModeDp.notSetValues).contains(value))
        ? false : true;
  }

  /**
   * The map is keyed by the schema id, not its code. A schema whose id is 5 with value true gives
   * a one-entry map from 5 to true. A null schema or an empty id gives an empty map, which is how
   * every build...Param signals an unsupported feature.
   */
  public Map<String, Object> buildParam(SchemaBean schemaBean, Object value) {
    HashMap hashMap = new HashMap();
    if (!(schemaBean == null || TextUtils.isEmpty(schemaBean.getId()))) {
      hashMap.put(schemaBean.getId(), value);
    }
    return hashMap;
  }

  /**
   * Read only by buildCommandDataParam.
   */
  public SchemaBean getCommandDataSchema() {
    return findSchema(TuyaCommandDataDp.commandDataKeys);
  }

  /**
   * Read by isDryingSwitchAvailable and buildDryingSwitchParam.
   */
  public SchemaBean getDryingSwitchSchema() {
    return findSchema(TuyaDryingSwtichDp.dryingKeys);
  }

  /**
   * Read only by buildRequestDataParam.
   */
  public SchemaBean getRequestDataSchema() {
    return findSchema(TuyaRequestDataDp.requestKeys);
  }

  /**
   * Read by isDustCollectionAvailable and buildDustCollectionParam.
   */
  public SchemaBean getDustCollectionSwitchSchema() {
    return findSchema(TuyaDustCollectionSwitchDp.dustCollectionSwitchKeys);
  }

  // The last code of the array found in the schema map wins.
  public SchemaBean findSchema(String[] candidateCodes) {
    // Empty codes are skipped. The result is null when the device is null or when no code in
    // candidateCodes is a key of the map. Callers treat that null as "not supported".
    SchemaBean schemaBean = null;
    // Read once to test for a missing device; the loop then looks codes up through getSchemaMap
    // again, which for an unchanged device reaches the same map.
    Map<String, SchemaBean> schemaMap = getSchemaMap();
    if (schemaMap != null) {
      // With candidate codes "", "x" and "y" where only "x" is a key, the result is the schema
      // under "x"; had "y" been a key as well, its schema would have replaced it.
      for (String str : candidateCodes) {
        if (!(TextUtils.isEmpty(str) || !getSchemaMap().containsKey(str))) {
          schemaBean = getSchemaMap().get(str);
        }
      }
    }
    return schemaBean;
  }

  /**
   * Sends enabled as the pause value; empty map when the device lacks the pause schema.
   */
  public Map<String, Object> buildPauseParam(boolean enabled) {
    return buildParam(getPauseSchema(), Boolean.valueOf(enabled));
  }

  /**
   * Read by isDusterClothAvailable and getCleaningSchemas.
   */
  public SchemaBean getDusterClothSchema() {
    return findSchema(TuyaDusterClothDp.dusterClothKeys);
  }

  /**
   * Returns the found schema's code, or "" when no candidate code matched or there is no device.
   */
  public String getSchemaCode(String[] candidateCodes) {
    SchemaBean findSchema = findSchema(candidateCodes);
    return findSchema != null ? findSchema.getCode() : "";
  }

  /**
   * Sends enabled as the charge switch value; empty map when the device lacks that schema.
   */
  public Map<String, Object> buildSwitchChargeParam(boolean enabled) {
    return buildParam(getSwitchChargeSchema(), Boolean.valueOf(enabled));
  }
}
