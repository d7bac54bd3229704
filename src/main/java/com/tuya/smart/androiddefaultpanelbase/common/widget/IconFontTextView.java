package com.tuya.smart.androiddefaultpanelbase.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A text view that shows an icon by its key ("icon-dp_right", ...) as a glyph; an unknown key
 * shows a dot, an empty one nothing.
 */
public class IconFontTextView extends AppCompatTextView {
    private static final Map<String, String> GLYPHS = new HashMap<>();

    static {
        GLYPHS.put("icon-dp_right", "\u203A");
        GLYPHS.put("icon-dp_mode", "\u25C6");
        GLYPHS.put("icon-dp_power", "\u23FB");
    }

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(String key) {
        if (key == null || key.isEmpty()) {
            setText("");
            return;
        }
        String glyph = GLYPHS.get(key);
        setText(glyph == null ? "\u2022" : glyph);
    }
}
