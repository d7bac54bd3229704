/*
 * Provides localized weekday names indexed from 0 for Sunday through 6 for Saturday.
 */
package com.dravonix.hoslam.util;

import com.dravonix.hoslam.DravonixApp;
import com.thingclips.sweeper.R;

public class TimerTaskUtils {

    /**
     * Resolved once when the class loads, so the app instance must exist by then and later
     * language changes are not picked up.
     */
    public static final String[] labels = {
            DravonixApp.getInstance().getString(R.string.sunday),
            DravonixApp.getInstance().getString(R.string.monday),
            DravonixApp.getInstance().getString(R.string.tuesday),
            DravonixApp.getInstance().getString(R.string.wednesday),
            DravonixApp.getInstance().getString(R.string.thursday),
            DravonixApp.getInstance().getString(R.string.friday),
            DravonixApp.getInstance().getString(R.string.saturday)
    };

}
