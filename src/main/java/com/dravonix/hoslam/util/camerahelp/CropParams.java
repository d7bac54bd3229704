package com.dravonix.hoslam.util.camerahelp;

import android.net.Uri;

/**
 * What to crop: the picture, cut square and scaled to the avatar size.
 */
public class CropParams {

    public final Uri uri;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;

    public CropParams(Uri uri) {
        this.uri = uri;
    }
}
