/*
 * Groups a list of AmSwTimer entries with version and count values that can be set but not read
 * back; count is never derived from timers.
 */
package com.dravonix.amicrosweeper.logic.hoslam.bean;

import java.util.List;

public class AmSwLocalTimingBean {
    private int version;
    private int count;
    private List<AmSwTimer> timers;

    public List<AmSwTimer> getTimers() {
        return timers;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimers(List<AmSwTimer> timers) {
        this.timers = timers;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
