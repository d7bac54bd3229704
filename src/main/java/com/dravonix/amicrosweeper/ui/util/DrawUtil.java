/*
 * Static geometry helpers for touch and drawing code: the direction from one point to another in
 * degrees, vector length and distance, rotation of a point about a center, and rotation of an
 * offset vector with optional rescaling. The nested workaround class stands apart: it listens to
 * global layout passes of an activity's content view and, when the window's visible bottom edge
 * moves, sets the content height and requests layout.
 */
package com.dravonix.amicrosweeper.ui.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class DrawUtil {

    // Angle in degrees [0, 360) of the vector from (x, y) to (touchedX, touchedY)
    public static float getAngle(float x, float y, float touchedX, float touchedY) {
        float cx = touchedX - x;
        float cy = touchedY - y;

        // atan alone yields only -90 to 90 degrees, so the branches below fix the quadrant; for
        // example (-1, 1) gives atan -45, plus 180 is 135, and (1, -1) gives -45 plus 360, which
        // is 315.
        double angle = (float) Math.atan(cy / cx);
        angle = (angle / (2 * Math.PI)) * 360;

        float result = (float) angle;

        // Axis cases are set directly because a zero cx makes cy / cx infinite or NaN; a
        // zero-length vector lands in the first case and returns 0.
        if (cx >= 0 && cy == 0) {
            result = 0;
        } else if (cx < 0 && cy == 0) {
            result = 180;
        } else if (cx == 0 && cy > 0) {
            result = 90;
        } else if (cx == 0 && cy < 0) {
            result = 270;
        } else if (cx > 0 && cy > 0) {
            // first quadrant: atan result is already correct
        } else if ((cx < 0 && cy > 0) || (cx < 0 && cy < 0)) {
            result += 180;
        } else if (cx > 0 && cy < 0) {
            result += 360;
        }

        return result;
    }

    public static void drawCircle(Canvas canvas, float x, float y, float r, Paint paint) {
        canvas.drawCircle(x, y, r, paint);
    }

    public static float getVectorLength(float x1, float y1) {
        return (float) Math.sqrt(Math.pow(x1, 2) + Math.pow(y1, 2));
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y));
    }

    // Rotates (x, y) by degree around (cx, cy) and stores the result in pointF
    public static PointF rotatePoint(PointF pointF, float degree, float x, float y, float cx, float cy) {
        // Multiples of 360, including 0 and negatives such as -720, copy the input unchanged and
        // skip the trig rounding.
        if (degree % 360 == 0) {
            pointF.x = x;
            pointF.y = y;
            return pointF;
        }
        degree = (float) (degree * Math.PI / 180);
        // Rotating (1, 0) by 90 around the origin gives about (0, 1), which on a y-down screen is
        // a clockwise turn.
        float a = (float) (Math.cos(degree) * (x - cx) - Math.sin(degree) * (y - cy) + cx);
        float b = (float) (Math.sin(degree) * (x - cx) + Math.cos(degree) * (y - cy) + cy);
        pointF.x = a;
        pointF.y = b;
        return pointF;
    }

    /**
     * Rotates (vx, vy) by rad radians about the origin and returns {x, y}; with normalize set the
     * result is rescaled, so (3, 4) at rad 0 with expectedLength 10 becomes (6, 8).
     */
    public static double[] rotateOffset(float vx, float vy, double rad, boolean normalize, double expectedLength) {
        double rx = Math.cos(rad) * vx - Math.sin(rad) * vy;
        double ry = vx * Math.sin(rad) + vy * Math.cos(rad);
        if (normalize) {
            double length = Math.sqrt(rx * rx + ry * ry);
            rx = rx / length * expectedLength;
            ry = ry / length * expectedLength;
        }
        return new double[]{rx, ry};
    }

    // Shrinks the content view when the visible area loses more than a quarter of the root height
    public static class AndroidBug5497Workaround {
        private View contentView;
        /**
         * Starts at 0, so the first layout pass resizes unless the visible bottom is 0.
         */
        private int lastVisibleBottom;
        private FrameLayout.LayoutParams contentLayoutParams;

        // Works on the activity's content view and resizes it on every global layout pass.
        public AndroidBug5497Workaround(Activity activity) {
            contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            DrawUtil$AndroidBug5497Workaround$1 listener = new DrawUtil$AndroidBug5497Workaround$1();
            listener.workaround = this;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }

        static void onLayoutChanged(AndroidBug5497Workaround workaround) {
            workaround.resizeContent();
        }

        private int getVisibleBottom() {
            Rect rect = new Rect();
            contentView.getWindowVisibleDisplayFrame(rect);
            return rect.bottom;
        }

        private void resizeContent() {
            int visibleBottom = getVisibleBottom();
            // requestLayout triggers another global layout pass, so without this check each pass
            // would request layout again.
            if (visibleBottom != lastVisibleBottom) {
                int rootViewBottom = contentView.getRootView().getHeight();
                int hiddenHeight = rootViewBottom - visibleBottom;
                // With a root height of 2000, a visible bottom of 1200 hides 800, above 500, so
                // the height becomes 1200; a bottom of 1900 hides only 100 and restores the full
                // 2000.
                if (hiddenHeight > rootViewBottom / 4) {
                    contentLayoutParams.height = rootViewBottom - hiddenHeight;
                } else {
                    contentLayoutParams.height = rootViewBottom;
                }
                contentView.requestLayout();
                lastVisibleBottom = visibleBottom;
            }
        }
    }
}
