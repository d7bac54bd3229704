/*
 * Map item for a detected obstacle: a filled blue circle with a white outline and a small icon
 * chosen by the bean's object index. Bean coordinates become canvas coordinates by adding the
 * offset, flipping y and multiplying by scaleFactor. The item pivots on that same point.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

/**
 *
 * 障碍物
 */
public class AmSwObject extends DoodleRotatableItemBase {
    private Context context;
    private Paint paint;

    private float radius = 18;
    private int fillColor = 0xFF2CA5FB;
    private int strokeColor = 0xFFFFFFFF;
    private float strokeWidth = 1;

    private int iconIndex = -1;
    private int iconWidth = 22;
    private int iconHeight = 22;

    private int type;

    private boolean drawable = false;


    public AmSwObject(IDoodle doodle, Context context, AmSwObjectBean bean, Point offset, int scaleFactor) {
        // Example: position (3,5), offset (10,20) and scaleFactor 4 give x = (3+10)*4 = 52 and y =
        // (20-5)*4 = 60.
        super(doodle, -doodle.getDoodleRotation(), (bean.getPosition().x + offset.x) * scaleFactor, (offset.y - bean.getPosition().y) * scaleFactor);

        setPen(DoodlePen.OBJECT);
        setNeedClipOutside(false);
        this.context = context;
        this.type = bean.getId();
        this.iconIndex = bean.getObject();
        // An item whose position has x or y equal to zero is never drawn.
        this.drawable = bean.getPosition() != null && bean.getPosition().x != 0 && bean.getPosition().y != 0;

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);

        setPivotX((bean.getPosition().x + offset.x) * scaleFactor);
        setPivotY((offset.y - bean.getPosition().y) * scaleFactor);
    }

    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing needs a drawable position and an icon index below the length of the icon table.
        // The icon is decoded and scaled to iconWidth by iconHeight on every draw, then centred on
        // the origin over the circle.
        if(this.iconIndex < AmSwObjectBean.iconResIds.length && this.drawable){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.fillColor);
            canvas.drawCircle(0, 0, this.radius, this.paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.strokeColor);
            canvas.drawCircle(0, 0, this.radius, this.paint);
            int index = this.iconIndex;
            Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), AmSwObjectBean.iconResIds[index]);
            bitmap = Bitmap.createScaledBitmap(bitmap, this.iconWidth, this.iconHeight, true);

            canvas.drawBitmap(bitmap,  -this.iconWidth / 2.0F  ,  -this.iconHeight / 2.0F, null);
        }
    }
}
