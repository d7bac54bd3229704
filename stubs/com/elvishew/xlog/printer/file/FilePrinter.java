/* Stand-in for the xLog logging library (com.elvishew:xlog), which no registry here serves: only what the app calls. */
package com.elvishew.xlog.printer.file;

import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.elvishew.xlog.printer.file.writer.SimpleWriter;

import java.io.File;

/** Appends each log line to folder/&lt;name for the day&gt;, dropping files the clean strategy says are old. */
public class FilePrinter implements Printer {
    private final String folderPath;
    private final DateFileNameGenerator fileNameGenerator;
    private final FileLastModifiedCleanStrategy cleanStrategy;
    private final ClassicFlattener flattener;
    private final SimpleWriter writer;

    FilePrinter(Builder builder) {
        folderPath = builder.folderPath;
        fileNameGenerator = builder.fileNameGenerator;
        cleanStrategy = builder.cleanStrategy;
        flattener = builder.flattener;
        writer = builder.writer;
    }

    @Override
    public synchronized void println(int level, String tag, String msg) {
        long now = System.currentTimeMillis();
        File folder = new File(folderPath);
        folder.mkdirs();
        File[] files = folder.listFiles();
        if (files != null && cleanStrategy != null) {
            for (File file : files) {
                if (cleanStrategy.shouldClean(file)) {
                    file.delete();
                }
            }
        }
        File file = new File(folder, fileNameGenerator.generateFileName(level, now));
        writer.appendLog(file, flattener.flatten(now, level, tag, msg));
    }

    public static class Builder {
        private final String folderPath;
        /**
         * The default here names files by date, unlike xLog's builder, which defaults to one
         * unchanging file name.
         */
        private DateFileNameGenerator fileNameGenerator = new DateFileNameGenerator();
        private FileLastModifiedCleanStrategy cleanStrategy;
        private ClassicFlattener flattener = new ClassicFlattener();
        private SimpleWriter writer = new SimpleWriter();

        public Builder(String folderPath) {
            this.folderPath = folderPath;
        }

        public Builder fileNameGenerator(DateFileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /** Files are never backed up, so the strategy asks for nothing. */
        public Builder backupStrategy(NeverBackupStrategy backupStrategy) {
            return this;
        }

        public Builder cleanStrategy(FileLastModifiedCleanStrategy cleanStrategy) {
            this.cleanStrategy = cleanStrategy;
            return this;
        }

        public Builder flattener(ClassicFlattener flattener) {
            this.flattener = flattener;
            return this;
        }

        public Builder writer(SimpleWriter writer) {
            this.writer = writer;
            return this;
        }

        public FilePrinter build() {
            return new FilePrinter(this);
        }
    }
}
