// Stand-in for the cloud SDK's FeedbackBean (no registry serves the SDK): one feedback conversation (hdId and hdType name its subject) with its last entry.
package com.thingclips.smart.sdk.bean.feedback;

public class FeedbackBean {
    private String title;
    private String hdId;
    private int hdType;
    private String content;
    private String dateTime;
    private long ctime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHdId() {
        return hdId;
    }

    public void setHdId(String hdId) {
        this.hdId = hdId;
    }

    public int getHdType() {
        return hdType;
    }

    public void setHdType(int hdType) {
        this.hdType = hdType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
