/*
 * Slides a view in from or out toward the bottom using resource animations, passing the caller's
 * listener to each animation.
 */
package com.dravonix.hoslam.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.thingclips.sweeper.R;

public class SlideAnimation {

    public static void slideIn(final View view, Animation.AnimationListener listener) {
        Animation slide = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_bottom);
        slide.setAnimationListener(listener);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(slide);
    }

    public static void slideOut(final View view, Animation.AnimationListener listener) {
        Animation slide = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_bottom);
        slide.setAnimationListener(listener);
        // The view becomes GONE before the slide-out starts, not when it ends; the listener's end
        // callback is where to act afterwards.
        view.setVisibility(View.GONE);
        view.startAnimation(slide);
    }

}
