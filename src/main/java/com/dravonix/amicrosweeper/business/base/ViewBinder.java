/*
 * Static helper whose attachView accepts any AmSwView but has an empty body, so calling it has no
 * effect.
 */
package com.dravonix.amicrosweeper.business.base;

public final class ViewBinder {

    public static void attachView(AmSwView v) {
    }
}
