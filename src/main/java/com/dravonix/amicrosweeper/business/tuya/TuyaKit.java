/*
 * Parses raw byte payloads off the caller's thread and hands the results to the inherited handler.
 * Each public post method queues one task on threadPool, or does nothing if the pool is null. The
 * task parses the bytes with AmSwSweeperProtocol and, for map payloads, renders a Bitmap with
 * AmSwSweeperMapRenderer. It then wraps the result in a Message whose what code tells the handler
 * the payload kind: 1 for a full bean, 3 for a map-only bean, 4 for a route and 5 for a clean-task
 * bean. Any exception while parsing or rendering is caught and printed, so bad data sends no
 * message.
 */
package com.dravonix.amicrosweeper.business.tuya;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Message;

import com.dravonix.amicrosweeper.logic.AmSwKit;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperMapRenderer;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;

public class TuyaKit extends AmSwKit {

    public TuyaKit(Context aContext, AwSwKitCallback kitCallback) {
        super(aContext, kitCallback);
    }

    private void dispatchFullMap(byte[] data) {
        try {
            // getMapView is passed to both parser and renderer so parsing and drawing use the same
            // view.
            AmSwBean amSwBean = AmSwSweeperProtocol.parseMapAndRestrictions(data, getMapView());
            amSwBean.setBitmap(AmSwSweeperMapRenderer.buildMap(amSwBean.getMapBean(), getMapView()));
            Message msg = new Message();
            // Same code as dispatchFullMapScaled, so the handler treats scaled and unscaled full
            // maps alike.
            msg.what = 1;
            msg.obj = amSwBean;
            handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dispatchMapOnly(byte[] data) {
        try {
            AmSwMapBean mapBean = AmSwSweeperProtocol.parseMap(data, getMapView());
            Bitmap bitmap = AmSwSweeperMapRenderer.buildMap(mapBean, getMapView());
            AmSwBean amSwBean = new AmSwBean();
            amSwBean.setMapBean(mapBean);
            amSwBean.setBitmap(bitmap);
            Message msg = new Message();
            // Code 3 marks a bean that has only a map and its bitmap, with no restriction data.
            msg.what = 3;
            msg.obj = amSwBean;
            handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dispatchFullMapScaled(byte[] data, float aScale) {
        try {
            // aScale goes only to the parser; the renderer call below takes no scale.
            AmSwBean amSwBean = AmSwSweeperProtocol.parseMapWithRoute(data, aScale, getMapView());
            amSwBean.setBitmap(AmSwSweeperMapRenderer.buildMap(amSwBean.getMapBean(), getMapView()));
            Message msg = new Message();
            msg.what = 1;
            msg.obj = amSwBean;
            handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void dispatchRoute(AmSwMapBean mapBean, byte[] data, float aScale) {
        try {
            // A null mapBean throws here, and the catch drops the route without sending a message.
            Point org = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            // The route is parsed with the scale alone, independent of the passed map.
            AmSwRouteBean amSwRouteBean = AmSwSweeperProtocol.parseRoute(data, aScale);
            Message msg = new Message();
            msg.what = 4;
            msg.obj = amSwRouteBean;
            handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The passed mapBean replaces any map that parseCleanTasks put in the bean.
     */
    private void dispatchSelectArea(AmSwMapBean mapBean, byte[] data) {
        try {
            Point org = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            // A null mapBean has already thrown on the line above, so no clean tasks are parsed in
            // that case.
            AmSwBean amSwBean = AmSwSweeperProtocol.parseCleanTasks(data);
            amSwBean.getSelectAreaBean();
            amSwBean.setMapBean(mapBean);
            Message msg = new Message();
            msg.what = 5;
            msg.obj = amSwBean;
            handler.sendMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The lambda captures the array reference, so changes the caller makes before the task runs
     * are seen by the parser.
     */
    public void postFullMap(final byte[] data) {
        if (threadPool != null) {
            threadPool.execute(() -> dispatchFullMap(data));
        }
    }

    public void postMapData(final byte[] data) {
        if (threadPool != null) {
            threadPool.execute(() -> dispatchMapOnly(data));
        }
    }

    /**
     * scale is captured by the lambda and applied when the task runs.
     */
    public void postRecordMap(final byte[] data, float scale) {
        if (threadPool != null) {
            threadPool.execute(() -> dispatchFullMapScaled(data, scale));
        }
    }

    /**
     * mapBean is captured now, so a later map change in the view does not affect this route.
     */
    public void postRoute(final byte[] data, final AmSwMapBean mapBean, final float aScale) {
        if (threadPool != null) {
            threadPool.execute(() -> dispatchRoute(mapBean, data, aScale));
        }
    }

    /**
     * As with postRoute, the map bean used is the one passed at call time.
     */
    public void postSetting(final byte[] data, AmSwMapBean mapBean) {
        if (threadPool != null) {
            threadPool.execute(() -> dispatchSelectArea(mapBean, data));
        }
    }
}
