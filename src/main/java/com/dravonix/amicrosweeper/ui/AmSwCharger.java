/*
 * Map item that draws the charger icon centred on its position, optionally inside a filled and
 * bordered circular forbid area. The constructor copies sizes, colours, the icon resource and the
 * border path effect from the map view once, so later changes to the map view don't reach an
 * existing item. Only forbidAreaShown can change afterwards, and changing it refreshes the item.
 * Sizes in map units are divided by zoom and multiplied by bitmapScale when drawn.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Rect;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

public class AmSwCharger extends DoodleRotatableItemBase {
    private Paint paint;
    private Context context;
    private PointF center;

    private int chargerIcon;

    private float chargerSize;

    private int bitmapScale;

    private float zoom;
    private boolean forbidAreaShown;

    private float forbidAreaRadius;
    private int forbidAreaColor;
    private int forbidAreaBorderColor;
    private float forbidAreaBorderWidth;
    private PathEffect forbidAreaBorderPathEffect;

    public AmSwCharger(IDoodle doodle, Context context, float x, float y, float zoom, AmSwMapView mapView, boolean forbidAreaShown) {
        super(doodle, -doodle.getDoodleRotation(), x, y);

        setPen(DoodlePen.CHARGER);
        setNeedClipOutside(false);

        setPivotX(x);
        setPivotY(y);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        this.context = context;
        this.center = new PointF(x, y);
        this.zoom = zoom;
        this.chargerSize = mapView.getChargerSize();
        this.bitmapScale = mapView.getBitmapScale();
        this.chargerIcon = mapView.getChargerIcon();
        this.forbidAreaShown = forbidAreaShown;
        this.forbidAreaRadius = mapView.getChargerForbidAreaRadius();
        this.forbidAreaColor = mapView.getChargerForbidAreaColor();
        this.forbidAreaBorderColor = mapView.getChargerForbidAreaBorderColor();
        this.forbidAreaBorderWidth = mapView.getChargerForbidAreaBorderWidth();
        this.forbidAreaBorderPathEffect = mapView.getChargerForbidAreaBorderPathEffect();


    }
    public void setForbidAreaShown(boolean forbidAreaShown){
        this.forbidAreaShown = forbidAreaShown;
        refresh();
    }
    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for the whole canvas, so the circles and the
        // rescaled icon are smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));


        if(this.forbidAreaShown){
            // Converts the radius from map units to canvas units. Example: radius 50, zoom 2 and
            // bitmapScale 4 give 100.
            float forbidRadius = (this.forbidAreaRadius / this.zoom) * this.bitmapScale;
            float borderWidth = this.forbidAreaBorderWidth;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.forbidAreaColor);
            // The paint is shared, so this clears the dash effect left by the previous border
            // stroke before the fill is drawn.
            paint.setPathEffect(null);
            canvas.drawCircle(0, 0, forbidRadius,paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.forbidAreaBorderColor);
            paint.setStrokeWidth(borderWidth);
            paint.setPathEffect(this.forbidAreaBorderPathEffect);
            // Insets the border by half its stroke width, so the outer edge of the stroke lines up
            // with the edge of the fill.
            canvas.drawCircle(0, 0, forbidRadius - borderWidth / 2, paint);
        }

        // The icon is decoded and rescaled on every draw. The matrix stretches it to size by size
        // regardless of its aspect ratio, and drawing it at minus half its size centres it on the
        // item's origin.
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), this.chargerIcon);

        Matrix matrix = new Matrix();

        float size = (this.chargerSize / this.zoom) * this.bitmapScale;
        matrix.postScale(size / bitmap.getWidth(), size / bitmap.getHeight());
        bitmap = Bitmap.createBitmap(bitmap, 0 , 0, bitmap.getWidth(), bitmap.getHeight(), matrix,true);

        canvas.drawBitmap(bitmap,-bitmap.getWidth() / 2.0F, - bitmap.getHeight() / 2.0F, paint);

    }
}
