/*
 * Returns the floor of the base-2 logarithm of an int, using a natural-log ratio.
 */
package com.dravonix.hoslam.sweeper.record.util;

public class ErrorRecordUtils {
    public static int floorLog2(int record) {
        double logValue = Math.log(record);
        return (int) (logValue / Math.log(2D));
    }
}
