/*
 * Carries one decoded map: header numbers, the cell grid as a raw byte array and the list of
 * rooms, each held as set and returned unchanged. Nothing here checks that pixelData has mapWidth
 * × mapHeight bytes or that room outlines fall inside the grid. mapId can be set but not read back
 * here.
 */
package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * A parsed map frame: header values in grid cells, the grid (one byte per cell) and the rooms.
 */
@Keep
public class AmSwMapBean {
    private int version;
    private int mapId;
    private boolean editable;
    private int mapWidth;
    private int mapHeight;
    /**
     * AmSwRouter multiplies this origin by the bitmap scale and passes it with each scaled route
     * point to DravonixUtil.makePointAdd, so a wrong origin shifts the whole route.
     */
    private int mapOriginalX;
    private int mapOriginalY;
    /**
     * An int; AmSwSweeper divides its icon size by the resolution it is given, so a zero passed
     * there would divide by zero.
     */
    private int mapResolution;
    private int chargerX;
    private int chargerY;
    /**
     * len and lz4Len are kept side by side; nothing here relates either of them to the length of
     * pixelData.
     */
    private int len;
    private int lz4Len;
    private byte[] pixelData;
    private List<AmSwRoomBean> roomBeanList;

    public int getVersion() {
        return version;
    }

    public boolean isEditable() {
        return editable;
    }

    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public int getMapOriginalX() {
        return mapOriginalX;
    }

    public int getMapOriginalY() {
        return mapOriginalY;
    }

    public int getMapResolution() {
        return mapResolution;
    }

    public int getChargerX() {
        return chargerX;
    }

    public int getChargerY() {
        return chargerY;
    }

    public int getLen() {
        return len;
    }

    public int getLz4Len() {
        return lz4Len;
    }

    public byte[] getPixelData() {
        return pixelData;
    }

    public List<AmSwRoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setMapWidth(int mapWidth) {
        this.mapWidth = mapWidth;
    }

    public void setMapHeight(int mapHeight) {
        this.mapHeight = mapHeight;
    }

    public void setMapOriginalX(int mapOriginalX) {
        this.mapOriginalX = mapOriginalX;
    }

    public void setMapOriginalY(int mapOriginalY) {
        this.mapOriginalY = mapOriginalY;
    }

    public void setMapResolution(int mapResolution) {
        this.mapResolution = mapResolution;
    }

    public void setChargerX(int chargerX) {
        this.chargerX = chargerX;
    }

    public void setChargerY(int chargerY) {
        this.chargerY = chargerY;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setLz4Len(int lz4Len) {
        this.lz4Len = lz4Len;
    }

    public void setPixelData(byte[] pixelData) {
        this.pixelData = pixelData;
    }

    public void setRoomBeanList(List<AmSwRoomBean> roomBeanList) {
        this.roomBeanList = roomBeanList;
    }
}
