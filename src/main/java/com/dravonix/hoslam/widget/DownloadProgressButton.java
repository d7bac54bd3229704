package com.dravonix.hoslam.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The firmware upgrade button. The upgrade layout and its binding are its only users in the build so far; the progress members come with the screen that calls them.
 */
public class DownloadProgressButton extends AppCompatButton {

    public DownloadProgressButton(Context context) {
        super(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
