/*
 * Android view that shows a robot cleaner's map bitmap and lets the user place, edit and remove
 * overlay items on it: cleaning rectangles, three kinds of forbidden rectangle, virtual walls,
 * split lines, a spot target, stopping points and recognized objects. show() takes an AmSwBean and
 * renders the map bitmap through AmSwSweeperMapRenderer. It then rebuilds each overlay layer from
 * the bean, turning map coordinates into bitmap coordinates by adding the map origin and
 * multiplying by the bitmap scale. dispatchTouchEvent handles taps according to the edit-mode
 * flags, while a DoodleOnTouchGestureListener handles drags and selection and re-checks whether
 * walls and forbidden rectangles come too close to the charger or the robot. The blocked-tag
 * lists, the selected room ids and lastAreaList are shared state that these paths update and
 * report through RobotMapViewCallback. The build and transfer methods pass the current overlay
 * items to mKit and return null or an empty bean while mKit is unset.
 */
package com.dravonix.amicrosweeper.business.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.dravonix.amicrosweeper.AmSwSDK;
import com.dravonix.amicrosweeper.R;
import com.dravonix.amicrosweeper.logic.AmSwKit;
import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.base.AmSwPathView;
import com.dravonix.amicrosweeper.logic.base.AmSwTagView;
import com.dravonix.amicrosweeper.logic.bean.AmSwBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRestrictedAreaBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomCleanBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwStoppingPointBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwVirtualWallBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwZoneCleanBean;
import com.dravonix.amicrosweeper.logic.hoslam.AmSwSweeperMapRenderer;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.amicrosweeper.logic.util.GeometryHelper;
import com.dravonix.amicrosweeper.logic.util.Line;
import com.dravonix.amicrosweeper.logic.util.PolygonAlgorithmUtils;
import com.dravonix.amicrosweeper.ui.AmSwCharger;
import com.dravonix.amicrosweeper.ui.AmSwObject;
import com.dravonix.amicrosweeper.ui.AmSwObjectPic;
import com.dravonix.amicrosweeper.ui.AmSwOrderTag;
import com.dravonix.amicrosweeper.ui.AmSwRouter;
import com.dravonix.amicrosweeper.ui.AmSwStoppingPoint;
import com.dravonix.amicrosweeper.ui.AmSwSweeper;
import com.dravonix.amicrosweeper.ui.DoodleBitmap;
import com.dravonix.amicrosweeper.ui.DoodleColor;
import com.dravonix.amicrosweeper.ui.DoodleOnTouchGestureListener;
import com.dravonix.amicrosweeper.ui.DoodlePath;
import com.dravonix.amicrosweeper.ui.DoodlePen;
import com.dravonix.amicrosweeper.ui.DoodleRotatableItemBase;
import com.dravonix.amicrosweeper.ui.DoodleShape;
import com.dravonix.amicrosweeper.ui.DoodleTag;
import com.dravonix.amicrosweeper.ui.DoodleTouchDetector;
import com.dravonix.amicrosweeper.ui.DoodleView;
import com.dravonix.amicrosweeper.ui.core.IDoodle;
import com.dravonix.amicrosweeper.ui.core.IDoodleItem;
import com.dravonix.amicrosweeper.ui.core.IDoodlePen;
import com.dravonix.amicrosweeper.ui.core.IDoodleSelectableItem;
import com.dravonix.amicrosweeper.ui.core.IDoodleShape;
import com.dravonix.amicrosweeper.ui.util.DrawUtil;
import com.dravonix.amicrosweeper.ui.util.ImageUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 地图管理类
 */
@Keep
public class RobotMapView extends DoodleView implements LifecycleOwner, AmSwView {
    /**
     * Lifecycle of this view, driven by the window callbacks further down: attach sets CREATED,
     * visibility changes move it through start/resume and pause/stop, and detach sets DESTROYED,
     * so observers tied to this owner follow the view on screen.
     */
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);
    /**
     * Builds command strings and beans from the overlay items and receives render requests; every
     * use in this class is null-checked, and the builders then return null or a default bean
     * instead.
     */
    protected AmSwKit mKit;//地图操作媒介

    private AmSwTagView mAmSwTagView;//标记管理类
    private AmSwPathView mAmSwPathView;//路线管理类
    private AmSwMapView mAmSwMapView;//地图设置管理类

    private AmSwRouter mRouter;//规划路线图层
    private AmSwCharger mCharger;//充电桩图层

    protected RobotMapViewCallback mCallback;//设置和状态改变回调

    /**
     * Order matters here: taps append ids in the order rooms were picked, refreshAreaIdList
     * rebuilds the list sorted by cleaning order, and areaCustomOrder, areaSplit and the order
     * tags all read it in that order.
     */
    private List<Integer> areaIdList = new ArrayList<>();//已经被选择的 清扫区域ID列表
    /**
     * Ids last reported through areSelectChangedBlock; the tap path and refreshAreaIdList fire the
     * callback only when the new id array differs from this one by Arrays.equals, so a tap that
     * leaves the selection unchanged stays silent.
     */
    private int[] lastAreaList = new int[0];//上一次清扫区域ID列表

    /**
     * show() assigns the same list object to this field and to lastRoomBeanList, and resetAreas
     * copies lastRoomBeanList back before clearing the selected flags.
     */
    protected List<AmSwRoomBean> roomBeanList = new ArrayList<>();//当前房间列表
    protected List<AmSwRoomBean> lastRoomBeanList = new ArrayList<>();//上次房间列表

    protected AmSwBean mAmSwBean;//地图渲染数据
    private float mDownX;//触摸开始 x坐标
    private float mDownY;//触摸开始 y坐标
    private float mUpX;//触摸结束 x坐标
    private float mUpY;//触摸结束 y坐标
    /**
     * Decoded once when the view is built and reused for every spot marker a tap places.
     */
    private final Bitmap mSpotBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_spot_point);//指哪扫哪 导航标志图

    /**
     * Mode flags read by dispatchTouchEvent in this priority: pointEditable, then pointsEditable,
     * then any other edit flag (tap ignored); only with none set do taps select rooms when
     * areaSelectable is on, or otherwise pick recognized objects.
     */
    protected boolean areaSelectable;//可选择清扫区域模式 true 可选择
    protected boolean areaMutilpleSelectable;//可多选清扫区域模式 true 可多选
    protected boolean areaRectEditable;//可编辑矩形清扫区域模式 true 可编辑
    protected boolean forbidAreaEditable;//可编辑禁区 true 可编辑
    protected boolean virtualLineEditable;//可编辑虚拟墙 true 可编辑
    protected boolean splitLineEditable;//可编辑分割线 true 可编辑
    protected boolean pointEditable;//可编辑指哪扫哪 true 可编辑
    protected boolean pointsEditable;//可编辑停靠点 true 可编辑

    /**
     * Assigned once in init; areaRectEditable, forbidAreaEditable and virtualLineEditable call
     * setSelectedItem(null) on it without a null check, so they rely on init having run.
     */
    private DoodleOnTouchGestureListener mDoodleOnTouchGestureListener;//触摸手势监听
    /**
     * Current spot target; a new tap in pointEditable mode removes the old item before adding the
     * new one, so at most one exists, and getNavPoint and transferSpotCleanCommand read it.
     */
    private DoodleBitmap mSpotItem;//指哪扫哪 导航单个数据项
    /**
     * Kept so setTouchDetectorAvailable can reattach this same detector after passing null.
     */
    private DoodleTouchDetector mTouchDetector;//触摸管理类

    /**
     * Tags of forbidden rectangles that fail the charger distance check; onForbidAreaRefreshed
     * reports -1 while it is non-empty. The refreshBlocked methods add a tag only when absent, and
     * removeAll(IDoodleShape...) prunes all four lists to tags still on the map.
     */
    private final List<Integer> mChargerBlockedForbidAreaList = new ArrayList<>();//充电桩禁行 禁区编号列表
    private final List<Integer> mSweeperBlockedForbidAreaList = new ArrayList<>();//机器人禁行 禁区编号列表
    private final List<Integer> mChargerBlockedVirtualLineList = new ArrayList<>();//充电桩禁行 虚拟墙编号列表
    private final List<Integer> mSweeperBlockedVirtualLineList = new ArrayList<>();//机器人禁行 虚拟墙编号列表

    /**
     * Recognized objects drawn by showObjectRecognized and hit-tested on taps; refreshObjectBeans
     * replaces the whole list.
     */
    private List<AmSwObjectBean> mObjectBeanList = new ArrayList<>();//物体识别列表
    /**
     * Holds at most one id: a hit clears the list before adding, and a tap that misses every
     * object clears it.
     */
    private final List<Integer> mSelectedObjectIdList = new ArrayList<>();//被点击选中的 物体识别项ID
    private long touchDownTime;//触摸时序  去除用户滑屏时候的产生事件

    /**
     * Stopping points; taps in pointsEditable mode append to it and push it into the map data, and
     * refreshStoppingPoints swaps in a new list.
     */
    private List<AmSwStoppingPointBean> mStoppingPoints = new ArrayList<>();//打点列表

    public RobotMapView(Context context) {
        this(context, null);
    }

    public RobotMapView(Context context, @Nullable AttributeSet attrs) {
        // init runs after the DoodleView constructor, so the view settings, gesture listener and
        // kit binding exist before any public method is called.
        super(context, attrs);
        init(context);
    }


    /**
     * 禁区 充电桩是否禁行判断
     *
     * @param forbidAreaItem 禁区 图层 矩形
     * @return true 是
     */
    private boolean checkChargerBlockedByForbidArea(DoodlePath forbidAreaItem) {
        // Returns true when the charger is clear of the rectangle and false when it counts as
        // blocked; callers add the rectangle's tag to mChargerBlockedForbidAreaList on false.
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        int mapScale = mAmSwMapView.getBitmapScale();
        RectF rectF = forbidAreaItem.getBoundingRect();
        List<PointF> points = new ArrayList<>();
        // The bounding rectangle is in bitmap units; dividing by the bitmap scale gives map
        // coordinates, the space the charger position uses. Corners go left-top, left-bottom,
        // right-bottom, right-top, forming the polygon outline in order.
        points.add(new PointF(rectF.left / mapScale, rectF.top / mapScale));
        points.add(new PointF(rectF.left / mapScale, rectF.bottom / mapScale));
        points.add(new PointF(rectF.right / mapScale, rectF.bottom / mapScale));
        points.add(new PointF(rectF.right / mapScale, rectF.top / mapScale));
        // With no charger position (either coordinate zero or below) the check passes.
        boolean isOutSize = true;
        if (mapBean.getChargerX() > 0 && mapBean.getChargerY() > 0) {
            // Radius in map units: radius divided by map resolution, times the multiple. Example:
            // radius 0.5, resolution 0.05 and multiple 1.5 give 0.5 / 0.05 × 1.5 = 15.
            float mapBeanCxPathRadius = (mAmSwMapView.getChargerForbidAreaRadius() / mapBean.getMapResolution()) * mAmSwMapView.getChargerForbidAreaRadiusMultiple();
            // The charger is clear only when the signed distance is below minus that radius: with
            // radius 15, a distance of -20 passes, while -10 or any non-negative value fails.
            isOutSize = PolygonAlgorithmUtils.signedDistanceToPolygon(new PointF(mapBean.getChargerX(), mapBean.getChargerY()), points) < -mapBeanCxPathRadius;//轮廓内高于阈值的情况下是错误的设置
        }
        return isOutSize;
    }

    /**
     * 虚拟墙是否禁行判断 充电桩
     *
     * @param virtualLineItem 虚拟墙 图层 线
     * @return true 是
     */
    private boolean checkChargerBlockedByVirtualLine(DoodlePath virtualLineItem) {
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        int mapScale = mAmSwMapView.getBitmapScale();
        // A line's start and end are stored relative to its position, so the position is added
        // before dividing by the bitmap scale to reach map coordinates.
        PointF startP = new PointF((virtualLineItem.getStart().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getStart().y + virtualLineItem.getPosition().y) / mapScale);
        PointF endP = new PointF((virtualLineItem.getEnd().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getEnd().y + virtualLineItem.getPosition().y) / mapScale);
        boolean isOfLine = true;
        // Without a charger position the wall counts as clear; otherwise it is clear when the
        // charger's distance to the segment exceeds the same radius used for forbidden rectangles,
        // and the abs keeps the comparison independent of the sign distanceToSegment returns.
        if (mapBean.getChargerX() > 0 && mapBean.getChargerY() > 0) {
            float mapBeanCxPathRadius = (mAmSwMapView.getChargerForbidAreaRadius() / mapBean.getMapResolution()) * mAmSwMapView.getChargerForbidAreaRadiusMultiple();
            isOfLine = Math.abs(PolygonAlgorithmUtils.distanceToSegment(mapBean.getChargerX(), mapBean.getChargerY(), startP.x, startP.y, endP.x, endP.y)) > mapBeanCxPathRadius;
        }
        return isOfLine;
    }

    /**
     * 分割线 检测
     *
     * @param virtualLineItem 分割线 图层 线
     */
    private void checkSplitLine(DoodlePath virtualLineItem) {
        // Only split lines are checked; null or any other shape does nothing.
        if (virtualLineItem != null && virtualLineItem.getShape() == DoodleShape.SPLIT_LINE) {
            AmSwMapBean mapBean = getSweeperData().getMapBean();
            int mapScale = mAmSwMapView.getBitmapScale();
            PointF startP = new PointF((virtualLineItem.getStart().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getStart().y + virtualLineItem.getPosition().y) / mapScale);
            PointF endP = new PointF((virtualLineItem.getEnd().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getEnd().y + virtualLineItem.getPosition().y) / mapScale);
            // The line's tag must match a room id in the map bean's room list, since get(0) throws
            // when the filter finds nothing; showSplitAreaLine sets the tag to a room id it has
            // just found.
            List<PointF> points = getSweeperData().getMapBean().getRoomBeanList().stream().filter(item -> item.getRoomId() == virtualLineItem.getTag()).collect(Collectors.toList()).get(0).getVertexList();
            GeometryHelper.Intersection isPointInLine = GeometryHelper.intersectPolygon(new Line(startP, endP), points);

            // Reports -2 when the line does not cross the room outline and 0 when it does;
            // onSplitLineRemoved reports -1 when the line goes.
            if (mCallback != null) {
                mCallback.splitAreaLineRefreshed(isPointInLine == GeometryHelper.Intersection.None ? -2 : 0);
            }
        }
    }

    /**
     * 禁区 机器人是否禁行判断
     *
     * @param forbidAreaItem 禁区 图层 矩形
     * @return true 是
     */
    private boolean checkSweeperBlockedByForbidArea(DoodlePath forbidAreaItem) {
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        int mapScale = mAmSwMapView.getBitmapScale();
        RectF rectF = forbidAreaItem.getBoundingRect();
        List<PointF> points = new ArrayList<>();
        points.add(new PointF(rectF.left / mapScale, rectF.top / mapScale));
        points.add(new PointF(rectF.left / mapScale, rectF.bottom / mapScale));
        points.add(new PointF(rectF.right / mapScale, rectF.bottom / mapScale));
        points.add(new PointF(rectF.right / mapScale, rectF.top / mapScale));
        boolean isOutSize = true;
        // Uses the robot's current route point, shifted by the map origin through makePointAdd so
        // it sits in the same map coordinates as the rectangle; with no route or no current point
        // the check passes.
        if (getSweeperData().getRouteBean() != null && getSweeperData().getRouteBean().getCurrentPoint() != null) {
            // Same formula as the charger check, using the sweeper radius and multiple.
            float mapBeanCxPathRadius = (mAmSwMapView.getSweeperForbidAreaRadius() / mapBean.getMapResolution()) * mAmSwMapView.getSweeperForbidAreaRadiusMultiple();
            PointF point = getSweeperData().getRouteBean().getCurrentPoint();
            point = DravonixUtil.makePointAdd(point.x, point.y, mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            isOutSize = PolygonAlgorithmUtils.signedDistanceToPolygon(point, points) < -mapBeanCxPathRadius;//轮廓内高于阈值的情况下是错误的设置
        }
        return isOutSize;
    }

    /**
     * 虚拟墙是否禁行判断 机器人
     *
     * @param virtualLineItem 虚拟墙 图层 线
     * @return true 是
     */
    private boolean checkSweeperBlockedByVirtualLine(DoodlePath virtualLineItem) {
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        int mapScale = mAmSwMapView.getBitmapScale();
        PointF startP = new PointF((virtualLineItem.getStart().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getStart().y + virtualLineItem.getPosition().y) / mapScale);
        PointF endP = new PointF((virtualLineItem.getEnd().x + virtualLineItem.getPosition().x) / mapScale, (virtualLineItem.getEnd().y + virtualLineItem.getPosition().y) / mapScale);
        boolean isOfLine = true;
        // With no route or no current point the wall counts as clear for the robot.
        if (getSweeperData().getRouteBean() != null && getSweeperData().getRouteBean().getCurrentPoint() != null) {
            // Unlike the other three checks, this uses half the sweeper radius and no multiple:
            // radius 0.3 at resolution 0.05 gives 0.15 / 0.05 = 3 map units.
            float mapBeanSwPathRadius = (mAmSwMapView.getSweeperForbidAreaRadius() / 2) / mapBean.getMapResolution();
            PointF point = getSweeperData().getRouteBean().getCurrentPoint();
            point = DravonixUtil.makePointAdd(point.x, point.y, mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            isOfLine = Math.abs(PolygonAlgorithmUtils.distanceToSegment(point.x, point.y, startP.x, startP.y, endP.x, endP.y)) > mapBeanSwPathRadius;
        }
        return isOfLine;
    }

    /**
     * 获取所有虚拟墙  排序
     *
     * @return 所有虚拟墙 图层列表
     */
    private List<DoodlePath> getVirtualLines() {
        List<DoodlePath> virtualLineItems = getDoodlePathAll(DoodleShape.LINE);//获取所有虚拟墙
        // Sorted by tag so the gap search in showVirtualLine sees tags in ascending order and
        // transferVirtualLineCommand hands the walls to the kit in tag order.
        virtualLineItems.sort(Comparator.comparingInt(DoodlePath::getTag));//排序
        return virtualLineItems;
    }

    private void init(Context context) {
        // The AmSwSDK instance is created here and not stored.
        new AmSwSDK(context);
        mAmSwBean = new AmSwBean();//地图渲染init
        mAmSwMapView = new AmSwMapView();//地图渲染view init
        mAmSwTagView = new AmSwTagView(context);//标记view init
        mAmSwPathView = new AmSwPathView();//路线view init
        // The doodle size follows the bitmap scale, and spot markers take their size from
        // getSize().
        setSize(mAmSwMapView.getBitmapScale());
        setIsDrawableOutside(true);
        setEditMode(true);
        setPen(DoodlePen.BRUSH);

        mDoodleOnTouchGestureListener = new DoodleOnTouchGestureListener(this, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onCanvasTap(IDoodle doodle, float x, float y) {

            }

            @Override
            public void onItemTouched(IDoodleSelectableItem item, float x, float y) {
                // After the user touches an item, walls and forbidden rectangles are re-checked at
                // the item's current place: the blocked lists are updated and the codes reported.
                // A split line re-runs its room intersection test instead.
                if (item instanceof DoodlePath) {
                    DoodlePath path = (DoodlePath) item;
                    if (path.getShape() == DoodleShape.LINE) {           //虚拟墙
                        boolean isChargerIn = checkChargerBlockedByVirtualLine(path);
                        boolean isSwpIn = checkSweeperBlockedByVirtualLine(path);
                        refreshBlockedByVirtualLine(path.getTag(), isChargerIn, isSwpIn);
                        onVirtualLineRefreshed(isChargerIn, isSwpIn);
                    } else if (path.getShape() == DoodleShape.FORBID_RECT
                            || path.getShape() == DoodleShape.FORBID_MOP_RECT
                            || path.getShape() == DoodleShape.FORBID_SWEEP_RECT) {//禁区
                        boolean isChargerIn = checkChargerBlockedByForbidArea(path);
                        boolean isSwpIn = checkSweeperBlockedByForbidArea(path);
                        refreshBlockedByForbidArea(path.getTag(), isChargerIn, isSwpIn);
                        onForbidAreaRefreshed(isChargerIn, isSwpIn);
                    } else if (path.getShape() == DoodleShape.SPLIT_LINE) {//分割线
                        checkSplitLine(path);
                    }
                }
            }

            @Override
            public void onItemSelectionChanged(IDoodle doodle, IDoodleSelectableItem item, boolean isSelected) {

                // Selecting a wall or any forbidden rectangle locks it; deselecting leaves the
                // lock unchanged.
                if (isSelected && (item.getShape() == DoodleShape.LINE
                        || item.getShape() == DoodleShape.FORBID_RECT
                        || item.getShape() == DoodleShape.FORBID_SWEEP_RECT
                        || item.getShape() == DoodleShape.FORBID_MOP_RECT)
                ) {
                    ((DoodlePath) item).setLocked(true);
                }
            }

            @Override
            public int canDrawShape(IDoodleShape shape, boolean selected) {
                return 0;
            }
        });
        // The detector wraps the gesture listener and becomes the view's default; initKit runs
        // last so ViewBinder.attachView gets a view whose settings and listener already exist.
        mTouchDetector = new DoodleTouchDetector(context, mDoodleOnTouchGestureListener);

        setDefaultTouchDetector(mTouchDetector);
        initKit();
    }

    /**
     * 禁区 图层 设置状态 回调刷新
     *
     * @param isChargerIn 充电桩是否禁区内 true 是
     * @param isMobIn     机器人是否禁区内 true 是
     */
    private void onForbidAreaRefreshed(boolean isChargerIn, boolean isMobIn) {
        if (mCallback != null) {
            // Status codes: 0 when no rectangle blocks anything, -1 when some rectangle blocks the
            // charger, -2 when some blocks the robot, then -3 and -4 for the item just checked.
            // Example: charger list [2], empty sweeper list, call with (false, true) gives [-1,
            // -3].
            List<Integer> results = new ArrayList<>();
            if ((mChargerBlockedForbidAreaList.size() + mSweeperBlockedForbidAreaList.size()) == 0) {
                results.add(0);
            }
            if (mChargerBlockedForbidAreaList.size() > 0) {
                results.add(-1);
            }
            if (mSweeperBlockedForbidAreaList.size() > 0) {
                results.add(-2);
            }
            if (!isChargerIn) {
                results.add(-3);
            }
            if (!isMobIn) {
                results.add(-4);
            }
            mCallback.forbidAreaSettingRefreshed(results.stream().mapToInt(Integer::valueOf).toArray());
        }
    }

    /**
     * 禁区 图层 移除状态 回调刷新
     *
     * @param item 移除 图层
     */
    private void onForbiddenSettingRemoved(IDoodleItem item) {
        // Removing a wall or forbidden rectangle drops its tag from the two matching lists, then
        // reports with (true, true), so only the list-based codes 0, -1 and -2 can appear.
        if (DoodleShape.LINE.equals(item.getShape())) {
            DoodlePath path = (DoodlePath) item;
            if (mChargerBlockedVirtualLineList.contains(path.getTag())) {
                // The cast to Integer selects List.remove(Object); passing the int would remove by
                // index instead.
                mChargerBlockedVirtualLineList.remove((Integer) path.getTag());
            }
            if (mSweeperBlockedVirtualLineList.contains(path.getTag())) {
                mSweeperBlockedVirtualLineList.remove((Integer) path.getTag());
            }
            onVirtualLineRefreshed(true, true);
        } else if (DoodleShape.FORBID_RECT.equals(item.getShape()) ||
                DoodleShape.FORBID_SWEEP_RECT.equals(item.getShape()) ||
                DoodleShape.FORBID_MOP_RECT.equals(item.getShape())
        ) {
            DoodlePath path = (DoodlePath) item;
            if (mChargerBlockedForbidAreaList.contains(path.getTag())) {
                mChargerBlockedForbidAreaList.remove((Integer) path.getTag());
            }
            if (mSweeperBlockedForbidAreaList.contains(path.getTag())) {
                mSweeperBlockedForbidAreaList.remove((Integer) path.getTag());
            }
            onForbidAreaRefreshed(true, true);
        }
    }

    /**
     * 不同的操作 都会引起图层的数量变化 此方法都是回调个数 变化信息
     *
     * @param shape 操作 图层 形状
     */
    private void onIDoodleItemRemoved(IDoodleShape shape) {
        int shapeCount = 0;//类型 无效值 0
        int count = 0;
        if (shape == DoodleShape.AREA_RECT) {
            shapeCount = 1;//清扫区域 类型 值1
            count = getAreaRectCount();
        } else if (shape == DoodleShape.LINE) {
            shapeCount = 2;//虚拟墙 类型 值2
            count = getVirtualLineCount();
        } else if (shape == DoodleShape.FORBID_RECT) {
            shapeCount = 3;//禁区 类型 值 3
            // getRestrictedRectCount numbers the kinds 1 forbidden, 2 no-mop and 3 no-sweep, which
            // differs from the callback numbers 3, 5 and 4 chosen here.
            count = getRestrictedRectCount(1);
        } else if (shape == DoodleShape.FORBID_SWEEP_RECT) {
            shapeCount = 4;//禁扫区 类型 值4
            count = getRestrictedRectCount(3);
        } else if (shape == DoodleShape.FORBID_MOP_RECT) {
            shapeCount = 5;//禁拖区类型 值5
            count = getRestrictedRectCount(2);
        } else if (shape == DoodleShape.SPLIT_LINE) {
            shapeCount = 6;//分割线类型 值6
            count = getShapeNum(DoodleShape.SPLIT_LINE);
        }

        if (shapeCount > 0) {
            if (mCallback != null) {
                mCallback.itemCountRefreshed(shapeCount, count);
            }
        }
    }

    /**
     * 移除分割线 图层回调接口
     */
    private void onSplitLineRemoved(IDoodleItem item) {
        // Only split lines report here, with -1; the callback is skipped when none is set.
        if (DoodleShape.SPLIT_LINE.equals(item.getShape())) {
            if (mCallback != null) {
                mCallback.splitAreaLineRefreshed(-1);
            }
        }
    }

    /**
     * 虚拟墙 图层 状态 刷新接口
     *
     * @param isChargerIn 充电桩是否在虚拟墙 true 不在
     * @param isMobIn     机器人扫地机器人是否在虚拟墙 true 不在
     */
    private void onVirtualLineRefreshed(boolean isChargerIn, boolean isMobIn) {
        if (mCallback != null) {
            // Same code list as onForbidAreaRefreshed, built from the two wall lists.
            List<Integer> results = new ArrayList<>();
            if ((mChargerBlockedVirtualLineList.size() + mSweeperBlockedVirtualLineList.size()) == 0) {
                results.add(0);
            }
            if (mChargerBlockedVirtualLineList.size() > 0) {
                results.add(-1);
            }
            if (mSweeperBlockedVirtualLineList.size() > 0) {
                results.add(-2);
            }
            if (!isChargerIn) {
                results.add(-3);
            }
            if (!isMobIn) {
                results.add(-4);
            }
            mCallback.virtualLineSettingRefreshed(results.stream().mapToInt(Integer::valueOf).toArray());
        }
    }

    /**
     * 禁区 机器人是否禁行设置 缓存列表刷新 用于 回调接口 状态状态刷新
     *
     * @param tag         禁区 id
     * @param isChargerIn 充电桩是否在禁区 true 不在
     * @param isMobIn     机器人是否在禁区 true 不在
     */
    private void refreshBlockedByForbidArea(int tag, boolean isChargerIn, boolean isMobIn) {
        // True means clear: the tag leaves the list if present, and false adds it only if absent,
        // so repeated checks never duplicate a tag. Example: tag 3 listed, charger now clear → 3
        // removed; robot still blocked and 3 already listed → unchanged.
        if (isChargerIn && mChargerBlockedForbidAreaList.contains(tag)) {
            mChargerBlockedForbidAreaList.remove((Integer) tag);
        } else if (!isChargerIn && !mChargerBlockedForbidAreaList.contains(tag)) {
            mChargerBlockedForbidAreaList.add(tag);
        }
        if (isMobIn && mSweeperBlockedForbidAreaList.contains(tag)) {
            mSweeperBlockedForbidAreaList.remove((Integer) tag);
        } else if (!isMobIn && !mSweeperBlockedForbidAreaList.contains(tag)) {
            mSweeperBlockedForbidAreaList.add(tag);
        }
    }

    /**
     * 虚拟墙 机器人是否禁行设置 缓存列表刷新 用于 回调接口 状态状态刷新
     *
     * @param tag         虚拟墙 id
     * @param isChargerIn 充电桩是否在虚拟墙 true 不在
     * @param isMobIn     机器人是否在虚拟墙 true 不在
     */
    private void refreshBlockedByVirtualLine(int tag, boolean isChargerIn, boolean isMobIn) {
        // Same add/remove rule as refreshBlockedByForbidArea, applied to the wall lists.
        if (isChargerIn && mChargerBlockedVirtualLineList.contains(tag)) {
            mChargerBlockedVirtualLineList.remove((Integer) tag);
        } else if (!isChargerIn && !mChargerBlockedVirtualLineList.contains(tag)) {
            mChargerBlockedVirtualLineList.add(tag);
        }
        if (isMobIn && mSweeperBlockedVirtualLineList.contains(tag)) {
            mSweeperBlockedVirtualLineList.remove((Integer) tag);
        } else if (!isMobIn && !mSweeperBlockedVirtualLineList.contains(tag)) {
            mSweeperBlockedVirtualLineList.add(tag);
        }
    }

    /**
     * 刷新地图 渲染view 设置
     */
    private void refreshMapView() {
        // Hands the current settings object to the kit; each setter that changes mAmSwMapView
        // calls this afterwards.
        if (mKit != null) {
            mKit.setMapView(mAmSwMapView);
        }
    }

    /**
     * 刷新虚拟墙 图层
     *
     * @param virtualWallBean 虚拟墙 数据
     * @param onLinesXY       地图原点
     */
    private void refreshVirtualLine(AmSwVirtualWallBean virtualWallBean, Point onLinesXY) {
        // A null bean leaves the current walls untouched; a non-null bean replaces all of them.
        if (virtualWallBean != null) {
            removeAll(DoodleShape.LINE);//清空所有 虚拟墙 图层
            // The walls are drawn anew from the data, so the blocked marks of the walls removed go
            // with them.
            mChargerBlockedVirtualLineList.clear();
            mSweeperBlockedVirtualLineList.clear();
            setShape(DoodleShape.LINE);//设置图层形状 线
            List<AmSwVirtualWallBean.Wall> linesXY = virtualWallBean.getWalls();//获取 虚拟墙数据
            int mapBitmapScale = mAmSwMapView.getBitmapScale();//获取 地图缩放比例
            if (linesXY != null) {
                for (int i = 0; i < linesXY.size(); i++) {
                    AmSwVirtualWallBean.Wall wall = linesXY.get(i);
                    // Ends go from map to bitmap coordinates as point × scale + origin × scale.
                    // Example: end (10, 4), origin (50, 60), scale 2 → (120, 128).
                    PointF startConverPoint = DravonixUtil.makePointAdd(wall.getSxy().x * mapBitmapScale,//虚拟墙数据起点 乘地图缩放比例
                            wall.getSxy().y * mapBitmapScale,
                            onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                            onLinesXY.y * mapBitmapScale);
                    PointF endConverPoint = DravonixUtil.makePointAdd(wall.getDxy().x * mapBitmapScale,//虚拟墙数据终点 乘地图缩放比例
                            wall.getDxy().y * mapBitmapScale,
                            onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                            onLinesXY.y * mapBitmapScale);
                    DoodlePath entity = DoodlePath.createWithView(this, getContext(), mAmSwPathView//虚拟墙 创建新的线 图层
                            , startConverPoint.x, startConverPoint.y, endConverPoint.x, endConverPoint.y);//虚拟墙 转换后的起点终点
                    entity.setVisible(false);
                    // Wall tags follow the data index and start at 1. Loaded walls start hidden
                    // and unlocked.
                    entity.setTag(i + 1);//设置id
                    entity.setLocked(false);//设置解锁
                    addItem(entity);//虚拟墙 并入 绘图列表
                }
            }
        }
    }

    /**
     * 清扫区域 手动 创建
     *
     * @return -1 区域数量达到上限，-3 不可编辑，-4 区域不可见，0正常
     */
    private int showAreaRect() {
        // Checks run in order: editable, then visible, then the count limit; showRect has already
        // rejected a missing map bitmap.
        if (!areaRectEditable) {
            return -3;
        }
        if (!mAmSwPathView.isPathVisible()) {
            return -4;
        }
        List<DoodlePath> pathEntityList = getDoodlePathAll(DoodleShape.AREA_RECT);//清扫区域 当前已有数据
        pathEntityList.sort(Comparator.comparingInt(DoodlePath::getTag));//排序
        int pathEntityListSize = pathEntityList.size();//当前已有数据 个数
        // The limit set by setAreaRectLimitation, which stores it through setPointRadius.
        int maxSize = mAmSwPathView.getPointRadius();//清扫区域 数量上限
        if (pathEntityListSize >= maxSize) {
            return -1;//返回 -1  达到上限
        } else {//否则 从排序的已有数据中 寻找空缺
            // Takes the first gap in the sorted tags, or size + 1 with none. Example: tags [1, 2,
            // 4] → i reaches 3 while the tag is 4, so the new id is 3; tags [1, 2, 3] → 4.
            int currZoneId = pathEntityListSize + 1;//默认使用末尾id 有空缺时使用空缺id
            int i = 0;
            while (i < pathEntityListSize) {
                DoodlePath pathEntity = pathEntityList.get(i);
                i++;
                if (i != pathEntity.getTag()) {//寻找到 空缺id
                    currZoneId = i;
                    break;
                }
            }
            float zoneWidth = ImageUtils.dp2px(getContext(), AmSwPathView.routeStartSize);//清扫区域 横向偏移间距
            float zoneHeight = ImageUtils.dp2px(getContext(), AmSwPathView.routeEndSize);//清扫区域 纵向偏移间距
            float screenWidth = ImageUtils.getScreenWidth(getContext());
            float screenHeight = ImageUtils.getScreenHeight(getContext());

            // Steps from the center so ids spread around it. Example: limit 5 → floorDiv 2 +
            // remainder 1 = 3, so id 1 is step -2, id 3 is centered and id 5 is +2; limit 4 → 2,
            // so id 1 is step -1.
            float step = currZoneId - (Math.floorDiv(maxSize, 2) + maxSize % 2);//相对视图中心的偏移步数
            // The offset is added in screen pixels before toX/toY convert to doodle coordinates.
            float zoneStartX = toX(screenWidth / 2 + zoneWidth * step);//转换到地图上的 中心横坐标位置
            float zoneStartY = toY(screenHeight / 2 + step * zoneHeight);//转换到地图上的 中心纵坐标位置

            // Half side of a square that spans a quarter of the screen width on screen. Example:
            // width 1080, scale 2 → 1080 × 0.25 / 2 / 2 = 67.5, a 135-unit square.
            float zoneHalf = (screenWidth * 0.25f / getAllScale()) / 2;//清扫区域 半边长
            setShape(DoodleShape.AREA_RECT);
            final DoodlePath pathEntity = DoodlePath.createWithView(this, getContext(), //创建 新的 矩形区域图层
                    mAmSwPathView,
                    zoneStartX - zoneHalf,//起点横坐标
                    zoneStartY - zoneHalf,//起点纵坐标
                    zoneStartX + zoneHalf,//终点横坐标
                    zoneStartY + zoneHalf);//终点纵坐标
            pathEntity.setTag(currZoneId);//ID编号为空缺ID

            addItem(pathEntity);//区域矩形加入绘画列表
            // The new rectangle is selected right away, so the next drag moves it.
            if (mDoodleOnTouchGestureListener != null) {
                mDoodleOnTouchGestureListener.setSelectedItem(pathEntity);
            }
        }
        return 0;
    }

    /**
     * 创建禁区 图层
     *
     * @param category 禁区 图层 类型 2 禁区 3 禁拖区 4 禁扫区
     * @return 结果
     */
    private int showForbidRect(int category) {
        // Checks run in order: editable, then the limit set by setForbidAreaLimitation, which
        // counts the three forbidden kinds together.
        if (!forbidAreaEditable) {
            return -4;
        }
        List<DoodlePath> pathEntityList = getForbidRects();//获取禁区列表
        int pathEntityListSize = pathEntityList.size();//当前禁区 个数
        int maxSize = mAmSwPathView.getLineRadius();//最大禁区 数量

        if (pathEntityListSize >= maxSize) {
            return -1;
        } else {
            // Same gap search as showAreaRect, over the tag-sorted list of all three kinds, so
            // every kind draws its tag from one sequence.
            int currZoneId = pathEntityListSize + 1;//禁区 id 暂定为 已有数量 + 1
            int i = 0;
            while (i < pathEntityListSize) {
                DoodlePath itemEntity3 = getForbidRects().get(i);//复用空余禁区id 若没有 使用currZoneId
                i++;
                if (i != itemEntity3.getTag()) {
                    currZoneId = i;
                    break;
                }
            }
            float zoneWidth = ImageUtils.dp2px(getContext(), AmSwPathView.routeTurnSize);//禁区 横向偏移间距
            float zoneHeight = ImageUtils.dp2px(getContext(), AmSwPathView.routeStepSize);//禁区 纵向偏移间距
            float screenWidth = ImageUtils.getScreenWidth(getContext());
            float screenHeight = ImageUtils.getScreenHeight(getContext());

            float step = currZoneId - (Math.floorDiv(maxSize, 2) + maxSize % 2);//相对视图中心的偏移步数
            // Here the center is converted first and the offset is divided by getAllScale, whereas
            // showAreaRect adds the offset in screen pixels before converting.
            float offsetX = zoneWidth * step / getAllScale();
            float offsetY = step * zoneHeight / getAllScale();

            float zoneStartX = toX(screenWidth / 2) + offsetX;//禁区中心横坐标
            float zoneStartY = toY(screenHeight / 2) + offsetY;//禁区中心纵坐标

            float zoneHalf = (screenWidth * 0.25f / getAllScale()) / 2;
            float zoneLeft = zoneStartX - zoneHalf;
            float zoneTop = zoneStartY - zoneHalf;
            float zoneRight = zoneStartX + zoneHalf;
            float zoneBottom = zoneStartY + zoneHalf;

            // showRect passes only 2, 3 or 4: forbidden, no-mop and no-sweep.
            if (category == 2) {
                setShape(DoodleShape.FORBID_RECT);
            } else if (category == 3) {
                setShape(DoodleShape.FORBID_MOP_RECT);
            } else if (category == 4) {
                setShape(DoodleShape.FORBID_SWEEP_RECT);
            }
            final DoodlePath itemEntity = DoodlePath.createWithView(this, getContext(), //创建新的禁区矩形
                    mAmSwPathView,
                    zoneLeft,//计算的图层左边框
                    zoneTop,//计算的图层上边框
                    zoneRight,//计算的图层右边框
                    zoneBottom);//计算的图层底边框
            itemEntity.setTag(currZoneId);
            // New rectangles are locked at once; onItemSelectionChanged locks them again whenever
            // they are selected.
            itemEntity.setLocked(true);
            addItem(itemEntity);//并入绘制序列
            if (mDoodleOnTouchGestureListener != null) {
                mDoodleOnTouchGestureListener.setSelectedItem(itemEntity);
            }
            //检测 充电桩是否在 禁区内
            boolean isChargerIn = checkChargerBlockedByForbidArea(itemEntity);
            //检测 机器人是否在禁区内
            boolean isMobIn = checkSweeperBlockedByForbidArea(itemEntity);
            //刷新禁区 机器人是否禁行缓存列表
            if (!isChargerIn) {
                mChargerBlockedForbidAreaList.add(currZoneId);
            }
            if (!isMobIn) {
                mSweeperBlockedForbidAreaList.add(currZoneId);
            }
            //禁区状态刷新接口回调
            onForbidAreaRefreshed(isChargerIn, isMobIn);
        }
        return 0;
    }

    /**
     * 生成 指定区域清扫指令
     *
     * @param room 区域列表
     * @return 指定区域清扫指令字符串
     */
    public String areaCustomMode(List<AmSwRoomBean> room) {
        if (mKit != null) {
            // Builds the command for the given rooms; returns null without a kit.
            return mKit.buildRoomSelectCommand(room);
        }
        return null;
    }

    /**
     * @return 选择区域ID 排序指令
     */
    public String areaCustomOrder() {
        if (mKit != null) {
            // Passes the ids in their current order: selection order, or cleaning order after
            // refreshAreaIdList.
            return mKit.buildIdListCommand(areaIdList);
        }
        return null;
    }

    public String areaMerge() {
        if (mKit != null) {
            // Uses the rooms whose selected flag is set, in room-list order.
            return mKit.buildRoomPairCommand(getSweeperAreaSelectedList());
        }
        return null;
    }

    /**
     * 设置多选区模式
     *
     * @param selectable true 是多选模式
     */
    public int areaMultipleSelectable(boolean selectable) {
        // Always returns 0; the flag only changes how later taps edit areaIdList.
        areaMutilpleSelectable = selectable;
        return 0;
    }

    /**
     * 清扫区域 是否可编辑
     *
     * @param editable true 是
     */
    public void areaRectEditable(boolean editable) {
        this.areaRectEditable = editable;
        // Also switches every existing area rectangle, and turning editing off clears the gesture
        // selection.
        setAllEditable(DoodleShape.AREA_RECT, editable);//设置清扫区域图层 是否可编辑状态
        if (!this.areaRectEditable) {
            mDoodleOnTouchGestureListener.setSelectedItem(null);//去除选中
        }
    }

    /**
     * 生成 清扫区域 重命名指令
     *
     * @param sweeperAreaList 区域列表
     * @return 指令字符串
     */
    public String areaRename(List<AmSwRoomBean> sweeperAreaList) {
        if (mKit != null) {
            return mKit.buildRoomOrderCommand(sweeperAreaList);
        }
        return null;
    }

    /**
     * 生成 区域重置指令
     */
    public String areaReset() {
        if (mKit != null) {
            return mKit.buildStatusCommand();
        }
        return null;
    }

    /**
     * 清扫区域 是否可选择
     *
     * @param selectable true 是
     */
    public int areaSelectable(boolean selectable) {
        // Always returns 0; room taps are honored only while no edit-mode flag is set.
        areaSelectable = selectable;
        return 0;
    }

    public String areaSplit() {
        if (mKit != null) {
            List<DoodlePath> items = getDoodlePathAll(DoodleShape.SPLIT_LINE);
            // Needs exactly one split line and at least one selected area; the first selected id
            // names the room to split, otherwise the result is null.
            if (items.size() == 1 && !areaIdList.isEmpty()) {
                int id = areaIdList.get(0);
                return mKit.buildLineCommand(id, items.get(0), getSweeperData().getMapBean());
            }
        }
        return null;
    }

    /**
     * 点击处理: 指哪扫哪、停靠点、区域选择、物体识别选择
     *
     * @param event 屏幕 触摸 事件
     * @return 触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The down position is stored on ACTION_DOWN and the tap is handled on ACTION_UP; every
        // event still goes on to DoodleView afterwards, so drags and gestures keep working.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = event.getX();
                mDownY = event.getY();
                touchDownTime = System.currentTimeMillis();
            }
            break;
            case MotionEvent.ACTION_UP: {
                mUpX = event.getX();
                mUpY = event.getY();
                // A touch counts as a tap unless it moved more than 20 px on at least one axis,
                // so a quick swipe is not a tap, while a press held in place still is. Hit tests
                // use the down position, not the up position.
                if (Math.abs(mUpX - mDownX) > 20 || Math.abs(mUpY - mDownY) > 20) {
                    break;
                }
                // Taps do nothing until a map bitmap is set.
                if (getDoodleBitmap() != null) {
                    int mapScale = mAmSwMapView.getBitmapScale();
                    PointF point = new PointF(mDownX, mDownY);
                    if (pointEditable) {
                        AmSwMapBean map = getSweeperData().getMapBean();
                        if (mSpotItem != null) {
                            removeItem(mSpotItem);
                        }
                        // toX/toY turn the down position into doodle coordinates; the old marker
                        // was removed just above, so only one remains.
                        mSpotItem = new DoodleBitmap(this, mSpotBitmap, getSize(), toX(point.x), toY(point.y));//转换后的位置
                        addItem(mSpotItem);
                    } else if (pointsEditable) {
                        // The stream runs only for its side effects: the filter returns true for
                        // every room and the collected list is discarded. Every room that contains
                        // the tap gets its own stopping point, so overlapping rooms each get one.
                        roomBeanList.stream().filter(area -> {
                            List<PointF> points = new ArrayList<>();
                            area.getVertexList().forEach(p -> {
                                PointF point2 = new PointF();
                                // Room vertices go from map to bitmap units (× scale), then to
                                // touch coordinates, and are rotated about the view center by the
                                // doodle rotation so they match the rotated map under the finger.
                                DrawUtil.rotatePoint(point2, getDoodleRotation(),
                                        toTouchX(p.x * mapScale),
                                        toTouchY(p.y * mapScale),
                                        getWidth() / 2f,
                                        getHeight() / 2f);
                                points.add(point2);
                            });
                            boolean isOnRect = false;
                            // With fewer than three vertices there is no polygon, so such a room
                            // is never hit.
                            if (points.size() > 2) {
                                isOnRect = GeometryHelper.isPointInPolygon(point, points) != GeometryHelper.Intersection.None;//区域内判断
                            }
                            if (isOnRect) {
                                Integer roomId = area.getRoomId();
                                // The stored point is in map coordinates relative to the origin:
                                // doodle position / scale − origin. Example: doodle (200, 140),
                                // scale 2, origin (50, 60) → (50, 10).
                                PointF pgPoint = new PointF(toX(point.x) / mapScale, toY(point.y) / mapScale);//转换后的位置
                                AmSwMapBean mapBean = mAmSwBean.getMapBean();
                                Point mapCenter = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());//地图原点
                                pgPoint = DravonixUtil.makePointSub(pgPoint.x, pgPoint.y, mapCenter.x, mapCenter.y);
                                AmSwStoppingPointBean pointBean = new AmSwStoppingPointBean();
                                pointBean.setAreaId(roomId);
                                pointBean.setPoint(pgPoint);
                                mStoppingPoints.add(pointBean);
                                final DoodleRotatableItemBase itemZoneBase = new AmSwStoppingPoint(this, getContext(), pointBean
                                        , mapCenter, mapScale);
                                addItem(itemZoneBase);
                            }
                            return true;
                        }).collect(Collectors.toList());
                        // The whole list, including the new points, is pushed into the map data.
                        mAmSwBean.setPointBeanList(mStoppingPoints);
                    } else if (virtualLineEditable || forbidAreaEditable || areaRectEditable || splitLineEditable || pointEditable) {
                        //暂时不支持图层选择
                    } else {
                        // Reached only when no edit mode is on.
                        if (areaSelectable) {//可选择清扫区域
                            // Toggles the tapped room. Example single mode: [3], tap 5 → [5]; tap
                            // 5 again → []. Multi mode: [3, 5], tap 3 → [5]; tap 7 → [5, 7].
                            roomBeanList.stream().filter(area -> {
                                List<PointF> points = new ArrayList<>();//区域顶点的触摸坐标
                                area.getVertexList().forEach(p -> {//遍历区域 顶点
                                    PointF point2 = new PointF();//旋转后的触摸坐标
                                    DrawUtil.rotatePoint(point2, getDoodleRotation(),
                                            toTouchX(p.x * mapScale),
                                            toTouchY(p.y * mapScale),
                                            getWidth() / 2f,
                                            getHeight() / 2f);
                                    points.add(point2);
                                });
                                boolean isOnRect = false;//是否点中区域
                                if (points.size() > 2) {//多边形至少三个顶点
                                    isOnRect = GeometryHelper.isPointInPolygon(point, points) != GeometryHelper.Intersection.None;//区域内判断
                                }
                                if (isOnRect) {
                                    Integer roomId = area.getRoomId();//获取 区域的ID
                                    if (areaIdList.contains(roomId)) {//选择的区域是被选择过的
                                        areaIdList.remove(roomId);//移除区域选择列表 里面
                                        // After a single-mode deselect the list is normally empty;
                                        // the clear covers a list that still held ids from
                                        // multi-select or selectAreas.
                                        if (!areaMutilpleSelectable && areaIdList.size() > 0) {//不允许多选区域 不为空
                                            areaIdList.clear();//清除区域
                                        }
                                    } else {//否则
                                        if (!areaMutilpleSelectable) {//单选模式
                                            areaIdList.clear();
                                        }
                                        areaIdList.add(roomId);
                                    }
                                }
                                return true;
                            }).collect(Collectors.toList());
                            // Syncs every room's selected flag with the list, so rendering and
                            // getSweeperAreaSelectedList agree.
                            roomBeanList.stream().filter(item -> {
                                boolean isInRoomList = areaIdList.contains(item.getRoomId());
                                item.setSelected(isInRoomList);
                                return true;
                            }).collect(Collectors.toList());
                            int[] mapAreaSelectIds = areaIdList.stream().mapToInt(Integer::valueOf).toArray();
                            // Re-renders and notifies only when the id array has changed.
                            if (!Arrays.equals(lastAreaList, mapAreaSelectIds)) {
                                lastAreaList = mapAreaSelectIds;
                                refreshMap();
                                if (mCallback != null) {
                                    mCallback.areSelectChangedBlock(mapAreaSelectIds); // 清扫区域 选中区域id列表 刷新 接口
                                }
                            }
                        } else {
                            // Without room selection, a tap picks the first recognized object
                            // whose hit square contains it.
                            boolean isOnRect = false;//是否点中物体
                            AmSwMapBean mapBean = mAmSwBean.getMapBean();
                            if (mObjectBeanList != null && mapBean != null) {
                                for (AmSwObjectBean item : mObjectBeanList) {
                                    PointF pointBean = item.getPosition();
                                    if (pointBean == null) {
                                        continue;
                                    }
                                    Point mapCenter = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());//地图原点
                                    PointF pgPoint = DravonixUtil.makePointAdd(pointBean.x, pointBean.y, mapCenter.x, mapCenter.y);
                                    // Half side of the hit square around each object, in bitmap
                                    // units: 18 on each side gives a 36 × 36 square.
                                    int offect = 18;
                                    List<PointF> points = new ArrayList<>();
                                    PointF point2 = new PointF();//物体图标四角 旋转后的触摸坐标
                                    // The four corners are rotated like room vertices and listed
                                    // in order around the square.
                                    DrawUtil.rotatePoint(point2, getDoodleRotation(),
                                            toTouchX(pgPoint.x * mapScale - offect),
                                            toTouchY(pgPoint.y * mapScale - offect),
                                            getWidth() / 2f,
                                            getHeight() / 2f);
                                    points.add(point2);
                                    PointF point3 = new PointF();
                                    DrawUtil.rotatePoint(point3, getDoodleRotation(),
                                            toTouchX(pgPoint.x * mapScale - offect),
                                            toTouchY(pgPoint.y * mapScale + offect),
                                            getWidth() / 2f,
                                            getHeight() / 2f);
                                    points.add(point3);
                                    PointF point4 = new PointF();
                                    DrawUtil.rotatePoint(point4, getDoodleRotation(),
                                            toTouchX(pgPoint.x * mapScale + offect),
                                            toTouchY(pgPoint.y * mapScale + offect),
                                            getWidth() / 2f,
                                            getHeight() / 2f);
                                    points.add(point4);
                                    PointF point5 = new PointF();
                                    DrawUtil.rotatePoint(point5, getDoodleRotation(),
                                            toTouchX(pgPoint.x * mapScale + offect),
                                            toTouchY(pgPoint.y * mapScale - offect),
                                            getWidth() / 2f,
                                            getHeight() / 2f);
                                    points.add(point5);
                                    isOnRect = GeometryHelper.isPointInPolygon(point, points) != GeometryHelper.Intersection.None;//矩形区域内判断
                                    // The first hit wins and replaces any earlier selection.
                                    if (isOnRect) {
                                        Integer id = item.getId();//获取 物体的ID
                                        mSelectedObjectIdList.clear();
                                        mSelectedObjectIdList.add(id);//设置已经被选择的 物体识别项目
                                        break;
                                    }
                                }
                                // A tap that misses every object clears the selection.
                                if (!isOnRect) {
                                    mSelectedObjectIdList.clear();
                                }
                                // The object layer is redrawn after every such tap, so the picture
                                // of the selected object is shown or hidden.
                                showObjectRecognized();
                            }
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 禁区 是否可编辑
     *
     * @param editable true 是
     */
    public void forbidAreaEditable(boolean editable) {
        // Applies the flag to all three forbidden kinds; turning it off clears the gesture
        // selection.
        forbidAreaEditable = editable;
        setAllEditable(DoodleShape.FORBID_RECT, editable);
        setAllEditable(DoodleShape.FORBID_MOP_RECT, forbidAreaEditable);
        setAllEditable(DoodleShape.FORBID_SWEEP_RECT, forbidAreaEditable);
        if (!forbidAreaEditable) {
            mDoodleOnTouchGestureListener.setSelectedItem(null);
        }
        if (mCharger != null) {
            // The charger shows its forbidden radius while either forbidden-area or wall editing
            // is on.
            mCharger.setForbidAreaShown(forbidAreaEditable || virtualLineEditable);
        }
    }

    /**
     * 清扫区域 当前个数
     *
     * @return 值
     */
    public int getAreaRectCount() {
        return getShapeNum(DoodleShape.AREA_RECT);
    }

    /**
     * 生成 矩形清扫区域 数据
     *
     * @param cleanMode 清扫模式
     * @return 矩形清扫区域 数据
     */
    public AmSwZoneCleanBean getAreaRectData(int cleanMode) {
        AmSwZoneCleanBean bean = new AmSwZoneCleanBean();
        if (mKit != null) {
            // A kit builds the bean from every area rectangle; without one, an empty bean is
            // returned.
            bean = mKit.buildZoneCleanBean(cleanMode, getDoodlePathAll(DoodleShape.AREA_RECT), getSweeperData().getMapBean());
        }
        return bean;
    }

    /**
     * 获取充电桩禁区 限制范围
     *
     * @return 值
     */
    public float getChargerForbidAreaRadius() {
        return mAmSwMapView.getChargerForbidAreaRadius();
    }

    /**
     * 获取禁区 图层数据
     *
     * @param restrictedType 禁区 类型
     * @return 禁区 图层数据
     */
    public AmSwRestrictedAreaBean getForbidAreaRectData(int restrictedType) {
        // Type numbering here is 0 forbidden, 1 no-sweep, 2 no-mop; any other type hands the kit
        // an empty list.
        AmSwRestrictedAreaBean bean = new AmSwRestrictedAreaBean();
        List<DoodlePath> pathEntitiesAll = new ArrayList<>();
        List<DoodlePath> rects;
        if (restrictedType == 0) {
            rects = getDoodlePathAll(DoodleShape.FORBID_RECT);
            pathEntitiesAll.addAll(rects);
        } else if (restrictedType == 2) {
            rects = getDoodlePathAll(DoodleShape.FORBID_MOP_RECT);
            pathEntitiesAll.addAll(rects);
        } else if (restrictedType == 1) {
            rects = getDoodlePathAll(DoodleShape.FORBID_SWEEP_RECT);
            pathEntitiesAll.addAll(rects);
        }
        if (mKit != null) {
            bean = mKit.buildRestrictedAreaBean(pathEntitiesAll, getSweeperData().getMapBean());
        }
        return bean;
    }

    /**
     * 获取禁区 列表
     */
    protected List<DoodlePath> getForbidRects() {
        // All three kinds are merged and sorted by tag, which the gap search in showForbidRect
        // depends on.
        List<DoodlePath> pathEntityList = getDoodlePathAll(DoodleShape.FORBID_RECT, DoodleShape.FORBID_MOP_RECT, DoodleShape.FORBID_SWEEP_RECT);
        pathEntityList.sort(Comparator.comparingInt(DoodlePath::getTag));
        return pathEntityList;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }

    /**
     * 获取 指哪扫哪 图标坐标
     *
     * @return 图标坐标
     */
    public PointF getNavPoint() {
        // Null until a spot has been placed; the position is in doodle coordinates.
        if (mSpotItem != null) {
            return mSpotItem.getPosition();
        }
        return null;
    }

    /**
     * 获取指定禁区 个数
     *
     * @param forbidAreaType 禁区 类型
     * @return 禁区 个数
     */
    public int getRestrictedRectCount(int forbidAreaType) {
        // Kind 1 forbidden, 2 no-mop, 3 no-sweep; any other value returns the total of all three,
        // so 0 gives 5 when there are 2 + 1 + 2.
        if (forbidAreaType == 1) {
            return getShapeNum(DoodleShape.FORBID_RECT);
        } else if (forbidAreaType == 2) {
            return getShapeNum(DoodleShape.FORBID_MOP_RECT);
        } else if (forbidAreaType == 3) {
            return getShapeNum(DoodleShape.FORBID_SWEEP_RECT);
        }
        return getShapeNum(DoodleShape.FORBID_RECT, DoodleShape.FORBID_MOP_RECT, DoodleShape.FORBID_SWEEP_RECT);
    }

    /**
     * @return 选择清扫区域 名字 列表
     */
    public List<String> getSelectedNameList() {
        // Names follow areaIdList order; an id with no matching room adds nothing, and rooms
        // sharing an id each add their name.
        List<String> selectedNameList = new ArrayList<>();
        for (Integer id : areaIdList) {
            for (AmSwRoomBean area : roomBeanList) {
                if (area.getRoomId() == id) {
                    selectedNameList.add(area.getRoomName());
                }
            }
        }
        return selectedNameList;
    }

    /**
     * 获取 指定区域 分割线 数据
     *
     * @return 指定区域 起点 终点 列表
     */
    public List<PointF> getSplitAreaLine() {
        List<PointF> points = new ArrayList<>();
        List<DoodlePath> items = getDoodlePathAll(DoodleShape.SPLIT_LINE);
        if (mKit != null && items != null && items.size() == 1) {
            DoodlePath item = items.get(0);
        }
        return points;
    }

    /**
     * 数据管理 扫地机器人可清扫列表
     *
     * @return 列表
     */
    public List<AmSwRoomBean> getSweeperAreaList() {
        // Returns the live list rather than a copy, so callers that change it change what the view
        // draws and hit-tests.
        return roomBeanList;
    }

    /**
     * 数据管理 扫地机器人已经选择的列表
     *
     * @return 列表
     */
    public List<AmSwRoomBean> getSweeperAreaSelectedList() {
        // Builds a new list on each call from the rooms whose selected flag is set.
        return roomBeanList.stream().filter(item -> item.isSelected()).collect(Collectors.toList());
    }

    /**
     * 获取 地图渲染 数据管理类
     *
     * @return AmSwBean 数据管理类
     */
    public AmSwBean getSweeperData() {
        // The current data bean; show() replaces it.
        return mAmSwBean;
    }

    /**
     * 获取机器人禁区 限制范围
     *
     * @return 值
     */
    public float getSweeperForbidAreaRadius() {
        return mAmSwMapView.getSweeperForbidAreaRadius();
    }

    /**
     * 获取 虚拟墙 数据
     *
     * @return 虚拟墙 数据
     */
    public AmSwVirtualWallBean getVirtualLine() {
        final AmSwVirtualWallBean bean = new AmSwVirtualWallBean();
        // A kit builds the walls from every line item; without one, an empty bean is returned.
        if (mKit != null) {
            return mKit.buildVirtualWalls(getDoodlePathAll(DoodleShape.LINE), getSweeperData().getMapBean());
        }
        return bean;
    }

    /**
     * 虚拟墙 图层个数
     *
     * @return 虚拟墙 图层个数
     */
    public int getVirtualLineCount() {
        return getShapeNum(DoodleShape.LINE);
    }

    /**
     * 设置 路线 是否隐藏
     */
    public void hideRoute(boolean hideRoute) {
        // Stores the flag, pushes the settings to the kit, then rebuilds the route item.
        mAmSwMapView.setHideRoute(hideRoute);//状态存储
        refreshMapView();
        refreshRoute();//当前路线图标刷新
    }

    public void initKit() {
        ViewBinder.attachView(this);
    }

    /**
     * @return 返回 矩形清扫区域 是否可编辑模式 true 是
     */
    public boolean isAreaRectEditable() {
        return areaRectEditable;
    }

    /**
     * @return 返回 清扫区域 是否可选择模式 true 是
     */
    public boolean isAreaSelectable() {
        return areaSelectable;
    }

    public boolean isShowAreaName() {
        return mAmSwTagView.isNameVisible();
    }

    public boolean isShowAreaSuction() {
        return mAmSwTagView.isSuctionVisible();
    }

    public boolean isShowAreaWaterVolume() {
        return mAmSwTagView.isWaterVisible();
    }

    /**
     * @return 返回分割线 编辑状态  true 是
     */
    public boolean isSplitLineEditable() {
        return splitLineEditable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reaching CREATED on attach lets the later ON_START and ON_RESUME events from visibility
        // changes apply in order.
        mRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // DESTROYED on detach ends the lifecycle; observers are not re-run on a later attach.
        mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // VISIBLE moves to RESUMED through ON_START and ON_RESUME; INVISIBLE and GONE move back
        // through ON_PAUSE and ON_STOP.
        switch (visibility) {
            case VISIBLE:
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                break;
            case INVISIBLE:
            case GONE:
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                break;
            default:
                break;
        }
    }

    /**
     * 指哪扫哪 可编辑
     *
     * @param editable true 可编辑
     */
    public void pointEditable(boolean editable) {
        // Only sets the flag; an existing spot marker stays until a tap in this mode replaces it.
        this.pointEditable = editable;
    }

    /**
     * 多区清扫 停靠点 可编辑
     *
     * @param editable true 可编辑
     */
    public void pointsEditable(boolean editable) {
        // Only sets the flag; while pointEditable is also on, taps place spot markers instead.
        this.pointsEditable = editable;
    }

    /**
     * 刷新 清扫区域ID 及 机器人地图扫地机器人可清扫列表 为了方便 排序
     *
     * @param area 指定区域清扫数据类
     */
    protected void refreshAreaIdList(AmSwRoomCleanBean area) {
        if (area == null) {
            return;
        }
        // This local list shadows the field until the field is reassigned below.
        List<Integer> areaIdList = area.getAreaIdList();//指定清扫的区域id列表
        if (roomBeanList == null || roomBeanList.size() <= 0) {
            return;
        }
        // Only sets flags for the listed rooms; rooms already selected stay selected, so the
        // result is the union of earlier selection and the given ids.
        List<AmSwRoomBean> rooms = roomBeanList.stream().filter(item -> {
            if (areaIdList.contains(item.getRoomId())) {
                item.setSelected(true);
            }
            return true;
        }).collect(Collectors.toList());
        rooms = roomBeanList.stream().filter(item -> item.isSelected()).collect(Collectors.toList());//获取已经 设置为指定区域的 列表
        // Sorts the selected rooms by cleaning order. Example: room 4 with order 2 and room 7 with
        // order 1 give areaIdList [7, 4].
        Collections.sort(rooms, Comparator.comparingInt(AmSwRoomBean::getCleaningOrder));
        this.areaIdList = rooms.stream().map(item -> item.getRoomId()).collect(Collectors.toList());
        int[] mapAreaSelectIds = this.areaIdList.stream().mapToInt(Integer::valueOf).toArray();//地图选择的区域的编号
        // Notifies only on change and, unlike the tap path, does not re-render here.
        if (!Arrays.equals(lastAreaList, mapAreaSelectIds)) {
            lastAreaList = mapAreaSelectIds;
            if (mCallback != null) {
                mCallback.areSelectChangedBlock(mapAreaSelectIds); // 清扫区域 选中区域id列表 刷新 接口
            }
        }
    }

    /**
     * 机器人地图 清扫区域标签 刷新
     */
    protected void refreshAreaName() {
        // Old tags are always removed first, so turning every label off clears them; with all
        // three hidden, order tags are not drawn either.
        removeAll(DoodlePen.TAG);//移除所有区域标签
        if (!mAmSwTagView.isNameVisible() && !mAmSwTagView.isSuctionVisible() && !mAmSwTagView.isWaterVisible()) {
            return;
        }
        if (mAmSwTagView.isOrderVisible()) {
            if (roomBeanList == null) {
                return;
            }
            for (int i = 0; i < roomBeanList.size(); i++) {
                AmSwRoomBean area = roomBeanList.get(i);
                int currentOrder = areaIdList.indexOf(area.getRoomId());//当前区域在选择列表中的顺序
                // An unselected room gets 0, since indexOf returns -1.
                AmSwOrderTag itemAreaName = new AmSwOrderTag(this, getContext(), currentOrder + 1, area, mAmSwMapView);//创建当前区域顺序图层
                addItem(itemAreaName);//当前区域图层 添加到绘画列表
            }
        } else {
            if (roomBeanList == null) {
                return;
            }
            for (int i = 0; i < roomBeanList.size(); i++) {
                AmSwRoomBean area = roomBeanList.get(i);
                DoodleTag itemAreaName = new DoodleTag(this, getContext(), area, mAmSwMapView, mAmSwTagView);//创建当前区域名字图层
                addItem(itemAreaName);//当前区域名字图层 添加到绘画列表
            }
        }

    }

    /**
     * 机器人地图 矩形框选区域  刷新
     *
     * @param swpCleanArea 清扫区域 数据
     * @param onLinesXY    地图原点
     */
    protected void refreshAreaRect(AmSwZoneCleanBean swpCleanArea, Point onLinesXY) {
        if (swpCleanArea == null)
            return;
        // Removal happens before the visibility check, so hidden mode leaves no area rectangles.
        removeAll(DoodleShape.AREA_RECT);//清扫区域 图层删除
        if (!mAmSwPathView.isPathVisible()) {//判断矩形框选是否可视化
            return;
        }
        setShape(DoodleShape.AREA_RECT);//清扫区域 矩形框选

        List<AmSwZoneCleanBean.Polygon> zonePolygons = swpCleanArea.getPolygons();//清扫区域 多个
        int mapBitmapScale = mAmSwMapView.getBitmapScale();//获取缩放比例
        if (zonePolygons != null) {
            int zoneTag = 0;
            for (AmSwZoneCleanBean.Polygon polygon : zonePolygons) {
                List<PointF> points = polygon.getVertices();//矩形端点集
                PointF startPoint = new PointF();
                PointF endPoint = new PointF();
                // Only vertices 0 and 2 are used, as opposite corners; with fewer than three
                // vertices the end stays at (0, 0).
                for (int i = 0; i < polygon.getVertexNumber(); i++) {
                    PointF pointF = points.get(i);
                    if (i == 0) {
                        PointF startConverPoint = DravonixUtil.makePointAdd(pointF.x * mapBitmapScale,//当前点 乘以地图缩放比例
                                pointF.y * mapBitmapScale,
                                onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                                onLinesXY.y * mapBitmapScale);
                        startPoint = startConverPoint;
                    } else if (i == 2) {
                        PointF endConverPoint = DravonixUtil.makePointAdd(pointF.x * mapBitmapScale,//当前点 乘以地图缩放比例
                                pointF.y * mapBitmapScale,
                                onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                                onLinesXY.y * mapBitmapScale);
                        endPoint = endConverPoint;
                    }
                }
                DoodlePath itemEntity = DoodlePath.createWithView(this, getContext(), mAmSwPathView
                        , startPoint.x, startPoint.y, endPoint.x, endPoint.y);//起点，终点
                itemEntity.setVisible(false);
                // Loaded rectangles are tagged 1, 2, 3 in list order, the same sequence the gap
                // search in showAreaRect fills.
                itemEntity.setTag(++zoneTag);
                addItem(itemEntity);//矩形框选 加入绘图序列
            }
        }
    }

    protected void refreshCharger() {
        int mapBitmapScale = mAmSwMapView.getBitmapScale();//获取缩放比例
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        // With no known charger position nothing is removed or drawn, so any earlier charger item
        // stays.
        if (mapBean != null && mapBean.getChargerX() > 0 && mapBean.getChargerY() > 0) {
            PointF point = new PointF(mapBean.getChargerX() * mapBitmapScale, mapBean.getChargerY() * mapBitmapScale);
            boolean forbidAreaShown = forbidAreaEditable || virtualLineEditable;//是否需要显示禁区
            removeAll(DoodlePen.CHARGER);

            // Kept in mCharger so the edit-mode setters can switch its forbidden-radius display
            // later.
            mCharger = new AmSwCharger(this, getContext(), point.x, point.y,
                    mapBean.getMapResolution(), mAmSwMapView, forbidAreaShown);
            addItem(mCharger);
        }
    }

    /**
     * 机器人地图 清扫区域禁区 图层 刷新
     *
     * @param swpForbidArea 禁区 数据
     * @param onLinesXY     地图原点
     */
    protected void refreshForbidArea(AmSwRestrictedAreaBean swpForbidArea, Point onLinesXY) {
        if (swpForbidArea == null)
            return;
        removeAll(DoodleShape.FORBID_RECT, DoodleShape.FORBID_MOP_RECT, DoodleShape.FORBID_SWEEP_RECT);//禁区 图层删除
        // Loaded rectangles get fresh tags and are not checked here, so old blocked tags are
        // dropped.
        mChargerBlockedForbidAreaList.clear();
        mSweeperBlockedForbidAreaList.clear();
        setColor(new DoodleColor(0x44FF0606));

        List<AmSwRestrictedAreaBean.Polygon> zonePolygons = swpForbidArea.getPolygons();//禁区 多个
        int mapBitmapScale = mAmSwMapView.getBitmapScale();//获取缩放比例
        if (zonePolygons != null) {
            for (int i = 0; i < zonePolygons.size(); i++) {//遍历禁区
                AmSwRestrictedAreaBean.Polygon polygon = zonePolygons.get(i);
                List<PointF> points = polygon.getVertices();//矩形端点集
                // Mode 0 is forbidden, 2 no-mop and 1 no-sweep; any other mode keeps whichever
                // shape was last set.
                int optionId = polygon.getMode();//禁区模式 0 禁区 1 禁扫区 2 禁拖区
                PointF startPoint = new PointF();
                PointF endPoint = new PointF();
                for (int j = 0; j < polygon.getVertexNumber(); j++) {
                    PointF pointF = points.get(j);
                    if (j == 0) {
                        PointF startConverPoint = DravonixUtil.makePointAdd(pointF.x * mapBitmapScale,//当前点 乘以地图缩放比例
                                pointF.y * mapBitmapScale,
                                onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                                onLinesXY.y * mapBitmapScale);
                        startPoint = startConverPoint;
                    } else if (j == 2) {
                        PointF endConverPoint = DravonixUtil.makePointAdd(pointF.x * mapBitmapScale,//当前点 乘以地图缩放比例
                                pointF.y * mapBitmapScale,
                                onLinesXY.x * mapBitmapScale,//地图原点 乘以地图缩放比例
                                onLinesXY.y * mapBitmapScale);
                        endPoint = endConverPoint;
                    }
                }
                if (optionId == 0) {//禁区
                    setShape(DoodleShape.FORBID_RECT);
                } else if (optionId == 2) {//禁拖区
                    setShape(DoodleShape.FORBID_MOP_RECT);
                } else if (optionId == 1) {//禁扫区
                    setShape(DoodleShape.FORBID_SWEEP_RECT);
                }
                DoodlePath itemEntity = DoodlePath.createWithView(this, getContext(), mAmSwPathView//禁区 矩形
                        , startPoint.x, startPoint.y, endPoint.x, endPoint.y);//起点，终点
                itemEntity.setVisible(false);
                // Tags loaded from data start at 1 and follow list order.
                itemEntity.setTag(i + 1);//设置ID
                addItem(itemEntity);//矩形框选 加入绘图序列
            }
        }
    }

    public void refreshMap() {
        // Writes roomBeanList into the map bean before rendering so the selected flags reach the
        // renderer; nothing happens without a kit or a map bean.
        if (mKit != null && getSweeperData().getMapBean() != null) {
            getSweeperData().getMapBean().setRoomBeanList(roomBeanList);
            mKit.submitRender(getSweeperData());//刷新地图渲染状态
        }
    }

    public void refreshObjectBeans(List<AmSwObjectBean> lst) {
        // Null is ignored and the current list kept; otherwise the same list object is stored here
        // and in the map data before redrawing.
        if (lst == null) {
            return;
        }
        mObjectBeanList = lst;
        getSweeperData().setObjectBeanList(lst);
        showObjectRecognized();
    }

    public void refreshStoppingPoints(List<AmSwStoppingPointBean> pointBeans) {
        // Null is ignored; otherwise the list is shared with the map data and the point layer is
        // rebuilt.
        if (pointBeans == null) {
            return;
        }
        mStoppingPoints = pointBeans;
        getSweeperData().setPointBeanList(pointBeans);
        showRecordPoints();
    }

    /**
     * 机器人地图 机器人行动路线 刷新
     */
    protected void refreshRoute() {
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        if (mapBean != null) {
            // An origin of (0, 0) skips drawing; otherwise the old route item is replaced only
            // when route data exists.
            if (mapBean.getMapOriginalX() != 0 || mapBean.getMapOriginalY() != 0) {
                AmSwRouteBean routeBean = getSweeperData().getRouteBean();
                if (routeBean != null) {
                    removeAll(DoodlePen.ROUTER);
                    mRouter = new AmSwRouter(this, getContext(), mapBean, routeBean, mAmSwMapView);
                    addItem(mRouter);
                }
            }
        }
    }

    /**
     * 机器人地图 扫地机器人 图标 刷新
     */
    protected void refreshSweeper() {
        // Robot position in bitmap units: (point + origin) × scale. Example: point (5, 3), origin
        // (50, 60), scale 2 → (110, 126).
        int mapBitmapScale = mAmSwMapView.getBitmapScale();//获取缩放比例
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        if (mapBean != null) {
            if (mapBean.getMapOriginalX() != 0 || mapBean.getMapOriginalY() != 0) {
                AmSwRouteBean routeBean = getSweeperData().getRouteBean();
                if (routeBean != null && routeBean.getCurrentPoint() != null) {
                    removeAll(DoodlePen.SWEEPER);
                    PointF point = routeBean.getCurrentPoint();
                    point = DravonixUtil.makePointAdd(point.x * mapBitmapScale,
                            point.y * mapBitmapScale,
                            mapBean.getMapOriginalX() * mapBitmapScale,
                            mapBean.getMapOriginalY() * mapBitmapScale);
                    final AmSwSweeper sweeper = new AmSwSweeper(this, getContext(), point.x, point.y
                            , routeBean.getSweeperOrientation(), mapBean.getMapResolution(), mAmSwMapView);
                    addItem(sweeper);//扫地机器人 加入绘图序列
                }
            }
        }
    }

    public void release() {
        // Releases the kit if one is bound; nothing else is freed here.
        if (mKit != null) {
            mKit.release();
        }

    }

    @Override
    public void removeAll(IDoodlePen... items) {
        // A BITMAP pen among the arguments triggers a kind-7 count report after removal; other
        // pens send nothing.
        super.removeAll(items);
        for (int i = 0; i < items.length; i++) {
            IDoodlePen item = items[i];
            if (item == DoodlePen.BITMAP) {
                if (mCallback != null) {
                    mCallback.itemCountRefreshed(7, getShapeNum(DoodlePen.BITMAP));
                }
            }
        }
    }

    @Override
    public void removeAll(IDoodleShape... shapes) {
        super.removeAll(shapes);
        // After any shape removal, the blocked lists keep only tags still on the map, so codes -1
        // and -2 drop when their items go.
        List<Integer> lineTags = getVirtualLines().stream().map(DoodlePath::getTag).collect(Collectors.toList());
        mChargerBlockedVirtualLineList.retainAll(lineTags);
        mSweeperBlockedVirtualLineList.retainAll(lineTags);
        List<Integer> rectTags = getForbidRects().stream().map(DoodlePath::getTag).collect(Collectors.toList());
        mChargerBlockedForbidAreaList.retainAll(rectTags);
        mSweeperBlockedForbidAreaList.retainAll(rectTags);
        // A count is reported for each shape passed, after removal; shapes with no kind send
        // nothing.
        for (int i = 0; i < shapes.length; i++) {
            IDoodleShape shape = shapes[i];
            onIDoodleItemRemoved(shape);
        }
    }

    @Override
    public void removeItem(IDoodleItem item) {
        // The lists are cleaned and the split-line removal reported first; counts are sent after
        // the base removal so they exclude this item.
        onForbiddenSettingRemoved(item);
        onSplitLineRemoved(item);
        super.removeItem(item);
        if (item.getPen() == DoodlePen.BITMAP) {
            if (mCallback != null) {
                mCallback.itemCountRefreshed(7, getShapeNum(DoodlePen.BITMAP));
            }
        } else {
            onIDoodleItemRemoved(item.getShape());
        }
    }

    @Override
    public void removeItemByTouch(IDoodleItem item) {
        // Same order as removeItem, without the bitmap branch: the count always goes by shape.
        onForbiddenSettingRemoved(item);
        onSplitLineRemoved(item);

        super.removeItemByTouch(item);
        onIDoodleItemRemoved(item.getShape());
    }

    /**
     * @return 移除 所有虚拟墙 结果 0
     */
    public int removeLine() {
        // Always returns 0; blocked wall tags are pruned by removeAll.
        removeAll(DoodleShape.LINE);
        return 0;
    }

    /**
     * @param rectType 移除指定类型的 图层 1 清扫区域 2 禁区 3 禁拖区 4 禁扫区
     * @return 移除结果
     */
    public int removeRect(int rectType) {
        // Kinds 1 area, 2 forbidden, 3 no-mop, 4 no-sweep; other values remove nothing and still
        // return 0.
        if (rectType == 1) {
            removeAll(DoodleShape.AREA_RECT);//移除清扫区域
        } else if (rectType == 2) {
            removeAll(DoodleShape.FORBID_RECT);//移除禁区
        } else if (rectType == 3) {
            removeAll(DoodleShape.FORBID_MOP_RECT);//移除禁拖区
        } else if (rectType == 4) {
            removeAll(DoodleShape.FORBID_SWEEP_RECT);//移除禁扫区
        }
        return 0;
    }

    /**
     * 移除分割线接口
     *
     * @return 结果
     */
    public int removeSplitLine() {
        removeAll(DoodleShape.SPLIT_LINE);
        return 0;
    }


    /**
     * 重置区域选择 恢复上次房间列表
     */
    public void resetAreas() {
        // show() put the same list in both fields, so this clears the selected flags on the
        // current rooms.
        roomBeanList = lastRoomBeanList;
        if (roomBeanList != null && roomBeanList.size() > 0) {
            roomBeanList.stream().filter(item -> {
                item.setSelected(false);
                return true;
            }).collect(Collectors.toList());
        }
        areaIdList.clear();
        lastAreaList = new int[0];
        // Always notifies with an empty array, even when nothing was selected.
        if (mCallback != null) {
            mCallback.areSelectChangedBlock(lastAreaList); // 清扫区域 选中区域id列表 刷新 接口
        }
        refreshMap();
    }

    public void resetEditable() {
        // Turning each editing mode off clears the gesture selection, then the split line is
        // removed and its count reported.
        areaSelectable(false);//清扫区域 可选择状态 false
        areaMultipleSelectable(false);//清扫区域 多选状态 false
        areaRectEditable(false);//矩形框选 可编辑状态 false
        forbidAreaEditable(false);//禁区 可编辑状态 false
        virtualLineEditable(false);//虚拟墙 可编辑状态 false
        splitLineEditable(false);//分割线 可编辑状态 false
        removeSplitLine();//移除分割线
        pointEditable(false);//指哪扫哪 可编辑状态 false
    }

    /**
     * 选择 清扫区域
     *
     * @param areaIdListTmp 区域ID 列表
     * @return 选择结果 0 成功 1失败
     */
    public int selectAreas(int[] areaIdListTmp) {
        // Accepted only with both room selection and multi-select on, and only with at least one
        // id; otherwise returns 1. Ids are not checked against the room list.
        int areaCount = areaIdListTmp.length;
        //可选择 &&  可多选 && 至少1个区域
        if (areaSelectable && areaMutilpleSelectable) {
            if (areaCount < 1) {
                return 1;
            }
            // Keeps the caller's array itself as lastAreaList.
            this.lastAreaList = areaIdListTmp;
            areaIdList = Arrays.stream(areaIdListTmp).boxed().collect(Collectors.toList());
            roomBeanList.stream().filter(item -> {
                item.setSelected(areaIdList.contains(item.getRoomId()));
                return true;
            }).collect(Collectors.toList());
            // Redraws tags, re-renders, then notifies, whether or not the selection changed.
            refreshAreaName();
            refreshMap();

            if (mCallback != null) {
                mCallback.areSelectChangedBlock(areaIdListTmp); // 清扫区域 选中区域id列表 刷新 接口
            }
        } else {
            return 1;
        }
        return 0;
    }

    /**
     * @param max 设置清扫区域 个数的上限
     */
    public void setAreaRectLimitation(int max) {
        // Read by showAreaRect as the limit on area rectangles.
        mAmSwPathView.setPointRadius(max);
    }

    /**
     * 区域Tag 吸力参数 设置
     *
     * @param roomId 区域id
     * @param suction 吸力档位
     */
    public void setAreaSuction(int roomId, int suction) {
        // Every room with that id is updated; an unknown id changes nothing, but the tags are
        // still rebuilt.
        roomBeanList.stream().filter(item -> {
            if (item.getRoomId() == roomId) {
                item.setSuction(suction);
            }
            return true;
        }).collect(Collectors.toList());
        refreshAreaName();
    }

    public void setAreaSuctionMap(Map<Integer, Integer> map) {
        mAmSwTagView.setLevelIconMap(map);
    }

    /**
     * 区域Tag 底色 eg:0x66FFFFFF
     *
     * @param color 底色色值，十六进制的颜色
     */
    public void setAreaTagBackgroundColor(@ColorInt int color) {
        mAmSwTagView.setTagBackgroundColor(color);
        refreshAreaName();
    }

    /**
     * 区域Tag 高亮颜色 eg:0xffff0000
     *
     * @param color 十六进制 色值
     */
    public void setAreaTagHighlightColor(@ColorInt int color) {
        mAmSwTagView.setHighlightColor(color);
        refreshAreaName();
    }

    public void setAreaTagScale(float scale) {
        // No rebuild here; the new scale shows when tags are next rebuilt.
        mAmSwTagView.setIconScale(scale);
    }

    /**
     * 区域Tag 文字颜色 eg:0xffff0000
     *
     * @param color 十六进制色值
     */
    public void setAreaTagTextColor(@ColorInt int color) {
        mAmSwTagView.setTextColor(color);
        refreshAreaName();
    }

    /**
     * 区域Tag 文字高亮颜色 eg:0xffff0000
     *
     * @param color 十六进制色值
     */
    public void setAreaTagTextHighlightColor(@ColorInt int color) {
        mAmSwTagView.setTextHighlightColor(color);
        refreshAreaName();
    }

    /**
     * 区域水量设置
     *
     * @param roomId 区域Id
     * @param waterTank 水量档位
     */
    public void setAreaWaterVolume(int roomId, int waterTank) {
        // Every room with that id is updated; an unknown id changes nothing, but the tags are
        // still rebuilt.
        roomBeanList.stream().filter(item -> {
            if (item.getRoomId() == roomId) {
                item.setWaterTank(waterTank);
            }
            return true;
        }).collect(Collectors.toList());
        refreshAreaName();
    }

    /**
     * 水量图标设置
     *
     * @param map 水量档位 与 图标 对应表
     */
    public void setAreaWaterVolumeMap(Map<Integer, Integer> map) {
        mAmSwTagView.setBadgeIconMap(map);
    }

    /**
     * 设置回调
     *
     * @param callBack 机器人地图视图 回调接口
     */
    public void setCallback(RobotMapViewCallback callBack) {
        this.mCallback = callBack;
    }

    /**
     * 充电桩图标设置
     *
     * @param resId 图片ID
     */
    public void setChargerDrawable(int resId) {
        // Stores the icon, pushes the settings to the kit and rebuilds the charger item.
        mAmSwMapView.setChargerIcon(resId);
        refreshMapView();
        refreshCharger();
    }

    public void setChargerDrawableSize(int size) {
        mAmSwMapView.setChargerSize(size);
        refreshMapView();
        refreshCharger();
    }

    /**
     * 充电桩禁区半径设置
     *
     * @param r 半径
     */
    public void setChargerForbidAreaRadius(float r) {
        // Only stores and pushes the value; the existing charger item is not rebuilt, but later
        // blocking checks read the new radius.
        mAmSwMapView.setChargerForbidAreaRadius(r);
        refreshMapView();
    }

    /**
     * 充电桩禁区半径倍数设置
     *
     * @param drift 倍数
     */
    public void setChargerForbidAreaRadiusMultiple(float drift) {
        mAmSwMapView.setChargerForbidAreaRadiusMultiple(drift);
        refreshMapView();
    }

    /**
     * 设置清扫区域默认名字 名字长度校验
     *
     * @param name 字符串
     * @return 0 成功 1 失败
     */
    public int setDefaultAreaName(String name) {
        // Accepts 1 to 19 UTF-8 bytes. Example: six CJK characters (18 bytes) pass, seven (21
        // bytes) fail, and 19 ASCII letters pass.
        if (TextUtils.isEmpty(name)) {
            return 1;
        }
        int t = name.getBytes(StandardCharsets.UTF_8).length;
        if (t > 0 && t <= 19) {
            mAmSwTagView.setTagLabel(name);
            refreshAreaName();
            return 0;
        }
        return 1;
    }

    @Override
    public void setDoodleRotation(int doodleRotation) {
        // Rotation is ignored until a bitmap is set; tags are rebuilt after rotating.
        if (getBitmap() != null) {
            super.setDoodleRotation(doodleRotation);
            refreshAreaName();
        }
    }

    /**
     * 设置禁区数量上限
     *
     * @param max 设置禁区 个数的上限
     */
    public void setForbidAreaLimitation(int max) {
        // Read by showForbidRect as the limit on all forbidden rectangles together.
        mAmSwPathView.setLineRadius(max);
    }

    public void setMapAreaColors(int[] colors) {
        // The colors take effect by pushing the settings and re-rendering through refreshMap.
        mAmSwMapView.setAreaColors(colors);
        refreshMapView();
        refreshMap();
    }

    public void setMapAreaHighlightColors(int[] colors) {
        mAmSwMapView.setAreaHighlightColors(colors);
        refreshMapView();
        refreshMap();
    }

    public void setMapBackgroundColor(int backgroundColor) {
        mAmSwMapView.setMapBackgroundColor(backgroundColor);
        refreshMapView();
        refreshMap();
    }

    public void setMapBlockColor(int blockColor) {
        mAmSwMapView.setMapBlockColor(blockColor);
        refreshMapView();
        refreshMap();
    }

    public void setMapBottomColor(int bottomColor) {
        mAmSwMapView.setMapBottomColor(bottomColor);
        refreshMapView();
        refreshMap();
    }

    public void setMapRenderType(int mapRenderType) {
        // Only pushes the settings; the map is not re-rendered here.
        mAmSwMapView.setMapRenderType(mapRenderType);
        refreshMapView();
    }

    /**
     * 设置是否需要旋转90度
     * @param needForbidAreaCorrection 是否旋转的boolean值
     */
    public void setNeedRotateNinetyDegree(boolean needForbidAreaCorrection) {
        mAmSwPathView.setRouteHidden(needForbidAreaCorrection);
    }

    /**
     * 设置路线画笔
     *
     * @param paint 画笔
     */
    public void setRoutePaint(Paint paint) {
        // Stores the paint, pushes the settings and rebuilds the route item.
        mAmSwMapView.setRoutePaint(paint);
        refreshMapView();
        refreshRoute();
    }

    public void setShowAreaRect(boolean showAreaRect) {
        // Only stores the flag; it affects the next refreshAreaRect and showAreaRect.
        mAmSwPathView.setPathVisible(showAreaRect);
    }

    public void setSweeperDrawable(int resId) {
        // Stores the icon, pushes the settings and rebuilds the robot item.
        mAmSwMapView.setSweeperIcon(resId);
        refreshMapView();
        refreshSweeper();
    }

    public void setSweeperDrawableSize(int size) {
        mAmSwMapView.setSweeperSize(size);
        refreshMapView();
        refreshSweeper();
    }

    public void setSweeperForbidAreaRadius(float r) {
        mAmSwMapView.setSweeperForbidAreaRadius(r);
        refreshMapView();
    }

    public void setSweeperForbidAreaRadiusMultiple(float multiple) {
        mAmSwMapView.setSweeperForbidAreaRadiusMultiple(multiple);
        refreshMapView();
    }

    /**
     * 设置扫地机器人 是否使用带face的图标
     */
    public void setSweeperWithFace(boolean withFace) {
        mAmSwMapView.setWithFace(withFace);
        refreshMapView();
        refreshSweeper();
    }

    /**
     * 设置扫地机器人 带face的图标
     */
    public void setSweeperWithFaceDrawable(int resId) {
        mAmSwMapView.setSweeperIconWithFace(resId);
        refreshMapView();
        refreshSweeper();
    }

    public void setTouchDetectorAvailable(boolean available) {
        // Passing null detaches the detector; true reattaches the one created in init.
        setDefaultTouchDetector(available ? mTouchDetector : null);
    }

    /**
     * @param max 设置虚拟墙 个数的上限
     */
    public void setVirtualLineLimitation(int max) {
        // Read by showVirtualLine as the wall limit.
        mAmSwPathView.setCornerRadius(max);
    }

    protected void show(AmSwBean data) {
        // The data's map bean must be non-null, since it is read below without a check.
        mAmSwBean = data;
        AmSwMapBean mapBean = getSweeperData().getMapBean();
        roomBeanList = mapBean.getRoomBeanList();
        lastRoomBeanList = roomBeanList;
        // Selection is rebuilt from the data before the tags are drawn, so order tags see the
        // sorted ids.
        refreshAreaIdList(data.getSelectAreaBean());
        int mapBitmapScale = mAmSwMapView.getBitmapScale();
        int width = mapBean.getMapWidth();
        int height = mapBean.getMapHeight();
        Bitmap bitmap = null;
        String log = "";
        bitmap = AmSwSweeperMapRenderer.buildMap(mapBean, mAmSwMapView);
        // A failed render or a map below 2 cells in width or height clears all items and the
        // bitmap instead.
        if (bitmap != null && width > 1 && height > 1) {

            Point onLinesXY = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());//地图原点
            AmSwRouteBean routeBean = getSweeperData().getRouteBean();//获取其内机器人位置
            // The current position is set only when both coordinates are non-zero.
            if (routeBean != null && routeBean.getCurrentPoint() != null && routeBean.getCurrentPoint().x != 0 && routeBean.getCurrentPoint().y != 0) {
                PointF point = routeBean.getCurrentPoint();
                point = DravonixUtil.makePointAdd(point.x * mapBitmapScale,
                        point.y * mapBitmapScale,
                        onLinesXY.x * mapBitmapScale,
                        onLinesXY.y * mapBitmapScale);
                setCurX(point.x);
                setCurY(point.y);
            }
            // The bitmap is placed with the origin scaled the same way as every layer.
            setImageBitmap(bitmap, onLinesXY.x * mapBitmapScale, onLinesXY.y * mapBitmapScale);
            // Layers are rebuilt only after the bitmap is set; walls and forbidden rectangles
            // clear their blocked lists as they load.
            refreshRoute();//机器人行动路线 绘制
            refreshSweeper();//机器人位置 绘制
            refreshCharger();
            refreshAreaName();//标签 绘制
            refreshAreaRect(data.getCleaningAreaBean(), onLinesXY);//清扫区域 绘制
            refreshVirtualLine(data.getWallBean(), onLinesXY);//虚拟墙 绘制
            refreshForbidArea(data.getForbidAreaBean(), onLinesXY);//禁区 绘制
            showObjectRecognized();
            showRecordPoints();
            log = "show map end";
        } else {
            clearAll();
            setImageBitmap(null, 0, 0);
            log = "show map null";
        }
        // Logged at error level with tag dravonix in both cases.
        Log.e("dravonix", log);
    }

    /**
     * 是否显示区域名称
     */
    public int showAreaName(boolean isShow) {
        // Returns 0; the tags are rebuilt with the new visibility.
        mAmSwTagView.setNameVisible(isShow);
        refreshAreaName();
        return 0;
    }

    /**
     * 是否显示区域清扫顺序
     */
    public int showAreaOrder(boolean isShow) {
        // Order tags replace name tags while this is on, but only if name, suction or water tags
        // are also visible.
        mAmSwTagView.setOrderVisible(isShow);
        refreshAreaName();
        return 0;
    }

    /**
     * 是否显示区域吸力
     */
    public int showAreaSuction(boolean isShow) {
        mAmSwTagView.setSuctionVisible(isShow);
        refreshAreaName();
        return 0;
    }

    public int showAreaWaterVolume(boolean isShow) {
        mAmSwTagView.setWaterVisible(isShow);
        refreshAreaName();
        return 0;
    }

    protected void showObjectRecognized() {
        // Needs both the data and the object list; without a map bean nothing is removed or drawn.
        if (mAmSwBean == null || mObjectBeanList == null) {
            return;
        }
        AmSwMapBean mapBean = mAmSwBean.getMapBean();
        if (mapBean != null) {
            Point onLinesXY = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            // Both object layers are cleared and rebuilt, so selection changes show after each
            // call.
            removeAll(DoodlePen.OBJECT);
            removeAll(DoodlePen.OBJECT_PIC);
            for (AmSwObjectBean itemBean : mObjectBeanList) {
                if (itemBean.getPosition() == null) {
                    continue;
                }
                AmSwObject runtimeDeclareList = new AmSwObject(this, getContext(), itemBean, onLinesXY, mAmSwMapView.getBitmapScale());
                addItem(runtimeDeclareList);//物体 图层 加入绘画列表
                // The picture of the selected object is added through topItem so it draws above
                // the other items.
                if (mSelectedObjectIdList.contains(itemBean.getId())) {
                    AmSwObjectPic objectpicture = new AmSwObjectPic(this, getContext(), itemBean, onLinesXY, mAmSwMapView.getBitmapScale());
                    topItem(objectpicture);//选中物体的图片 图层 置顶
                }
            }
        }
    }

    protected void showRecordPoints() {
        // Needs both the data and the point list; without a map bean nothing is removed or drawn.
        if (mAmSwBean == null || mStoppingPoints == null) {
            return;
        }
        AmSwMapBean mapBean = mAmSwBean.getMapBean();
        if (mapBean != null) {
            Point mapOrigin = new Point(mapBean.getMapOriginalX(), mapBean.getMapOriginalY());
            int mapBitmapScale = mAmSwMapView.getBitmapScale();
            // Old point items are removed even when the list is empty; rebuilt points are added
            // hidden.
            removeAll(DoodlePen.POINT);
            if (mStoppingPoints.size() > 0) {
                for (AmSwStoppingPointBean itemBean : mStoppingPoints) {
                    DoodleRotatableItemBase itemZoneBase = new AmSwStoppingPoint(this, getContext(), itemBean, mapOrigin, mapBitmapScale);
                    itemZoneBase.setVisible(false);
                    addItem(itemZoneBase);
                }
            }
        }
    }

    /**
     * @param rectType 1:清扫区域；2:禁区；3:禁拖区；4:禁扫区
     * @return 结果 0：成功；-1：区域数量达到上限或类型无效；-2：无基础地图；-3：清扫区域不可编辑；-4：清扫区域不可见或禁区不可编辑
     */
    public int showRect(int rectType) {
        // Without a map bitmap, returns -2 before any type check; an unknown type returns -1.
        if (getDoodleBitmap() == null) {
            return -2;
        }
        if (rectType == 1) {//手动框选清扫区域
            return showAreaRect();
        } else if (rectType == 2 || rectType == 3 || rectType == 4) {
            return showForbidRect(rectType);
        }
        return -1;
    }

    /**
     * 拆分可清扫列表 一个区域
     *
     * @param id 区域id
     * @return 结果
     */
    public int showSplitAreaLine(int id) {
        // Checks run in order: map bitmap (-1), editable (-2), exactly one room with that id (-3),
        // line limit (-4).
        if (getDoodleBitmap() == null) {
            return -1;
        }
        if (!splitLineEditable) {
            return -2;
        }
        List<AmSwRoomBean> mAmSwRoomData = roomBeanList.stream().filter(item -> id == item.getRoomId()).collect(Collectors.toList());
        if (mAmSwRoomData.size() != 1) {
            return -3;
        }
        // The limit is the static AmSwPathView.routeStyle.
        if (getShapeNum(DoodleShape.SPLIT_LINE) >= AmSwPathView.routeStyle) {//分割线数量上限
            return -4;
        }

        AmSwRoomBean room = mAmSwRoomData.get(0);
        setShape(DoodleShape.SPLIT_LINE);//分割线 采用线图层
        float dataPathEntityStartX = 0;
        float dataPathEntityEndX = 0;
        int mapBitmapScale = mAmSwMapView.getBitmapScale();
        List<PointF> points = room.getVertexList();
        // Finds the room's smallest and largest x. Example: vertices at x 10, 40, 25, center y 20,
        // scale 2 → line from (20, 40) to (80, 40).
        for (int i = 0; i < points.size(); i++) {
            PointF pointF = points.get(i);
            if (i == 0 || dataPathEntityStartX > pointF.x) {
                dataPathEntityStartX = pointF.x;
            }
            if (i == 0 || dataPathEntityEndX < pointF.x) {
                dataPathEntityEndX = pointF.x;
            }
        }

        PointF dataPathEntityStart = new PointF(dataPathEntityStartX * mapBitmapScale, room.getCenterPoint().y * mapBitmapScale);
        PointF dataPathEntityEnd = new PointF(dataPathEntityEndX * mapBitmapScale, room.getCenterPoint().y * mapBitmapScale);
        final DoodlePath pathEntity = DoodlePath.createWithView(this, getContext(), //创建新的分割线
                mAmSwPathView,
                dataPathEntityStart.x,//起点横坐标
                dataPathEntityStart.y,//起点纵坐标
                dataPathEntityEnd.x,//终点横坐标
                dataPathEntityEnd.y);//终点纵坐标
        pathEntity.setVisible(true);
        // The tag is the room id, which checkSplitLine and areaSplit rely on.
        pathEntity.setTag(id);//设置为区域id
        addItem(pathEntity);//并入绘制序列
        if (mDoodleOnTouchGestureListener != null) {
            mDoodleOnTouchGestureListener.setSelectedItem(pathEntity);
        }
        //检测 分割线 是否与区域相交
        checkSplitLine(pathEntity);
        return 0;
    }

    /**
     * 创建 虚拟墙 图层
     *
     * @return 结果 0：成功；-1：数量达到上限；-2：无基础地图；-3：不可编辑
     */
    public int showVirtualLine() {
        // Checks run in order: map bitmap (-2), editable (-3), limit (-1).
        if (getDoodleBitmap() == null) {
            return -2;
        }
        if (!virtualLineEditable) {
            return -3;
        }
        List<DoodlePath> pathEntityList = getVirtualLines();//获取所有虚拟墙
        int pathEntityListSize = pathEntityList.size();//当前 虚拟墙个数
        int maxLineSize = mAmSwPathView.getCornerRadius();//虚拟墙数量限制
        if (pathEntityListSize >= maxLineSize) {//虚拟墙个数达到上限
            return -1;
        } else {
            // Same gap search as showAreaRect over the tag-sorted walls. Example: tags [2, 3] → i
            // = 1 differs from 2, so the id is 1.
            int currZoneId = pathEntityListSize + 1;//默认使用末尾id 有空缺时使用空缺id
            int i = 0;
            while (i < pathEntityListSize) {
                DoodlePath itemEntity3 = getVirtualLines().get(i);//复用空余虚拟墙id 若没有 使用currZoneId
                i++;
                if (i != itemEntity3.getTag()) {
                    currZoneId = i;
                    break;
                }
            }
            //虚拟墙 横向偏移间距
            float zoneWidth = ImageUtils.dp2px(getContext(), AmSwPathView.routeDotSpacing);
            //虚拟墙 纵向偏移间距
            float zoneHeight = ImageUtils.dp2px(getContext(), AmSwPathView.routeArrowSize);
            float screenWidth = ImageUtils.getScreenWidth(getContext());
            float screenHeight = ImageUtils.getScreenHeight(getContext());

            // Same step rule as showAreaRect, using the wall limit.
            float step = currZoneId - (Math.floorDiv(maxLineSize, 2) + maxLineSize % 2);//相对视图中心的偏移步数
            float zoneStartX = toX(screenWidth / 2 + zoneWidth * step);
            float zoneStartY = toY(screenHeight / 2 + step * zoneHeight);

            // Half length of a wall spanning 35% of the screen width. Example: width 1080, scale 2
            // → 1080 × 0.35 / 2 / 2 = 94.5, a 189-unit line.
            float zoneWidth2 = (screenWidth * 0.35f / getAllScale()) / 2;//虚拟墙 半长

            float zoneWidth3 = zoneStartX - zoneWidth2;
            setShape(DoodleShape.LINE);
            final DoodlePath itemEntity = DoodlePath.createWithView(this, getContext(), //创建新的虚拟墙
                    mAmSwPathView,
                    zoneWidth3,//起点横坐标
                    zoneStartY,//起点纵坐标
                    zoneStartX + zoneWidth2,//终点横坐标
                    zoneStartY);//终点纵坐标
            itemEntity.setTag(currZoneId);
            addItem(itemEntity);//并入绘制序列
            if (mDoodleOnTouchGestureListener != null) {
                mDoodleOnTouchGestureListener.setSelectedItem(itemEntity);
            }
            //检测 充电桩是否被虚拟墙阻挡
            boolean isChargerIn = checkChargerBlockedByVirtualLine(itemEntity);
            //检测 机器人是否被虚拟墙阻挡
            boolean isMobIn = checkSweeperBlockedByVirtualLine(itemEntity);
            // The new wall is checked at once and its tag added to the list it blocks.
            if (!isChargerIn) {
                mChargerBlockedVirtualLineList.add(currZoneId);
            }
            if (!isMobIn) {
                mSweeperBlockedVirtualLineList.add(currZoneId);
            }
            onVirtualLineRefreshed(isChargerIn, isMobIn);
        }
        return 0;
    }

    /**
     * 分割线 可编辑 状态 刷新
     *
     * @param editable true 可编辑
     */
    public void splitLineEditable(boolean editable) {
        this.splitLineEditable = editable;
        // Applies the flag to every split line; unlike the other editable setters, it leaves the
        // selection as it is.
        setAllEditable(DoodleShape.SPLIT_LINE, editable);
    }

    /**
     * @param target 清扫参数
     * @return 矩形清扫区域 指令
     */
    public String transferAreaRectCommand(int target) {
        if (mKit != null) {
            // Uses every area rectangle; returns null without a kit.
            return mKit.buildZoneCleanCommand(target, getDoodlePathAll(DoodleShape.AREA_RECT), getSweeperData().getMapBean());
        }
        return null;
    }

    public String transferForbidAreaCommand() {
        if (mKit != null) {
            // Sends all three forbidden kinds together, sorted by tag.
            return mKit.buildRestrictedAreaCommand(getForbidRects(), getSweeperData().getMapBean());//获取禁区
        }
        return null;
    }

    /**
     * 生成 指定区域清扫 指令
     *
     * @param target 清扫参数
     * @return 指定区域清扫 指令
     */
    public String transferSelectAreaCommand(int target) {
        if (mKit != null) {
            // Uses the rooms whose selected flag is set, in room-list order.
            return mKit.buildRoomCleanCommand(target, getSweeperAreaSelectedList());
        }
        return null;
    }

    public String transferSpotCleanCommand() {
        if (mKit != null) {
            // mSpotItem is null when no spot was placed, and the kit receives it as is.
            return mKit.buildSpotCleanCommand(mSpotItem, getSweeperData().getMapBean());
        }
        return null;
    }

    /**
     * 生成 虚拟墙 指令
     *
     * @return 虚拟墙 指令
     */
    public String transferVirtualLineCommand() {
        if (mKit != null) {
            // Walls go to the kit sorted by tag.
            return mKit.buildVirtualWallCommand(getVirtualLines(), getSweeperData().getMapBean());
        }
        return null;
    }

    public void useNormal(boolean normal) {
        // Only stores and pushes the setting; nothing is redrawn here.
        mAmSwMapView.setUseNormal(normal);
        refreshMapView();
    }

    /**
     * 虚拟墙 可编辑 状态
     *
     * @param value true 虚拟墙 可编辑
     */
    public void virtualLineEditable(boolean value) {
        this.virtualLineEditable = value;
        // Applies the flag to every wall; turning it off clears the gesture selection, and the
        // charger shows its radius while either wall or forbidden-area editing is on.
        setAllEditable(DoodleShape.LINE, virtualLineEditable);
        if (!this.virtualLineEditable) {
            mDoodleOnTouchGestureListener.setSelectedItem(null);//去除选中
        }
        if (mCharger != null) {
            mCharger.setForbidAreaShown(forbidAreaEditable || virtualLineEditable);
        }
    }
}
