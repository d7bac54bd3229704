/*
 * Holds the display settings for routes in two layers. Public static fields form one shared set of
 * values for every route drawing in the process. Per-instance fields hold visibility and the
 * point, line and corner radii. Changing a static field through any reference changes it for all
 * readers at once. Each AmSwPathView keeps its own instance fields.
 */
package com.dravonix.amicrosweeper.logic.base;

/**
 * 路线的显示配置
 */
public class AmSwPathView {
    /** 路线绘制 - 路线最多点个数 */
    public static int routeCapacity = 200;
    /** 路线绘制 - 最小线段数 */
    public static int routeMinSegments = 20;
    /** 路线绘制 - 起点图标大小 */
    public static float routeStartSize = 15f;
    /** 路线绘制 - 步进图标大小 */
    public static float routeStepSize = 15f;
    /** 路线绘制 - 尾点图标大小 */
    public static float routeEndSize = 15f;
    /** 路线绘制 - 转弯图标大小 */
    public static float routeTurnSize = 15f;
    /** 路线绘制 - 路线线宽 */
    public static float routeStrokeWidth = 10f;
    /** 路线绘制 - 路线颜色 */
    public static int routeColor = 0xFF626262;

    /** 路线绘制 - 路线样式 */
    public static int routeStyle = 1;
    /** 路线绘制 - 路线点大小 */
    public static float routeDotSize = 8f;
    /** 路线绘制 - 路线点与点的间隔距离 */
    public static float routeDotSpacing = 10.0f;

    /** 路线绘制 - 路线箭头尺寸 */
    public static float routeArrowSize = 20.0f;
    /** 路线绘制 - 路线点的最大限制 */
    public static int routeLimit = 200;
    /** 路线绘制 - 最大线段数 */
    public static int routeMaxSegments = 20;
    /** 路线的边框宽度 */
    public static float routeBorderWidth = 15f;

    /**
     * Path visibility for this instance. It is set independently of routeHidden; the two flags
     * have no link to each other.
     */
    private boolean pathVisible = true;
    /**
     * All three radii default to 8 and are stored as plain ints with no range check.
     */
    private int pointRadius = 8;
    private int lineRadius = 8;
    private int cornerRadius = 8;
    /**
     * This flag is public and also exposed through isRouteHidden and setRouteHidden. Writing the
     * field directly has the same effect as calling the setter.
     */
    public boolean routeHidden = false;

    public AmSwPathView() {
    }

    public int getPointRadius() {
        return pointRadius;
    }

    public int getLineRadius() {
        return lineRadius;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public boolean isRouteHidden() {
        return routeHidden;
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
    }

    public void setLineRadius(int lineRadius) {
        this.lineRadius = lineRadius;
    }

    public void setRouteHidden(boolean routeHidden) {
        this.routeHidden = routeHidden;
    }

    public void setPathVisible(boolean pathVisible) {
        this.pathVisible = pathVisible;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public boolean isPathVisible() {
        return pathVisible;
    }
}
