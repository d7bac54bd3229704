/*
 * Starts the camera app without an output target, then turns its reply into a picture address: the
 * reply's own address when it has one, otherwise the bitmap in its extras written as a JPEG into
 * the cache folder. createIntent must run first, since it records that folder.
 */
package com.dravonix.hoslam.util.camerahelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture with the camera app; the result is the picture saved in the app's cache.
 */
public class TakeCameraContract extends ActivityResultContract<Object, Uri> {

    private File cacheDir;

    @Override
    public Intent createIntent(Context context, Object input) {
        cacheDir = context.getCacheDir();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        if (intent.getData() != null) {
            return intent.getData();
        }
        // With no address, only a Bitmap under the data extra counts; a missing or other value
        // gives null.
        Object data = intent.getExtras() != null ? intent.getExtras().get("data") : null;
        if (!(data instanceof Bitmap)) {
            return null;
        }
        File file = new File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg");
        // Compressed at JPEG quality 90; a failed write gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) data).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
