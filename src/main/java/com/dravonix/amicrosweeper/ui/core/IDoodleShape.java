/*
 * Contract for a shape that prepares a Paint for an item, draws itself onto a canvas for a doodle,
 * and copies itself.
 */
package com.dravonix.amicrosweeper.ui.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodleShape {
    void applyShape(IDoodleItem doodleItem, Paint paint);

    void drawShape(Canvas canvas, IDoodle doodle);

    IDoodleShape copy();
}
