/*
 * Launches the camera app's video capture, passing the duration limit when one is set. On a worker
 * thread it then copies the returned video into the app's files and makes a PNG cover through
 * VideoPicking. Back on the UI thread it sets the result or shows a toast, then finishes. Unlike
 * the picker screen, this screen leaves the limit to the camera app and does not check the length
 * afterwards.
 */
package com.valmeren.student.lib.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.valmeren.student.lib.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * Records a homework video with the device's camera app, limited to STUDENT_VIDEO_TIME seconds
 * (when above 0). The take is copied into the app's files and handed back with RESULT_OK: "path"
 * (the video), "imagePath" (its cover, may be null) and "type" 0 (a recorded video). Without a
 * camera app, or when the user backs out, nothing comes back.
 */
public class VideoRecorderActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture is already running and its result comes to
        // onActivityResult, so the intent is not sent again.
        if (savedInstanceState != null) {
            return;
        }
        int maxSeconds = getIntent().getIntExtra("STUDENT_VIDEO_TIME", 0);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A zero or negative extra means no limit, so EXTRA_DURATION_LIMIT is left out.
        if (maxSeconds > 0) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxSeconds);
        }
        // This is checked first so that a device without a camera app shows a toast and closes
        // instead of failing to start the capture.
        if (capture.resolveActivity(getPackageManager()) == null) {
            ToastUtil.customToastLong(getApplicationContext(), "没有可用的相机");
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        final Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File video = null;
                try {
                    video = VideoPicking.copyToAppFiles(getApplicationContext(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A cover is only tried for a copied video; if it cannot be made, imagePath is
                // null and the result still goes back.
                final String imagePath = video == null ? null : VideoPicking.thumbnail(video);
                final File result = video;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            ToastUtil.customToastLong(getApplicationContext(), "视频保存失败");
                        } else {
                            setResult(Activity.RESULT_OK, new Intent()
                                    .putExtra("path", result.getAbsolutePath())
                                    .putExtra("imagePath", imagePath)
                                    .putExtra("type", 0));
                        }
                        // The screen finishes in every branch; a failed copy sets no result, so
                        // the caller sees the same as backing out.
                        finish();
                    }
                });
            }
        }).start();
    }
}
