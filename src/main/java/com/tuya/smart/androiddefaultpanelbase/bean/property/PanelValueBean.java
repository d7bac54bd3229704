package com.tuya.smart.androiddefaultpanelbase.bean.property;

/**
 * The range of an integer data point, read from its property text.
 */
public class PanelValueBean {
    public int min;
    public int max;
    public int step = 1;
    public int scale;
    public String unit;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }
}
