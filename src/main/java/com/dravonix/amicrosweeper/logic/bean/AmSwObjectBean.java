/*
 * Describes one recognised object: its id, position, type and picture fields, plus two static
 * tables that map a type number to an icon and a name resource. The tables are parallel arrays of
 * six entries, so a type from 0 to 5 picks matching entries, and any other value used as an index
 * would go out of bounds.
 */
package com.dravonix.amicrosweeper.logic.bean;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.Keep;

import com.dravonix.amicrosweeper.R;

/**
 * An object the robot recognised: where it is, its type (an index into iconResIds and
 * nameResIds) and, once its picture has come, the picture.
 */
@Keep
public class AmSwObjectBean {
    /** Icon per object type. */
    public static int[] iconResIds = {R.mipmap.object_icon_0, R.mipmap.object_icon_1, R.mipmap.object_icon_2,
            R.mipmap.object_icon_3, R.mipmap.object_icon_4, R.mipmap.object_icon_5};
    /** Name per object type; type 0 has the default name. */
    public static int[] nameResIds = {R.string.object_default_name, R.string.object_name_1, R.string.object_name_2,
            R.string.object_name_3, R.string.object_name_4, R.string.object_name_5};

    private int id;
    private int object;
    /**
     * Stored by reference, so moving the PointF passed in also moves the object.
     */
    private PointF position;
    /**
     * base64Length and byteSize can be set but not read back in this class.
     */
    private int base64Length;
    private int byteSize;
    /**
     * Starts null; picWidth and picHeight are separate fields, and nothing here ties them to this
     * bitmap's own size.
     */
    private Bitmap bitmap;
    private int picWidth;
    private int picHeight;
    private int type;
    private byte[] pixelData;

    public int getId() {
        return id;
    }

    public int getObject() {
        return object;
    }

    public PointF getPosition() {
        return position;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public int getType() {
        return type;
    }

    public byte[] getPixelData() {
        return pixelData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObject(int object) {
        this.object = object;
    }

    public void setPosition(PointF position) {
        this.position = position;
    }

    public void setBase64Length(int base64Length) {
        this.base64Length = base64Length;
    }

    public void setByteSize(int byteSize) {
        this.byteSize = byteSize;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }
}
