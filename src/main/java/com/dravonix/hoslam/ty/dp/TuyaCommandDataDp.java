/*
 * Holds two key strings, command_trans and cmd_data, in one array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 命令透传
 */
public interface TuyaCommandDataDp {
    public static final String[] commandDataKeys = {"command_trans","cmd_data"};
}
