// Stand-in for the gyro/visual sweeper kit's HistoryResultBean (no registry serves the kit): a page
// of cleaning records. The app drops it.
package com.thingclips.smart.optimus.sweeper.api.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryResultBean {
    private final int totalCount;
    private final List<String> datas = new ArrayList<>();

    public HistoryResultBean(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<String> getDatas() {
        return datas;
    }
}
