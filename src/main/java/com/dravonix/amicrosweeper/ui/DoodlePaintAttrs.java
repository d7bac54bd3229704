/*
 * Holds a doodle's color, pen, shape and stroke width behind getters. Nothing here sets them, so a
 * new instance returns null for each reference and 0 for the width.
 */
package com.dravonix.amicrosweeper.ui;

import com.dravonix.amicrosweeper.ui.core.IDoodleColor;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;

public class DoodlePaintAttrs {

    private IDoodleColor color;
    private IDoodlePen pen;
    private IDoodleShape shape;
    //画笔大小
    private float width;

    public DoodlePaintAttrs() {

    }

    public IDoodleColor getColor() {
        return color;
    }

    public IDoodlePen getPen() {
        return pen;
    }

    public IDoodleShape getShape() {
        return shape;
    }

    public float getWidth() {
        return width;
    }

}
