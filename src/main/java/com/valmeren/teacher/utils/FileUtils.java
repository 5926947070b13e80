package com.valmeren.teacher.utils;

import com.valmeren.student.lib.utils.LibFileUtils;

/**
 * The teacher app's name for the library's file helpers.
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        return LibFileUtils.fileExists(path);
    }
}
