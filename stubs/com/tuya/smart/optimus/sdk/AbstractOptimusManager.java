// Stand-in for the optimus framework's AbstractOptimusManager (the framework is not to be had): a
// manager the framework creates and starts by identifier and version.
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {
    public abstract void init(Context context);

    public abstract long identifier();

    public abstract String version();
}
