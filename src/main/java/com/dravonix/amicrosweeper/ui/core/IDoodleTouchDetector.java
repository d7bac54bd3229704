/*
 * Contract for a handler that takes each touch MotionEvent and returns a boolean.
 */
package com.dravonix.amicrosweeper.ui.core;

import android.view.MotionEvent;

public interface IDoodleTouchDetector {
    boolean onTouch(MotionEvent event);
}
