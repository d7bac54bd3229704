package com.dravonix.hoslam.util;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the screen of the given context.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Same as dp2px. */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
