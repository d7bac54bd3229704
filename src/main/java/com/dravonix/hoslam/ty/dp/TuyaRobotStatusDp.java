/*
 * Holds the status dp key and, per robot state, an array of the status strings grouped under it.
 * Several groups mix words with digit strings; for example, gotoChargeValues holds goto_charge and
 * 4, so either form is listed for that state.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaRobotStatusDp {
    public static final String[] statusKeys = {"status"};
    public static final String[] standbyValues = {"standby","0"};
    /**
     * The string cleaning is listed here and again in cleaningValues, so it belongs to both
     * groups.
     */
    public static final String[] smartValues = {"smart","smart_clean","1","cleaning"};
    public static final String[] cleaningValues = {"cleaning"};
    public static final String[] zoneCleanValues = {"zone_clean"};
    public static final String[] partCleanValues = {"part_clean","3"};
    public static final String[] pausedValues = {"paused"};
    /**
     * spot_clean is grouped here together with goto_pos.
     */
    public static final String[] gotoPosValues = {"goto_pos","spot_clean"};
    public static final String[] posArrivedValues = {"pos_arrived"};
    public static final String[] posUnarriveValues = {"pos_unarrive"};
    public static final String[] gotoChargeValues = {"goto_charge","4"};
    /**
     * Four strings fall here, the digit 5 among them.
     */
    public static final String[] chargingValues = {"charging","5","charging_dock","charging_adaptor"};
    public static final String[] chargeDoneValues = {"charge_done"};
    public static final String[] sleepValues = {"sleep"};
    public static final String[] faultValues = {"fault"};
    public static final String[] wallFollowValues = {"wall_follow","wall_clean","2"};
    public static final String[] directionControlValues = {"direction_control","remote_clean"};
    public static final String[] selectRoomValues = {"select_room"};
    public static final String[] repositioningValues = {"repositing"};
    public static final String[] mopCleanValues = {"mop_clean","6","mop"};
    /**
     * Holds only the digit 7, with no word form beside it.
     */
    public static final String[] sevenValues = {"7"};
    public static final String[] selfCleaningValues = {"self_cleaning"};
    public static final String[] brushCleaningValues = {"brush_cleaning"};//刷毛清洗
    public static final String[] selfWettingValues = {"self_wetting"};//拖地布自洁润湿
    public static final String[] partialBowValues = {"partial_bow"};//半预约


    /**
     * From here on the arrays hold mode names such as auto, sweep and mop_drying, each alone in a
     * one-entry array.
     */
    public static final String[] autoValues = {"auto"};
    public static final String[] sweepValues = {"sweep"};
    public static final String[] strongMopValues = {"strong_mop"};//强力拖地
    public static final String[] marbleValues = {"marble"};//大理石
    public static final String[] woodFloorValues = {"wood_floor"};//木地板
    public static final String[] balconyValues = {"balcony"};//阳台
    public static final String[] dustCollectionValues = {"dust_collection"};//倒尘
    public static final String[] mopDryingValues = {"mop_drying"};//烘干

}
