/*
 * Holds one room's cleaning settings, two outlines and a label point as plain fields with getters
 * and setters. It also has two count fields, pointCount and innerPointCount, which have setters
 * only and are not checked against either list. selected is a mutable flag, so the same bean can
 * be marked and unmarked without rebuilding it.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One room of a map frame: its settings, outline (grid cells) and label point.
 */
@Keep
public class AmSwRoomBean {
    private int roomId;
    private int cleaningOrder;
    private int cleaningTimes;
    private int moppingTimes;
    private int colorNumber;
    private int suction;
    /**
     * suction, waterTank and yShapedMopping are raw ints with no range check here.
     */
    private int waterTank;
    private int yShapedMopping;
    private int pointCount;
    private int innerPointCount;
    /**
     * cleaningProhibited and moppingProhibited are separate flags, so a room can block one and
     * allow the other.
     */
    private boolean cleaningProhibited;
    private boolean moppingProhibited;
    /**
     * Defaults to false, like the two prohibition flags, until its setter runs.
     */
    private boolean selected;
    private String roomName;
    /**
     * Both vertex lists are stored as given, null included, and their points are not copied, so
     * later edits to the caller's PointF objects change the outline.
     */
    private List<PointF> vertexList;
    private List<PointF> outsideVertexList;
    /**
     * A single point kept apart from the outlines; nothing here derives it from vertexList, so it
     * stays null unless set.
     */
    private PointF centerPoint;

    public int getRoomId() {
        return roomId;
    }

    public int getCleaningOrder() {
        return cleaningOrder;
    }

    public int getCleaningTimes() {
        return cleaningTimes;
    }

    public int getMoppingTimes() {
        return moppingTimes;
    }

    public int getColorNumber() {
        return colorNumber;
    }

    public int getSuction() {
        return suction;
    }

    public int getWaterTank() {
        return waterTank;
    }

    public int getyShapedMopping() {
        return yShapedMopping;
    }

    public boolean isCleaningProhibited() {
        return cleaningProhibited;
    }

    public boolean isMoppingProhibited() {
        return moppingProhibited;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<PointF> getVertexList() {
        return vertexList;
    }

    public List<PointF> getOutsideVertexList() {
        return outsideVertexList;
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setCleaningOrder(int cleaningOrder) {
        this.cleaningOrder = cleaningOrder;
    }

    public void setCleaningTimes(int cleaningTimes) {
        this.cleaningTimes = cleaningTimes;
    }

    public void setMoppingTimes(int moppingTimes) {
        this.moppingTimes = moppingTimes;
    }

    public void setColorNumber(int colorNumber) {
        this.colorNumber = colorNumber;
    }

    public void setSuction(int suction) {
        this.suction = suction;
    }

    public void setWaterTank(int waterTank) {
        this.waterTank = waterTank;
    }

    public void setyShapedMopping(int yShapedMopping) {
        this.yShapedMopping = yShapedMopping;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setInnerPointCount(int innerPointCount) {
        this.innerPointCount = innerPointCount;
    }

    public void setCleaningProhibited(boolean cleaningProhibited) {
        this.cleaningProhibited = cleaningProhibited;
    }

    public void setMoppingProhibited(boolean moppingProhibited) {
        this.moppingProhibited = moppingProhibited;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setVertexList(List<PointF> vertexList) {
        this.vertexList = vertexList;
    }

    public void setOutsideVertexList(List<PointF> outsideVertexList) {
        this.outsideVertexList = outsideVertexList;
    }

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
    }
}
