/*
 * Relays each global layout callback to onLayoutChanged for the workaround instance stored in its
 * field.
 */
package com.dravonix.amicrosweeper.ui.util;

import android.view.ViewTreeObserver;

class DrawUtil$AndroidBug5497Workaround$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    DrawUtil.AndroidBug5497Workaround workaround;

    @Override
    public void onGlobalLayout() {
        DrawUtil.AndroidBug5497Workaround.onLayoutChanged(workaround);
    }
}
