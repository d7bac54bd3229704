/*
 * Carries one device record as string fields (pid, record id, clean time and area, date, start and
 * end times, status, mode) plus an int sub id. No value is parsed or validated.
 */
package com.dravonix.hoslam.base.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization. With no serialVersionUID
 * declared, the default id is computed from the class, so changing the fields changes the
 * serialized form.
 */
public class DeviceRecordBean implements Serializable {
    private String pid;
    private String recordId;
    /**
     * No setter exists for this field, so it stays 0 unless deserialization fills it.
     */
    private int subRecordId;
    private String cleanTime;
    private String cleanArea;
    private String dateTime;
    private String startTime;
    private String endTime;
    private String cleanStatus;
    private String cleanMode;

    public String getCleanMode() {
        return cleanMode;
    }

    public String getCleanArea() {
        return cleanArea;
    }

    public String getCleanTime() {
        return cleanTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public String getCleanStatus() {
        return cleanStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setCleanMode(String cleanMode) {
        this.cleanMode = cleanMode;
    }

    public void setCleanArea(String cleanArea) {
        this.cleanArea = cleanArea;
    }

    public void setCleanTime(String cleanTime) {
        this.cleanTime = cleanTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCleanStatus(String cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // Prints pid, the ids, the times and the area but not cleanStatus or cleanMode, so those
        // two never show up in this output.
        return "DeviceRecordBean{" +
                "pid='" + pid + '\'' +
                ", recordId='" + recordId + '\'' +
                ", subRecordId=" + subRecordId +
                ", cleanTime='" + cleanTime + '\'' +
                ", cleanArea='" + cleanArea + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
