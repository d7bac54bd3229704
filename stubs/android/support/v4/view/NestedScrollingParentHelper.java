// Stand-in for the Android support library class of this name (com.android.support, not served
// by the registry), which SmartRefreshLayout 2.0.5 was built against; it forwards to AndroidX.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public class NestedScrollingParentHelper {
    private final androidx.core.view.NestedScrollingParentHelper helper;

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        helper = new androidx.core.view.NestedScrollingParentHelper(viewGroup);
    }

    public void onNestedScrollAccepted(View child, View target, int axes) {
        helper.onNestedScrollAccepted(child, target, axes);
    }

    public void onStopNestedScroll(View target) {
        helper.onStopNestedScroll(target);
    }

    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }
}
