// Stand-in for the Android support library class of this name (com.android.support, not served
// by the registry), which SmartRefreshLayout 2.0.5 was built against.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
