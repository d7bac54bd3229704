// Stand-in for the component framework's AbstractComponentService (the framework is not to be
// had): a service the framework creates and starts; ComponentServices finds them.
package com.tuya.sdk.core;

import android.app.Application;

public abstract class AbstractComponentService {
    public abstract void init(Application application);

    public abstract void dependencies();
}
