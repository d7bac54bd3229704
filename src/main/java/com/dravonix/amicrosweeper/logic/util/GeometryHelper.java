/*
 * Classifies how a point, segment or polygon relate through the Intersection enum, comparing
 * floats exactly throughout. intersectPolygon tests the segment against each edge with
 * intersectSegments and, when no edge is crossed, classifies the segment's start with
 * isPointInPolygon. intersectSegments overwrites the float fields of both Lines it receives, so
 * intersectPolygon restores its segment's fields from start and end before each edge.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.graphics.PointF;

import java.util.List;

public class GeometryHelper {
    public enum Intersection {
        None,
        Tangent,
        Intersection,
        Containment
    }

    /**
     * Tangent only when the point lies on the segment. For (0,0)-(4,2), point (2,1) gives -1 ==
     * 0.5 * -2, so Tangent; collinear (6,3) is out of range, so None.
     */
    public static Intersection intersectPointLine(PointF point, Line line) {
        boolean isY = Math.min(line.startY, line.endY) <= point.y && Math.max(line.startY, line.endY) >= point.y;
        boolean isLine = false;
        if (line.startX == line.endX) {         // x相等 一个垂线
            isLine = point.x == line.startX;
            if (isLine && isY)
                return Intersection.Tangent;
            else
                return Intersection.None;
        } else {                         // 一条斜线
            float angle = (line.endY - line.startY) / (line.endX - line.startX);
            if (line.startY - point.y == angle * (line.startX - point.x))
                isLine = true;

            if (isLine && isY && Math.min(line.startX, line.endX) <= point.x && Math.max(line.startX, line.endX) >= point.x)
                return Intersection.Tangent;
            else
                return Intersection.None;
        }
    }

    /**
     * Up to two vertices are treated as empty, point or segment; larger polygons use ray casting,
     * where an odd count of crossings to the right gives Containment and hitting a vertex gives
     * Tangent.
     */
    public static Intersection isPointInPolygon(PointF point, List<PointF> vertices) {
        // 多边形顶点个数
        switch (vertices.size()) {
            case 0:
                return Intersection.None;
            case 1:
                if ((vertices.get(0).x == point.x) && (vertices.get(0).y == point.y))
                    return Intersection.Tangent;
                else
                    return Intersection.None;
            case 2:
                return intersectPointLine(point, new Line(vertices.get(0), vertices.get(1)));
            default:
                break;
        }
        int nCount = vertices.size();
        // 交点个数
        int nCross = 0;
        PointF pointA = vertices.get(0);
        if (point.equals(pointA.x, pointA.y)) {
            return Intersection.Tangent;
        }
        // i runs up to nCount so that i % nCount closes the last edge back to vertex 0.
        for (int i = 1; i <= nCount; i++) {
            PointF pointB = vertices.get(i % nCount);
            if (point.equals(pointB.x, pointB.y))
                return Intersection.Tangent;
            // The half-open y test counts a vertex shared by two edges once. For square
            // (0,0),(4,0),(4,4),(0,4) and point (2,2), only edge (4,0)-(4,4) counts, so
            // Containment; (5,2) fails every x test, so None.
            if (point.y > Math.min(pointA.y, pointB.y) && point.y <= Math.max(pointA.y, pointB.y) && point.x <= Math.max(pointA.x, pointB.x)) { // 不在射线下方
                // Horizontal edges are skipped; for the rest the edge's x at point.y is
                // interpolated, and vertical edges skip that division.
                if (pointA.y != pointB.y) {
                    // 交点在point右侧
                    if (pointA.x == pointB.x || point.x <= (point.y - pointA.y) * (pointB.x - pointA.x) / (pointB.y - pointA.y) + pointA.x) {
                        nCross++;
                    }
                }
            }
            pointA = pointB;
        }

        if (nCross % 2 == 1) {
            return Intersection.Containment;
        } else {
            return Intersection.None;
        }
    }

    /**
     * Returns only None or Intersection: degenerate segments give None and a shared endpoint gives
     * Intersection; otherwise lineB is moved into a frame where lineA runs from the origin along
     * the positive x axis to lengthBase.
     */
    public static Intersection intersectSegments(Line line1, Line line2) {
        Line lineA = line1;
        Line lineB = line2;

        if (lineA.startX == lineA.endX && lineA.startY == lineA.endY || lineB.startX == lineB.endX && lineB.startY == lineB.endY) {
            return Intersection.None;
        }

        if (lineA.startX == lineB.startX && lineA.startY == lineB.startY || lineA.startX == lineB.endX && lineA.startY == lineB.endY) {
            return Intersection.Intersection;
        }

        if (lineA.endX == lineB.startX && lineA.endY == lineB.startY || lineA.endX == lineB.endX && lineA.endY == lineB.endY) {
            return Intersection.Intersection;
        }

        //平移
        lineA.endX = lineA.endX - lineA.startX;
        // lineA.startX and startY are never changed, so they stay valid as the offset for each
        // following translation.
        lineA.endY = lineA.endY - lineA.startY;
        lineB.startX = lineB.startX - lineA.startX;
        lineB.startY = lineB.startY - lineA.startY;
        lineB.endX = lineB.endX - lineA.startX;
        lineB.endY = lineB.endY - lineA.startY;

        double lengthBase = Math.sqrt(lineA.endX * lineA.endX + lineA.endY * lineA.endY);
        double cosValue = lineA.endX / lengthBase; //cosθ值
        double sinValue = lineA.endY / lengthBase; //sinθ值

        float z1, z2;
        z1 = (float) (lineB.startY * cosValue - lineB.startX * sinValue);
        z2 = (float) (lineB.startX * cosValue + lineB.startY * sinValue);
        lineB.startX = z2;
        lineB.startY = z1;
        z1 = (float) (lineB.endY * cosValue - lineB.endX * sinValue);
        z2 = (float) (lineB.endX * cosValue + lineB.endY * sinValue);
        lineB.endX = z2;
        lineB.endY = z1;

        do {
            // lineB's ends must lie on opposite sides of the axis; collinear segments have both
            // rotated y values at 0 and give None.
            if (lineB.startY < 0 && lineB.endY < 0 || lineB.startY >= 0 && lineB.endY >= 0) {
                //旋转跟等于0的线不相交
                return Intersection.None;
            }

            // xpos is where lineB meets the axis: A (0,0)-(4,0) with B (2,-1)-(2,1) gives 2,
            // inside 0..lengthBase, so Intersection; B at x 5 gives None.
            double xpos = lineB.endX + (lineB.startX - lineB.endX) * lineB.endY / (lineB.endY - lineB.startY);
            if (xpos < 0 || xpos > lengthBase) {
                //交点在另一线的范围之外.
                return Intersection.None;
            }
        } while (false);

        return Intersection.Intersection;
    }

    /**
     * No vertices give None and one vertex a point-on-segment test; otherwise each edge, including
     * the closing one, is tested and the first crossing wins.
     */
    public static Intersection intersectPolygon(Line line, List<PointF> vertices) {
        if (vertices.size() == 0) return Intersection.None;
        else if (vertices.size() == 1) return intersectPointLine(vertices.get(0), line);
        boolean existTangent = false;
        for (int index = 0; index < vertices.size(); index++) {
            int newIndex = (index + 1) % vertices.size();

            // Restores the fields intersectSegments rewrote on the previous edge; without this,
            // later edges would be tested against a shifted segment.
            line.startX = line.start.x;
            line.startY = line.start.y;
            line.endX = line.end.x;
            line.endY = line.end.y;
            Line sideLine = new Line(vertices.get(index), vertices.get(newIndex));
            Intersection intersection = intersectSegments(line, sideLine);
            if (intersection == Intersection.Intersection) return intersection;
            else if (intersection == Intersection.Tangent) existTangent = true;
        }
        if (existTangent) return Intersection.Tangent;
        return isPointInPolygon(line.start, vertices);
    }
}
