/*
 * Groups the parsed parts of one map update into a single holder, with a plain field, getter and
 * setter per part; nothing here builds, checks or combines them. Every field starts null and stays
 * null until its setter runs, so readers must test each part before use. Setters store the
 * reference they are given, so a list or bitmap passed in stays shared with the caller, and later
 * changes to it show through the getter.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Everything one map frame (or frame set) yields: map, route, walls, restricted areas, zones, spot,
 * room selection, AI objects, stopping points and the rendered bitmap.
 */
@Keep
public class AmSwBean {
    /**
     * AmSwRouter reads the origin from an AmSwMapBean to place route points, so the map and route
     * parts are used together.
     */
    private AmSwMapBean mapBean;
    private AmSwRouteBean routeBean;
    private AmSwVirtualWallBean wallBean;
    private AmSwRestrictedAreaBean forbidAreaBean;
    private AmSwZoneCleanBean cleaningAreaBean;
    private AmSwSpotCleanBean spotBean;
    private AmSwRoomCleanBean selectAreaBean;
    /**
     * The getter returns whatever list was set, null included; nothing here substitutes an empty
     * list.
     */
    private List<AmSwObjectBean> objectBeanList;
    /**
     * AmSwStoppingPoint turns each entry into a marker labelled with its area id.
     */
    private List<AmSwStoppingPointBean> pointBeanList;
    private Bitmap bitmap;

    public AmSwMapBean getMapBean() {
        return mapBean;
    }

    public AmSwRouteBean getRouteBean() {
        return routeBean;
    }

    public AmSwVirtualWallBean getWallBean() {
        return wallBean;
    }

    public AmSwRestrictedAreaBean getForbidAreaBean() {
        return forbidAreaBean;
    }

    public AmSwZoneCleanBean getCleaningAreaBean() {
        return cleaningAreaBean;
    }

    public AmSwSpotCleanBean getSpotBean() {
        return spotBean;
    }

    public AmSwRoomCleanBean getSelectAreaBean() {
        return selectAreaBean;
    }

    public List<AmSwObjectBean> getObjectBeanList() {
        return objectBeanList;
    }

    public List<AmSwStoppingPointBean> getPointBeanList() {
        return pointBeanList;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setMapBean(AmSwMapBean mapBean) {
        this.mapBean = mapBean;
    }

    public void setRouteBean(AmSwRouteBean routeBean) {
        this.routeBean = routeBean;
    }

    public void setWallBean(AmSwVirtualWallBean wallBean) {
        this.wallBean = wallBean;
    }

    public void setForbidAreaBean(AmSwRestrictedAreaBean forbidAreaBean) {
        this.forbidAreaBean = forbidAreaBean;
    }

    public void setCleaningAreaBean(AmSwZoneCleanBean cleaningAreaBean) {
        this.cleaningAreaBean = cleaningAreaBean;
    }

    public void setSpotBean(AmSwSpotCleanBean spotBean) {
        this.spotBean = spotBean;
    }

    public void setSelectAreaBean(AmSwRoomCleanBean selectAreaBean) {
        this.selectAreaBean = selectAreaBean;
    }

    public void setObjectBeanList(List<AmSwObjectBean> objectBeanList) {
        this.objectBeanList = objectBeanList;
    }

    public void setPointBeanList(List<AmSwStoppingPointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
