/*
 * Mutable holder for four int values with plain getters and setters and no range checks; @Keep
 * stops code shrinking from removing or renaming the class and its members.
 */
package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

@Keep
public class AmSwVoicePackStatusBean {
    private int fileVersion;
    /**
     * An int, as in AmSwVoicePackBean; AmSwVoicePackageInfoBean holds it as a String.
     */
    private int languageId;
    private int schedule;
    private int status;

    public int getFileVersion() {
        return fileVersion;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getStatus() {
        return status;
    }

    public void setFileVersion(int fileVersion) {
        this.fileVersion = fileVersion;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // languageId is wrapped in single quotes although it is an int, so an id of 3 prints as
        // languageId='3'.
        return "AmSwVoicePackStatusBean{" +
                "languageId='" + languageId + '\'' +
                ", fileVersion=" + fileVersion +
                ", status=" + status +
                ", schedule=" + schedule +
                '}';
    }
}
