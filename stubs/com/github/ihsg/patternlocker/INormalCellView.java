// Stand-in for the pattern-lock library com.github.ihsg.patternlocker (not served by the registry).
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

/** Draws a cell not yet touched. */
public interface INormalCellView {
    void draw(Canvas canvas, CellBean cellBean);
}
