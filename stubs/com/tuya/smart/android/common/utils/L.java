// Stand-in for the IoT app SDK's log helper L (no registry serves the SDK): writes to the platform log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
