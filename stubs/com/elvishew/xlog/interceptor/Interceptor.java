/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.interceptor;

public interface Interceptor {
    /** False drops the log. */
    boolean accept(int level, String tag, String msg);
}
