/*
 * Stand-in for PictureConfig of PictureSelector (com.luck.picture.lib), which no registry serves.
 * Written from this project's callers.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** selectionMode: several pictures may be picked (AssignHomeworkActivityV2 passes it as 2). */
    public static final int MULTIPLE = 2;
    /** The request code the picker's result comes back under. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
