/*
 * Routes one stream of MotionEvents to a single listener. A first finger down calls onTouchDown,
 * pinches go through the scale wrapper, single-finger gestures go through the platform
 * GestureDetector, and the last finger up or a cancel calls onTouchUp. The scale detector sees
 * each event before the gesture detector, so its in-progress flag is up to date when the code
 * decides whether to pass the event on.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 触摸手势识别：单指的按下、滑动、点击与抬起，双指的缩放，都交给同一个监听器。
 */
public class TouchGestureDetector {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetectorApi27 scaleDetector;
    private final OnTouchGestureListener listener;

    public TouchGestureDetector(Context context, OnTouchGestureListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, listener);
        // With long press off, a finger held still never fires onLongPress.
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetectorApi27(context, listener);
    }

    /**
     * A scroll that comes while two fingers scale is not passed on.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            listener.onTouchDown(event);
        }
        scaleDetector.onTouchEvent(event);
        // Extra fingers going down or up always reach the gesture detector. Other events reach it
        // only with one finger and no scale under way, so a pinch does not also scroll.
        if ((!scaleDetector.isInProgress() && event.getPointerCount() == 1)
                || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            gestureDetector.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onTouchUp(event);
        }
        // Every event is reported as handled, so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 手势监听：方法默认不做处理。
     */
    public abstract static class OnTouchGestureListener extends GestureDetector.SimpleOnGestureListener {

        public void onTouchDown(MotionEvent event) {
        }

        public void onTouchUp(MotionEvent event) {
        }

        public boolean onScaleBegin(ScaleGestureDetectorApi27 detector) {
            // Accepts each scale gesture by default, while the default onScale ignores it.
            return true;
        }

        public boolean onScale(ScaleGestureDetectorApi27 detector) {
            return false;
        }

        public void onScaleEnd(ScaleGestureDetectorApi27 detector) {
        }
    }
}
