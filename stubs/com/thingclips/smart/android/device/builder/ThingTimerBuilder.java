// Stand-in for the cloud SDK's ThingTimerBuilder (no registry serves the SDK): what the app sends to
// add or change a timer. actions is JSON: {"dps": {dpId: value}, "time": "HH:mm"}.
package com.thingclips.smart.android.device.builder;

import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;

public class ThingTimerBuilder {
    private String taskName;
    private String devId;
    private TimerDeviceTypeEnum deviceType;
    private String actions;
    private String loops;
    private String aliasName;
    private int status;
    private boolean appPush;
    private long timerId;

    public String getTaskName() {
        return taskName;
    }

    public String getDevId() {
        return devId;
    }

    public TimerDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public String getActions() {
        return actions;
    }

    public String getLoops() {
        return loops;
    }

    public String getAliasName() {
        return aliasName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAppPush() {
        return appPush;
    }

    public long getTimerId() {
        return timerId;
    }

    public static class Builder {
        private final ThingTimerBuilder b = new ThingTimerBuilder();

        public Builder taskName(String taskName) {
            b.taskName = taskName;
            return this;
        }

        public Builder devId(String devId) {
            b.devId = devId;
            return this;
        }

        public Builder deviceType(TimerDeviceTypeEnum deviceType) {
            b.deviceType = deviceType;
            return this;
        }

        public Builder actions(String actions) {
            b.actions = actions;
            return this;
        }

        public Builder loops(String loops) {
            b.loops = loops;
            return this;
        }

        public Builder aliasName(String aliasName) {
            b.aliasName = aliasName;
            return this;
        }

        public Builder status(int status) {
            b.status = status;
            return this;
        }

        public Builder appPush(boolean appPush) {
            b.appPush = appPush;
            return this;
        }

        public Builder timerId(long timerId) {
            b.timerId = timerId;
            return this;
        }

        public ThingTimerBuilder build() {
            return b;
        }
    }
}
