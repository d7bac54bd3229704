/*
 * Holds the settings used to render a map: colors for the background, blocks, bottom and areas,
 * icon resources and sizes for the robot and the charger, the radii and dashed border of their
 * forbidden areas, a bitmap scale factor, and a ready-made Paint for the route. The constructor
 * configures only the route Paint; every other value is a field default that a caller can override
 * through its setter. Getters return the stored arrays, PathEffect and Paint themselves, so the
 * code that configures this object and the code that reads it share one mutable set of settings.
 */
package com.dravonix.amicrosweeper.logic.base;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;

import androidx.annotation.Keep;

import com.dravonix.amicrosweeper.R;

/**
 * 地图渲染的配置类
 */
@Keep
public class AmSwMapView {
    /**
     * Letters used as area labels, indexed from 0: index 0 gives "A" and index 25 gives "Z". Any
     * index of 26 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] AREA_UNNAMED = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /** 地图单位 */
    private int unit = 20;
    /** 地图背景色 */
    private int mapBackgroundColor = Color.WHITE;
    /** 地图块颜色 */
    private int mapBlockColor = 0xFF2CA5FB;
    /** 地图底部颜色 */
    private int mapBottomColor = 0xFFD0E3FA;
    /** 区域颜色组 */
    private int[] areaColors = new int[]{
            0xFFFDF3BF, 0xFFFDCFCA, 0xFFBAF2E8,
            0xFFD9F1BF, 0xFFF4E2EC, 0xFFE8DEFC,
            0xFFF5DEB3, 0xFFFFE4E1, 0xFFB4EEC4,
            0xFFE0EEEE, 0xFFFFDBFF, 0xFFEEEED1,
    };
    /** 区域高亮颜色组 */
    private int[] areaHighlightColors = new int[]{mapBlockColor};
    /** 是否使用带 face 的机器人图标 */
    private boolean withFace = true;
    /** 开启 withFace 时的机器人图标 */
    private int sweeperIconWithFace = R.mipmap.T;
    /** 机器人图标 */
    private int sweeperIcon = R.mipmap.S;
    /** 机器人图标的尺寸大小 */
    private float sweeperSize = 34f;
    /** 机器人禁区半径 */
    private float sweeperForbidAreaRadius = 100f;
    /** 机器人禁区半径倍数 */
    private float sweeperForbidAreaRadiusMultiple = 1.5f;
    /** 充电桩使用的图标 */
    private int chargerIcon = R.mipmap.a;
    /** 充电桩图标尺寸 */
    private float chargerSize = 30f;
    /** 充电桩禁区边框宽度 */
    private float chargerForbidAreaBorderWidth = 2f;
    /** 充电桩禁区边框颜色 */
    private int chargerForbidAreaBorderColor = 0xFFB5B5B5;
    /** 充电桩禁区边框的虚线效果 */
    private PathEffect chargerForbidAreaBorderPathEffect = new DashPathEffect(new float[]{12, 12}, 0);
    /** 充电桩禁区半径 */
    private float chargerForbidAreaRadius = 100f;
    /** 充电桩禁区半径倍数 */
    private float chargerForbidAreaRadiusMultiple = 1.5f;
    /** 充电桩禁区的填充颜色 */
    private int chargerForbidAreaColor = 0x1A000000;
    /** 位图缩放倍数 */
    private int bitmapScale = 5;
    /** 是否隐藏路线 */
    private boolean hideRoute = false;
    /** 路线的绘制画笔paint */
    private Paint routePaint = new Paint();
    /** 地图渲染类型 */
    private int mapRenderType = 0;
    /** 是否使用常规渲染 */
    private boolean useNormal = false;

    /**
     * Configures the Paint that the field initializer created. setRoutePaint later replaces this
     * object outright, so a Paint passed there keeps none of these settings unless it sets them
     * itself.
     */
    public AmSwMapView() {
        // 初始化默认路线的笔触
        routePaint.setColor(Color.WHITE);
        // 设置描边的宽度,这里为默认值 2px
        routePaint.setStrokeWidth(2);
        // 开启抗锯齿
        routePaint.setAntiAlias(true);
        // 只描边
        routePaint.setStyle(Paint.Style.STROKE);
        //设置拐角圆滑
        CornerPathEffect cornerPath = new CornerPathEffect(5);
        // A CornerPathEffect with radius 5 rounds each sharp joint of the route path into a small
        // arc, so a route made of straight segments is drawn without hard corners.
        routePaint.setPathEffect(cornerPath);
        //开启抖动
        routePaint.setDither(true);
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes the colors that every
     * later reader of this object sees. The default holds twelve colors.
     */
    public int[] getAreaColors() {
        return areaColors;
    }

    /**
     * By default this is a one-element array holding the block color value that existed when the
     * field was initialized.
     */
    public int[] getAreaHighlightColors() {
        return areaHighlightColors;
    }

    public int getBitmapScale() {
        return bitmapScale;
    }

    public int getChargerForbidAreaBorderColor() {
        return chargerForbidAreaBorderColor;
    }

    /**
     * The default dashes the border with 12 units drawn and then 12 left blank, starting at phase
     * 0 and repeating along the whole outline. Each call returns the same PathEffect instance.
     */
    public PathEffect getChargerForbidAreaBorderPathEffect() {
        return chargerForbidAreaBorderPathEffect;
    }

    public float getChargerForbidAreaBorderWidth() {
        return chargerForbidAreaBorderWidth;
    }

    /**
     * The default 0x1A000000 is black with alpha 0x1A, that is 26 of 255 or about 10% opacity, so
     * the fill only lightly tints what lies beneath it.
     */
    public int getChargerForbidAreaColor() {
        return chargerForbidAreaColor;
    }

    public float getChargerForbidAreaRadius() {
        return chargerForbidAreaRadius;
    }

    /**
     * The radius (default 100) and its multiple (default 1.5) are stored separately, and this
     * class never multiplies them. A combined size such as 100 × 1.5 = 150 is left to whoever
     * reads both values.
     */
    public float getChargerForbidAreaRadiusMultiple() {
        return chargerForbidAreaRadiusMultiple;
    }

    public int getChargerIcon() {
        return chargerIcon;
    }

    public float getChargerSize() {
        return chargerSize;
    }

    public int getMapBackgroundColor() {
        return mapBackgroundColor;
    }

    public int getMapBlockColor() {
        return mapBlockColor;
    }

    public int getMapBottomColor() {
        return mapBottomColor;
    }

    public int getMapRenderType() {
        return mapRenderType;
    }

    /**
     * Returns the live Paint, so a caller that changes its color or width alters the route style
     * for every later use of this object.
     */
    public Paint getRoutePaint() {
        return routePaint;
    }

    public float getSweeperForbidAreaRadius() {
        return sweeperForbidAreaRadius;
    }

    /**
     * As with the charger, the radius (default 100) and the multiple (default 1.5) are only stored
     * side by side; nothing here combines them.
     */
    public float getSweeperForbidAreaRadiusMultiple() {
        return sweeperForbidAreaRadiusMultiple;
    }

    public int getSweeperIcon() {
        return sweeperIcon;
    }

    public int getSweeperIconWithFace() {
        return sweeperIconWithFace;
    }

    public float getSweeperSize() {
        return sweeperSize;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isHideRoute() {
        return hideRoute;
    }

    public boolean isWithFace() {
        return withFace;
    }

    /**
     * Stores the caller's array reference without copying it. A null or empty array is accepted as
     * it is.
     */
    public void setAreaColors(int[] areaColors) {
        this.areaColors = areaColors;
    }

    public void setAreaHighlightColors(int[] areaHighlightColors) {
        this.areaHighlightColors = areaHighlightColors;
    }

    public void setBitmapScale(int bitmapScale) {
        this.bitmapScale = bitmapScale;
    }

    public void setChargerForbidAreaBorderColor(int chargerForbidAreaBorderColor) {
        this.chargerForbidAreaBorderColor = chargerForbidAreaBorderColor;
    }

    public void setChargerForbidAreaBorderPathEffect(PathEffect chargerForbidAreaBorderPathEffect) {
        this.chargerForbidAreaBorderPathEffect = chargerForbidAreaBorderPathEffect;
    }

    public void setChargerForbidAreaBorderWidth(float chargerForbidAreaBorderWidth) {
        this.chargerForbidAreaBorderWidth = chargerForbidAreaBorderWidth;
    }

    public void setChargerForbidAreaColor(int chargerForbidAreaColor) {
        this.chargerForbidAreaColor = chargerForbidAreaColor;
    }

    public void setChargerForbidAreaRadius(float chargerForbidAreaRadius) {
        this.chargerForbidAreaRadius = chargerForbidAreaRadius;
    }

    public void setChargerForbidAreaRadiusMultiple(float chargerForbidAreaRadiusMultiple) {
        this.chargerForbidAreaRadiusMultiple = chargerForbidAreaRadiusMultiple;
    }

    public void setChargerIcon(int chargerIcon) {
        this.chargerIcon = chargerIcon;
    }

    public void setChargerSize(float chargerSize) {
        this.chargerSize = chargerSize;
    }

    public void setHideRoute(boolean hideRoute) {
        this.hideRoute = hideRoute;
    }

    public void setMapBackgroundColor(int mapBackgroundColor) {
        this.mapBackgroundColor = mapBackgroundColor;
    }

    /**
     * Changing the block color here leaves areaHighlightColors unchanged. Its default array copied
     * the old int value when the fields were initialized in declaration order.
     */
    public void setMapBlockColor(int mapBlockColor) {
        this.mapBlockColor = mapBlockColor;
    }

    public void setMapBottomColor(int mapBottomColor) {
        this.mapBottomColor = mapBottomColor;
    }

    public void setMapRenderType(int mapRenderType) {
        this.mapRenderType = mapRenderType;
    }

    /**
     * Replaces the Paint that the constructor configured. A null passed here is stored and later
     * returned by getRoutePaint.
     */
    public void setRoutePaint(Paint routePaint) {
        this.routePaint = routePaint;
    }

    public void setSweeperForbidAreaRadius(float sweeperForbidAreaRadius) {
        this.sweeperForbidAreaRadius = sweeperForbidAreaRadius;
    }

    public void setSweeperForbidAreaRadiusMultiple(float sweeperForbidAreaRadiusMultiple) {
        this.sweeperForbidAreaRadiusMultiple = sweeperForbidAreaRadiusMultiple;
    }

    public void setSweeperIcon(int sweeperIcon) {
        this.sweeperIcon = sweeperIcon;
    }

    public void setSweeperIconWithFace(int sweeperIconWithFace) {
        this.sweeperIconWithFace = sweeperIconWithFace;
    }

    public void setSweeperSize(float sweeperSize) {
        this.sweeperSize = sweeperSize;
    }

    /**
     * The matching getter is useNormal(), at the end of the class, rather than isUseNormal().
     */
    public void setUseNormal(boolean useNormal) {
        this.useNormal = useNormal;
    }

    public void setWithFace(boolean withFace) {
        this.withFace = withFace;
    }

    /**
     * Reads the flag written by setUseNormal. It defaults to false.
     */
    public boolean useNormal() {
        return useNormal;
    }
}
