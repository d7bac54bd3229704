/*
 * Records a room-cleaning request: a pass count, a room count and a list of room ids. roomCount is
 * set separately, so it can differ from the list's size.
 */
package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Room cleaning: the rooms chosen and how many passes.
 */
@Keep
public class AmSwRoomCleanBean {
    private int cleaningTimes;
    private int roomCount;
    /**
     * Holds Integer objects, so entries can be null and compare by value only through equals or
     * unboxing.
     */
    private List<Integer> areaIdList;

    public int getCleaningTimes() {
        return cleaningTimes;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public List<Integer> getAreaIdList() {
        return areaIdList;
    }

    public void setCleaningTimes(int cleaningTimes) {
        this.cleaningTimes = cleaningTimes;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setAreaIdList(List<Integer> areaIdList) {
        this.areaIdList = areaIdList;
    }
}
