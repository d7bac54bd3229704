/*
 * Wraps the platform ScaleGestureDetector so that scale callbacks reach the gesture listener with
 * this wrapper as their argument, not the platform detector. The listener reads the focus point
 * and factor through the getters, which read the wrapped detector's current state. No callback
 * fires unless touch events are fed in through onTouchEvent.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 缩放手势识别：把平台的缩放手势转给 TouchGestureDetector.OnTouchGestureListener。
 */
public class ScaleGestureDetectorApi27 {

    private final ScaleGestureDetector detector;

    public ScaleGestureDetectorApi27(Context context, final TouchGestureDetector.OnTouchGestureListener listener) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The platform detector's argument d is dropped. Listeners get this wrapper, whose
                // getters read the same detector.
                return listener.onScale(ScaleGestureDetectorApi27.this);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // A false answer here tells the platform detector to stop recognising this
                // gesture.
                return listener.onScaleBegin(ScaleGestureDetectorApi27.this);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                listener.onScaleEnd(ScaleGestureDetectorApi27.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public boolean isInProgress() {
        return detector.isInProgress();
    }

    public float getFocusX() {
        return detector.getFocusX();
    }

    public float getFocusY() {
        return detector.getFocusY();
    }

    /**
     * The ratio of the span now to the span at the previous scale event, so values multiply over a
     * pinch.
     */
    public float getScaleFactor() {
        return detector.getScaleFactor();
    }
}
