// Stand-in for the laser sweeper kit's SweeperHistoryBean (no registry serves the kit): one stored
// file of a robot (a cleaning record or a saved floor).
package com.thingclips.smart.android.sweeper.bean;

public class SweeperHistoryBean {
    private final int id;
    private final long time;
    private final String bucket;
    private final String file;
    private final String extend;
    private final String fileName;

    public SweeperHistoryBean(int id, long time, String bucket, String file, String extend, String fileName) {
        this.id = id;
        this.time = time;
        this.bucket = bucket;
        this.file = file;
        this.extend = extend;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFile() {
        return file;
    }

    public String getExtend() {
        return extend;
    }

    public String getFileName() {
        return fileName;
    }
}
