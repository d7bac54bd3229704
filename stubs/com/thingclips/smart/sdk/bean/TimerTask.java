// Stand-in for the cloud SDK's TimerTask (no registry serves the SDK): the timers of one device under one task name.
package com.thingclips.smart.sdk.bean;

import java.util.List;

public class TimerTask {
    private String timerName;
    private int timerTaskStatus;
    private List<Timer> timerList;

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public int getTimerTaskStatus() {
        return timerTaskStatus;
    }

    public void setTimerTaskStatus(int timerTaskStatus) {
        this.timerTaskStatus = timerTaskStatus;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }

    public void setTimerList(List<Timer> timerList) {
        this.timerList = timerList;
    }
}
