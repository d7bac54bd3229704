/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.interceptor;

import java.util.Arrays;
import java.util.List;

public class BlacklistTagsFilterInterceptor implements Interceptor {
    private final List<String> blacklist;

    public BlacklistTagsFilterInterceptor(String... tags) {
        blacklist = Arrays.asList(tags);
    }

    @Override
    public boolean accept(int level, String tag, String msg) {
        return !blacklist.contains(tag);
    }
}
