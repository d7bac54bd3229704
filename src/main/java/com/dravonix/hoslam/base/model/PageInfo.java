/*
 * Mutable counter that starts at 0, gains one per increment and returns to 0 on reset.
 */
package com.dravonix.hoslam.base.model;

/**
 * 分页加载计数工具类
 */
public class PageInfo {
    int count = 0;

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

    public void reset() {
        count = 0;
    }
}
