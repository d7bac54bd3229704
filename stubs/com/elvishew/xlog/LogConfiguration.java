/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog;

import com.elvishew.xlog.formatter.border.DefaultBorderFormatter;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter;
import com.elvishew.xlog.interceptor.Interceptor;

import java.util.ArrayList;
import java.util.List;

public class LogConfiguration {
    final int logLevel;
    final String tag;
    final List<Interceptor> interceptors;

    LogConfiguration(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        interceptors = builder.interceptors;
    }

    public static class Builder {
        private int logLevel = Integer.MIN_VALUE;
        private String tag = "X-LOG";
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        // Json, xml and border formats apply to json/xml/bordered logs, which the app never writes.
        public Builder jsonFormatter(DefaultJsonFormatter formatter) {
            // The formatter argument is dropped, unlike xLog's builder, which keeps it in the
            // configuration it builds.
            return this;
        }

        public Builder xmlFormatter(DefaultXmlFormatter formatter) {
            return this;
        }

        public Builder borderFormatter(DefaultBorderFormatter formatter) {
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public LogConfiguration build() {
            return new LogConfiguration(this);
        }
    }
}
