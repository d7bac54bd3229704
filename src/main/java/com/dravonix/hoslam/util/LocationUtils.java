/*
 * Finds one best-effort device location. requestLocation seeds the shared lastLocation from each
 * enabled provider's last known fix, then asks GPS and network for one update each, keeping a fix
 * only if isBetterLocation prefers it. A GPS fix reports at once and sets skipCallback; a network
 * fix only updates lastLocation. When the timeout fires, onRequestTimeout reports lastLocation
 * unless skipCallback was set, then clears the location and removes both listeners. Since this
 * state is static, overlapping requests share and reset the same fields.
 */
package com.dravonix.hoslam.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    /**
     * Best fix found so far for the current request; cleared when the timeout runs.
     */
    private static Location lastLocation;
    /**
     * Set once the GPS listener has already reported, so the timeout skips its own callback and
     * resets the flag.
     */
    private static boolean skipCallback;

    /**
     * Held so the listener can be unregistered later; nulled once it has been removed.
     */
    private static LocationListener gpsListener;
    private static LocationListener networkListener;

    public interface LocationCallback {
        void onLocationResult(Location location);
    }

    // Check Permission
    public static boolean hasLocationPermission(Context context) {
        // Both fine and coarse permission must be granted; either one alone returns false.
        boolean granted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return granted;
    }

    /**
     * The listeners created in requestLocation read and write the shared static state through
     * these accessors.
     */
    static Location getLastLocation() {
        return lastLocation;
    }

    static LocationListener getGpsListener() {
        return gpsListener;
    }

    static LocationListener getNetworkListener() {
        return networkListener;
    }

    static void setLastLocation(Location location) {
        lastLocation = location;
    }

    static void setGpsListener(LocationListener listener) {
        gpsListener = listener;
    }

    static void setSkipCallback(boolean skip) {
        skipCallback = skip;
    }

    static void setNetworkListener(LocationListener listener) {
        networkListener = listener;
    }

    /**
     * Reverse-geocodes synchronously on the calling thread, asking for at most one result; returns
     * null when no Geocoder is present, nothing is found, or the lookup throws anything.
     */
    public static Address getAddress(Context context, Location location) {
        if (Geocoder.isPresent()) {
            try {
                Geocoder gcd = new Geocoder(context, Locale.getDefault());
                List<Address> addresses = gcd.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    return addresses.get(0);
                }
            } catch (Throwable ignore) {
                return null;
            }
        }
        return null;
    }

    /**
     * Must run on a thread with a Looper, since new Handler() and the single-update requests with
     * a null looper bind to the calling thread's Looper; timeout is in milliseconds.
     */
    public static void requestLocation(Context context, long timeout, LocationCallback callback) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (isBetterLocation(loc, lastLocation)) {
                    lastLocation = loc;
                }
                XLogger.logInfo("getLocation GPS_PROVIDER getLastKnownLocation");
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Location loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (isBetterLocation(loc, lastLocation)) {
                    lastLocation = loc;
                }
                XLogger.logInfo("getLocation NETWORK_PROVIDER getLastKnownLocation");
            }

            gpsListener = new LocationListener() {
                public void onLocationChanged(@NonNull Location location) {
                    if (isBetterLocation(location, getLastLocation())) {
                        setLastLocation(location);
                    }
                    // Unregisters itself and clears the field so the timeout does not try to
                    // remove it again.
                    locationManager.removeUpdates(getGpsListener());
                    setGpsListener(null);
                    if (getLastLocation() != null) {
                        if (callback != null)
                            callback.onLocationResult(getLastLocation());
                        // After reporting, the flag tells the timeout not to report again and the
                        // network updates are stopped; the network field stays set and is cleared
                        // by the timeout.
                        setSkipCallback(true);
                        if (getNetworkListener() != null) {
                            locationManager.removeUpdates(getNetworkListener());
                        }
                    }
                    XLogger.logInfo("getLocation GPS_PROVIDER requestSingleUpdate");
                }

                public void onProviderDisabled(@NonNull String s) {
                }

                public void onProviderEnabled(@NonNull String s) {
                }

                public void onStatusChanged(String s, int i, Bundle bundle) {
                }
            };
            networkListener = new LocationListener() {
                // A network fix never calls the callback; it only improves lastLocation for the
                // GPS listener or the timeout to report.
                public void onLocationChanged(@NonNull Location location) {
                    if (isBetterLocation(location, getLastLocation())) {
                        setLastLocation(location);
                    }
                    if (getNetworkListener() != null) {
                        locationManager.removeUpdates(getNetworkListener());
                        setNetworkListener(null);
                    }
                    XLogger.logInfo("getLocation NETWORK_PROVIDER requestSingleUpdate");
                }

                public void onProviderDisabled(@NonNull String s) {
                }

                public void onProviderEnabled(@NonNull String s) {
                }

                public void onStatusChanged(String s, int i, Bundle bundle) {
                }
            };
            // Each provider is asked only if enabled; with neither enabled, only the cached fixes
            // gathered above can be reported.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsListener, null);
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, networkListener, null);
            }
            // deliver the best known location once the timeout has passed
            new Handler().postDelayed(
                    () -> onRequestTimeout(callback, locationManager),
                    timeout
            );
        } catch (SecurityException e) {
            // Without location permission the provider calls throw SecurityException, and the
            // callback gets null at once with no timeout scheduled.
            if (callback != null) callback.onLocationResult(null);
        }
    }

    private static void onRequestTimeout(LocationCallback callback, LocationManager locationManager) {
        // If GPS already reported, only the flag is reset; otherwise the callback gets
        // lastLocation, which is null when no fix was found.
        if (!skipCallback) {
            if (callback != null) {
                callback.onLocationResult(lastLocation);
            }
        } else {
            skipCallback = false;
        }
        // Clearing it means the next request starts from cached provider fixes only.
        if (lastLocation != null) {
            lastLocation = null;
        }
        // Any listener still registered is removed here, so its provider stops sending updates
        // after the result is delivered.
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
            gpsListener = null;
        }
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
            networkListener = null;
        }
    }

    public static void openLocationSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            // Opening the location settings failed, open the main settings page
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }


    /**
     * Decides by age first, then by accuracy radius, where a smaller radius is better. Example: a
     * fix 30 s newer with accuracy 50 m against 20 m has accuracyDelta 30, so it is less accurate
     * but not by over 200 and wins only if both came from the same provider. A fix 3 minutes newer
     * wins outright, one 3 minutes older loses, and an identical fix loses because it is neither
     * newer nor more accurate.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (location == null) {
            // No new location is never better
            return false;
        }

        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta > 1000 * 60 * 2;
        boolean isSignificantlyOlder = timeDelta < -1000 * 60 * 2;
        boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false;
        }

        // Check if the old and new location are from the same provider
        // Check if the position of the new location could be inaccurate or unstable
        int accuracyDelta = Math.round(location.getAccuracy() - currentBestLocation.getAccuracy());
        // accuracyDelta is rounded to whole metres; a positive value means the new fix has the
        // larger, worse radius.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        boolean isFromSameProvider = location.getProvider().equals(currentBestLocation.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            // A more accurate fix wins even when it is up to two minutes older.
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else
            return isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;
        else
            return false;
    }

}
