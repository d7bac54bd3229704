// Stand-in for the cloud SDK's IThingActivatorGetToken (no registry serves the SDK).
package com.thingclips.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
