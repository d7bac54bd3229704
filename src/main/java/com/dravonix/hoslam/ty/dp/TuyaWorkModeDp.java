/*
 * Holds the mode dp key and, per working mode, the value strings grouped under it.
 * selectRoomValues and wallFollowValues each list one form without an underscore and one with it.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaWorkModeDp {
    public static final String[] modeKeys = {"mode"};
    public static final String[] standbyValues = {"standby"};
    public static final String[] smartValues = {"smart"};
    public static final String[] zoneValues = {"zone"};
    public static final String[] poseValues = {"pose"};
    public static final String[] partValues = {"part"};
    public static final String[] selectRoomValues = {"selectroom","select_room"};
    public static final String[] remoteControlValues = {"remote_control"};
    public static final String[] mopValues = {"mop"};
    public static final String[] wallFollowValues = {"wallfollow","wall_follow"};

    public static final String[] spiralValues = {"spiral"};//螺旋扫地
    /**
     * goto_charge also appears in TuyaRobotStatusDp.gotoChargeValues, so the same string names
     * both a mode and a status.
     */
    public static final String[] chargeGoValues = {"chargego","goto_charge"};//回充
    public static final String[] partialBowValues = {"partial_bow"};//半预约
    public static final String[] randomValues = {"random"};//随机清扫






}
