/*
 * Uninstantiable holder: its only constructor is private and always throws.
 */
package com.dravonix.hoslam.util;

public class ScreenUtils {

    /** Cannot be instantiated. */
    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

}
