/*
 * Shows a short toast, and does nothing when the context is null.
 */
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showCommonToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
