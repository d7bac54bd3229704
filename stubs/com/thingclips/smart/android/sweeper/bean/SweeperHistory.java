// Stand-in for the laser sweeper kit's SweeperHistory (no registry serves the kit): one page of
// stored files and the count of all of them.
package com.thingclips.smart.android.sweeper.bean;

import java.util.List;

public class SweeperHistory {
    private final int totalCount;
    private final List<SweeperHistoryBean> datas;

    public SweeperHistory(int totalCount, List<SweeperHistoryBean> datas) {
        this.totalCount = totalCount;
        this.datas = datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SweeperHistoryBean> getDatas() {
        return datas;
    }
}
