/*
 * Slides a view by its own height on the y axis over a fixed duration, upward into place or
 * downward out of place, optionally running a callback when the downward slide ends.
 */
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a bottom sheet in from the bottom edge and out again.
 */
public class AnimationUtil {
    private static final long DURATION = 250;

    public static void slideToUp(View view) {
        // The view starts one full height below its place and ends in it.
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(DURATION);
        view.startAnimation(slide);
    }

    /**
     * end runs once the view has slid out.
     */
    public static void slideToDown(View view, Runnable end) {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slide.setDuration(DURATION);
        // Keeps the view at the lowered offset after the slide; without this it would snap back
        // into place before end hides it.
        slide.setFillAfter(true);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // end may be null, in which case only the slide plays.
                if (end != null) end.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(slide);
    }
}
