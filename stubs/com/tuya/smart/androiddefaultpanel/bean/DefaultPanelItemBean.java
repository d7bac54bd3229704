// Stand-in for the default-panel module's DefaultPanelItemBean (the module is not to be had): one
// data point of a panel. element is the item's size: LARGE, MIDDLE, SMALL or EMPTY.
package com.tuya.smart.androiddefaultpanel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultPanelItemBean implements Serializable {
    private String code;
    private String name;
    /** The JSON of the point's values, e.g. {"min":0,"max":100,"step":1,"unit":"%"} or {"range":[...]}. */
    private String property;
    private String schemaType;
    private String icon;
    /** "rw" or "ro". */
    private String mode;
    private Object dps;
    private String element;
    private String background;
    /** The small items shown in this item's row. */
    private final List<DefaultPanelItemBean> smallPanelItems = new ArrayList<>();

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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public void setSchemaType(String schemaType) {
        this.schemaType = schemaType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Object getDps() {
        return dps;
    }

    public void setDps(Object dps) {
        this.dps = dps;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public List<DefaultPanelItemBean> getSmallPanelItems() {
        return smallPanelItems;
    }

    public boolean isLargeItem() {
        return "LARGE".equals(element);
    }

    public boolean isMiddleItem() {
        return "MIDDLE".equals(element);
    }

    public boolean isSmallItem() {
        return "SMALL".equals(element);
    }

    public boolean isEmptyItem() {
        return "EMPTY".equals(element);
    }
}
