/*
 * Serializable record of an enable flag, week, hour and minute, a map id, room and zone id lists
 * with their counts, and mode, suction, cistern and sweep-count ints. Counts such as roomCount and
 * zoomNumber sit beside the id lists and are never recomputed from them. Serializing a timer whole
 * also needs the assigned lists to be serializable.
 */
package com.dravonix.amicrosweeper.logic.hoslam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AmSwTimer implements Serializable {
    private int id;
    private boolean effectiveness;
    private int week;
    private int hour;
    private int minute;
    /**
     * mapId, zoomNumber and zoneIds have setters but no getters; mapId and zoomNumber can only be
     * seen through toString, and zoneIds not even there.
     */
    private int mapId;
    private int roomCount;
    /**
     * Starts as an empty ArrayList, so getRoomIds returns a non-null list until setRoomIds is
     * given null.
     */
    private List<Integer> roomIds = new ArrayList<>();
    private int zoomNumber;
    private int cleanMode;
    private int suction;
    private int cistern;
    private int sweepCount;
    /**
     * Unlike roomIds, stays null until setZoneIds is called.
     */
    private List<Integer> zoneIds;

    public void setZoneIds(List<Integer> zoneIds) {
        this.zoneIds = zoneIds;
    }

    public void setZoomNumber(int zoomNumber) {
        this.zoomNumber = zoomNumber;
    }

    public int getCistern() {
        return cistern;
    }

    public int getCleanMode() {
        return cleanMode;
    }

    public int getHour() {
        return hour;
    }

    public int getId() {
        return id;
    }

    public int getMinute() {
        return minute;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public List<Integer> getRoomIds() {
        return roomIds;
    }

    public int getSuction() {
        return suction;
    }

    public int getSweepCount() {
        return sweepCount;
    }

    public int getWeek() {
        return week;
    }

    public boolean isEffectiveness() {
        return effectiveness;
    }

    public void setCistern(int cistern) {
        this.cistern = cistern;
    }

    public void setCleanMode(int cleanMode) {
        this.cleanMode = cleanMode;
    }

    public void setEffectiveness(boolean effectiveness) {
        this.effectiveness = effectiveness;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomIds(List<Integer> roomIds) {
        this.roomIds = roomIds;
    }

    public void setSuction(int suction) {
        this.suction = suction;
    }

    public void setSweepCount(int sweepCount) {
        this.sweepCount = sweepCount;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Prints only the scalar fields, leaving out roomIds and zoneIds.
     */
    @Override
    public String toString() {
        return "AmSwTimer{" +
                "id=" + id +
                ", effectiveness=" + effectiveness +
                ", week=" + week +
                ", hour=" + hour +
                ", minute=" + minute +
                ", mapId=" + mapId +
                ", roomCount=" + roomCount +
                ", zoomNumber=" + zoomNumber +
                ", cleanMode=" + cleanMode +
                ", suction=" + suction +
                ", cistern=" + cistern +
                ", sweepCount=" + sweepCount +
                '}';
    }
}
