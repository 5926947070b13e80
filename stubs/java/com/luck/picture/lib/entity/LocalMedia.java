/*
 * Stand-in for LocalMedia of PictureSelector (com.luck.picture.lib), which no registry serves.
 * Written from this project's callers: one picked file with its path, its type (a MIME type such as
 * "image/jpeg" for picked pictures; callers also set "m4a" and "mp4") and the path of its
 * compressed copy.
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    /** Callers compare the type of a new, empty item too: it starts empty, not null. */
    private String pictureType = "";

    public LocalMedia() {
    }

    /** A picked picture, as the picker returns it. */
    public LocalMedia(String path, String pictureType, String compressPath) {
        this.path = path;
        this.pictureType = pictureType;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
