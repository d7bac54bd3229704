/*
 * Static helpers for the sweeper screens: three parallel resource tables for states 0 to 9,
 * product-type lookups built on TuyaProduct, and bitmap storage in the app's external pictures
 * directory. Saved bitmaps are JPEG files. Loading decodes twice, first for size and then
 * downsampled, so large images fit the requested bounds. A static map caches object lists by
 * string key.
 */
package com.dravonix.hoslam.sweeper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dravonix.amicrosweeper.logic.bean.AmSwObjectBean;
import com.dravonix.hoslam.R;
import com.dravonix.hoslam.ty.TuyaProduct;
import com.dravonix.hoslam.util.XLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sweeper {
    /**
     * Indexed by state 0 to 9, in step with stateTextIds and stateColorIds; an index outside that
     * range throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] stateIconIds = new int[] {
            R.mipmap.ic_state_icon_0,
            R.mipmap.ic_state_icon_1,
            R.mipmap.ic_state_icon_2,
            R.mipmap.ic_state_icon_3,
            R.mipmap.ic_state_icon_4,
            R.mipmap.ic_state_icon_5,
            R.mipmap.ic_state_icon_6,
            R.mipmap.ic_state_icon_7,
            R.mipmap.ic_state_icon_8,
            R.mipmap.ic_state_icon_9
    };

    public static final int[] stateTextIds = new int[] {
            R.mipmap.ic_state_text_0,
            R.mipmap.ic_state_text_1,
            R.mipmap.ic_state_text_2,
            R.mipmap.ic_state_text_3,
            R.mipmap.ic_state_text_4,
            R.mipmap.ic_state_text_5,
            R.mipmap.ic_state_text_6,
            R.mipmap.ic_state_text_7,
            R.mipmap.ic_state_text_8,
            R.mipmap.ic_state_text_9,
    };

    public static final int[] stateColorIds = new int[] {
            R.mipmap.ic_state_color_0,
            R.mipmap.ic_state_color_1,
            R.mipmap.ic_state_color_2,
            R.mipmap.ic_state_color_3,
            R.mipmap.ic_state_color_4,
            R.mipmap.ic_state_color_5,
            R.mipmap.ic_state_color_6,
            R.mipmap.ic_state_color_7,
            R.mipmap.ic_state_color_8,
            R.mipmap.ic_state_color_9
    };

    /**
     * 注意⚠️： productId 参数是涂鸦商品id
     */
    public static int getProductType(String productId) {
        int productType = TuyaProduct.getProductType(productId);

        // Types 2, 4 and 6 give 1, types 1 and -1 give 0, and every other type, such as 3, falls
        // through to 8.
        switch (productType) {
            case 2:
            case 4:
            case 6:
                return 1;

            case 1:
            case -1:
                return 0;
            default:
                break;
        }
        return 8;
    }

    public static boolean hasAppPrivateFile(Context context, String fileName) {
        try {
            // Any exception here is swallowed and reported as false.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            return file.exists();
        } catch (Exception e) {
        }
        return false;
    }

    public static void saveAppPrivateBitmap(Context context, Bitmap bitmap, String fileName) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        try {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 80; the stream is not opened in append mode, so an existing file of
            // the same name is replaced.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
            XLogger.logInfo("saveAppPrivateFile success " + fileName);
        } catch (IOException e) {
            e.printStackTrace();
            XLogger.logInfo("saveAppPrivateFile failed " + fileName);
        }
    }

    public static Bitmap loadSampledBitmap(Context context, String fileName, int reqWidth, int reqHeight) {
        // Uses the same directory as saveAppPrivateBitmap, so fileName must match the saved name.
        String filePath =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fileName;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width <= reqWidth && height <= reqHeight) {
            return 1;
        }
        double widthScale = (width * 1.0) / reqWidth;
        double heightScale = (height * 1.0) / reqHeight;
        // Uses the larger ratio rounded up so both sides fit; for example, 4000x3000 into
        // 1080x1920 gives 3.70 and 1.56, so 4. A zero limit gives an infinite ratio, cast to
        // Integer.MAX_VALUE.
        return (int) Math.ceil(Math.max(widthScale, heightScale));
    }

    public static int getProductGap(String productId) {
        int productType = TuyaProduct.getProductType(productId);

        // Same grouping as getProductMargin: types 2, 4 and 6 give 4, types 1 and -1 give 0, and
        // others give 8.
        switch (productType) {
            case 2:
            case 4:
            case 6:
                return 4;

            case 1:
            case -1:
                return 0;
            default:
                break;
        }
        return 8;
    }

    public static int getProductMargin(String productId) {
        int productType = TuyaProduct.getProductType(productId);

        switch (productType) {
            case 2:
            case 4:
            case 6:
                return 4;

            case 1:
            case -1:
                return 0;
            default:
                break;
        }
        return 8;
    }

    /**
     * Public, mutable and static, so it lives for the whole process; HashMap has no locking of its
     * own.
     */
    public static Map<String, List<AmSwObjectBean>> objectBeanCache = new HashMap<>();
}
