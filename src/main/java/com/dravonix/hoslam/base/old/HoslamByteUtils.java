/*
 * Reads one array byte as unsigned, so byte -1 becomes 255, and keeps an uppercase hex digit
 * table.
 */
package com.dravonix.hoslam.base.old;

public class HoslamByteUtils {

    protected static final char[] hexChars = "0123456789ABCDEF".toCharArray();

    public static int unsignedByteAt(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

}
