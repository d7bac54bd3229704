/*
 * Contract for a pen that sets up a Paint for an item, draws itself on a canvas, and copies
 * itself.
 */
package com.dravonix.amicrosweeper.ui.core;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IDoodlePen {
    void applyPen(IDoodleItem doodleItem, Paint paint);

    void drawPen(Canvas canvas, IDoodle doodle);

    IDoodlePen copy();
}
