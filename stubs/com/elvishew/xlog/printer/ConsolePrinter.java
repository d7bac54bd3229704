/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.printer;

import com.elvishew.xlog.flattener.ClassicFlattener;

public class ConsolePrinter implements Printer {
    private final ClassicFlattener flattener = new ClassicFlattener();

    @Override
    public void println(int level, String tag, String msg) {
        System.out.println(flattener.flatten(System.currentTimeMillis(), level, tag, msg));
    }
}
