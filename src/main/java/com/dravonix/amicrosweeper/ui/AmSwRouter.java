/*
 * Builds the cleaning route once, in the constructor, as an Android Path in bitmap pixels, and
 * draws it each frame unless the map view hides routes. Each point is scaled by the map view's
 * bitmap scale and combined with the scaled map origin through DravonixUtil.makePointAdd, then
 * joined to the previous point or, for the first and hidden points, only moved to. Because the
 * path is fixed at construction, a changed route needs a new router.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwMapBean;
import com.dravonix.amicrosweeper.logic.bean.AmSwRouteBean;
import com.dravonix.amicrosweeper.logic.util.DravonixUtil;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

import java.util.List;

/**
 * 清扫路线：路线点相对地图原点，y 轴向上；隐藏的点只移动不画线。
 */
public class AmSwRouter extends DoodleRotatableItemBase {
    private Path path = new Path();
    private AmSwMapView mapView;

    public AmSwRouter(IDoodle doodle, Context context, AmSwMapBean mapBean, AmSwRouteBean routeBean, AmSwMapView mapView) {
        super(doodle, 0, 0, 0);

        setPen(DoodlePen.ROUTER);
        setNeedClipOutside(false);
        this.mapView = mapView;

        int scale = mapView.getBitmapScale();
        List<AmSwRouteBean.PointBean> points = routeBean.getPointBeans();
        if (points != null) {
            for (int i = 0; i < points.size(); i++) {
                AmSwRouteBean.PointBean pointBean = points.get(i);
                // A hidden point is reached without drawing, so the segment to it stays off.
                PointF point = DravonixUtil.makePointAdd(pointBean.getPoint().x * scale, pointBean.getPoint().y * scale,
                        mapBean.getMapOriginalX() * scale, mapBean.getMapOriginalY() * scale);
                if (i == 0 || pointBean.isHide()) {
                    path.moveTo(point.x, point.y);
                } else {
                    path.lineTo(point.x, point.y);
                }
            }
        }
    }

    /**
     * Left empty, so the bounds rectangle stays as it was passed in.
     */
    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Checked on every draw, so toggling route visibility on the map view takes effect at the
        // next redraw without rebuilding the path.
        if (!mapView.isHideRoute()) {
            canvas.drawPath(path, mapView.getRoutePaint());
        }
    }
}
