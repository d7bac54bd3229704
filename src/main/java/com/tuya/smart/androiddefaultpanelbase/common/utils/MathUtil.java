package com.tuya.smart.androiddefaultpanelbase.common.utils;

public class MathUtil {
    /**
     * The multiple of step nearest to progress that is not above max: with step 5 and max 100,
     * 12 gives 10, 13 gives 15 and 100 gives 100; with max 98, 98 gives 95.
     */
    public static int getNumberWithStep(int progress, int step, int max) {
        if (step <= 1) {
            return Math.min(progress, max);
        }
        int number = (progress + step / 2) / step * step;
        return number > max ? number - step : number;
    }
}
