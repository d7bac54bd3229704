// Stand-in for the pattern-lock library com.github.ihsg.patternlocker (not served by the registry).
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

/** Draws a cell the finger has passed through. */
public interface IHitCellView {
    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
