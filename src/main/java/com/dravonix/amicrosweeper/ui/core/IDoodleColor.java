/*
 * Contract for a color that configures a Paint for an item and copies itself.
 */
package com.dravonix.amicrosweeper.ui.core;

import android.graphics.Paint;

public interface IDoodleColor {
    void applyColor(IDoodleItem doodleItem, Paint paint);
    IDoodleColor copy();
}
