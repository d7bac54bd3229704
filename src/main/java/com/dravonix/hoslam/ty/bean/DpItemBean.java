/*
 * Plain mutable holder for one dp point. Six private fields are each read and written by a getter
 * and a setter with no checks, so the strings and value stay null and enabled stays false until
 * they are set.
 */
package com.dravonix.hoslam.ty.bean;

/**
 * Description:涂鸦dp点bean
 */
public class DpItemBean {
    private String id;//dp点编号
    private String type; // dp 点类型
    private String name; //dp 点英文名称
    private Object value; // dp 点值
    private String code;  //dp 点的中文名称
    /**
     * Being a primitive boolean, it reads false until setEnabled is called.
     */
    private boolean enabled; // dp 权限

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // The text covers id, type, name and value only; code and enabled are left out.
        return "DpItemBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", value=" + value +
                '}';
    }
}
