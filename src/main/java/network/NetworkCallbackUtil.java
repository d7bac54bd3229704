/*
 * Static helper whose adapt method takes an INetWorkCallback and returns null for every input.
 */
package network;

import android.net.ConnectivityManager;

import com.thingclips.smart.android.common.utils.callback.INetWorkCallback;

public final class NetworkCallbackUtil {

    public static ConnectivityManager.NetworkCallback adapt(INetWorkCallback callback) {
        return null;
    }
}
