/*
 * Holds one voice pack's details: text and link fields, a long id, a language id, a region list,
 * an md5 string and two ints, status and schedule. Every field has both a getter and a setter, and
 * each value is stored and returned as given, with no checks and no defaults beyond Java's 0 and
 * null.
 */
package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Kept from shrinking and renaming, so members stay as declared.
 */
@Keep
public class AmSwVoicePackBean{
    /**
     * auditionUrl, imgUrl and officialUrl are plain strings with no parsing or validation.
     */
    private String auditionUrl;
    private String desc;
    /**
     * A long id, unlike the int ids in the other beans.
     */
    private long id;
    private String imgUrl;
    /**
     * An int, as in AmSwVoicePackStatusBean, so the two compare directly.
     */
    private int languageId;
    /**
     * A string as given; this class neither computes it nor checks it.
     */
    private String md5;
    private String name;
    private String officialUrl;
    /**
     * No default list, so getRegion returns null until setRegion is called.
     */
    private List<String> region;

    /**
     * status and schedule are plain ints with setters, so a caller can update them on an existing
     * bean without rebuilding the other fields.
     */
    private int status;
    private int schedule;

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public List<String> getRegion() {
        return region;
    }

    public int getSchedule() {
        return schedule;
    }

    public int getStatus() {
        return status;
    }

    public void setAuditionUrl(String auditionUrl) {
        this.auditionUrl = auditionUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
