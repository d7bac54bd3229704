// Stand-in for the cloud SDK's ThingOptimusSdk (no registry serves the SDK): the extension kits
// need no set-up against the in-memory cloud.
package com.thingclips.smart.optimus.sdk;

import android.content.Context;

public class ThingOptimusSdk {
    public static void init(Context context) {
    }
}
