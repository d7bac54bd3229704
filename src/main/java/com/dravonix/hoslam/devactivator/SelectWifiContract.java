package com.dravonix.hoslam.devactivator;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Opens the system Wi-Fi settings and returns the Integer passed to launch, whatever the result
 * code.
 */
public class SelectWifiContract extends ActivityResultContract<Integer, Integer> {

    /**
     * Holds the request type across the round trip, also for the contract a recreated activity
     * registers anew. A second launch before returning overwrites it.
     */
    private static int pendingRequest;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer requestType) {
        pendingRequest = requestType;
        return new Intent(Settings.ACTION_WIFI_SETTINGS);
    }

    // The settings screen returns no data, so the request type is handed back
    @Override
    public Integer parseResult(int resultCode, @Nullable Intent intent) {
        return pendingRequest;
    }
}
