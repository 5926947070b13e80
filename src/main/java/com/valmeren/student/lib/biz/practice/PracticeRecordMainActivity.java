/*
 * Runs the recording screen of a practice song on top of PracticeBaseActivity. It asks for
 * microphone permission at start, and each press of the record control starts or stops a recording
 * while the song's tracks play along. It shows an elapsed-time counter and can upload the recorded
 * file as homework. The methods share isRecording, isPlaySelfRecordAudio, songId, homeworkId and
 * songDetail. The record file at AudioRecordUtils.getRecordFile(songId) decides whether the play
 * switch and the upload button show. onPlayFinish feeds back into onClickRecording, so playback
 * reaching its end also stops a recording.
 */
package com.valmeren.student.lib.biz.practice;

import android.arch.lifecycle.Lifecycle;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.common.UploadRecordDialog;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.AudioRecordUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PracticeRecordMainActivity extends PracticeBaseActivity {

    private static final String TAG = PracticeRecordMainActivity.class.getName();
    /**
     * The request code only has to match the check in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

    /**
     * Created on the first record toggle and reused for later recordings on this screen.
     */
    AudioRecordUtils audioRecord;

    /**
     * Stays false until the permission callback reports a grant, and onClickRecording refuses to
     * record while it is false.
     */
    private boolean permissionToRecordAccepted = false;
    private String[] permissions = {"android.permission.RECORD_AUDIO"};

    /**
     * Non-null only while a recording runs; stopping a recording cancels it and clears it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.ib_upload_jobs)
    ImageButton btnUploadJob;
    @BindView(R.id.toolbar_sub_title)
    TextView toolbarSubTitle;
    @BindView(R.id.tv_recording)
    TextView tvRecording;
    @BindView(R.id.ll_play_switch)
    LinearLayout llPlaySwitch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.i("TAG", "onCreate: " + songId);

        // The permission is requested on every creation, and the answer arrives asynchronously in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);

        // Sets the play switch from whether a record file already exists before any recording on
        // this screen.
        showOrHidePlaySwitch();

        // Posted through the button's view, so the check runs once on the UI thread 20000 ms after
        // creation.
        btnUploadJob.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (btnUploadJob == null || getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                {
                    return;
                }

                // If the song never loaded, the screen closes; otherwise only a progress dialog
                // that is still showing gets dismissed, with a failure toast.
                if (!isLoadSucceed)
                {
                    finish();
                } else
                {
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                        ToastUtil.customToastLong(getApplicationContext(), "加载失败");
                    }
                }
            }
        }, 20000);

        // A track whose volume is zero or below starts with its checkbox unchecked.
        if (zhuZouVolume <= 0)
        {
            checkboxZhuZou.setChecked(false);
        }
        if (zhuZouVolume2 <= 0)
        {
            checkboxZhuZou2.setChecked(false);
        }
        if (banZouVolume <= 0)
        {
            checkboxBanZou.setChecked(false);
        }
    }

    /**
     * The button shows only when a record file exists for songId and homeworkId is above 0, and
     * not while recording; with homeworkId 0 it is always GONE. If the file exists during a
     * recording, the visibility is left as it was. Homework state 0 picks the first-upload icon, 1
     * picks the overwrite icon, and any other value keeps the current icon.
     */
    private void showOrHideUploadJob()
    {
        File fNewReocrd = new File(AudioRecordUtils.getRecordFile(songId));
        if (fNewReocrd.exists() && homeworkId > 0)
        {
            if (!isRecording)
            {
                btnUploadJob.setVisibility(View.VISIBLE);
            }

        } else
        {
            btnUploadJob.setVisibility(View.GONE);
        }
        
        if (songDetail != null)
        {
            switch (songDetail.getHomeworkState())
            {
                case 0:
                    btnUploadJob.setImageResource(com.valmeren.student.lib.R.drawable.button_uploadjob);
                    break;
                case 1:
                    btnUploadJob.setImageResource(com.valmeren.student.lib.R.drawable.button_overwriteuploadjobs);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION)
        {
            // Only the first result is checked, because a single permission was requested.
            permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        // Denial, or a cancelled request with an empty grantResults, finishes the activity.
        if (!permissionToRecordAccepted) finish();
    }

    @Override
    int getPlayingIcon()
    {
        return com.valmeren.student.lib.R.drawable.button_playing;
    }

    @Override
    int getPausedIcon()
    {
        return com.valmeren.student.lib.R.drawable.selector_voice_pause;
    }

    /**
     * The base class plays the learner's own take from this path, which is also where the recorder
     * writes and where the upload reads.
     */
    @Override
    String getSelfRecordAudioPath()
    {
        return AudioRecordUtils.getRecordFile(songId);
    }

    /**
     * The upload button depends on songDetail, so it is refreshed once the song has loaded.
     */
    @Override
    void loadSongFinish()
    {
        showOrHideUploadJob();
    }

    @Override
    void onClickRecording()
    {
        // Leaving self-recording playback mode makes the later playSound call play the song
        // tracks, not the previous take.
        isPlaySelfRecordAudio = false;
        if (!permissionToRecordAccepted)
        {
            ToastUtil.customToastLong(this, "录音权限被关闭，请开启");
            return;
        }

        if (songId <= 0)
        {
            ToastUtil.customToastLong(this, "加载失败");
            return;
        }

        // The flag flips first, and every step below reads the new value.
        isRecording = !isRecording;
        if (audioRecord == null)
        {
            audioRecord = new AudioRecordUtils();
        }

        // While recording, seeking and uploading are disabled so the take stays aligned with the
        // playback.
        if (isRecording)
        {
            libToolBarTitle.setText("录音中");
            btnUploadJob.setVisibility(View.GONE);
            audioRecord.startRecording(songId);
            voiceProgress.setEnable(false);
            btnUploadJob.setEnabled(false);
        } else
        {
            // songDetail and its entity must be non-null by the time a recording stops.
            libToolBarTitle.setText(songDetail.getEntity().getName());
            btnUploadJob.setVisibility(View.VISIBLE);
            audioRecord.stopRecording();
            voiceProgress.setEnable(true);
            btnUploadJob.setEnabled(true);
            ibPause.setImageResource(getPlayingIcon());
        }

        // The negated flag means these controls are enabled only when not recording.
        disableOrEnableButtonsOnRecording(!isRecording);
        tvRecording.setText(isRecording ? "停止录音" : "开始录音");
        ibRecording.setImageResource(isRecording ? com.valmeren.student.lib.R.drawable.button_stoprecording : com.valmeren.student.lib.R.drawable.button_startrecording);

        // Both calls come after isRecording has changed, so the play switch hides during recording
        // and upload visibility reflects the new file.
        showOrHidePlaySwitch();
        showOrHideUploadJob();

        // Starting a recording resets the counter to 00:00, starts the timer and restarts playback
        // from the beginning. Stopping scores the take, stops playback and cancels the timer.
        if (isRecording)
        {
            recordDuration = 0;
            toolbarSubTitle.setVisibility(View.VISIBLE);
            toolbarSubTitle.setText("00:00");
            startCountDown();

            resetAudioPlayer();
            playSound();

            // songVolume is truncated to int for the accompaniment slider.
            banZouProgress.setProgress((int) songVolume);
        } else
        {
            finishRecordAndGetScore();
            resetAudioPlayer();
            toolbarSubTitle.setVisibility(View.GONE);
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            // No upload button shown: offer the upload dialog instead
            if (btnUploadJob.getVisibility() == View.GONE)
            {
                // For example, with homeworkId 0 the button stays GONE, so this dialog offers the
                // upload for the take.
                new UploadRecordDialog(this, songId, songDetail.getEntity().getName()).show();
            }
        }
    }

    /**
     * The switch is visible only when not recording and a record file exists for songId.
     */
    private void showOrHidePlaySwitch()
    {
        if (isRecording)
        {
            llPlaySwitch.setVisibility(View.GONE);
        } else
        {
            File f = new File(AudioRecordUtils.getRecordFile(songId));
            if (f.exists())
            {
                llPlaySwitch.setVisibility(View.VISIBLE);
            } else
            {
                llPlaySwitch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs for 1200000 ms with a tick every 1000 ms, so the counter can reach at most about 1200
     * seconds, and onFinish does nothing. Time is counted by incrementing recordDuration rather
     * than from millisUntilFinished. For example, 75 gives minute 1 and second 15, shown as
     * "01:15".
     */
    private void startCountDown()
    {
        countDownTimer = new CountDownTimer(1200000, 1000)        // 20分钟
        {
            @Override
            public void onTick(long l)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Skips the update once the view field is null.
                        if (toolbarSubTitle != null)
                        {
                            recordDuration++;
                            int minute = recordDuration / 60;
                            int second = recordDuration - minute * 60;
                            toolbarSubTitle.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
                        }
                    }
                });
            }

            @Override
            public void onFinish()
            {

            }
        };
        countDownTimer.start();
    }

    /**
     * Plays back the learner's own recording instead of the song tracks.
     */
    @OnClick(R.id.ib_variable_speed)
    void onClickPlayRecord()
    {
        hideVolume();

        // 录音及播录音时影藏
        checkboxZhuZou.setVisibility(checkboxZhuZou.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxZhuZou.getVisibility());
        // Only VISIBLE checkboxes become INVISIBLE; GONE ones keep their state.
        checkboxZhuZou2.setVisibility(checkboxZhuZou2.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxZhuZou2.getVisibility());
        checkboxBanZou.setVisibility(checkboxBanZou.getVisibility() == View.VISIBLE ? View.INVISIBLE : checkboxBanZou.getVisibility());

        // Resets the base class's duration and timer tracking before isPlaySelfRecordAudio
        // switches playSound to the self recording.
        mSongDurationSum = -1;
        stopTimer();
        isPlaySelfRecordAudio = true;

        resetAudioPlayer();
        playSound();
    }

    @Override
    protected void playSelfRecordAudioFinish()
    {
        super.playSelfRecordAudioFinish();
    }

    @OnClick(R.id.ib_variable_pitch)
    void onClickZhuBanZou()
    {
        isPlaySelfRecordAudio = false;
        resetAudioPlayer();
        playSound();
        hideVolume();

        ibVariableSpeed.setEnabled(true);
        ibVariablePitch.setEnabled(true);
    }

    @Override
    void onClickPause()
    {
        super.onClickPause();
    }

    @OnClick(R.id.ib_upload_jobs)
    void onClickUpload()
    {
        // Nothing happens when no record file exists for songId.
        final File file = new File(AudioRecordUtils.getRecordFile(songId));

        if (file.exists())
        {
            showLoadingDialog();
            // Sends the file as a multipart part named "upload", plus text fields for mime type,
            // folder, extension, homeworkId, source and homeworkType.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestBody);
            RequestBody mimeType = RequestBody.create(MediaType.parse("text/plain"), "audio/mpeg");
            RequestBody filePath = RequestBody.create(MediaType.parse("text/plain"), "record/");
            RequestBody fileExt = RequestBody.create(MediaType.parse("text/plain"), "m4a");
            RequestBody homework = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homeworkId));
            RequestBody source = RequestBody.create(MediaType.parse("text/plain"), "2");
            RequestBody hWorkType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(homeworkType));

            // Subscribing on io and observing on main keeps the network call off the UI thread
            // while the callbacks below can touch views.
            RetrofitClient.getInstance().getServiceApi().uploadRecordFileNew(
                    body,
                    mimeType,
                    filePath,
                    fileExt,
                    homework,
                    source,
                    hWorkType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<ResponseBase>()
                    {
                        @Override
                        protected void onSuccess(ResponseBase data)
                        {
                            // Marking homework state 1 makes later showOrHideUploadJob calls pick
                            // the overwrite icon too.
                            btnUploadJob.setImageResource(com.valmeren.student.lib.R.drawable.button_overwriteuploadjobs);
                            songDetail.setHomeworkState(1);
                            ToastUtil.customToastLong(getApplicationContext(), "上传成功");
                        }

                        @Override
                        protected void onError(String code, String message)
                        {
                            // The loading dialog is dismissed in onError and onComplete, not in
                            // onSuccess.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete()
                        {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    @Override
    int getLayoutId()
    {
        return com.valmeren.student.lib.R.layout.lib_practice_record_main_activity;
    }

    /**
     * Controls are enabled or disabled by bEnable. Either way, VISIBLE speed and pitch frames
     * become INVISIBLE, and this method never shows them again.
     */
    void disableOrEnableButtonsOnRecording(boolean bEnable)
    {
        ibReset.setEnabled(bEnable);
        ibPause.setEnabled(bEnable);
        ibVariableSpeed.setEnabled(bEnable);
        ibVariablePitch.setEnabled(bEnable);

        // 对录音界面的变速变调进行隐藏
        llFrameSpeed.setVisibility(llFrameSpeed.getVisibility() == View.VISIBLE ? View.INVISIBLE : llFrameSpeed.getVisibility());
        llFramePinch.setVisibility(llFramePinch.getVisibility() == View.VISIBLE ? View.INVISIBLE : llFramePinch.getVisibility());
    }

    @Override
    int getZhuZouIcon()
    {
        return com.valmeren.student.lib.R.drawable.selector_zhuzou_checkbox_bg_record;
    }

    @Override
    int getZhuZou1Icon()
    {
        return com.valmeren.student.lib.R.drawable.selector_zhuzou1_checkbox_bg_record;
    }

    @Override
    int getZhuZou2Icon()
    {
        return com.valmeren.student.lib.R.drawable.selector_zhuzou2_checkbox_bg_record;
    }

    @Override
    int getBznZouIcon()
    {
        return com.valmeren.student.lib.R.drawable.selector_banzou_checkbox_bg_record;
    }

    @Override
    int getProgressColor()
    {
        return Color.parseColor("#5ed5eb");
    }

    @Override
    void onPlayFinish()
    {
        // When playback ends during a recording, the same toggle path stops the recording and
        // scores it. Otherwise the score and reset happen directly.
        if (isRecording)
        {
            onClickRecording();
        } else
        {
            finishRecordAndGetScore();
            resetAudioPlayer();
        }
    }

    @Override
    boolean autoStart()
    {
        // Playback does not start on its own; it begins when a recording starts or a playback
        // button is pressed.
        return false;
    }

    @Override
    boolean isRecordingView()
    {
        return true;
    }
}
