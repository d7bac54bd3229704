// Stand-in for the cloud SDK's MessageListBean (no registry serves the SDK): one page of messages and the total.
package com.thingclips.smart.sdk.bean.message;

import java.util.List;

public class MessageListBean {
    private List<MessageBean> datas;
    private int totalCount;

    public List<MessageBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MessageBean> datas) {
        this.datas = datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
