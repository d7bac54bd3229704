package com.tuya.smart.androiddefaultpanelbase.common.dialog;

/**
 * A choice in a bottom dialog: the row (or picker value) and the value it shows.
 */
public interface BottomDialogListener {
    void onClick(int position, Object value);
}
