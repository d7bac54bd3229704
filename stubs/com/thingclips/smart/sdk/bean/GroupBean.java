// Stand-in for the cloud SDK's GroupBean (no registry serves the SDK). The app keeps no groups.
package com.thingclips.smart.sdk.bean;

public class GroupBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
