/*
 * Holds the style of area labels: the label text, colors for the normal and selected states, the
 * size and spacing of the icon circles beside the name, switches for which parts are shown, and
 * maps from an integer key to an icon resource. The constructor needs a Context only to read the
 * default label text from resources. It also fills all four icon maps, so they are ready as soon
 * as the object exists. The level maps use keys 0 to 4 and the badge maps use keys 0 to 3.
 */
package com.dravonix.amicrosweeper.logic.base;

import android.content.Context;

import com.dravonix.amicrosweeper.R;

import java.util.HashMap;
import java.util.Map;

public class AmSwTagView {
    /** 标签文字 */
    private String tagLabel;
    /** 标签图标的缩放倍数 */
    private float iconScale = 1;
    /** 标签的圆角半径 */
    private float tagCornerRadius = 10;

    /** 标签内边距 */
    private float tagPadding = 4;
    /** 标签边框宽度 */
    private float tagStrokeWidth = 2;
    /** Added to the icon radius to give half the tag height */
    private float tagVerticalPadding = 1f;
    /** 标签外边距倍数 */
    private float tagMarginScale = 1f;

    /** 标签背景色 */
    private int tagBackgroundColor = 0x67C1B9D1;
    /** 选中标签的背景色 */
    private int highlightColor = 0xFFFFFFFF; // 白色
    /** 标签文字大小(像素) */
    private float tagTextSize = 6; // 文字大小
    /** 标签文字色 */
    private int textColor = 0xFFFFFFFF;
    /** 选中标签的文字色 */
    private int textHighlightColor = 0xFF2CA5FB;

    /** Diameter of the icon circle */
    private float iconDiameter = 8f;
    /** 图标圆圈的颜色 */
    private int iconColor = 0x67C9C5DA;
    /** 选中标签的图标圆圈颜色 */
    private int iconHighlightColor = 0xFFEBF3FE;

    /** Side of the square icon bitmap */
    private float iconSize = 6;
    /** Offset of the icon bitmap from the left edge of its circle */
    private float iconOffset = 1;
    /** Gap between the name and the first icon circle, and between icon circles */
    private float iconSpacing = 1.0f;

    /** 是否显示区域名称 */
    private boolean nameVisible = true;
    /** 是否显示区域吸力 */
    private boolean suctionVisible = true;
    /** 是否显示区域水量 */
    private boolean waterVisible = true;
    /** 是否显示区域清扫顺序 */
    private boolean orderVisible = false;

    /** 自定义图标 */
    private int levelIcon0 = R.mipmap.O;
    /**
     * These resource ids have no setters. Their only use is that the constructor copies them into
     * the level maps, so changing one after construction would not change the maps.
     */
    private int levelIcon1 = R.mipmap.K;
    private int levelIcon2 = R.mipmap.M;
    private int levelIcon3 = R.mipmap.Q;
    private int levelIcon4 = R.mipmap.I;
    private int levelAltIcon0 = R.mipmap.P;
    private int levelAltIcon1 = R.mipmap.L;
    private int levelAltIcon2 = R.mipmap.N;
    private int levelAltIcon3 = R.mipmap.R;
    private int levelAltIcon4 = R.mipmap.J;
    /** 自定义图标 */
    private Map<Integer, Integer> levelIconMap = new HashMap<>();
    /**
     * The alternate level map has a getter but no setter. setLevelIconMap swaps only the primary
     * map, and the alternate map keeps its constructor contents unless it is changed in place.
     */
    private Map<Integer, Integer> levelAltIconMap = new HashMap<>();
    /** 徽标图标的id */
    private int badgeIcon0 = R.mipmap.a0;
    /**
     * Badge ids are handled like the level ids: the constructor copies them into the badge maps,
     * and nothing reads the fields afterwards.
     */
    private int badgeIcon1 = R.mipmap.U;
    private int badgeIcon2 = R.mipmap.W;
    private int badgeIcon3 = R.mipmap.Y;
    private int badgeAltIcon0 = R.mipmap.b0;
    private int badgeAltIcon1 = R.mipmap.V;
    private int badgeAltIcon2 = R.mipmap.X;
    private int badgeAltIcon3 = R.mipmap.Z;
    /** 徽标图标 */
    private Map<Integer, Integer> badgeIconMap = new HashMap<>();
    /**
     * Like the alternate level map, this map can only be read, and changed in place, through its
     * getter.
     */
    private Map<Integer, Integer> badgeAltIconMap = new HashMap<>();

    /**
     * context must be non-null, because getString is called on it at once, before any map is
     * filled.
     */
    public AmSwTagView(Context context) {
        // The default label comes from a string resource, so it reflects the locale current at
        // construction. Later locale changes are not picked up unless setTagLabel is called.
        tagLabel = context.getString(R.string.C);
        // Both level maps get keys 0 to 4. HashMap.get with any other key, such as 5, returns
        // null, and unboxing that to int throws.
        levelIconMap.put(0, levelIcon0);
        levelIconMap.put(1, levelIcon1);
        levelIconMap.put(2, levelIcon2);
        levelIconMap.put(3, levelIcon3);
        levelIconMap.put(4, levelIcon4);
        levelAltIconMap.put(0, levelAltIcon0);
        levelAltIconMap.put(1, levelAltIcon1);
        levelAltIconMap.put(2, levelAltIcon2);
        levelAltIconMap.put(3, levelAltIcon3);
        levelAltIconMap.put(4, levelAltIcon4);

        // The badge maps stop at key 3, one key fewer than the level maps.
        badgeIconMap.put(0, badgeIcon0);
        badgeIconMap.put(1, badgeIcon1);
        badgeIconMap.put(2, badgeIcon2);
        badgeIconMap.put(3, badgeIcon3);
        badgeAltIconMap.put(0, badgeAltIcon0);
        badgeAltIconMap.put(1, badgeAltIcon1);
        badgeAltIconMap.put(2, badgeAltIcon2);
        badgeAltIconMap.put(3, badgeAltIcon3);
    }

    public void setNameVisible(boolean nameVisible) {
        this.nameVisible = nameVisible;
    }

    public void setSuctionVisible(boolean suctionVisible) {
        this.suctionVisible = suctionVisible;
    }

    public void setWaterVisible(boolean waterVisible) {
        this.waterVisible = waterVisible;
    }

    public void setOrderVisible(boolean orderVisible) {
        this.orderVisible = orderVisible;
    }

    /**
     * Replaces the whole map by reference. The constructor defaults are dropped, keys missing from
     * the new map read as null, and a null map is stored as it is.
     */
    public void setLevelIconMap(Map<Integer, Integer> levelIconMap) {
        this.levelIconMap = levelIconMap;
    }

    public void setTagBackgroundColor(int tagBackgroundColor) {
        this.tagBackgroundColor = tagBackgroundColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextHighlightColor(int textHighlightColor) {
        this.textHighlightColor = textHighlightColor;
    }

    /**
     * Replaces only the primary badge map. The alternate badge map keeps its constructor contents.
     */
    public void setBadgeIconMap(Map<Integer, Integer> badgeIconMap) {
        this.badgeIconMap = badgeIconMap;
    }

    public String getTagLabel() {
        return tagLabel;
    }

    /**
     * The default 1 means no scaling.
     */
    public float getIconScale() {
        return iconScale;
    }

    public float getTagPadding() {
        return tagPadding;
    }

    /**
     * The field comment says this value is added to the icon radius to give half the tag height.
     * With the default diameter of 8, half the height is 8 / 2 + 1 = 5, so a tag is 10 high.
     */
    public float getTagVerticalPadding() {
        return tagVerticalPadding;
    }

    public float getTagCornerRadius() {
        return tagCornerRadius;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getIconHighlightColor() {
        return iconHighlightColor;
    }

    public float getIconDiameter() {
        return iconDiameter;
    }

    public float getIconSpacing() {
        return iconSpacing;
    }

    /**
     * With the defaults, a bitmap 6 wide placed 1 from the circle's left edge leaves 8 − 1 − 6 = 1
     * on the right, so it sits centered in the circle.
     */
    public float getIconOffset() {
        return iconOffset;
    }

    public float getIconSize() {
        return iconSize;
    }

    /**
     * Returns the live map. A put through it changes icons for every later reader without calling
     * a setter.
     */
    public Map<Integer, Integer> getLevelIconMap() {
        return levelIconMap;
    }

    public Map<Integer, Integer> getLevelAltIconMap() {
        return levelAltIconMap;
    }

    public int getTagBackgroundColor() {
        return tagBackgroundColor;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextHighlightColor() {
        return textHighlightColor;
    }

    public float getTagTextSize() {
        return tagTextSize;
    }

    public Map<Integer, Integer> getBadgeIconMap() {
        return badgeIconMap;
    }

    public Map<Integer, Integer> getBadgeAltIconMap() {
        return badgeAltIconMap;
    }

    public boolean isNameVisible() {
        return nameVisible;
    }

    public boolean isSuctionVisible() {
        return suctionVisible;
    }

    public boolean isWaterVisible() {
        return waterVisible;
    }

    /**
     * The name, suction and water parts default to shown, while the cleaning order defaults to
     * hidden.
     */
    public boolean isOrderVisible() {
        return orderVisible;
    }

    public void setTagLabel(String tagLabel) {
        this.tagLabel = tagLabel;
    }

    /**
     * Any float is stored, including 0 or a negative value, with no check.
     */
    public void setIconScale(float iconScale) {
        this.iconScale = iconScale;
    }
}
