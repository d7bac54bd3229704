// Stand-in for the cloud SDK's FeedbackTypeBean (no registry serves the SDK): a subject feedback can be about.
package com.thingclips.smart.sdk.bean.feedback;

public class FeedbackTypeBean {
    private String title;
    private String hdId;
    private int hdType;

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
}
