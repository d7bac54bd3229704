// Stand-in for the cloud SDK's FeedbackTypeRespBean (no registry serves the SDK): a group of feedback subjects.
package com.thingclips.smart.sdk.bean.feedback;

import java.util.List;

public class FeedbackTypeRespBean {
    private String type;
    private List<FeedbackTypeBean> list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<FeedbackTypeBean> getList() {
        return list;
    }

    public void setList(List<FeedbackTypeBean> list) {
        this.list = list;
    }
}
