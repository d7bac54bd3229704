// Stand-in for the cloud SDK's MessageType (no registry serves the SDK): alarms (device faults) and
// notices (e.g. a finished task).
package com.thingclips.smart.sdk.bean.message;

public enum MessageType {
    MSG_REPORT, MSG_NOTIFY
}
