/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog;

import com.elvishew.xlog.interceptor.Interceptor;
import com.elvishew.xlog.printer.Printer;

public class XLog {
    private static LogConfiguration config;
    private static Printer[] printers = new Printer[0];

    public static void init(LogConfiguration logConfiguration, Printer... logPrinters) {
        config = logConfiguration;
        printers = logPrinters;
    }

    public static void d(String msg) {
        println(android.util.Log.DEBUG, msg);
    }

    public static void i(String msg) {
        println(android.util.Log.INFO, msg);
    }

    public static void e(String msg) {
        println(android.util.Log.ERROR, msg);
    }

    private static void println(int level, String msg) {
        // Logging before init is silently dropped here, unlike xLog, which throws
        // IllegalStateException.
        if (config == null || level < config.logLevel) {
            return;
        }
        for (Interceptor interceptor : config.interceptors) {
            if (!interceptor.accept(level, config.tag, msg)) {
                return;
            }
        }
        for (Printer printer : printers) {
            printer.println(level, config.tag, msg);
        }
    }
}
