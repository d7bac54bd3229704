/*
 * Holds a name, an int count and start and end time strings. Name and count can only be written,
 * while both times have getters and setters.
 */
package com.dravonix.hoslam.base.model;

public class DpRecordBean {
    private String name;
    private int count;
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
