/*
 * Map view that takes device byte payloads, rejects them while the view is in an editing state,
 * and forwards the rest to TuyaKit. The kit's callbacks merge each parsed result into the
 * inherited mAmSwBean and redraw it through show. initKit must run first: until then tuyaKit is
 * null, the show methods still return 0 but queue nothing, and the floor-map command methods
 * return null. The show methods return -1 while areas are selectable, -2 while any shape or point
 * is editable, -3 for null data and 0 otherwise.
 */
package com.dravonix.amicrosweeper.business.tuya;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravonix.amicrosweeper.business.base.RobotMapView;
import com.dravonix.amicrosweeper.logic.AmSwKit;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;

public class TuyaRobotMapView extends RobotMapView implements TuyaView {

    /**
     * Same object as the inherited mKit, kept with its own type for the Tuya post and command
     * methods; null until initKit.
     */
    private TuyaKit tuyaKit;

    public TuyaRobotMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String addFloorMap() {
        // Returns the kit's info command string, or null when no kit has been built.
        return tuyaKit != null ? tuyaKit.buildInfoCommand() : null;
    }

    @Override
    public String deleteFloorMap(int deleteIndex) {
        return tuyaKit != null ? tuyaKit.buildModeCommand(deleteIndex) : null;
    }

    @Override
    public void initKit() {
        // Assigns both fields, so base-class code using mKit and this class using tuyaKit share
        // one kit.
        mKit = tuyaKit = new TuyaKit(getContext(), new AmSwKit.AwSwKitCallback() {
            @Override
            public void onBeanUpdated(AmSwBean aAmSwBean) {
                // Shows the new bean, but the listener receives the view's own mAmSwBean rather
                // than the argument.
                show(aAmSwBean);
                if (mCallback != null) {
                    mCallback.mapRefreshed(mAmSwBean);
                }
            }

            @Override
            public void onBeanCompleted(AmSwBean aAmSwBean) {
                // Only the object list is copied; it is redrawn only once a bitmap exists, so
                // objects that arrive before the first map are kept but not yet drawn.
                mAmSwBean.setObjectBeanList(aAmSwBean.getObjectBeanList());
                if (mAmSwBean.getBitmap() != null) {
                    refreshObjectBeans(aAmSwBean.getObjectBeanList());
                }
            }

            @Override
            public void onMapRendered(AmSwMapBean mapBean, Bitmap aDrawable) {
                // The new map and its bitmap replace the current ones, then the view redraws and
                // notifies the listener.
                mAmSwBean.setMapBean(mapBean);
                mAmSwBean.setBitmap(aDrawable);
                show(mAmSwBean);
                if (mCallback != null) {
                    mCallback.mapRefreshed(mAmSwBean);
                }
            }

            @Override
            public void onMapBuilt(AmSwBean aAmSwBean) {
                // Shows the built bean without notifying mCallback, unlike onBeanUpdated.
                show(aAmSwBean);
            }

            @Override
            public void onBeanChanged(AmSwBean aAmSwBean) {
                // Copies six sub-beans; the current route, bitmap and object list of mAmSwBean
                // stay as they were.
                mAmSwBean.setMapBean(aAmSwBean.getMapBean());
                mAmSwBean.setWallBean(aAmSwBean.getWallBean());
                mAmSwBean.setForbidAreaBean(aAmSwBean.getForbidAreaBean());
                mAmSwBean.setCleaningAreaBean(aAmSwBean.getCleaningAreaBean());
                mAmSwBean.setSpotBean(aAmSwBean.getSpotBean());
                mAmSwBean.setSelectAreaBean(aAmSwBean.getSelectAreaBean());
                show(mAmSwBean);
            }

            @Override
            public void onRouteUpdated(AmSwRouteBean aRouteBean) {
                // Only the route is replaced; the map and overlays already in mAmSwBean are
                // redrawn with it.
                mAmSwBean.setRouteBean(aRouteBean);
                show(mAmSwBean);
            }
        });
    }

    @Override
    public String saveFloorMap() {
        return tuyaKit != null ? tuyaKit.buildStartCommand() : null;
    }

    @Override
    public int showFloorMap(byte[] data) {
        //@formatter:off
        if (areaSelectable) {return -1;}
        if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) return -2;
        if (data == null) return -3;
        // Returns 0 even when tuyaKit is null and nothing is queued.
        if (tuyaKit != null) tuyaKit.postFullMap(data);
        return 0;//@formatter:on
    }

    @Override
    public int showMap(byte[] data) {
        //@formatter:off
        if (areaSelectable) {return -1;}
        if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) return -2;
        if (data == null) return -3;
        if (tuyaKit != null) tuyaKit.postMapData(data);
        return 0;//@formatter:on
    }

    @Override
    public int showRecordMap(byte[] data) {
        // Delegates with a default scale of 1.0f.
        return showRecordMap(data, 1.0f);
    }

    @Override
    public int showRecordMap(byte[] data, float aScale) {
        //@formatter:off
        if (areaSelectable) {return -1;}
        if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) return -2;
        if (data == null) return -3;
        // aScale is passed through unchanged to the kit's parser.
        if (tuyaKit != null) tuyaKit.postRecordMap(data, aScale);
        return 0;//@formatter:on
    }

    @Override
    public int showRoute(byte[] data) {
        // Delegates with a default scale of 1.0f.
        return showRoute(data, 1.0f);
    }

    @Override
    public int showRoute(byte[] data, float aScale) {
        //@formatter:off
        if (areaSelectable) {return -1;}
        if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) return -2;
        if (data == null) return -3;
        // The current map bean is read here on the calling thread and captured, so the route is
        // parsed against the map shown at call time.
        if (tuyaKit != null) tuyaKit.postRoute(data, getSweeperData().getMapBean(), aScale);
        return 0;//@formatter:on
    }

    @Override
    public int showSetting(byte[] data) {
        //@formatter:off
        if (areaSelectable) {return -1;}
        if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) return -2;
        if (data == null) return -3;
        // Like showRoute, the map bean is taken at call time; the kit replaces the clean-task
        // result's map with it.
        if (tuyaKit != null) tuyaKit.postSetting(data, getSweeperData().getMapBean());
        return 0;//@formatter:on
    }

    @Override
    public String switchFloorMap(int fromIndex, String toIndex) {
        // Both indexes are passed unchanged to the kit's command builder; null when no kit exists.
        return tuyaKit != null ? tuyaKit.buildNamedCommand(fromIndex, toIndex) : null;
    }
}
