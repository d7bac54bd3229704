package com.github.ihsg.patternlocker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the pattern-lock view of com.github.ihsg:patternlocker, which no registry here serves. The gesture layout and its binding are its only users in the build so far; the lock's members come with the screen that calls them.
 */
public class PatternLockerView extends View {

    public PatternLockerView(Context context) {
        super(context);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
