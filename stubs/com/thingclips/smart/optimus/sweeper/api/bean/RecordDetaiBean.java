// Stand-in for the gyro/visual sweeper kit's RecordDetaiBean (no registry serves the kit): the
// latest cleaning record, as the text the robot keeps of it. The app drops it.
package com.thingclips.smart.optimus.sweeper.api.bean;

import java.util.ArrayList;
import java.util.List;

public class RecordDetaiBean {
    private final List<String> dataList = new ArrayList<>();

    public List<String> getDataList() {
        return dataList;
    }
}
