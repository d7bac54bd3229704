/*
 * Builds a gallery pick intent limited to images and reads the chosen picture's address from the
 * reply; the input is ignored.
 */
package com.dravonix.hoslam.util.camerahelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks a picture from the gallery; the result is its address.
 */
public class SelectPhotoContract extends ActivityResultContract<Object, Uri> {

    @Override
    public Intent createIntent(Context context, Object input) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // A cancelled pick or a missing reply gives null; a reply without data also yields null
        // from getData.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
