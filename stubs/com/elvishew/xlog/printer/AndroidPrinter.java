/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.printer;

import android.util.Log;

/** Prints to logcat; with autoSeparate, long messages go out in pieces logcat keeps whole. */
public class AndroidPrinter implements Printer {
    private static final int MAX_CHUNK = 4000;
    private final boolean autoSeparate;

    public AndroidPrinter(boolean autoSeparate) {
        this.autoSeparate = autoSeparate;
    }

    @Override
    public void println(int level, String tag, String msg) {
        if (!autoSeparate || msg.length() <= MAX_CHUNK) {
            Log.println(level, tag, msg);
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX_CHUNK) {
            Log.println(level, tag, msg.substring(start, Math.min(msg.length(), start + MAX_CHUNK)));
        }
    }
}
