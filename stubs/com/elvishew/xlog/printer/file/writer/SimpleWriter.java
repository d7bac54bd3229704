/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.printer.file.writer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SimpleWriter {
    public void appendLog(File file, String line) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            System.err.println("xlog: cannot write " + file + ": " + e.getMessage());
        }
    }
}
