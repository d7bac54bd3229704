/*
 * Maps one timezone id to English, Chinese and Japanese display strings, each with a getter and
 * setter. The no-argument constructor leaves all four null until they are set.
 */
package com.dravonix.hoslam.base.model;

public class TimezoneBean {
    private String timezoneId;
    private String english;
    private String chinese;
    private String japanese;

    public TimezoneBean() {
    }

    public String getChinese() {
        return chinese;
    }

    public String getEnglish() {
        return english;
    }

    public String getJapanese() {
        return japanese;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setJapanese(String japanese) {
        this.japanese = japanese;
    }

    @Override
    public String toString() {
        // The label is spelled TimeZoneBean with a capital Z, so searching logs for the exact
        // class name will not match this text.
        return "TimeZoneBean{" +
                "timezoneId='" + timezoneId + '\'' +
                ", english='" + english + '\'' +
                ", chinese='" + chinese + '\'' +
                ", japanese='" + japanese + '\'' +
                '}';
    }
}
