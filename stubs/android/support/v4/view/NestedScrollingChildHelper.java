// Stand-in for the Android support library class of this name (com.android.support, not served
// by the registry), which SmartRefreshLayout 2.0.5 was built against; it forwards to AndroidX.
package android.support.v4.view;

import android.view.View;

/**
 * Each call goes to the AndroidX helper of the same name; unlike the support library class, this
 * stub has no isNestedScrollingEnabled or hasNestedScrollingParent.
 */
public class NestedScrollingChildHelper {
    private final androidx.core.view.NestedScrollingChildHelper helper;

    public NestedScrollingChildHelper(View view) {
        helper = new androidx.core.view.NestedScrollingChildHelper(view);
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
    }

    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
