// Stand-in for the cloud SDK's TimerUpdateEnum (no registry serves the SDK).
package com.thingclips.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN, CLOSE, DELETE
}
