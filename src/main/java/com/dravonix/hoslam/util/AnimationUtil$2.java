/*
 * Adapter that turns an animation's end event into an AnimationEndListener.onFinish call, leaving
 * start and repeat events unhandled.
 */
package com.dravonix.hoslam.util;

import android.view.animation.Animation;

  class AnimationUtil2 implements Animation.AnimationListener {
    AnimationUtil.AnimationEndListener listener;

    AnimationUtil2() {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // Nothing happens at the end if no listener was assigned to the field before the animation
        // finished.
        AnimationUtil.AnimationEndListener animationEndListener = this.listener;
        if (animationEndListener != null) {
            animationEndListener.onFinish();
        }
    }
}
