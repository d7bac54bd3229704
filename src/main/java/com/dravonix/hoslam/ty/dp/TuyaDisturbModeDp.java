/*
 * Holds three key strings grouped for the do-not-disturb switch.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaDisturbModeDp {
    public static final String[] disturbModeKeys = {"do_not_disturb","switch_disturb","notdisturb_switch"};

}
