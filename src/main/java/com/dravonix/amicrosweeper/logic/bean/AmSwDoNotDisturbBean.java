/*
 * Holds a do-not-disturb window as separate int fields filled by setters; only the start and end
 * hour and minute can be read back, while open, cleaning and charging are write-only here.
 */
package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

/**
 * Do-not-disturb period as the robot reports it.
 */
@Keep
public class AmSwDoNotDisturbBean {
    private int open;
    /**
     * Hours and minutes are raw ints with no range check, so 22:00 to 07:00 is stored as start
     * 22/0 and end 7/0, and nothing here handles the wrap past midnight.
     */
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int cleaning;
    private int charging;

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setCleaning(int cleaning) {
        this.cleaning = cleaning;
    }

    public void setCharging(int charging) {
        this.charging = charging;
    }
}
