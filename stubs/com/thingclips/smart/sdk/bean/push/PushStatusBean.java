// Stand-in for the cloud SDK's PushStatusBean (no registry serves the SDK): isPushEnable is "1" or "0".
package com.thingclips.smart.sdk.bean.push;

public class PushStatusBean {
    private String isPushEnable;

    public String getIsPushEnable() {
        return isPushEnable;
    }

    public void setIsPushEnable(String isPushEnable) {
        this.isPushEnable = isPushEnable;
    }
}
