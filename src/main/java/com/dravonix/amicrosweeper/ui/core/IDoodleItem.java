/*
 * Contract for one drawable item on a doodle: it tracks visibility, selection, lock state,
 * rotation about a pivot and position, draws itself and its selection onto a Canvas, and links
 * back to its doodle, pen, color and shape.
 */
package com.dravonix.amicrosweeper.ui.core;

import android.graphics.Canvas;
import android.graphics.PointF;

public interface IDoodleItem {
    void setVisible(boolean visible);

    boolean isVisible();

    void setRotation(float rotation);

    void draw(Canvas canvas);

    boolean isSelected();

    void refresh();

    float getPivotX();

    IDoodleColor getColor();

    IDoodlePen getPen();

    IDoodleShape getShape();

    float getPivotY();

    boolean isLocked();

    IDoodle getDoodle();

    void invalidate();

    float getRotation();

    void translate(float dx, float dy);

    void drawSelection(Canvas canvas);

    PointF getPosition();
}
