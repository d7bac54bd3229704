// Stand-in for the Android support library class of this name (com.android.support, not served
// by the registry), which SmartRefreshLayout 2.0.5 was built against; it forwards to AndroidX.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
