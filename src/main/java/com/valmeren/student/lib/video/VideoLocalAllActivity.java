/*
 * Opens the system content picker for a video. On a worker thread it checks the picked video's
 * length against the limit and copies the video into the app's files through VideoPicking. It then
 * returns to the UI thread to show a toast or set the result, and finishes. maxSeconds is read on
 * every onCreate, including after recreation, because the worker in onActivityResult needs it.
 */
package com.valmeren.student.lib.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.valmeren.student.lib.utils.ToastUtil;

import java.io.File;
import java.io.IOException;

/**
 * Picks a homework video from the device through the system picker. One longer than
 * STUDENT_VIDEO_TIME seconds (when above 0) is refused; else it is copied into the app's files. The copy
 * comes back with result code 11 and "video_path"; backing out returns nothing.
 */
public class VideoLocalAllActivity extends AppCompatActivity {

    /** the result code the homework screens read for a picked video */
    public static final int RESULT_PICKED = 11;
    private static final int REQUEST_PICK = 1;

    private int maxSeconds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSeconds = getIntent().getIntExtra("STUDENT_VIDEO_TIME", 0);
        // After recreation the picker is already open and its result still arrives here, so
        // launching it again would stack a second one.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("video/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // This is checked before the chooser so that a device with no video picker gets a toast
        // instead of an empty choice.
        if (pick.resolveActivity(getPackageManager()) == null) {
            ToastUtil.customToastLong(getApplicationContext(), "没有可用的视频选择器");
            finish();
            return;
        }
        startActivityForResult(Intent.createChooser(pick, "选择视频"), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            finish();
            return;
        }
        // Reading metadata and copying can be slow, so both run off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // An unreadable length (-1) is never above the limit, so such a video is accepted;
                // with a limit of 30, a 30.2 s video rounds up to 31 and is refused.
                final boolean tooLong = maxSeconds > 0 && VideoPicking.durationSeconds(getApplicationContext(), uri) > maxSeconds;
                File video = null;
                if (!tooLong) {
                    try {
                        video = VideoPicking.copyToAppFiles(getApplicationContext(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                final File copy = video;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tooLong) {
                            ToastUtil.customToastLong(getApplicationContext(), "视频时长不能超过" + maxSeconds + "秒");
                        } else if (copy == null) {
                            ToastUtil.customToastLong(getApplicationContext(), "视频读取失败");
                        } else {
                            setResult(RESULT_PICKED, new Intent().putExtra("video_path", copy.getAbsolutePath()));
                        }
                        // The screen finishes in every branch; only a successful copy sets a
                        // result, so the caller sees a refused or failed video the same as backing
                        // out.
                        finish();
                    }
                });
            }
        }).start();
    }
}
