package com.dravonix.hoslam.widget.pickerview;

/**
 * Told the index a {@link PickerView} settles on after the user scrolled it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
