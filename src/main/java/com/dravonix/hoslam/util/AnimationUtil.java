/*
 * Static helpers that show or hide views with animations loaded from resources: the in-variants
 * make hidden views visible and play a fade or scale-in, and the out-variants set visible views to
 * GONE and play a fade or scale-out. Views already in the target state are skipped, so a second
 * call does not replay the animation.
 */
package com.dravonix.hoslam.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.thingclips.sweeper.R;

public class AnimationUtil {

    /**
     * Single end-of-animation callback, called by the AnimationUtil1 and AnimationUtil2 listener
     * adapters.
     */
    public interface AnimationEndListener {
        void onFinish();
    }

    public static void fadeIn(Context context, View... views) {
        for (View v : views) {
            // An INVISIBLE view counts as hidden too, so it is shown and animated just like a GONE
            // one.
            if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
                v.setVisibility(View.VISIBLE);
                Animation in = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                v.startAnimation(in);
            }
        }
    }

    public static void fadeOut(Context context, View... views) {
        for (View v : views) {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
                Animation in = AnimationUtils.loadAnimation(context, R.anim.fade_out);
                v.startAnimation(in);
            }
        }
    }

    public static void popupScaleIn(Context context, View... views) {
        for (View v : views) {
            if (v.getVisibility() == View.GONE || v.getVisibility() == View.INVISIBLE) {
                v.setVisibility(View.VISIBLE);
                Animation in = AnimationUtils.loadAnimation(context, R.anim.popup_scale_in);
                v.startAnimation(in);
            }
        }
    }

    public static void popupScaleOut(Context context, View... views) {
        for (View v : views) {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
                Animation in = AnimationUtils.loadAnimation(context, R.anim.popup_scale_out);
                v.startAnimation(in);
            }
        }
    }

}
