/*
 * Static bitmap helpers that cut out a region and scale it with a matrix, plus pixel-type
 * constants checked by the PixelType annotation. Both helpers are synchronized on the class, so
 * concurrent calls run one at a time.
 */
package com.dravonix.amicrosweeper.logic;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AmSwMapRenderer {
    public static final int CLEANABLE = 0;// 可清扫
    public static final int BARRIER = 1;// 被遮挡或不可达
    public static final int UNKNOWN = 3;// 未知区域

    /**
     * Returns null for a null bitmap; otherwise the x, y, width, height region is cut out and
     * scaled by scale on both axes without filtering.
     */
    public static synchronized Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        bitmap = Bitmap.createBitmap(bitmap, x, y, width, height, matrix, false);
        return bitmap;
    }

    /**
     * Scales the whole bitmap; the int scale is widened to float.
     */
    public static synchronized Bitmap enlargeBitmap(Bitmap bitmap, int scale){
        return cropBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scale);
    }

    @IntDef({CLEANABLE, BARRIER, UNKNOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PixelType {
    }
}
