/*
 * Layout listener that forwards each global layout pass to onLayoutChanged, using the workaround
 * stored in its field.
 */
package com.dravonix.hoslam.base.old;

import android.view.ViewTreeObserver;

class AndroidBug5497Workaround$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    AndroidBug5497Workaround workaround;

    @Override
    public void onGlobalLayout() {
        AndroidBug5497Workaround.onLayoutChanged(workaround);
    }
}
