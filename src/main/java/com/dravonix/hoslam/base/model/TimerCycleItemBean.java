/*
 * Holds an hour, a minute, a label and an enabled flag for one timer entry. There are no range
 * checks, so values such as hour 25 or minute -1 are stored as given.
 */
package com.dravonix.hoslam.base.model;

public class TimerCycleItemBean {
    private int hour;
    private int minute;
    private String label;
    private boolean enabled;

    public int getMinute() {
        return minute;
    }

    public String getLabel() {
        return label;
    }

    public int getHour() {
        return hour;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

}
