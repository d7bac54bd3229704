/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.dravonix.hoslam.util;

public class DravonixFileUtils {
}
