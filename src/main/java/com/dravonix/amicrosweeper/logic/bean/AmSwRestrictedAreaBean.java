/*
 * Lists restricted polygons, each with a mode, a vertex list and name fields. The count and the
 * list are set separately, so this class does not keep polygonNumber equal to polygons.size().
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.PointF;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Restricted areas; a polygon's mode is 0 no-go, 1 no-sweep, 2 no-mop.
 */
@Keep
public class AmSwRestrictedAreaBean {
    private int polygonNumber;
    private List<Polygon> polygons;

    public int getPolygonNumber() {
        return polygonNumber;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void setPolygonNumber(int polygonNumber) {
        this.polygonNumber = polygonNumber;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    @Keep
    public static class Polygon {
        /**
         * A raw int with no check against the three modes listed above.
         */
        private int mode;
        /**
         * Like polygonNumber, vertexNumber is set apart from its list; type, name and nameLength
         * can be set but not read here.
         */
        private int vertexNumber;
        private List<PointF> vertices;
        private int type;
        private String name;
        private int nameLength;

        public int getMode() {
            return mode;
        }

        public int getVertexNumber() {
            return vertexNumber;
        }

        public List<PointF> getVertices() {
            return vertices;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setVertexNumber(int vertexNumber) {
            this.vertexNumber = vertexNumber;
        }

        public void setVertices(List<PointF> vertices) {
            this.vertices = vertices;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameLength(int nameLength) {
            this.nameLength = nameLength;
        }
    }
}
