package com.dravonix.hoslam.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scrolling value picker. The timer editing layout and its binding are its only users in the build so far; the picker's members come with the screens that call them.
 */
public class PickerView extends View {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
