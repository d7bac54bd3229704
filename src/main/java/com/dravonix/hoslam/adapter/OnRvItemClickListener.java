/*
 * Receives a tapped item and the int action code that adapters pass.
 */
package com.dravonix.hoslam.adapter;

public interface OnRvItemClickListener<T> {
    void onItemClick(T t, int position);
}
