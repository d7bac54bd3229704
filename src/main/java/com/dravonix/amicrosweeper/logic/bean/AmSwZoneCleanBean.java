/*
 * Holds top-level cistern, cleaningTimes, mode and suction ints plus a list of nested Polygon
 * records, each with its own settings, a name and a PointF vertex list. Count fields such as
 * polygonNumber, vertexNumber and nameLength are stored apart from the list or string they count,
 * and no setter keeps them in step, so whoever fills the bean must set both. Getters return the
 * stored list objects themselves, so changes made through them reach this bean.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AmSwZoneCleanBean {
    private int cistern;
    private int cleaningTimes;
    private int mode;
    /**
     * Not derived from polygons; setPolygons leaves it unchanged, so setting a three-element list
     * keeps an earlier value of 0.
     */
    private int polygonNumber;
    /**
     * Package-private, unlike the other fields, so classes in this package can read and assign it
     * directly without setPolygons.
     */
    List<Polygon> polygons;
    private int suction;

    public int getCistern() {
        return cistern;
    }

    public int getCleaningTimes() {
        return cleaningTimes;
    }

    public int getMode() {
        return mode;
    }

    public int getPolygonNumber() {
        return polygonNumber;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public int getSuction() {
        return suction;
    }

    public void setCistern(int cistern) {
        this.cistern = cistern;
    }

    public void setCleaningTimes(int cleaningTimes) {
        this.cleaningTimes = cleaningTimes;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPolygonNumber(int polygonNumber) {
        this.polygonNumber = polygonNumber;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    public void setSuction(int suction) {
        this.suction = suction;
    }

    @Keep
    public static class Polygon {
        private int cistern;
        private int count;
        private int id;
        private int localSave;
        private int mode;
        private String name;
        /**
         * Set independently of name; setName does not update it.
         */
        private int nameLength;
        private int order;
        private int suction;
        private int type;

        /**
         * Kept apart from vertices; setVertices does not update it, so the two can disagree.
         */
        private int vertexNumber;
        private List<PointF> vertices;

        public int getCistern() {
            return cistern;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public int getLocalSave() {
            return localSave;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public int getNameLength() {
            return nameLength;
        }

        public int getOrder() {
            return order;
        }

        public int getSuction() {
            return suction;
        }

        public int getType() {
            return type;
        }

        public int getVertexNumber() {
            return vertexNumber;
        }

        public List<PointF> getVertices() {
            return vertices;
        }

        public void setCistern(int cistern) {
            this.cistern = cistern;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalSave(int localSave) {
            this.localSave = localSave;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameLength(int nameLength) {
            this.nameLength = nameLength;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setSuction(int suction) {
            this.suction = suction;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVertexNumber(int vertexNumber) {
            this.vertexNumber = vertexNumber;
        }

        public void setVertices(List<PointF> vertices) {
            this.vertices = vertices;
        }
    }

}
