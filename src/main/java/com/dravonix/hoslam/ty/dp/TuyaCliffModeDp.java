/*
 * Holds two key strings under which the cliff switch dp is listed.
 */
package com.dravonix.hoslam.ty.dp;

public interface TuyaCliffModeDp {
    public static final String[] cliffModeKeys = {"cliff_switch","cliff_swtich"};
}
