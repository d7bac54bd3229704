/*
 * Builds the intent for the system crop screen and turns its reply into the cropped picture's
 * address. createIntent must run before parseResult on the same instance, because it picks the
 * output file that parseResult falls back to when the reply carries no address.
 */
package com.dravonix.hoslam.util.camerahelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;

/**
 * Asks the system crop screen to cut the picture; the result is the cropped file.
 */
public class CropPhotoContract extends ActivityResultContract<CropParams, Uri> {

    /**
     * Set by each createIntent call, so one instance holds only one pending crop target; launching
     * again before the reply replaces it.
     */
    private Uri output;

    @Override
    public Intent createIntent(Context context, CropParams params) {
        // Uses the external cache folder when there is one, else the internal one; the current
        // time in milliseconds keeps file names apart.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        output = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(params.uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", params.aspectX);
        intent.putExtra("aspectY", params.aspectY);
        intent.putExtra("outputX", params.outputX);
        intent.putExtra("outputY", params.outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("output", output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        // An address in the reply wins; otherwise the file requested through the output extra is
        // returned. A cancelled crop gives null.
        return intent != null && intent.getData() != null ? intent.getData() : output;
    }
}
