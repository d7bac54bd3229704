/*
 * Geometry helpers for a polygon given as an ordered list of PointF vertices, where the closing
 * edge runs from the last vertex back to the first. centroid weights the triangles fanned from the
 * origin by their signed areas. signedDistanceToPolygon combines a ray-crossing parity test with
 * the nearest-edge distance from distanceToSegment. findPoleOfInaccessibility uses both: it tiles
 * the bounding box into square Cells, each scored when built by the signed distance of its centre,
 * and subdivides cells taken in ascending potential order.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用来计算多边形的中心点
 */
public class PolygonAlgorithmUtils {
    /**
     * Each edge from vertex i-1 to i forms a triangle with the origin; Ai is its signed area and
     * (xi+xi1)/3, (yi+yi1)/3 is its centroid, so the weighted sum over the total area gives the
     * polygon centroid. The index i runs up to size, so i % size wraps the last edge back to
     * vertex 0. Example: the square (0,0),(2,0),(2,2),(0,2) gives sumZ -4 and sums -4, -4, so the
     * centroid is (1,1). A total area of zero, as with an empty list, makes the division yield NaN
     * or infinity.
     */
    public static PointF centroid(List<PointF> polygon) {
        PointF centroid = new PointF();

        float sumX = 0, sumY = 0, sumZ = 0;

        for (int i = 1; i <= polygon.size(); i++) {
            float xi = polygon.get(i % polygon.size()).x, yi = polygon.get(i % polygon.size()).y;
            float xi1 = polygon.get(i - 1).x, yi1 = polygon.get(i - 1).y;

            float Ai = (xi * yi1 - yi * xi1) / 2;  // 每个小三角形的有向面积

            sumX = (float) (sumX + (xi + xi1) * Ai / 3.0);  // 小三角形的重心x*Ai再加和
            sumY = (float) (sumY + Ai * (yi + yi1) / 3.0);  // 小三角形的重心y*Ai再加和
            sumZ = sumZ + Ai;  // 面积加和
        }

        centroid.x = sumX / sumZ;
        centroid.y = sumY / sumZ;


        return centroid;
    }

    /**
     * Both comparators sort cells by potential in ascending order, so after a sort index 0 holds
     * the cell with the smallest potential.
     */
    private static int compareCellsByBound(Cell cell1,Cell cell2){
        return Float.compare(cell1.potential,cell2.potential);
    }
    private static int compareCellsForSort(Cell cell1,Cell cell2){
        return Float.compare(cell1.potential,cell2.potential);
    }

    /**
     * Casts a ray toward +x and counts the edges it crosses. The first test keeps only edges that
     * straddle point.y, so a horizontal edge never reaches the division; the second test requires
     * the crossing to lie right of the point. An odd count means inside and gives a positive
     * result, and an even count gives a negative one. Example: the unit square with point
     * (0.5,0.5) crosses only the right edge and returns 0.5. An empty list returns negative
     * infinity.
     */
    public static float signedDistanceToPolygon(PointF point,List<PointF> polygon){
        // Holds the plain Euclidean distance returned by distanceToSegment, not a squared value.
        float minDistanceSquared = Float.POSITIVE_INFINITY;

        int intersectionCount = 0;

        for(int i = 0; i < polygon.size();i++){
            PointF p1 = polygon.get(i);
            PointF p2 = i== polygon.size() - 1 ? polygon.get(0) : polygon.get(i+1);

            if((p1.y  > point.y) != (p2.y > point.y) && point.x < (p2.x - p1.x) * (point.y - p1.y) / (p2.y - p1.y) + p1.x){
                intersectionCount++;
            }

            float distance = distanceToSegment(point.x,point.y,p1.x,p1.y,p2.x,p2.y);
            minDistanceSquared = Math.min(minDistanceSquared,distance);
        }

        return (intersectionCount % 2 == 0) ? -minDistanceSquared : minDistanceSquared;
    }

    /**
     * Projects the point onto the line through the two endpoints, where param is the fraction of
     * the way along the segment. The branches clamp param to the nearer endpoint when it falls
     * outside 0..1. A zero-length segment keeps param at -1, so the distance to (x1,y1) is
     * returned. Example: point (1,1) with segment (0,0)-(2,0) gives param 0.5, foot (1,0) and
     * distance 1.
     */
    public static float distanceToSegment(float px,float py,float x1,float y1,float x2,float y2){
        float A = px -x1;
        float B = py -y1;
        float C = x2 - x1;
        float D = y2 - y1;

        float dot = A * C + B * D;
        float lenSq = C * C + D * D;
        float param = -1;

        if(lenSq != 0){
            param = dot / lenSq;
        }

        float xx, yy;

        if (param >= 1) {
            xx = x2;
            yy = y2;
        }
        else if (param > 0) {
            xx = x1 + param * C;
            yy = y1 + param * D;
        }
        else {
            xx = x1;
            yy = y1;
        }

        float dx = px - xx;
        float dy = py - yy;
        return (float) Math.sqrt(dx  * dx + dy * dy);
    }

    /**
     * Seeds a grid of cells and a best candidate at the centroid. A dequeued cell replaces the
     * best when its distance is larger by more than 0.1. Cells whose potential is less than 2.0
     * above the best distance are dropped. Any other cell is split into four quarters and the
     * queue is re-sorted. The result is the centre of the best cell.
     */
    public static synchronized PointF findPoleOfInaccessibility(List<PointF> polygon){
        float minX  = 0, minY = 0, maxX = 0, maxY = 0;

        for (int i = 0; i < polygon.size(); i++){
            PointF point = polygon.get(i);

            if(i == 0 || point.x < minX)  minX = point.x;
            if(i == 0 || point.y < minY)  minY = point.y;
            if(i == 0 || point.x > maxX)  maxX = point.x;
            if(i == 0 || point.y > maxY)  maxY = point.y;
        }
        float width = maxX - minX;
        float height = maxY - minY;
        // Example: a 10 by 4 bounding box gives cellSize 4 and distance 2, so x takes minX, +4 and
        // +8 while y takes only minY, which makes three cells.
        float cellSize = Math.min(width,height);
        float distance = cellSize / 2;


        List<Cell> cellQueue = new ArrayList<>();

        for(float x = minX; x < maxX; x =x +cellSize){
            for(float y = minY; y < maxY; y = y + cellSize){
                Cell cell1 = new Cell(x + distance,y + distance,distance,polygon);
                cellQueue.add(cell1);
            }
        }

        Collections.sort(cellQueue,PolygonAlgorithmUtils::compareCellsByBound);

        PointF centroid = centroid(polygon);
        Cell bestCell = new Cell(centroid.x,centroid.y,distance,polygon);

        while (cellQueue.size() > 0){
            Cell currentCell = cellQueue.get(0);
            cellQueue.remove(0);

            // Update the best cell if we found a better one
            if (currentCell.distance - bestCell.distance > 0.1f)
                bestCell = currentCell;

            // Do not drill down further if there's no chance of a better solution
            if (currentCell.potential - bestCell.distance < 2.0f)
                continue;

            // Split the cell into four cells
            distance = currentCell.halfSize / 2;

            // Each child has half the parent's halfSize and sits that far from the parent centre
            // on both axes, so the four children cover the parent exactly.
            cellQueue.add(new Cell(currentCell.centerX - distance, currentCell.centerY - distance, distance, polygon));
            cellQueue.add(new Cell(currentCell.centerX + distance, currentCell.centerY - distance, distance, polygon));
            cellQueue.add(new Cell(currentCell.centerX - distance, currentCell.centerY + distance, distance, polygon));
            cellQueue.add(new Cell(currentCell.centerX + distance, currentCell.centerY + distance, distance, polygon));

            Collections.sort(cellQueue,PolygonAlgorithmUtils::compareCellsForSort);
        }

        return new PointF(bestCell.centerX,bestCell.centerY);
    }
    /**
     * A square search cell whose distance is the signed distance of its centre, positive inside
     * the polygon. Potential adds the half-diagonal halfSize*sqrt(2), the farthest any point in
     * the cell lies from its centre.
     */
    static class Cell{

        float centerX;
        float centerY;
        float halfSize;
        float distance;
        float potential;

        Cell(float centerX, float centerY, float halfSize, List<PointF> polygon) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.halfSize = halfSize;
            this.distance = signedDistanceToPolygon(new PointF(centerX,centerY), polygon);
            this.potential = (float) (this.distance + halfSize * Math.sqrt(2));
        }
    }
}
