/*
 * Checks, while the object is being built, whether the host app may use the SDK. initialize keeps
 * the application context, fills a package-to-key table and then calls checkPackage. checkPackage
 * compares the running package name, and the key read from that package's manifest meta-data,
 * against the table. Any mismatch throws a RuntimeException out of the constructor, so a rejected
 * app never gets an instance.
 */
package com.dravonix.amicrosweeper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AmSwSDK {
    /**
     * Maps package name to expected key; initialize fills it before checkPackage reads it.
     */
    private Map<String, String> appKeys;

    private Context context;

    public AmSwSDK(Context context) {
        initialize(context);
    }

    /**
     * Reads DRAVONIX_SWEEPER_APPKEY from this app's manifest meta-data. Returns null if the package
     * lookup fails.
     */
    private synchronized String readAppKey() {
        String appKey = null;
        try {
            if (TextUtils.isEmpty(appKey)) {
                PackageManager manager = getContext().getPackageManager();
                // GET_META_DATA is required, otherwise applicationInfo.metaData is not filled in.
                ApplicationInfo applicationInfo = manager.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                appKey = bundle.getString("DRAVONIX_SWEEPER_APPKEY");
            }
            return appKey;
        } catch (PackageManager.NameNotFoundException e){
            // A failed lookup falls through to return null, which checkPackage rejects as an empty
            // key.
            e.printStackTrace();
        }
        return null;
    }

    private void checkPackage(){
        String packageName = getContext().getPackageName();

        // This package returns early without any key check, even though the table also lists it.
        if ("com.dravonix.hoslam".equals(packageName)){
            return;
        }

        if (!appKeys.containsKey(packageName)) {
            throw new RuntimeException("package name is illegal ");
        }

        if (TextUtils.isEmpty(readAppKey())){
            throw new RuntimeException("app key can not be null ");
        }

        // get cannot return null here, because containsKey passed and every stored value is a
        // non-null string.
        if (!appKeys.get(packageName).equals(readAppKey())) {
            throw new RuntimeException("app key is illegal ");
        }

        return;
    }

    public Context getContext() {
        return context;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();

        appKeys = new HashMap<>();

        // 包名 -> AppKey
        appKeys.put("com.dravonix.hoslam", "<APP_KEY_1>");
        appKeys.put("com.jayz.amicromap", "<APP_KEY_2>");
        appKeys.put("com.dravonix.amicrosweepermapdemo", "<APP_KEY_2>");
        appKeys.put("com.ysx.sweeprobot", "<APP_KEY_3>");

        // Must run after the table is filled, since it reads appKeys.
        checkPackage();
    }
}
