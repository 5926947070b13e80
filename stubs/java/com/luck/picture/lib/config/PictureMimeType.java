/*
 * Stand-in for PictureMimeType of PictureSelector (com.luck.picture.lib), which no registry serves.
 * Written from this project's callers, which pick pictures only.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
