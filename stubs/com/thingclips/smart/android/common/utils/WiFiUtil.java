// Stand-in for the cloud SDK's WiFiUtil (no registry serves the SDK): reads the phone's Wi-Fi state
// from the platform.
package com.thingclips.smart.android.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WiFiUtil {
    /** The name of the Wi-Fi the phone is on, without quotes, or "" when there is none. */
    public static String getCurrentSSID(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) return "";
        return ssid.startsWith("\"") && ssid.endsWith("\"") && ssid.length() > 1 ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    public static boolean isWifiOpen(WifiManager wifiManager) {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }
}
