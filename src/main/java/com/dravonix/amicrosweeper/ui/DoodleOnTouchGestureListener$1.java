/*
 * Animator update callback that slides the doodle: the animated value becomes the X translation,
 * and Y is interpolated from the listener's translation start to end by the animated fraction. The
 * outer field must be assigned before the first update.
 */
package com.dravonix.amicrosweeper.ui;

import android.animation.ValueAnimator;

class DoodleOnTouchGestureListener$1 implements ValueAnimator.AnimatorUpdateListener {

    DoodleOnTouchGestureListener outer;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        float changeX = (float) animation.getAnimatedValue();
        float changeY = DoodleOnTouchGestureListener.getTranslationStart(outer)
                + (DoodleOnTouchGestureListener.getTranslationEnd(outer) - DoodleOnTouchGestureListener.getTranslationStart(outer)) * animation.getAnimatedFraction();

        DoodleOnTouchGestureListener.getView(outer).setDoodleTranslation(changeX, changeY);

    }

}
