package com.dravonix.amicrosweeper.logic.bean;

import androidx.annotation.Keep;

/**
 * languageId is a String, unlike the int in AmSwVoicePackBean, and setters store progress and
 * status without any range check.
 */
@Keep
public class AmSwVoicePackageInfoBean {
    private String languageId;
    private int progress;
    private int status;

    public String getLanguageId() {
        return languageId;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
