// Stand-in for the cloud SDK's Timer (no registry serves the SDK): one timer of a device. value holds the dps it sets, as JSON; status 1 is open.
package com.thingclips.smart.sdk.bean;

public class Timer {
    private String timerId;
    private String time;
    private String loops;
    private String value;
    private String remark;
    private int status;
    private boolean appPush;

    public String getTimerId() {
        return timerId;
    }

    public void setTimerId(String timerId) {
        this.timerId = timerId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAppPush() {
        return appPush;
    }

    public void setAppPush(boolean appPush) {
        this.appPush = appPush;
    }

    public boolean isOpen() {
        return status == 1;
    }
}
