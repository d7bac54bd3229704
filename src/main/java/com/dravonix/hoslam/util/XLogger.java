/*
 * Thin logging facade that forwards messages to XLog at debug, info or error level, checking
 * DravonixApp's initialized flag on every call.
 */
package com.dravonix.hoslam.util;

import com.dravonix.hoslam.DravonixApp;
import com.elvishew.xlog.XLog;

/**
 * Every method drops its message while DravonixApp.initialized is false.
 */
public class XLogger {

    public static void logDebug(String msg)
    {
        if (DravonixApp.initialized)
            XLog.d(msg);
    }

    public static void logInfo(String msg)
    {
        if (DravonixApp.initialized)
            XLog.i(msg);
    }

    public static void logError(String msg)
    {
        if (DravonixApp.initialized)
            XLog.e(msg);
    }
}
