// Stand-in for the cloud SDK's ActivatorModelEnum (no registry serves the SDK): EZ (smart config)
// or AP (hotspot) pairing.
package com.thingclips.smart.sdk.enums;

public enum ActivatorModelEnum {
    THING_EZ, THING_AP
}
