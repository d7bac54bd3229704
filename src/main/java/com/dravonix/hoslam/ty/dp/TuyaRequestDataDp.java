/*
 * Holds the request dp key and the values that ask for the map, the path, or both.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 请求数据类型
 */
public interface TuyaRequestDataDp {
    public static final String[] requestKeys = {"request"};
    public static final String[] getMapValues = {"get_map"};
    public static final String[] getPathValues = {"get_path"};
    public static final String[] getBothValues = {"get_both"};
}
