/*
 * Serializable holder for one saved floor: the map name and path used to download it, the
 * downloaded map bytes, floor id, file name, sort order, timestamp and floor name, all set and
 * read through plain getters and setters with no checks.
 */
package com.dravonix.hoslam.sweeper.floor.bean;

import java.io.Serializable;

public class MultiFloorBean implements Serializable{

    private String mapName;

    /**
     * Stays null until a download sets it. The setter stores the caller's array itself, so later
     * changes to that array show here.
     */
    private byte[] mapData;

    private String mapPath;

    /**
     * The management screen matches downloads to beans by this id, and the editing screen sends it
     * when renaming; it is 0 until set.
     */
    private int floorId;

    private String fileName;

    private int sortOrder;

    private long timestamp;

    private String floorName;

    public byte[] getMapData() {
        return mapData;
    }

    public String getMapPath() {
        return mapPath;
    }

    public String getMapName() {
        return mapName;
    }

    public int getFloorId() {
        return floorId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFloorName() {
        return floorName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMapData(byte[] mapData) {
        this.mapData = mapData;
    }

    public void setMapPath(String mapPath) {
        this.mapPath = mapPath;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
