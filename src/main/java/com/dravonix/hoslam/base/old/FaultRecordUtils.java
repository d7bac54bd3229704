/*
 * Computes an integer base-2 logarithm by dividing natural logs and truncating toward zero.
 */
package com.dravonix.hoslam.base.old;

public class FaultRecordUtils {

    /**
     * 使用 Math.log 公式计算  log(helpInfo,2)，结果取整
     */
    public static int floorLog2(int helpInfo) {
        // Example: 10 gives 3.32, truncated to 3. Zero gives negative infinity, which casts to
        // Integer.MIN_VALUE.
        return (int) (Math.log(helpInfo) / Math.log(2));
    }
}
