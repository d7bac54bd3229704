// Stand-in for the cloud SDK's TimerDeviceTypeEnum (no registry serves the SDK).
package com.thingclips.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE
}
