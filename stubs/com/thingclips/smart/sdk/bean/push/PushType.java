// Stand-in for the cloud SDK's PushType (no registry serves the SDK).
package com.thingclips.smart.sdk.bean.push;

public enum PushType {
    PUSH_ALARM, PUSH_NOTIFY
}
