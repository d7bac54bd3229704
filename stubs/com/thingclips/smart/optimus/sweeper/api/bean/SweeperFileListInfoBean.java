// Stand-in for the sweeper kit's SweeperFileListInfoBean (no registry serves the kit): one voice
// pack a robot offers.
package com.thingclips.smart.optimus.sweeper.api.bean;

import java.util.List;

public class SweeperFileListInfoBean {
    private final long id;
    private final String name;
    private final String desc;
    private final String auditionUrl;
    private final String officialUrl;
    private final String imgUrl;
    private final List<String> region;
    private final String extendData;

    public SweeperFileListInfoBean(long id, String name, String desc, String auditionUrl, String officialUrl,
                                   String imgUrl, List<String> region, String extendData) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.auditionUrl = auditionUrl;
        this.officialUrl = officialUrl;
        this.imgUrl = imgUrl;
        this.region = region;
        this.extendData = extendData;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getAuditionUrl() {
        return auditionUrl;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getRegion() {
        return region;
    }

    public String getExtendData() {
        return extendData;
    }
}
