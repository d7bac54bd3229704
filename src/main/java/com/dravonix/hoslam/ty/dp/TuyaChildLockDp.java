/*
 * Holds a single dp key, child_lock, in a one-entry array.
 */
package com.dravonix.hoslam.ty.dp;

/**
 * 童锁
 */
public interface TuyaChildLockDp {
    public static final String[] childLockKeys = {"child_lock"};
}
