/*
 * Receives an item together with a boolean state for that item.
 */
package com.dravonix.hoslam.adapter;

public interface OnRvItemSwitchListener<T> {
    void onItemSwitch(T t, boolean b);
}
