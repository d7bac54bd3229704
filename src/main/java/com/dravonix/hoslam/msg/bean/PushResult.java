/*
 * Pairs a push type with its on or off state, so a single event can report the switch for one
 * specific category.
 */
package com.dravonix.hoslam.msg.bean;

import com.thingclips.smart.sdk.bean.push.PushType;

public class PushResult {
    private PushType pushType;
    private boolean enabled;

    public PushType getPushType() {
        return pushType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPushType(PushType pushType) {
        this.pushType = pushType;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
