/*
 * A single ARGB colour applied to a paint, with an optional matrix that is carried along and
 * deep-copied.
 */
package com.dravonix.amicrosweeper.ui;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.dravonix.amicrosweeper.ui.core.IDoodleColor;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;

/**
 * 纯色颜色。
 */
public class DoodleColor implements IDoodleColor {

    private int color;
    private Matrix matrix;

    public DoodleColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Kept with the colour; the copy pen sets it to the copy offset.
     */
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public void applyColor(IDoodleItem doodleItem, Paint paint) {
        // Sets only the colour; the matrix and the item are not used here, and other paint
        // settings stay as the caller left them.
        paint.setColor(color);
    }

    @Override
    public IDoodleColor copy() {
        DoodleColor color = new DoodleColor(this.color);
        if (matrix != null) {
            // Copied into a new Matrix, so later changes to this one don't reach the copy.
            color.matrix = new Matrix(matrix);
        }
        return color;
    }
}
