// Stand-in for the IoT app SDK's StandardCommandBean (no registry serves the SDK): one standard function or status of a device; values is the JSON of its range.
package com.tuya.iotapp.device.bean;

public class StandardCommandBean {
    private String code;
    private String name;
    private String type;
    private String values;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
