/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.printer.file.backup;

public class NeverBackupStrategy {
}
