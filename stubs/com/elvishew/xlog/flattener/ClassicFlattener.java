/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.flattener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One line a log: time, level letter, tag and message. */
public class ClassicFlattener {
    private static final String LEVELS = "??VDIWEA";

    public String flatten(long timeMillis, int level, String tag, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(timeMillis));
        char letter = level >= 0 && level < LEVELS.length() ? LEVELS.charAt(level) : '?';
        return time + " " + letter + "/" + tag + ": " + msg;
    }
}
