/*
 * Map item that shows a room's order number over an icon at the room's centre, scaled by the map's
 * bitmapScale. The constructor sizes the text and the icon from the doodle size and then calls
 * setScale. updateBounds measures the number's text bounds and derives bounds2, an icon rectangle
 * centred on those bounds. onDraw draws the icon into bounds2 and the number at a fixed offset
 * inside it.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dravonix.amicrosweeper.R;
import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

public class AmSwOrderTag extends DoodleRotatableItemBase {
    private String text;
    private float textSize;
    private int textColor;
    private Paint paint;

    private int iconRes;

    private float iconWidth;
    private float iconHeight;

    private boolean roomSelected;
    private int textWidth;
    private int textHeight;

    private Context context;

    private Rect bounds2 = new Rect();

    public AmSwOrderTag(IDoodle doodle, Context context,int order, AmSwRoomBean room, AmSwMapView mapView){
        super(doodle,-doodle.getDoodleRotation(),room.getCenterPoint().x * mapView.getBitmapScale(), room.getCenterPoint().y * mapView.getBitmapScale());

        setPen(DoodlePen.TAG);
        setNeedClipOutside(false);

        // Text and icon sizes grow with the doodle size. Example: size 2 gives text 16 and an icon
        // of 24 by 28.
        float scale = this.getDoodle().getSize();

        this.context = context;
        this.roomSelected = room.isSelected();
        this.text = String.valueOf(order);
        this.textSize = scale * 8;
        this.textColor = Color.WHITE;

        paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        this.iconRes = R.mipmap.order_tag_icon;

        this.iconWidth = 12 * scale;
        this.iconHeight = 14 * scale;

        this.setScale(scale);
    }



    @Override
    public void setScale(float scale){
        // Moves the pivot to the bounds' horizontal centre, half a height above the position, then
        // shifts by how far the pivot moved across super.setScale.
        float beforePivotX = this.getPivotX();
        float beforePivotY = this.getPivotY();
        super.setScale(scale);
        setPivotX(this.getPosition().x + this.getBounds().width() / 2.0F);
        setPivotY(this.getPosition().y - this.getBounds().height() / 2.0F);

        this.translate(this.getPosition().x - (this.getPivotX() - beforePivotX),
                this.getPosition().y - (this.getPivotY() - beforePivotY));
    }
    @Override
    protected void updateBounds(Rect r2){
        if(!TextUtils.isEmpty(this.text)){
            this.paint.setTextSize(textSize);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.getTextBounds(this.text, 0, this.text.length(), r2);
        }

        Rect r3 = new Rect();
        Rect bounds = r2;
        // A null r2 falls back to an empty rectangle, which centres the icon rectangle on (0,0).
        if(bounds == null){
            bounds = r3;
        }

        this.textWidth = bounds.width();
        this.textHeight = bounds.height();

        int cx = bounds.centerX();
        int cy = bounds.centerY();
        this.bounds2 = new Rect((int)(cx  - this.iconWidth / 2), (int)(cy - this.iconHeight / 2),
                (int)(cx + this.iconWidth / 2), (int)(cy + this.iconHeight / 2));
    }

    @Override
    protected void onDraw(Canvas canvas){
        // roomSelected is set only in the constructor, so a change in the room's selection shows
        // only on a newly built tag.
        if(this.roomSelected){
            Rect b = this.bounds2;
            RectF r3 = new RectF(b.left, b.top, b.right, b.bottom);
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), this.iconRes);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(r3.width()), (int)(r3.height()), true);
            canvas.drawBitmap(bitmap, r3.left, r3.top, null);
            // The number is drawn 19 right of the icon's left edge and 25 above its bottom; these
            // offsets don't scale with the doodle size. The icon is decoded and rescaled on every
            // draw.
            canvas.drawText(this.text, r3.left + 19,  r3.bottom - 25, this.paint);
        }
    }
}
