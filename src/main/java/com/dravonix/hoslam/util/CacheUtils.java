package com.dravonix.hoslam.util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dravonix.hoslam.R;

import java.io.File;

/**
 * The app's caches: the internal cache folder and, when there is one, the external cache folder.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /** The label of the cache row. */
    public static CharSequence getCacheInfo(Context context) {
        return context.getString(R.string.clear_cache);
    }

    /** Size of both cache folders, e.g. "1.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = FileUtils.getLength(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileUtils.getLength(external);
        }
        return ConvertUtils.byte2FitMemorySize(size);
    }

    /** Deletes everything in both cache folders; the folders stay. */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtils.deleteAllInDir(external);
        }
    }
}
