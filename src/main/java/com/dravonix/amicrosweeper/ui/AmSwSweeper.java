/*
 * Draws the robot icon at the given bitmap point, sized from the map view's sweeper size, the map
 * resolution and the bitmap scale. The map view picks a plain icon or a face icon at construction.
 * Only the face icon is turned to the heading; the plain one is not. The resource is decoded on
 * each draw and scaled into a square centred on the position.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

/**
 * 扫地机器人：图标画在机器人位置；带 face 的图标按机器人方向转动。
 */
public class AmSwSweeper extends DoodleRotatableItemBase {
    private Context context;
    private Paint paint;
    private int icon;
    private boolean withFace;
    private int orientation;
    private float size;

    public AmSwSweeper(IDoodle doodle, Context context, float x, float y, int orientation, int mapResolution, AmSwMapView mapView) {
        super(doodle, -doodle.getDoodleRotation(), x, y);

        setPen(DoodlePen.SWEEPER);
        setNeedClipOutside(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        this.context = context;
        this.orientation = orientation;
        this.withFace = mapView.isWithFace();
        this.icon = withFace ? mapView.getSweeperIconWithFace() : mapView.getSweeperIcon();
        // Sized like the charger: the icon size over the resolution, in bitmap pixels.
        this.size = (mapView.getSweeperSize() / mapResolution) * mapView.getBitmapScale();
    }

    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), icon);
        if (withFace) {
            // The robot's heading is counter-clockwise with y up; on the bitmap y grows downward.
            canvas.rotate(getDoodle().getDoodleRotation() - orientation);
        }
        // A null source rect draws the whole bitmap, scaled to size × size whatever its pixel
        // dimensions.
        RectF dst = new RectF(-size / 2, -size / 2, size / 2, size / 2);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
