/*
 * Fits the shared touch gesture detector to the doodle's touch interface. Each MotionEvent goes
 * straight to onTouchEvent, which calls the given listener.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.dravonix.amicrosweeper.ui.core.IDoodleTouchDetector;

/**
 * 涂鸦板的触摸处理：手势交给 DoodleOnTouchGestureListener。
 */
public class DoodleTouchDetector extends TouchGestureDetector implements IDoodleTouchDetector {

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        super(context, listener);
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The parent's onTouchEvent always returns true, so every event counts as consumed.
        return onTouchEvent(event);
    }
}
