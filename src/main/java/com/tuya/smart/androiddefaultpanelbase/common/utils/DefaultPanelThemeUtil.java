/*
 * Keeps one shared theme colour that init sets from a colour string and getThemeColor reads back.
 */
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.graphics.Color;

/**
 * The panel's theme colour: the panel bean's theme ("#RRGGBB") or the default one.
 */
public class DefaultPanelThemeUtil {
    public static final int DEFAULT_THEME_COLOR = 0xFF1989FA;
    private static final DefaultPanelThemeUtil INSTANCE = new DefaultPanelThemeUtil();
    private int themeColor = DEFAULT_THEME_COLOR;

    public static DefaultPanelThemeUtil getInstance() {
        return INSTANCE;
    }

    public void init(String theme) {
        // Reset first, so an empty, null or unreadable theme leaves the default rather than an
        // earlier panel's colour.
        themeColor = DEFAULT_THEME_COLOR;
        if (theme == null || theme.isEmpty()) return;
        try {
            themeColor = Color.parseColor(theme);
        } catch (IllegalArgumentException e) {
            LogUtil.e("DefaultPanelThemeUtil", "unknown theme " + theme);
        }
    }

    public int getThemeColor() {
        return themeColor;
    }
}
