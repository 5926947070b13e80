package com.valmeren.student.lib.utils;

import android.media.MediaRecorder;
import android.util.Log;

import com.valmeren.student.lib.base.PLWApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AAC file (.m4a), one file per id: a song id while practising, or
 * the teacher's fixed id for a homework voice note. A new recording replaces the id's old file.
 */
public class AudioRecordUtils {

    private static final String TAG = "AudioRecordUtils";

    private MediaRecorder recorder;
    private setOnStopRecordingListener stopRecordingListener;

    /**
     * Told when a recording stops by itself (the recorder reports an error or a limit).
     */
    public interface setOnStopRecordingListener {
        void onStopRecordingListener();
    }

    /**
     * The file that the recording of this id is written to: record/&lt;id&gt;.m4a in the app's
     * external files folder.
     */
    public static String getRecordFile(long id) {
        File dir = new File(PLWApplication.getInstance().getExternalFilesDir(null), "record");
        return new File(dir, id + ".m4a").getAbsolutePath();
    }

    public void setStopRecordingListener(setOnStopRecordingListener listener) {
        this.stopRecordingListener = listener;
    }

    public void startRecording(long id) {
        stopRecording();
        File file = new File(getRecordFile(id));
        file.getParentFile().mkdirs();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                stopBecauseRecorderStopped();
            }
        });
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                        || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                    stopBecauseRecorderStopped();
                }
            }
        });
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecording", e);
            release();
            file.delete();
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then left unusable
            Log.e(TAG, "stopRecording", e);
        }
        release();
    }

    private void stopBecauseRecorderStopped() {
        stopRecording();
        if (stopRecordingListener != null) {
            stopRecordingListener.onStopRecordingListener();
        }
    }

    private void release() {
        recorder.reset();
        recorder.release();
        recorder = null;
    }
}
