package com.dravonix.hoslam.util;

/**
 * Holds the type an address lookup is handed through; the lookup itself runs in LocationUtils.
 */
public class LocationManagerUtils {

    public interface AddressCallback {
    }
}
