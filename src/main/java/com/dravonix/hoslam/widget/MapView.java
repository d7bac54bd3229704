/*
 * Shows an image that can be dragged and pinch-zoomed, with adapter-supplied item views pinned to
 * points on it. onTouchEvent changes origin (the image coordinate shown at the view's top-left)
 * and scale. requestLayout then makes onLayout map every image point p to screen position (p -
 * origin) * scale, for the background and for each item. The view's first measured size bounds
 * panning, which may run overscrollX/Y past the image edges. On finger up an animation eases
 * origin back inside the image, and touches are ignored while it runs.
 */
package com.dravonix.hoslam.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapView extends FrameLayout {

    private Adapter adapter;
    /**
     * Spare holders per view type; obtainViewHolder hands out the first spare of a type before
     * asking the adapter to create one.
     */
    private HashMap<Integer, ArrayList<ViewHolder>> recycledViews = new HashMap<>();
    private ImageView imageView;

    /**左上角坐标，原始图片放大后的绝对坐标*/
    private PointF origin = new PointF();
    /**动画开始时的左上角坐标*/
    private float startX, startY;
    /**动画结束时的左上角坐标*/
    private float targetX,targetY;
    /**右上角绝对坐标*/
    private PointF topRight = new PointF();
    /**左下角绝对坐标*/
    private PointF bottomLeft = new PointF();
    /**右下角绝对坐标*/
    private PointF bottomRight = new PointF();

    /**上一次touch move的x坐标*/
    private float lastX;
    /**上一次touch move的y坐标*/
    private float lastY;
    /**两指之间的中点*/
    private PointF pinchCenter = new PointF();
    /**地图放大比。真实尺寸/原始图片尺寸*/
    private float scale = 1f;
    /**两指距离*/
    private float lastSpacing;
    /**跳过下一次滑动事件。 当松开一根手指时，此时如果其他手指还在，就不要去处理第二次MOVE事件*/
    private boolean skipNextMove;
    /**当前正在多指触碰*/
    private boolean pinching;
    /**当前正在播放复位动画，期间不处理触摸事件*/
    private boolean animating;

    /**可滑动区域最大尺寸。 单位px*/
    private int mapWidth;
    /**可滑动区域最大尺寸。 单位px*/
    private int mapHeight;

    /**可滑动区域左、右的额外空间。 单位px*/
    private int overscrollX;
    /**可滑动区域上、下的额外空间。 单位px*/
    private int overscrollY;

    /**复位动画时间*/
    private long animDuration;

    protected MapView(Context context){
        super(context);
        // Child 0 is the background image; setAdapter adds the item views after it.
        imageView = new ImageView(context);
        addView(imageView);
    }

//*****************************************以下为核心内容******************************************/
    private float spacing(MotionEvent event) {
        // Straight-line distance between pointers 0 and 1, e.g. offsets of 30 and 40 px give 50
        // px; the event must hold at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private ViewHolder obtainViewHolder(int viewType) {
        ViewHolder holder;
        // A missing list and an empty list both fall through to a fresh holder from the adapter.
        if (recycledViews.get(viewType) == null || recycledViews.get(viewType).size() == 0) {
            holder = adapter.createViewHolder(this, viewType);
        } else {
            holder = recycledViews.get(viewType).get(0);
            recycledViews.get(viewType).remove(0);
        }
        return holder;
    }

    private void updateCorners() {
        // Derives the other three corners in image units: the visible span is the view size
        // divided by scale, so a 1080 px wide view at scale 2 gives topRight.x = origin.x + 540.
        float left = origin.x, top = origin.y;
        topRight.set(left + (mapWidth) / scale, top);
        bottomLeft.set(left, top + (mapHeight) / scale);
        bottomRight.set(left + (mapWidth) / scale, top + (mapHeight) / scale);
    }

    public Adapter getAdapter() {
        return adapter;
    }

/*****************************************以下为部分系统方法******************************************/

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        /*
         1. 设置背景图片
         2. 设置自定义view
         */

        float x = -origin.x * scale;
        // Places the background so image point origin sits at the view's top-left, e.g. origin.x
        // 50 at scale 2 puts the image's left edge at -100 px.
        float y = -origin.y * scale;
        float width = imageView.getWidth() * scale;
        float height = imageView.getHeight() * scale;
        imageView.layout((int) x, (int) y, (int) (x + width), (int) (y + height));

        if (adapter != null) {
            for (int i = 1; i < getChildCount(); i++) {
                // Children from index 1 on are items (child 0 is the background), and each must
                // carry its adapter position as an Integer tag, which setAdapter sets when it adds
                // the view.
                int position = (Integer) getChildAt(i).getTag();
                PointF pointF = adapter.getItemPoint(position);
                int left1 = (int) ((pointF.x - origin.x) * scale);
                int top1 = (int) ((pointF.y - origin.y) * scale);
                // Items keep their measured size at every zoom; only their top-left corner follows
                // the scaled item point.
                getChildAt(i).layout(left1, top1, left1 + getChildAt(i).getMeasuredWidth(), top1 + getChildAt(i).getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the first measure with a nonzero size records the map area; later size changes
        // leave mapWidth and mapHeight as they were.
        if (mapWidth != 0 || mapHeight != 0) {
            return;
        }

        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();

        mapWidth = widthSize;
        mapHeight = heightSize;

        origin.set(0, 0);
        topRight.set(mapWidth, 0);
        bottomLeft.set(0, mapHeight);
        bottomRight.set(mapWidth, mapHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // While the snapback animation runs, every event is ignored and reported unhandled, so no
        // pan or zoom can fight the animation.
        if(animating){
            return false;
        }
        // ACTION_MASK strips the pointer index bits so a second finger going down or up matches
        // the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Records the starting finger spacing and the zoom center; the center stays fixed
                // for the whole pinch and is not recomputed on later moves.
                pinching = true;
                lastSpacing = spacing(event);
                midPoint(pinchCenter, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a finger lifts, lastX/lastY still hold the position from the pinch, so the
                // first pan step would jump; that one move is skipped and only refreshes
                // lastX/lastY.
                skipNextMove = true;
                pinching =false;
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 超出边界时播放复位动画
                if (origin.x < 0 || origin.y < 0
                        || (origin.x > 0 && imageView.getWidth() * scale > mapWidth && origin.x > imageView.getWidth() - mapWidth / scale)
                        || (origin.y > 0 && imageView.getHeight() * scale > mapHeight && origin.y > imageView.getHeight() - mapHeight / scale)) {

                    // Reached when the left or top edge is past zero, or when the scaled image is
                    // wider (taller) than the view and its right (bottom) edge has been dragged
                    // past the image's end.
                    animating = true;


                    startX = targetX = origin.x;
                    startY = targetY = origin.y;
                    // Each axis starts at its current value and only an out-of-bounds side gets a
                    // new target, so an in-range axis does not move.
                    if(origin.x < 0 ) targetX =  0;
                    if(origin.y < 0) targetY =  0;


                    if (origin.x > 0 && imageView.getWidth() * scale > mapWidth && origin.x > imageView.getWidth() - mapWidth / scale) {
                        // The largest allowed origin is image size minus the visible span; e.g.
                        // image width 1000, mapWidth 1080 and scale 2 give 1000 - 540 = 460.
                        targetX = imageView.getWidth() - mapWidth / scale;
                    }
                    if (origin.y > 0 && imageView.getHeight() * scale > mapHeight && origin.y > imageView.getHeight() - mapHeight / scale) {
                        targetY = imageView.getHeight() - mapHeight / scale;
                    }

                    // Animates an integer from 0 to 100 that serves as the percentage of the way
                    // from start to target.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
                    valueAnimator.setDuration(animDuration);
                    valueAnimator.start();
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Linear interpolation, e.g. startX -40, targetX 0 and value 50 give
                            // origin.x -20; each frame then recomputes corners and relayouts.
                            origin.x = startX + (targetX - startX) * Float.parseFloat(animation.getAnimatedValue().toString()) * 0.01f;
                            origin.y = startY + (targetY - startY) * Float.parseFloat(animation.getAnimatedValue().toString()) * 0.01f;
                            updateCorners();
                            requestLayout();
                        }
                    });
                    valueAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            animating = true;
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animating = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {// 缩放
                    float thisSpacing = spacing(event);
                    float originX = origin.x;
                    float originY = origin.y;

                    float centerX = pinchCenter.x;
                    float centerY = pinchCenter.y;
                    float lastScale = scale;
                    // Scale follows the spacing ratio, e.g. spacing growing from 200 to 300 px at
                    // scale 1 gives 1.5.
                    scale = lastScale * thisSpacing / lastSpacing;
                    // Shifts origin so the image point under the pinch center stays put: with
                    // origin 0, center 100 px and scale going from 1 to 2, origin becomes 50, and
                    // 50 + 100 / 2 is still image point 100.
                    origin.x = originX + (centerX / lastScale) - (centerX / scale);
                    origin.y = originY + (centerY / lastScale) - (centerY / scale);
                    updateCorners();
                    lastSpacing = thisSpacing;
                } else {// 平移
                    if (skipNextMove) {
                        skipNextMove = false;
                    } else {
                        // Screen movement is divided by scale to get image units and then
                        // subtracted, so dragging right 100 px at scale 2 lowers origin.x by 50
                        // and the image follows the finger.
                        origin.set(origin.x + (lastX - event.getX()) / scale,
                                origin.y + (lastY - event.getY()) / scale);
                        /*
                         * 修正位置
                         */
                        if(origin.x < -overscrollX){
                            origin.x =  -overscrollX;
                        }else if(origin.x > 0 && imageView.getWidth() * scale > mapWidth && origin.x > imageView.getWidth() - mapWidth / scale  + overscrollX){
                            // The right clamp applies only when the scaled image is wider than the
                            // view; its limit is the snapback target plus overscrollX.
                            origin.x =  imageView.getWidth() - mapWidth / scale  + overscrollX;
                        }

                        if(origin.y < -overscrollY){
                            origin.y =  -overscrollY;
                        }else if(origin.y > 0 && imageView.getHeight() * scale > mapHeight && origin.y > imageView.getHeight() - mapHeight / scale  + overscrollY){
                            origin.y =  imageView.getHeight() - mapHeight / scale  + overscrollY;
                        }


                        updateCorners();
                    }
                }
                // Updated on every move, pinch or pan, so the next pan delta is measured from this
                // event.
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // Every handled event requests a layout, so onLayout repositions the background and items
        // from the new origin and scale.
        requestLayout();
        return true;
    }

/******************************************绑定数据********************************************/
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                int viewType = adapter.getItemViewType(i);
                adapter.getItemPoint(i);
                ViewHolder viewHolder = obtainViewHolder(viewType);
                adapter.bindViewHolder(viewHolder, i);
                // Only views without a parent are added and tagged; the tag is the position
                // onLayout uses to look up the item point.
                if (viewHolder.itemView.getParent() == null) {
                    addView(viewHolder.itemView);
                    viewHolder.itemView.setTag(i);
                }
            }
        }
    }

    protected void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

/*********************** Adapter*********************************************/

    public static abstract class Adapter<VH extends ViewHolder> {
        public abstract VH createViewHolder(ViewGroup parent, int viewType);
        public abstract void bindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
        /**
         * Returns the item's point in unscaled image coordinates, the same units as origin;
         * onLayout puts the item's top-left corner there.
         */
        public abstract PointF getItemPoint(int position);
    }

    public static abstract class ViewHolder {
        public View itemView;
    }
}
