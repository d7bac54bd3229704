/*
 * Draws a room label as a rounded rectangle holding an optional name followed by up to two
 * circles, for suction and water level. The constructor reads the room and tag settings. It picks
 * normal or highlighted colours and icon maps from the room's selected state and scales every size
 * by board size times icon scale. It then calls setSize, which runs updateBounds and re-centres
 * the pivot. updateBounds measures the text and derives tagBounds, and onDraw lays text and icons
 * out inside it.
 */
package com.dravonix.amicrosweeper.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.dravonix.amicrosweeper.logic.base.AmSwMapView;
import com.dravonix.amicrosweeper.logic.base.AmSwTagView;
import com.dravonix.amicrosweeper.logic.bean.AmSwRoomBean;
import com.dravonix.amicrosweeper.ui.core.IDoodle;

import java.util.Map;

public class DoodleTag extends DoodleRotatableItemBase {
    private String roomName;
    private int roomId;
    private boolean roomSelected;
    private Paint textPaint = new Paint();
    private Paint bgPaint = new Paint();
    Rect textBounds = new Rect();
    Rect tagBounds = new Rect();
    private int bgColor;
    private float cornerRadius;
    private float padding;
    private float height;
    private float textSize;
    private int textColor;
    private int textWidth;
    private float iconOffset;
    private float iconSpacing;
    private int iconColor;
    private float iconRadius;
    private float iconSize;
    private Context context;
    private Map<Integer, Integer> waterIcons;
    private Map<Integer, Integer> suctionIcons;
    private boolean showName;
    private boolean showSuction;
    private boolean showWater;
    private int suctionLevel, waterLevel;
    private int iconCount;
    
    public DoodleTag(IDoodle model, Context context, AmSwRoomBean room, AmSwMapView view, AmSwTagView tag) {
        
        // Placed at the room centre scaled by the map's bitmap scale, with the board rotation
        // negated.
        super(model, -model.getDoodleRotation(),
                room.getCenterPoint().x * view.getBitmapScale(),
                room.getCenterPoint().y * view.getBitmapScale());
        setPen(DoodlePen.TAG);
        // Makes isSelected() false for tags; room selection is kept in roomSelected.
        setVisible(false);
        this.context = context;
        this.roomId = room.getRoomId();
        this.roomSelected = room.isSelected();
        this.showName = tag.isNameVisible();
        this.showSuction = tag.isSuctionVisible();
        this.showWater = tag.isWaterVisible();
        this.suctionIcons = roomSelected ? tag.getLevelAltIconMap() : tag.getLevelIconMap();
        this.waterIcons = roomSelected ? tag.getBadgeAltIconMap() : tag.getBadgeIconMap();
        //标签名
        if (showName) {
            this.roomName = TextUtils.isEmpty(room.getRoomName()) ? tag.getTagLabel() : room.getRoomName();
        }
        // 吸力等级和水箱容量
        if (showSuction) {
            // Clamped to 0 through size - 1 of the normal map, even when the alternate map is used
            // for drawing. Example: with 4 entries, suction 7 becomes 3 and -1 becomes 0.
            final int maxLevel = tag.getLevelIconMap().size() - 1;
            this.suctionLevel = room.getSuction() < 0 ? 0 : Math.min(room.getSuction(), maxLevel);
            // iconCount ends as 0, 1 or 2. onDraw gives index 0 to suction when it is shown and
            // any other index to water.
            iconCount++;
        }
        if (showWater) {
            final int maxBadge = tag.getBadgeIconMap().size() - 1;
            this.waterLevel = room.getWaterTank() < 0 ? 0 : Math.min(room.getWaterTank(), maxBadge);
            iconCount++;
        }
        //更新尺寸
        float unit = getDoodle().getSize();
        float scale = tag.getIconScale();
        this.bgColor = roomSelected ? tag.getHighlightColor() : tag.getTagBackgroundColor();
        this.cornerRadius = tag.getTagCornerRadius() * unit * scale;
        this.padding = tag.getTagPadding() * unit * scale;
        this.height = tag.getTagVerticalPadding() * unit * scale;
        this.textSize = tag.getTagTextSize() * unit * scale;
        this.textColor = roomSelected ? tag.getTextHighlightColor() : tag.getTextColor();
        this.iconOffset = tag.getIconOffset() * unit * scale;
        this.iconSpacing = tag.getIconSpacing() * unit * scale;
        this.iconColor = roomSelected ? tag.getIconHighlightColor() : tag.getIconColor();
        this.iconRadius = tag.getIconDiameter() * unit * scale / 2;
        this.iconSize = tag.getIconSize() * unit * scale / 2;
        // This call gives tagBounds its real size. The base constructor's updateBounds ran before
        // these fields were set, and the field initializers then replaced tagBounds and textBounds
        // with empty rects.
        setSize(unit);
    }
    
    @Override
    public void setSize(float size) {
        // x and y hold getPivotX() and getPivotY() from before the resize; after the pivots move,
        // translate gets the position minus how much those values changed, e.g. a change of +6
        // gives -6.
        float x = getPivotX(), y = getPivotY();
        super.setSize(size);
        setPivotX(getPosition().x + getBounds().width() / 2f);
        setPivotY(getPosition().y - getBounds().height() / 2f);
        float px = getPosition().x - (getPivotX() - x), py = getPosition().y - (getPivotY() - y);
        translate(px, py);
    }
    
    @Override
    protected void updateBounds(Rect bounds) {
        if (!TextUtils.isEmpty(roomName)) {
            textPaint.setTextSize(textSize);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.getTextBounds(roomName, 0, roomName.length(), bounds);
        }
        // textBounds becomes the passed rect, which is the base class's bounds, so getBounds()
        // holds the measured text box; with no name it keeps its earlier contents.
        if (bounds != null) textBounds = bounds;
        textWidth = textBounds.width();
        int cx = textBounds.centerX();
        int cy = textBounds.centerY();
        // The cast applies before doubling: height 6.5 and iconRadius 10 give (int)16.5 * 2 = 32.
        int h = (int) (height + iconRadius) * 2;
        int w = textWidth;
        if (iconCount > 0) {
            // With a name, each icon has a gap before it; without one, gaps fall only between
            // icons. Example: textWidth 40, two icons, spacing 4, radius 10 and padding 8 give 40
            // + 8 + 40 + 16 = 104.
            int spaceCount = showName ? iconCount : iconCount - 1;
            w += (int) iconSpacing * spaceCount + (int) iconRadius * 2 * iconCount;
        }
        w += (int) padding * 2;
        // Centred on the text centre; halving with ints drops one pixel from an odd width or
        // height.
        tagBounds = new Rect(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(tagBounds.left, tagBounds.top, tagBounds.right, tagBounds.bottom);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(getScale());
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setAntiAlias(true);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, bgPaint);
        if (showName) {
            textPaint.setColor(textColor);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(Paint.Align.LEFT);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Shifts the baseline so the font's top-to-bottom box is centred on the rectangle.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseLine = rectF.centerY() + distance;
            float initialX = rectF.left;
            canvas.drawText(roomName, initialX + padding, baseLine, textPaint);
        }
        if (iconCount > 0) {
            // bgPaint now holds the icon colour; the next onDraw sets the background colour again
            // first.
            bgPaint.setColor(iconColor);
            for (int i = 0; i < iconCount; i++) {
                // Each icon adds one spacing and one diameter; with the sample numbers above, the
                // centres fall at left + 62 and left + 86.
                float cx = rectF.left + padding + textWidth + iconSpacing * ((showName ? 1 : 0) + i) + iconRadius * (i * 2 + 1);
                float cy = rectF.centerY();
                // 小圆圈
                canvas.drawCircle(cx, cy, iconRadius, bgPaint);
                // 图标
                Resources res = context.getResources();
                Map<Integer, Integer> map;
                int i1;
                if (showSuction && i == 0) {
                    map = suctionIcons;
                    i1 = suctionLevel;
                } else {
                    map = waterIcons;
                    i1 = waterLevel;
                }
                // map.get gives the drawable id for the level, which is decoded and scaled to 2 *
                // (int)iconSize on every draw.
                Bitmap badge = BitmapFactory.decodeResource(res, map.get(i1));
                int size = (int) iconSize * 2;
                Bitmap bmp = Bitmap.createScaledBitmap(badge, size, size, true);
                // The bitmap's left edge is its circle's left edge plus iconOffset, and it is
                // centred vertically on the rectangle.
                float left = rectF.left + padding + textWidth + iconSpacing * ((showName ? 1 : 0) + i) + iconRadius * 2 * i + iconOffset;
                canvas.drawBitmap(bmp, left, rectF.centerY() - iconSize, null);
            }
        }
    }
}
