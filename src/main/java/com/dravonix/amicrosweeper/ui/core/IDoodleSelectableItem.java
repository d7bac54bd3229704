/*
 * Extends the item contract with selection toggling and a hit test at a point.
 */
package com.dravonix.amicrosweeper.ui.core;

public interface IDoodleSelectableItem extends IDoodleItem {
    void setSelected(boolean selected);
    boolean contains(float x, float y);
}
