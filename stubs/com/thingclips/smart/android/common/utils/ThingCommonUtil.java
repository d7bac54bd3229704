// Stand-in for the cloud SDK's ThingCommonUtil (no registry serves the SDK).
package com.thingclips.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public class ThingCommonUtil {
    /** The language code the panel translations are keyed by (e.g. "en", "zh"), from the app's locale. */
    public static String getLang(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }
}
