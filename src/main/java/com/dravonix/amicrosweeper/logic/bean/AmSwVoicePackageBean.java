package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Kept from shrinking and renaming, so members stay as declared.
 */
@Keep
public class AmSwVoicePackageBean{
    private String auditionUrl;
    /**
     * A long id, unlike the int ids in the other beans.
     */
    private long id;
    private String imgUrl;
    /**
     * A String here, but AmSwVoicePackStatusBean.languageId is an int, so matching the two needs a
     * conversion.
     */
    private String languageId;
    private String md5;
    private String name;
    private String officialUrl;
    /**
     * No default list, so getRegion returns null until setRegion is called.
     */
    private List<String> region;

    private int status;

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLanguageId() {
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

    public void setLanguageId(String languageId) {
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

    public void setStatus(int status) {
        this.status = status;
    }
}
