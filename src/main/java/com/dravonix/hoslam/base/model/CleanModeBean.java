/*
 * Holds a name, an int mode code and a selected flag as plain fields, with getters and setters
 * that accept any value without checks.
 */
package com.dravonix.hoslam.base.model;

public class CleanModeBean {
    private String name;
    private int mode;
    private boolean selected;

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
