/*
 * Plain stand-in for UMImage of Umeng share (com.umeng.socialize), a share service that no registry
 * serves. Written from this project's callers: a share thumbnail from a drawable.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private final int drawableRes;

    public UMImage(Context context, int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
