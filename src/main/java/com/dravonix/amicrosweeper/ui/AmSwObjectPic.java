/*
 * Map item that draws a card pointing at an obstacle. A downward triangle has its tip arrowOffset
 * above the origin, and above it a blue card holds the object name and an "AI" badge. When the
 * bean has a picture, the card is taller and also frames that picture. Coordinates use the same
 * offset, y-flip and scaleFactor conversion as AmSwObject. All geometry uses negative y, so the
 * card sits above the marked point.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dravonix.amicrosweeper.R;
import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

/**
 *
 * 障碍物
 */
public class AmSwObjectPic extends DoodleRotatableItemBase {
    private Context context;
    private Paint paint;
    private Path path;
    private AmSwObjectBean bean;

    private int borderColor = 0xFF2CA5FB;
    private int cardWidth = 109;
    private int cardHeight = 87;
    private int labelHeight = 21;
    private float arrowWidth = 17;  // 倒三角宽度
    private float cornerRadius = 3f;

    private float arrowOffset = 21;  // 距离点
    private float arrowGap = 6f;
    private float textPaddingX = 6f;
    private float textPaddingY = 5f;
    private int picWidth = 103;
    private int picHeight = 64;

    private int textColor = 0xFFFFFFFF;
    private int textSize = 10;
    private float badgeWidth = 12f;
    private float badgeHeight = 12f;
    private float badgeRadius = 3f;
    private float badgeMargin = 5f;
    private float badgeOffset = 4;

    private String text;

    private int iconIndex = -1;

    private int type;

    public AmSwObjectPic(IDoodle doodle, Context context, AmSwObjectBean bean, Point offset, int scaleFactor) {
        super(doodle, -doodle.getDoodleRotation(), (bean.getPosition().x + offset.x) * scaleFactor, (offset.y - bean.getPosition().y) * scaleFactor);

        setPen(DoodlePen.OBJECT_PIC);
        setNeedClipOutside(false);
        this.context = context;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);

        this.path = new Path();

        this.bean = bean;

        this.iconIndex = bean.getObject();
        this.type = bean.getId();

        // Looks up a name only for indexes from 1 to the table length minus one. Index 0, negative
        // indexes and larger values fall back to the default name string.
        this.text = this.iconIndex > 0 && this.iconIndex < AmSwObjectBean.nameResIds.length ? this.context.getString(AmSwObjectBean.nameResIds[this.iconIndex]) : this.context.getString(R.string.object_default_name);

        setPivotX((bean.getPosition().x + offset.x) * scaleFactor);
        setPivotY((offset.y - bean.getPosition().y) * scaleFactor);
    }

    @Override
    protected void updateBounds(Rect r) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bean.getBitmap() != null) {
            // With the default sizes the tall card's bottom sits arrowOffset+arrowGap = 27 above
            // the origin and it rises cardHeight further. It spans y -114 to -27 and x -54.5 to
            // 54.5.
            RectF r1 = new RectF(-this.cardWidth / 2.0F, -(this.arrowOffset + this.arrowGap) - this.cardHeight,
                    this.cardWidth / 2.0F, -(this.arrowOffset + this.arrowGap));

            paint.setColor(this.borderColor);
            canvas.drawRoundRect(r1, this.cornerRadius, this.cornerRadius, paint);

            // The picture frame starts 20 above the card's bottom, leaving a strip for the label.
            // With the default sizes it spans y -111 to -47 and x -51.5 to 51.5, an inset of 3 on
            // the sides and the top.
            RectF r2 = new RectF(-this.picWidth / 2.0F, -(this.arrowOffset + this.arrowGap + 20f) - this.picHeight,
                    this.picWidth / 2.0F, -(this.arrowOffset + this.arrowGap + 20f));

            paint.setColor(0xFF4A4A4A);
            canvas.drawRoundRect(r2, this.cornerRadius, this.cornerRadius, paint);
            Bitmap bitmap = this.bean.getBitmap();

            if(bitmap != null){
                float centerX = r2.centerX();
                float centerY = r2.centerY();

                // Fits the picture inside picWidth by picHeight at its own aspect ratio by
                // applying the smaller ratio to both axes; the multiply and divide by 100 leave
                // the ratio unchanged. Example: a 206 by 64 bitmap gives ratios 0.5 and 1.0, so it
                // is scaled by 0.5 to 103 by 32 and centred in the frame.
                float widthRatio = picWidth * 100f / bitmap.getWidth() / 100f;
                float heightRatio = picHeight * 100f / bitmap.getHeight() / 100f;
                float newWidth = bitmap.getWidth() * Math.min(widthRatio, heightRatio);
                float newHeight = bitmap.getHeight() * Math.min(widthRatio, heightRatio);

                float widthRatio2 = newWidth / bitmap.getWidth();
                float heightRatio2 = newHeight / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(widthRatio2, heightRatio2);

                bitmap = Bitmap.createBitmap(bitmap, 0 , 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                if(bitmap != null){
                    canvas.drawBitmap(bitmap,  centerX - bitmap.getWidth() / 2.0F, centerY - bitmap.getHeight() / 2.0F, null);
                }
            }

        } else {
            // Without a picture only a strip of labelHeight is drawn, spanning y -48 to -27, so
            // the name sits directly above the triangle.
            RectF r1 = new RectF(-this.cardWidth / 2.0F, -(this.arrowOffset + this.arrowGap) - this.labelHeight,
                    this.cardWidth / 2.0F, -(this.arrowOffset + this.arrowGap));

            paint.setColor(this.borderColor);
            canvas.drawRoundRect(r1, this.cornerRadius, this.cornerRadius, paint);
        }



        // The tip is at (0,-21) and the base is arrowWidth wide along the card's bottom edge at y
        // -27, so the triangle points down at the marked position.
        path.reset();
        path.moveTo(0, -this.arrowOffset);
        path.lineTo(-this.arrowWidth / 2, -(this.arrowOffset + this.arrowGap));
        path.lineTo(this.arrowWidth / 2, -(this.arrowOffset + this.arrowGap));
        path.close();

        paint.setColor(this.borderColor);
        canvas.drawPath(path, paint);

        // The name's baseline is textPaddingY above the card's bottom plus a quarter of the text
        // size, about y -34.5 with the default sizes, and sits 6 in from the card's left edge.
        float textX = - cardWidth / 2.0F +  textPaddingX;
        float textY = arrowOffset + arrowGap + textPaddingY;
        paint.setTextSize(this.textSize);
        paint.setColor(this.textColor);
        canvas.drawText(this.text, textX, -(textY + this.textSize / 4.0F), paint);

        /**
         *  绘制 Ai  标志
         *
         */


        RectF r2 = new RectF(cardWidth / 2.0F - badgeMargin - badgeWidth, -(arrowOffset + arrowGap + badgeOffset) - badgeHeight,
                 cardWidth / 2.0F - badgeMargin, -(arrowOffset + arrowGap + badgeOffset));


        // The badge is filled while the paint still holds textColor from the name, which gives a
        // white square spanning x 37.5 to 49.5 and y -43 to -31 with the default sizes.
        canvas.drawRoundRect(r2, badgeRadius, badgeRadius, paint);


        paint.setColor(this.borderColor);
        // "AI" is drawn in the border colour over the white badge, with its baseline at y -33.5
        // and x 38.5, one unit inside the badge.
        canvas.drawText("AI", cardWidth / 2.0F - badgeMargin - badgeWidth + 1, -(arrowOffset + arrowGap + badgeOffset + this.textSize / 4.0F), paint);
    }


}
