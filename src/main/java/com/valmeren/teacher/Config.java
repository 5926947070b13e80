package com.valmeren.teacher;

import android.os.Environment;

/**
 * Fixed settings of the teacher app.
 */
public class Config {

    /**
     * Folder of the app's own files on external storage; the lesson doodles are kept under it, one
     * folder per lesson id.
     */
    public static final String APP_FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teacher";
}
