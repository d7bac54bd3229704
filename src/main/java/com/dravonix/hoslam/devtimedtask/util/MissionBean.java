/*
 * Serializable holder for one timer action that TimedTaskEditingViewModel offers: type 1 starts
 * cleaning and type 2 starts charging, title is the shown text, and values maps data-point ids to
 * the settings that applyMission merges into the timer. mapJson keeps the same values as JSON.
 */
package com.dravonix.hoslam.devtimedtask.util;

import java.io.Serializable;
import java.util.Map;

public class MissionBean implements Serializable {


    private int type;

    private String name;

    /**
     * 条件
     */
    private String title;
    private String mapJson;
    private boolean enabled;

    public int getType() {
        return type;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    private Map<String,Object> values;
    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    public void setMapJson(String mapJson) {
        this.mapJson = mapJson;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
