// Stand-in for the pattern-lock library com.github.ihsg.patternlocker (not served by the registry):
// one cell of the 3 x 3 grid, its index and centre.
package com.github.ihsg.patternlocker;

public class CellBean {
    private final int id;
    private final float x;
    private final float y;
    private final float radius;
    boolean hit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public int getId() {
        return id;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isHit() {
        return hit;
    }
}
