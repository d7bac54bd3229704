/*
 * Declares what a doodle exposes: pen, color, shape, rotation, sizes and refresh.
 */
package com.dravonix.amicrosweeper.ui.core;

public interface IDoodle {
    void refresh();
    IDoodlePen getPen();
    IDoodleColor getColor();
    IDoodleShape getShape();
    int getDoodleRotation();
    float getSize();
    float getUnitSize();
}
