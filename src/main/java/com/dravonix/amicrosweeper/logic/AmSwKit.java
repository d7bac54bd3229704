/*
 * Turns shapes drawn on the map view into encoded sweeper command strings, and renders map data
 * into a bitmap off the main thread. Each build method converts drawing coordinates into the
 * robot's map frame using the map origin, then hands a bean to AmSwSweeperProtocol for encoding.
 * submitRender runs the render on a fixed thread pool, and the result travels back as a Message to
 * SafeHandler on the main looper, which forwards it to the registered AwSwKitCallback. After
 * release the pool is shut down, the handler is cleared and the callback is nulled, so later
 * renders are skipped and pending messages never reach the caller.
 */
package com.dravonix.amicrosweeper.logic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRestrictedAreaBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwSpotCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVirtualWallBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwZoneCleanBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperMapRenderer;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperProtocol;
import com.dravonix.amicrosweeper.ui.DoodleBitmap;
import com.dravonix.amicrosweeper.ui.DoodlePath;
import com.dravonix.amicrosweeper.ui.DoodleShape;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public abstract class AmSwKit {

    /**
     * Volatile, so the null written by release is visible to the pool threads that read this field
     * in buildMapAndNotify.
     */
    protected volatile SafeHandler handler;
    /**
     * Read by SafeHandler on every message; once release sets it to null, incoming messages are
     * dropped instead of delivered.
     */
    protected AwSwKitCallback callback;
    /**
     * One worker per available processor; renders from submitRender queue here, and release shuts
     * it down and clears the reference.
     */
    protected ExecutorService threadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Supplies the bitmap scale for the line and spot commands and is passed to the renderer;
     * setMapView can replace it.
     */
    private AmSwMapView mapView;

    public AmSwKit(Context context, AwSwKitCallback callback) {
        WeakReference<Context> reference = new WeakReference<>(context);
        // The handler is bound to the context's main looper, so handleMessage and every callback
        // run on the main thread, whichever pool thread posted the message.
        this.handler = new SafeHandler(reference.get().getMainLooper());
        this.callback = callback;
        this.mapView = new AmSwMapView();
    }

    /**
     * Method-reference helpers for the stream in buildRoomPairCommand: one keeps selected rooms,
     * the other maps a room to its id.
     */
    private static boolean isRoomSelected(AmSwRoomBean r) {
        return r.isSelected();
    }

    private static Integer extractRoomId(AmSwRoomBean r) {
        return r.getRoomId();
    }

    /**
     * Runs on a pool thread: renders the map bitmap, packs it with the route, wall and
     * forbidden-area beans into a fresh AmSwBean, and posts it as message code 2, which
     * SafeHandler delivers to onMapBuilt. Any exception is printed and no message is sent, so the
     * callback never fires for that render.
     */
    private void buildMapAndNotify(AmSwBean bean) {
        try {
            AmSwMapBean mapBean = bean.getMapBean();
            AmSwRouteBean routeBean = bean.getRouteBean();
            AmSwVirtualWallBean virtualWallBean = bean.getWallBean();
            AmSwRestrictedAreaBean restrictedAreaBean = bean.getForbidAreaBean();

            // 调用底层生成位图
            Bitmap bitmap = AmSwSweeperMapRenderer.buildMap(mapBean, getMapView());

            // A new bean is posted rather than the input one, so the callback receives only these
            // five fields, copied from the input.
            AmSwBean tempBean = new AmSwBean();
            tempBean.setMapBean(mapBean);
            tempBean.setRouteBean(routeBean);
            tempBean.setWallBean(virtualWallBean);
            tempBean.setForbidAreaBean(restrictedAreaBean);
            tempBean.setBitmap(bitmap);

            Message message = new Message();
            message.what = 2;
            message.obj = tempBean;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成虚拟墙指令命令
     */
    public String buildVirtualWallCommand(List<DoodlePath> paths, AmSwMapBean mapData) {
        // 底层生成virtualWallCmd
        AmSwVirtualWallBean wallBean = buildVirtualWalls(paths, mapData);
        return AmSwSweeperProtocol.encodeVirtualWalls(wallBean);
    }

    /**
     * 生成虚拟墙Bean数据
     *
     * @param paths    虚拟墙绘制路径
     * @param mapData  地图数据
     * @return 虚拟墙数据集
     */
    public AmSwVirtualWallBean buildVirtualWalls(List<DoodlePath> paths, AmSwMapBean mapData) {
        // 虚拟墙数据构建
        PointF mapOrigin = new PointF(mapData.getMapOriginalX(), mapData.getMapOriginalY()); // 地图物理原点

        // 虚拟墙列表数据
        AmSwVirtualWallBean virtualWallBean = new AmSwVirtualWallBean();
        List<AmSwVirtualWallBean.Wall> wallList = new ArrayList<>();

        // 开始虚拟墙Bean构建
        for (DoodlePath path : paths) {
            AmSwVirtualWallBean.Wall wall = new AmSwVirtualWallBean.Wall();

            // Screen point is the path's start plus its position, divided by the fixed factor 5;
            // the result minus the origin is multiplied by 10, with y taken as origin minus point
            // so its direction is reversed. Example: start.x 100 and position.x 20 give 24,
            // origin.x 4 gives (24-4)*10 = 200; start.y 50, position.y 0 give 10, origin.y 30
            // gives (30-10)*10 = 200.
            PointF startLocalPoint = new PointF((path.getStart().x + path.getPosition().x) / 5, (path.getStart().y + path.getPosition().y) / 5);
            wall.setSxy(new PointF((startLocalPoint.x - mapOrigin.x) * 10, (mapOrigin.y - startLocalPoint.y) * 10));

            PointF endLocalPoint = new PointF((path.getEnd().x + path.getPosition().x) / 5, (path.getEnd().y + path.getPosition().y) / 5);
            // The end point uses the same transform, so each wall is the segment between the two
            // converted points.
            wall.setDxy(new PointF((endLocalPoint.x - mapOrigin.x) * 10, (mapOrigin.y - endLocalPoint.y) * 10));

            wallList.add(wall);
        }
        // Number is kept equal to the list size; an empty paths list gives a bean with number 0
        // and an empty wall list.
        virtualWallBean.setNumber(wallList.size());
        virtualWallBean.setWalls(wallList);
        return virtualWallBean;
    }

    public String buildZoneCleanCommand(int times, List<DoodlePath> paths, AmSwMapBean mapData) {
        AmSwZoneCleanBean bean = buildZoneCleanBean(times, paths, mapData);
        return AmSwSweeperProtocol.encodeZoneClean(bean);
    }

    /**
     * Each drawn path becomes a four-vertex polygon from its bounding rectangle; if paths or
     * mapData is null, the bean comes back with no polygons and cleaning times left unset.
     */
    public AmSwZoneCleanBean buildZoneCleanBean(int times, List<DoodlePath> paths, AmSwMapBean mapData) {
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();
        if (paths != null && mapData != null) {
            PointF mapOrigin = new PointF(mapData.getMapOriginalX(), mapData.getMapOriginalY()); // 地图物理原点

            List<AmSwZoneCleanBean.Polygon> polygons = new ArrayList<>();

            for (DoodlePath path : paths) {
                List<PointF> vertexes = new ArrayList<>();

                RectF bounds = path.getBoundingRect();

                // Corners go in the order top-left, bottom-left, bottom-right, top-right; each
                // passes through the path's toLocalPoint, then is divided by 5, offset by the
                // origin and multiplied by 10 with y reversed. Example: local (60,40) with origin
                // (4,30) gives ((12-4)*10, (30-8)*10) = (80,220).
                PointF tl = path.toLocalPoint(bounds.left, bounds.top);
                vertexes.add(new PointF((tl.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - tl.y / 5) * 10));

                PointF bl = path.toLocalPoint(bounds.left, bounds.bottom);
                vertexes.add(new PointF((bl.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - bl.y / 5) * 10));

                PointF br = path.toLocalPoint(bounds.right, bounds.bottom);
                vertexes.add(new PointF((br.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - br.y / 5) * 10));

                PointF tr = path.toLocalPoint(bounds.right, bounds.top);
                vertexes.add(new PointF((tr.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - tr.y / 5) * 10));

                AmSwZoneCleanBean.Polygon polygon = new AmSwZoneCleanBean.Polygon();
                polygon.setVertexNumber(4);
                polygon.setVertices(vertexes);

                polygons.add(polygon);
            }
            bean.setCleaningTimes(times);
            bean.setPolygonNumber(polygons.size());
            bean.setPolygons(polygons);
        }
        return bean;
    }

    public String buildRoomSelectCommand(List<AmSwRoomBean> roomBeanList) {
        return AmSwSweeperProtocol.encodeRoomSettings(roomBeanList);
    }

    /**
     * 房间ID列表指令报文编码
     */
    public String buildIdListCommand(List<Integer> ids) {
        return AmSwSweeperProtocol.encodeCommand38Ids(ids);
    }

    /**
     * 两个已选房间指令报文编码，选中房间数不为2时返回null
     */
    public String buildRoomPairCommand(List<AmSwRoomBean> roomBeanList) {
        // Ids keep the list order of the selected rooms; unselected rooms are dropped before the
        // count of two is checked.
        List<Integer> ids = roomBeanList.stream()
                .filter(AmSwKit::isRoomSelected)
                .map(AmSwKit::extractRoomId)
                .collect(Collectors.toList());
        if (ids.size() != 2)
            return null;
        return AmSwSweeperProtocol.encodeCommand30Ids(ids);
    }

    public String buildRoomOrderCommand(List<AmSwRoomBean> rooms) {
        return AmSwSweeperProtocol.encodeRoomNames(rooms);
    }

    public String buildStatusCommand() {
        return AmSwSweeperProtocol.encodeCommand32Request();
    }

    /**
     * Unlike the polygon builders, this divides by the map view's bitmap scale instead of a fixed
     * 5, and returns null for a null path. Example with scale 5: start (100,50), position (20,0),
     * origin (4,30) gives ptStart (200,200).
     */
    public String buildLineCommand(int times, DoodlePath path, AmSwMapBean mapData) {
        if (path == null)
            return null;

        int scale = getMapView().getBitmapScale();
        PointF mapOrigin = new PointF(mapData.getMapOriginalX(), mapData.getMapOriginalY()); // 地图物理原点

        PointF localStart = new PointF((path.getStart().x + path.getPosition().x) / scale, (path.getStart().y + path.getPosition().y) / scale);
        PointF ptStart = new PointF((localStart.x - mapOrigin.x) * 10, (mapOrigin.y - localStart.y) * 10);

        PointF localEnd = new PointF((path.getEnd().x + path.getPosition().x) / scale, (path.getEnd().y + path.getPosition().y) / scale);
        PointF ptEnd = new PointF((localEnd.x - mapOrigin.x) * 10, (mapOrigin.y - localEnd.y) * 10);
        return AmSwSweeperProtocol.encodeLineSegment(times, ptStart, ptEnd);
    }

    public String buildRestrictedAreaCommand(List<DoodlePath> paths, AmSwMapBean mapData) {
        // 构建禁入禁扫区域数据bean
        AmSwRestrictedAreaBean bean = buildRestrictedAreaBean(paths, mapData);
        // 调用底层生成报文
        return AmSwSweeperProtocol.encodeRestrictedAreas(bean);
    }

    public AmSwRestrictedAreaBean buildRestrictedAreaBean(List<DoodlePath> paths, AmSwMapBean mapData) {
        PointF mapOrigin = new PointF(mapData.getMapOriginalX(), mapData.getMapOriginalY()); // 地图物理原点
        AmSwRestrictedAreaBean restrictedBean = new AmSwRestrictedAreaBean();
        List<AmSwRestrictedAreaBean.Polygon> polygons = new ArrayList<>();
        for (DoodlePath path : paths) {
            // 确定模式
            int mode = 0;
            // Any shape other than the two checked below keeps mode 0, the same value FORBID_RECT
            // gets.
            if (path.getShape() == DoodleShape.FORBID_RECT) {
                // 单矩形，既禁入又禁扫
                mode = 0;
            } else {
                // 判断模式
                if (path.getShape() == DoodleShape.FORBID_MOP_RECT) {
                    mode = 2;// 只禁入拖地
                } else if (path.getShape() == DoodleShape.FORBID_SWEEP_RECT) {
                    mode = 1;// 只禁入扫地
                }
            }

            // 确定顶点
            List<PointF> vertexes = new ArrayList<>();

            // Corner order and transform match buildZoneCleanBean, so a restricted area and a zone
            // drawn over the same rectangle encode the same vertices.
            RectF bounds = path.getBoundingRect();

            PointF tl = path.toLocalPoint(bounds.left, bounds.top);
            vertexes.add(new PointF((tl.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - tl.y / 5) * 10));

            PointF bl = path.toLocalPoint(bounds.left, bounds.bottom);
            vertexes.add(new PointF((bl.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - bl.y / 5) * 10));

            PointF br = path.toLocalPoint(bounds.right, bounds.bottom);
            vertexes.add(new PointF((br.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - br.y / 5) * 10));

            PointF tr = path.toLocalPoint(bounds.right, bounds.top);
            vertexes.add(new PointF((tr.x / 5 - mapOrigin.x) * 10, (mapOrigin.y - tr.y / 5) * 10));

            AmSwRestrictedAreaBean.Polygon polygon = new AmSwRestrictedAreaBean.Polygon();
            polygon.setMode(mode); // 模式
            polygon.setVertexNumber(4);
            polygon.setVertices(vertexes);
            polygons.add(polygon);
        }
        // Polygon count equals the list size, and every polygon carries exactly four vertices.
        restrictedBean.setPolygonNumber(polygons.size());
        restrictedBean.setPolygons(polygons);
        return restrictedBean;
    }

    public AmSwMapView getMapView() {
        return mapView;
    }

    public String buildInfoCommand() {
        return AmSwSweeperProtocol.encodeCommand134();
    }

    public String buildModeCommand(int id) {
        return AmSwSweeperProtocol.encodeCommand44(id);
    }

    public String buildNamedCommand(int code, String name) {
        return AmSwSweeperProtocol.encodeCommand46(code, name);
    }

    public String buildStartCommand() {
        return AmSwSweeperProtocol.encodeCommand42(1);
    }

    /**
     * 提交任务到线程池中，由独立线程处理
     */
    public void submitRender(final AmSwBean bean) {
        // A null pool means release has run, so renders submitted afterwards are skipped without
        // error.
        if (threadPool != null) {
            threadPool.execute(() -> buildMapAndNotify(bean));
        }
    }

    /**
     * 释放线程池与Handler
     */
    public void release() {
        // shutdown refuses new tasks but lets queued and running renders finish; their results
        // cannot reach the caller because pending messages are removed and callback is nulled
        // below.
        if (threadPool != null) {
            threadPool.shutdown();
            threadPool = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        callback = null;
    }

    /**
     * Cleaning times and room count come from the arguments, and ids are taken from every room in
     * list order, selected or not; an empty list gives count 0 and no ids.
     */
    public String buildRoomCleanCommand(int times, List<AmSwRoomBean> data) {
        // 生成clearAreaCmd数据
        AmSwRoomCleanBean roomCleanBean = new AmSwRoomCleanBean();
        roomCleanBean.setCleaningTimes(times);
        List<Integer> roomIdList = data.stream()
                .map(AmSwRoomBean::getRoomId)
                .collect(Collectors.toList());
        roomCleanBean.setRoomCount(data.size());
        roomCleanBean.setAreaIdList(roomIdList);
        // 底层生成清扫区域指令
        return AmSwSweeperProtocol.encodeRoomClean(roomCleanBean);
    }

    public void setMapView(AmSwMapView mapView) {
        this.mapView = mapView;
    }

    /**
     * Converts the bitmap's center point using the map view scale and an integer origin. Example:
     * center (120,50), scale 5, origin (4,30) gives ((24-4)*10, (30-10)*10) = (200,200).
     */
    public String buildSpotCleanCommand(DoodleBitmap bitmap, AmSwMapBean mapData) {
        // 获取地图基本信息
        int scale = getMapView().getBitmapScale();
        Point mapOrigin = new Point(mapData.getMapOriginalX(), mapData.getMapOriginalY());

        // 转换为地图坐标系数据
        PointF localPoint = bitmap.getCenterPoint();
        PointF mapPoint = new PointF((localPoint.x / scale - mapOrigin.x) * 10, (mapOrigin.y - localPoint.y / scale) * 10);

        // 构建定点清扫数据的Bean
        AmSwSpotCleanBean spotCleanBean = new AmSwSpotCleanBean();
        spotCleanBean.setPoint(mapPoint);
        // 底层生成定点清扫指令
        return AmSwSweeperProtocol.encodeSpotClean(spotCleanBean);
    }

    /**
     * Inner class, so it reads the enclosing kit's callback on each message and drops the message
     * when it is null. Codes map as 1 onBeanUpdated, 2 onMapBuilt, 3 onMapRendered, 4
     * onRouteUpdated, 5 onBeanChanged, 6 onBeanCompleted; other codes are ignored. Within this
     * class only buildMapAndNotify posts, using code 2.
     */
    public class SafeHandler extends Handler {
        public SafeHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    AmSwBean updateBean = (AmSwBean) msg.obj;
                    if (callback != null) {
                        callback.onBeanUpdated(updateBean);
                    }
                    break;
                case 2:
                    AmSwBean bean = (AmSwBean) msg.obj;
                    if (callback != null) {
                        callback.onMapBuilt(bean);
                    }
                    break;
                case 3:
                    // Code 3 splits the bean into its map bean and bitmap for the two-argument
                    // callback.
                    AmSwBean renderedBean = (AmSwBean) msg.obj;
                    if (callback != null) {
                        callback.onMapRendered(renderedBean.getMapBean(), renderedBean.getBitmap());
                    }
                    break;
                case 4:
                    // Code 4 casts obj to AmSwRouteBean rather than AmSwBean, so a sender using
                    // this code must put a route bean in obj.
                    AmSwRouteBean routeBean = (AmSwRouteBean) msg.obj;
                    if (callback != null) {
                        callback.onRouteUpdated(routeBean);
                    }
                    break;
                case 5:
                    AmSwBean changedBean = (AmSwBean) msg.obj;
                    if (callback != null) {
                        callback.onBeanChanged(changedBean);
                    }
                    break;
                case 6:
                    AmSwBean completeBean = (AmSwBean) msg.obj;
                    if (callback != null) {
                        callback.onBeanCompleted(completeBean);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 外部回调接口
    public interface AwSwKitCallback {

        /**
         * 地图解析完成
         *
         * @param bean 包含地图位图
         */
        void onMapBuilt(AmSwBean bean);

        /**
         * 地图位图渲染完成
         *
         * @param bean 地图bean
         * @param mapBitmap 地图位图
         */
        void onMapRendered(AmSwMapBean bean, Bitmap mapBitmap);

        /**
         * 返回路线信息
         *
         * @param route 路线点集
         */
        void onRouteUpdated(AmSwRouteBean route);

        /**
         * 地图数据改变通知
         * @param bean 改变后的bean
         */
        void onBeanUpdated(AmSwBean bean);

        /**
         * 通知bean改变
         *
         * @param bean AmSwBean
         */
        void onBeanChanged(AmSwBean bean);

        /**
         * 所有数据集合收齐的通知
         * @param receivedBean 接收的bean
         */
        void onBeanCompleted(AmSwBean receivedBean);
    }
}
