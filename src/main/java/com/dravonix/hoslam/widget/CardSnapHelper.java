package com.dravonix.hoslam.widget;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the robot card list so that, after a drag or fling, the card nearest the middle comes to
 * rest at the centre of the list.
 */
public class CardSnapHelper extends LinearSnapHelper {
}
