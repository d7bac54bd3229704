// Stand-in for the cloud SDK's IThingActivator (no registry serves the SDK): one pairing run.
package com.thingclips.smart.sdk.api;

public interface IThingActivator {
    void start();

    void stop();

    void onDestroy();
}
