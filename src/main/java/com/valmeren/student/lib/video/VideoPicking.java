package com.valmeren.student.lib.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What VideoRecorderActivity and VideoLocalAllActivity share: the video a system app handed back
 * (a content Uri) is copied into the app's own files, so the homework screen gets a plain path;
 * its length is read from the picked video and a cover image from the copy.
 */
final class VideoPicking {

    private VideoPicking() {
    }

    static File copyToAppFiles(Context context, Uri uri) throws IOException {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null)
                : context.getFilesDir(), "homeworkvideo");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return target;
    }

    /** Length in seconds, -1 when it cannot be read. */
    static int durationSeconds(Context context, Uri video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, video);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? -1 : (int) Math.ceil(Long.parseLong(ms) / 1000.0);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /** A PNG cover beside the video, null when none can be made. */
    static String thumbnail(File video) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        File image = new File(video.getParentFile(), video.getName().replace(".mp4", ".png"));
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            return image.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
