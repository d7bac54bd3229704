/*
 * Converts dp to pixels by the system display density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
