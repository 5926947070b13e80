package com.valmeren.student.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the library: the downloaded song audio (in getSongDir) and pictures saved to the
 * gallery.
 */
public class LibFileUtils {

    private static final String TAG = "LibFileUtils";

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Where downloaded song audio is kept: song/ in the app's external files folder.
     */
    private static File getSongDir(Context context) {
        return new File(context.getExternalFilesDir(null), "song");
    }

    /**
     * Size of the downloaded song audio, for example "0B", "512B", "3.5KB" or "12.0MB".
     */
    public static String getSongSize(Context context) {
        return formatSize(sizeOf(getSongDir(context)));
    }

    /**
     * Deletes the downloaded song audio.
     */
    public static void clearSong(Context context) {
        delete(getSongDir(context));
    }

    /**
     * Saves the picture as a PNG in the gallery's Pictures folder, on a worker thread; the
     * callback runs on that thread.
     */
    public static void savePhoto(final Context context, final Bitmap bitmap, final SaveResultCallback callback) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
                OutputStream out = null;
                try {
                    dir.mkdirs();
                    out = new FileOutputStream(file);
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("compress failed");
                    }
                    out.flush();
                } catch (IOException e) {
                    Log.e(TAG, "savePhoto", e);
                    close(out);
                    callback.onSavedFailed();
                    return;
                }
                close(out);
                // lets the gallery list the new picture
                MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()},
                        new String[]{"image/png"}, null);
                callback.onSavedSuccess();
            }
        }).start();
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    private static void close(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
