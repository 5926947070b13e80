/*
 * Coordinates up to three MediaPlayers that prepare asynchronously and start together once every
 * one of them has reported prepared. A 200 ms main-thread ticker reads the melody player's
 * position for the progress view and adds up practised time. onCreate runs readIntent,
 * setContentView, findViews, setUpControls, ButterKnife.bind and loadSong in that order, so the
 * subclass icon and mode hooks are called before the song arrives. The mix (songVolume, per-track
 * volumes, speed, pitch) lives in fields; applyVolumes and applyPlaybackParams push it to the
 * players on every control change and again once all players are prepared. releasePlayers nulls
 * every player field, and a null audioPlayerMain is how playSound tells a fresh start from a
 * resume.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.beans.SongDetailBean;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The practice screen of one song, which the plain practice screen and the recording screen
 * extend. It reads the song and the mix settings from the intent, loads the song (getSongDetail),
 * shows its score pages and plays its tracks together: the melody (zhuZou), a second melody part
 * when the song has one (zhuZou2) and the accompaniment (banZou). Each track's checkbox mutes it;
 * the volume slider sets the loudness of all of them (songVolume, 0-100); speed and pitch apply
 * to every track. The melody player is the clock: its position drives the progress bar, and its
 * end ends the session (onPlayFinish). The recording screen can instead play the learner's own
 * take (isPlaySelfRecordAudio, getSelfRecordAudioPath). A session ends in finishRecordAndGetScore,
 * which reports the practised time and, when asked, goes on to the recording screen.
 */
public abstract class PracticeBaseActivity extends AppCompatActivity {

    /**
     * Period of the ticker. practisedMs grows by this amount on each tick while the melody plays,
     * so measured time moves in 200 ms steps.
     */
    private static final int TIMER_PERIOD_MS = 200;

    /* the song and the homework it is practised for, from the intent */
    int songId;
    int homeworkId;
    int homeworkType;
    boolean isStudent;

    /* the mix, from the intent (defaults for a fresh start) */
    float songVolume = 100f;
    /**
     * Each track's effective volume is songVolume/100 × its own value/100. A checkbox change sets
     * the value to 0 or 100, but the intent may supply any value.
     */
    int zhuZouVolume = 100;
    int zhuZouVolume2 = 100;
    int banZouVolume = 100;
    /** playback speed, 1 = as recorded */
    float audioSpeed = 1f;
    /** pitch shift in semitones */
    float audioPinch = 0f;
    /**
     * Shown in tvPinch. The pitch slider keeps it in step with audioPinch: 3 gives "+3", -2 gives
     * "-2", 0 gives "0".
     */
    String audioPinchText = "0";

    SongDetailBean songDetail;
    /** the song detail arrived */
    boolean isLoadSucceed;
    /** set by the plain practice screen: open the recording screen once the session ends */
    boolean needNavigationToRecord;
    /** play the learner's own take instead of the song's tracks */
    boolean isPlaySelfRecordAudio;
    /** a recording runs (recording screen) */
    boolean isRecording;
    /** seconds recorded so far (recording screen) */
    int recordDuration;
    /** length of the current playback in ms, -1 when unknown */
    int mSongDurationSum = -1;

    /** the melody player, null while nothing is prepared */
    MediaPlayer audioPlayerMain;
    /**
     * The second melody part and the accompaniment are null when the song has no URL for them, and
     * always null while the learner's own take plays.
     */
    private MediaPlayer audioPlayerZhuZou2;
    private MediaPlayer audioPlayerBanZou;
    /**
     * Counts onPrepared callbacks in the current session; playback starts when it equals
     * playersToPrepare.
     */
    private int preparedCount;
    /**
     * Counts players whose prepareAsync was started. MediaPlayer callbacks arrive on the main
     * thread after playSound returns, so this count is complete before the first callback compares
     * against it.
     */
    private int playersToPrepare;
    /** ms of playback in the current session */
    private long practisedMs;

    /**
     * Created lazily once and reused for loading the song and for preparing players.
     */
    ProgressDialog progressDialog;

    TextView libToolBarTitle;
    ImageButton libToolBarDelete;
    ImageButton libToolBarMore;
    ImageButton ibPause;
    ImageButton ibRecording;
    ImageButton ibReset;
    ImageButton ibVariableSpeed;
    ImageButton ibVariablePitch;
    LinearLayout llFrameSpeed;
    LinearLayout llFramePinch;
    VoiceProgressView voiceProgress;
    SeekBar banZouProgress;
    CheckBox checkboxZhuZou;
    CheckBox checkboxZhuZou2;
    CheckBox checkboxBanZou;
    private LinearLayout llVolume;
    private LinearLayout llScore;
    private TextView tvPlayTime;
    private TextView tvSpeed;
    private TextView tvPinch;

    /**
     * Runs the ticker on the main thread, the same thread as the player callbacks and the clicks,
     * so the shared fields need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 200 ms until stopTimer removes it. While paused it still shows the
     * position but adds no practised time; with no melody player it only reschedules.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            MediaPlayer clock = audioPlayerMain;
            if (clock != null) {
                try {
                    if (clock.isPlaying()) {
                        practisedMs += TIMER_PERIOD_MS;
                    }
                    showPosition(clock.getCurrentPosition());
                } catch (IllegalStateException ignored) {
                    // released meanwhile
                }
            }
            // Reposting sits outside the null check, so the ticker survives a moment with no
            // player.
            handler.postDelayed(this, TIMER_PERIOD_MS);
        }
    };

    /* hooks of the two screens */

    abstract int getLayoutId();

    /** icon of the play/pause button while nothing plays */
    abstract int getPlayingIcon();

    /** icon of the play/pause button while the song plays */
    abstract int getPausedIcon();

    /**
     * When true, setUpControls gives the speed and pitch buttons no click listeners.
     */
    abstract boolean isRecordingView();

    /** the playback reached its end */
    abstract void onPlayFinish();

    /** the song detail arrived (songDetail is set) */
    abstract void loadSongFinish();

    /** melody checkbox of a song with one melody part */
    abstract int getZhuZouIcon();

    /** melody checkbox of a song with two melody parts */
    abstract int getZhuZou1Icon();

    /**
     * Icon of the second melody part's checkbox.
     */
    abstract int getZhuZou2Icon();

    /**
     * Icon of the accompaniment checkbox.
     */
    abstract int getBznZouIcon();

    /**
     * Used as both the progress colour and the cursor colour of voiceProgress.
     */
    abstract int getProgressColor();

    /** start playing as soon as the song has loaded */
    abstract boolean autoStart();

    /** the learner's own take, null when the screen has none */
    abstract String getSelfRecordAudioPath();

    /**
     * Called by a click on ibRecording.
     */
    abstract void onClickRecording();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read before the controls are set up, because the sliders and checkboxes
        // start from these values.
        readIntent();
        setContentView(getLayoutId());
        // The views must be found before setUpControls, which uses them without null checks except
        // for the optional ones.
        findViews();
        setUpControls();
        // Last, so the screens' own click bindings win over the ones set above.
        ButterKnife.bind(this);
        // The request starts only after every control exists, because its callbacks write into
        // them.
        loadSong();
    }

    private void readIntent() {
        Bundle extras = getIntent().getExtras();
        // With no extras, an empty bundle keeps every field at its default.
        if (extras == null) {
            extras = new Bundle();
        }
        // Extras count only when stored as a Number of any type. A value stored as a String, for
        // example, leaves the fallback.
        songId = intOf(extras.get("songId"), 0);
        homeworkId = intOf(extras.get("homeworkId"), 0);
        homeworkType = intOf(extras.get("homeworkType"), 0);
        // Missing means student.
        isStudent = extras.getBoolean("isStudent", true);
        songVolume = floatOf(extras.get("songVolume"), songVolume);
        zhuZouVolume = intOf(extras.get("zhuZouVolume"), zhuZouVolume);
        zhuZouVolume2 = intOf(extras.get("zhuZouVolume2"), zhuZouVolume2);
        banZouVolume = intOf(extras.get("banZouVolume"), banZouVolume);
        audioSpeed = floatOf(extras.get("audioSpeed"), audioSpeed);
        audioPinch = floatOf(extras.get("audioPinch"), audioPinch);
        // A null extra keeps the default "0" text.
        String pinchText = extras.getString("audioPinchText");
        if (pinchText != null) {
            audioPinchText = pinchText;
        }
    }

    /**
     * A non-Number or null gives the fallback; a fractional Number is truncated, for example 80.7
     * gives 80.
     */
    private static int intOf(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : fallback;
    }

    private static float floatOf(Object value, float fallback) {
        return value instanceof Number ? ((Number) value).floatValue() : fallback;
    }

    private void findViews() {
        libToolBarTitle = findViewById(R.id.libToolBarTitle);
        libToolBarDelete = findViewById(R.id.libToolBarDelete);
        libToolBarMore = findViewById(R.id.libToolBarMore);
        ibPause = findViewById(R.id.ib_pause);
        ibRecording = findViewById(R.id.ib_recording);
        ibReset = findViewById(R.id.ib_reset);
        ibVariableSpeed = findViewById(R.id.ib_variable_speed);
        ibVariablePitch = findViewById(R.id.ib_variable_pitch);
        llFrameSpeed = findViewById(R.id.ll_frame_speed);
        llFramePinch = findViewById(R.id.ll_frame_pinch);
        llVolume = findViewById(R.id.ll_volume);
        llScore = findViewById(R.id.ll_score);
        voiceProgress = findViewById(R.id.voice_progress);
        banZouProgress = findViewById(R.id.sb_volume);
        checkboxZhuZou = findViewById(R.id.checkbox_zhuzou);
        checkboxZhuZou2 = findViewById(R.id.checkbox_zhuzou2);
        checkboxBanZou = findViewById(R.id.checkbox_banzou);
        tvPlayTime = findViewById(R.id.tv_time);
        tvSpeed = findViewById(R.id.tv_speed);
        tvPinch = findViewById(R.id.tv_pinch);
    }

    private void setUpControls() {
        findViewById(R.id.lib_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar's two buttons stand for items of the practice screen's "more" menu: the
        // more button opens that menu, the favourite button acts like its favourite item.
        forwardClick(libToolBarDelete, R.id.lib_practice_main_ll_more);
        forwardClick(libToolBarMore, R.id.lib_collection);
        // The same colour is used for the progress and the cursor.
        voiceProgress.setProgressColor(getProgressColor());
        voiceProgress.setmCursorColor(getProgressColor());
        voiceProgress.setOnSeekListener(new VoiceProgressView.OnSeekListener() {
            @Override
            public void onSeek(int progress) {
                // Every player jumps to the same position, which keeps the tracks aligned.
                seekAll(progress);
            }
        });
        // Starts with the idle icon because nothing plays yet.
        ibPause.setImageResource(getPlayingIcon());
        ibPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPause();
            }
        });
        ibRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRecording();
            }
        });
        ibReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAudioPlayer();
            }
        });
        // The recording screen leaves the speed and pitch buttons without listeners here.
        if (!isRecordingView()) {
            ibVariableSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(llFrameSpeed, llFramePinch);
                }
            });
            ibVariablePitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(llFramePinch, llFrameSpeed);
                }
            });
        }
        View ibVolume = findViewById(R.id.ib_volume);
        // The volume toggle button is optional in a layout.
        if (ibVolume != null) {
            ibVolume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llVolume.setVisibility(llVolume.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }

        banZouProgress.setMax(100);
        // The slider runs from 0 to 100; a fractional songVolume from the intent is truncated for
        // display.
        banZouProgress.setProgress((int) songVolume);
        banZouProgress.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user count, so the setProgress call above does not write back
                // or touch players.
                if (fromUser) {
                    songVolume = progress;
                    applyVolumes();
                }
            }
        });

        SeekBar speed = findViewById(R.id.sb_speed);
        // 0.5x to 1.5x in steps of 0.1
        speed.setMax(10);
        // audioSpeed 1.0 maps to progress 5, the midpoint; dragging to 7 gives 0.5 + 0.7 = 1.2x.
        speed.setProgress(Math.round((audioSpeed - 0.5f) * 10));
        speed.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioSpeed = 0.5f + progress / 10f;
                    applyPlaybackParams();
                    showSpeedAndPinch();
                }
            }
        });
        SeekBar pinch = findViewById(R.id.sb_pinch);
        // -6 to +6 semitones
        pinch.setMax(12);
        // audioPinch 0 maps to progress 6; dragging to 9 gives +3 semitones and the text "+3".
        pinch.setProgress(Math.round(audioPinch) + 6);
        pinch.setOnSeekBarChangeListener(new SimpleSeekListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    audioPinch = progress - 6;
                    audioPinchText = audioPinch > 0 ? "+" + (int) audioPinch : String.valueOf((int) audioPinch);
                    applyPlaybackParams();
                    showSpeedAndPinch();
                }
            }
        });
        showSpeedAndPinch();

        checkboxZhuZou.setButtonDrawable(getZhuZouIcon());
        checkboxZhuZou2.setButtonDrawable(getZhuZou2Icon());
        checkboxBanZou.setButtonDrawable(getBznZouIcon());
        // A track whose intent volume is 0 starts unchecked. The listener is attached afterwards,
        // so these calls neither overwrite an intent value such as 60 with 100 nor call
        // applyVolumes.
        checkboxZhuZou.setChecked(zhuZouVolume > 0);
        checkboxZhuZou2.setChecked(zhuZouVolume2 > 0);
        checkboxBanZou.setChecked(banZouVolume > 0);
        // One listener serves all three checkboxes and tells them apart by identity. Re-checking a
        // track restores 100, not the value from the intent.
        CompoundButton.OnCheckedChangeListener mute = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView == checkboxZhuZou) {
                    zhuZouVolume = isChecked ? 100 : 0;
                } else if (buttonView == checkboxZhuZou2) {
                    zhuZouVolume2 = isChecked ? 100 : 0;
                } else {
                    banZouVolume = isChecked ? 100 : 0;
                }
                applyVolumes();
            }
        };
        checkboxZhuZou.setOnCheckedChangeListener(mute);
        checkboxZhuZou2.setOnCheckedChangeListener(mute);
        checkboxBanZou.setOnCheckedChangeListener(mute);
        // Stays hidden until renderSong finds that the song has a second melody part.
        checkboxZhuZou2.setVisibility(View.GONE);
    }

    /** A click on the button is handed to the layout's view with this id, when it has one. */
    private void forwardClick(View button, final int targetId) {
        // If either the button or the target view is missing, no listener is set. The target is
        // looked up again at click time.
        if (button == null || findViewById(targetId) == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View target = findViewById(targetId);
                if (target != null) {
                    target.performClick();
                }
            }
        });
    }

    private void toggle(View show, View other) {
        // The other panel is hidden first, so at most one of the speed and pitch panels is open.
        other.setVisibility(View.GONE);
        show.setVisibility(show.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void showSpeedAndPinch() {
        if (tvSpeed != null) {
            tvSpeed.setText(String.format(Locale.getDefault(), "%.1fx", audioSpeed));
        }
        if (tvPinch != null) {
            tvPinch.setText(audioPinchText);
        }
    }

    /** Hides the volume, speed and pitch panels. */
    void hideVolume() {
        llVolume.setVisibility(View.GONE);
        llFrameSpeed.setVisibility(View.GONE);
        llFramePinch.setVisibility(View.GONE);
    }

    /* loading */

    private void loadSong() {
        // A missing or non-positive songId shows a failure toast and makes no request; the loading
        // dialog is never shown.
        if (songId <= 0) {
            ToastUtil.customToastLong(this, "加载失败");
            return;
        }
        showLoadingDialog();
        RetrofitClient.getInstance().getServiceApi()
                .getSongDetail(songId, homeworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase<SongDetailBean>>() {
                    @Override
                    protected void onSuccess(ResponseBase<SongDetailBean> response) {
                        // A response that arrives after the screen started finishing, or that has
                        // no data or entity, is dropped. The dialog is still dismissed in
                        // onComplete.
                        if (isFinishing() || response.getData() == null || response.getData().getEntity() == null) {
                            return;
                        }
                        // Order matters: the hooks and renderSong read songDetail, and autoStart's
                        // playSound needs it set.
                        songDetail = response.getData();
                        isLoadSucceed = true;
                        renderSong();
                        loadSongFinish();
                        if (autoStart()) {
                            playSound();
                        }
                    }

                    @Override
                    protected void onError(String code, String msg) {
                        dismissLoadingDialog();
                        ToastUtil.customToastLong(getApplicationContext(), "加载失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });
    }

    private void renderSong() {
        SongDetailBean.EntityBean entity = songDetail.getEntity();
        libToolBarTitle.setText(entity.getName());
        // A non-empty second-part URL switches the melody checkbox to the part-one icon and shows
        // the part-two checkbox.
        boolean twoParts = !TextUtils.isEmpty(entity.getZhuZou2Url());
        checkboxZhuZou.setButtonDrawable(twoParts ? getZhuZou1Icon() : getZhuZouIcon());
        checkboxZhuZou2.setVisibility(twoParts ? View.VISIBLE : View.GONE);
        // The accompaniment checkbox is hidden when the song has no accompaniment URL.
        checkboxBanZou.setVisibility(TextUtils.isEmpty(entity.getBanZouUrl()) ? View.GONE : View.VISIBLE);
        // Pages from an earlier render are removed. Each page fills the width and takes its height
        // from the image's aspect ratio through adjustViewBounds.
        llScore.removeAllViews();
        List<String> pages = entity.getScoreImgUrls();
        if (pages != null) {
            for (String page : pages) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                llScore.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(page).into(image);
            }
        }
    }

    void showLoadingDialog() {
        // The dialog cannot be cancelled, so it stays until a callback dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        // Never shown on a finishing activity, and never shown twice.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    void dismissLoadingDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /* playback */

    /**
     * Plays the learner's own take or the song's tracks. A paused playback resumes; otherwise the
     * players are prepared (with the loading dialog) and start together from the beginning.
     */
    void playSound() {
        // A non-null melody player means a session exists, so startAll resumes every player from
        // its current position instead of preparing new ones.
        if (audioPlayerMain != null) {
            startAll();
            return;
        }
        // The order is fixed: index 0 is the melody (the clock), 1 the second part, 2 the
        // accompaniment.
        List<String> sources = new ArrayList<>();
        if (isPlaySelfRecordAudio) {
            String path = getSelfRecordAudioPath();
            if (TextUtils.isEmpty(path)) {
                // A self-take screen without a path does nothing and shows no message.
                return;
            }
            sources.add(path);
        } else {
            if (songDetail == null || TextUtils.isEmpty(songDetail.getEntity().getZhuZouUrl())) {
                ToastUtil.customToastLong(this, "加载失败");
                return;
            }
            SongDetailBean.EntityBean entity = songDetail.getEntity();
            sources.add(entity.getZhuZouUrl());
            // These URLs may be empty; newPlayer then returns null and that track is left out.
            sources.add(entity.getZhuZou2Url());
            sources.add(entity.getBanZouUrl());
        }
        showLoadingDialog();
        // The counters are reset before the players are created, because newPlayer increments
        // playersToPrepare.
        preparedCount = 0;
        playersToPrepare = 0;
        audioPlayerMain = newPlayer(sources.get(0), true);
        if (!isPlaySelfRecordAudio) {
            audioPlayerZhuZou2 = newPlayer(sources.get(1), false);
            audioPlayerBanZou = newPlayer(sources.get(2), false);
        }
        // Without a melody player there is no clock and no duration, so the other players are
        // released too and the session does not start.
        if (audioPlayerMain == null) {
            dismissLoadingDialog();
            releasePlayers();
            ToastUtil.customToastLong(this, "加载失败");
        }
    }

    /**
     * Returns null for an empty source or when setup throws, for example from setDataSource. Only
     * players that reach prepareAsync are counted.
     */
    private MediaPlayer newPlayer(String source, final boolean isClock) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(source);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (isClock) {
                        // getDuration may be -1 when unknown; max(1, …) keeps the progress maximum
                        // positive.
                        mSongDurationSum = mp.getDuration();
                        voiceProgress.setMax(Math.max(1, mSongDurationSum));
                    }
                    preparedCount++;
                    // With three players the counts run 1, 2, 3 and playback starts on the third
                    // callback. The volumes and speed are applied just before start, so a player
                    // set up earlier gets the current mix.
                    if (preparedCount == playersToPrepare) {
                        dismissLoadingDialog();
                        applyVolumes();
                        applyPlaybackParams();
                        startAll();
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Only the melody's completion ends the session; a shorter track that ends
                    // first simply falls silent.
                    if (isClock) {
                        onPlaybackEnded();
                    }
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Any player's error tears down all players. Returning true tells MediaPlayer
                    // the error was handled, so its completion listener is not called for it.
                    dismissLoadingDialog();
                    ToastUtil.customToastLong(getApplicationContext(), "播放失败");
                    resetAudioPlayer();
                    return true;
                }
            });
            // Counted only after setup succeeded and before preparation starts.
            playersToPrepare++;
            player.prepareAsync();
            return player;
        } catch (Exception e) {
            // A failed player is released here and never counted, so it cannot hold back the
            // start.
            player.release();
            return null;
        }
    }

    private void onPlaybackEnded() {
        // The ticker stops before either hook runs, so the progress stays at the final position.
        stopTimer();
        if (isPlaySelfRecordAudio) {
            playSelfRecordAudioFinish();
        } else {
            onPlayFinish();
        }
    }

    private void startAll() {
        for (MediaPlayer player : players()) {
            player.start();
        }
        // The paused icon means playback is running.
        ibPause.setImageResource(getPausedIcon());
        startTimer();
    }

    private void pauseAll() {
        for (MediaPlayer player : players()) {
            // Only players that are playing are paused.
            if (player.isPlaying()) {
                player.pause();
            }
        }
        ibPause.setImageResource(getPlayingIcon());
        stopTimer();
    }

    private void seekAll(int positionMs) {
        for (MediaPlayer player : players()) {
            try {
                player.seekTo(positionMs);
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
        }
        // The position is shown at once instead of waiting for the next tick.
        showPosition(positionMs);
    }

    /**
     * Builds a fresh list of the non-null players in the order melody, second part, accompaniment;
     * it is empty when nothing is prepared.
     */
    private List<MediaPlayer> players() {
        List<MediaPlayer> list = new ArrayList<>();
        if (audioPlayerMain != null) {
            list.add(audioPlayerMain);
        }
        if (audioPlayerZhuZou2 != null) {
            list.add(audioPlayerZhuZou2);
        }
        if (audioPlayerBanZou != null) {
            list.add(audioPlayerBanZou);
        }
        return list;
    }

    private void applyVolumes() {
        // Example: songVolume 80 with zhuZouVolume 100 and banZouVolume 0 gives 0.8 for the melody
        // and 0 (muted) for the accompaniment.
        float master = songVolume / 100f;
        // The learner's take gets only the master volume.
        if (isPlaySelfRecordAudio) {
            setVolume(audioPlayerMain, master);
            return;
        }
        setVolume(audioPlayerMain, master * zhuZouVolume / 100f);
        setVolume(audioPlayerZhuZou2, master * zhuZouVolume2 / 100f);
        setVolume(audioPlayerBanZou, master * banZouVolume / 100f);
    }

    private static void setVolume(MediaPlayer player, float volume) {
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    private void applyPlaybackParams() {
        // PlaybackParams needs API 23 (M); below that, and for the learner's take, speed and pitch
        // stay as recorded.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPlaySelfRecordAudio) {
            return;
        }
        for (MediaPlayer player : players()) {
            try {
                boolean playing = player.isPlaying();
                PlaybackParams params = new PlaybackParams()
                        .setSpeed(audioSpeed)
                        .setPitch((float) Math.pow(2, audioPinch / 12.0));
                player.setPlaybackParams(params);
                // setting params starts a paused player
                if (!playing) {
                    player.pause();
                }
            } catch (IllegalStateException | IllegalArgumentException ignored) {
                // not prepared yet, or the device can't play at these settings
            }
        }
    }

    /**
     * Moves the progress view and writes "position / duration" into the time text.
     */
    private void showPosition(int positionMs) {
        voiceProgress.setProgress(positionMs);
        if (tvPlayTime != null) {
            // An unknown duration (-1) shows as 00:00.
            tvPlayTime.setText(String.format("%s / %s", clock(positionMs), clock(Math.max(0, mSongDurationSum))));
        }
    }

    private static String clock(int ms) {
        // The milliseconds are truncated to whole seconds: 125900 ms gives "02:05". Minutes do not
        // wrap at 60, so 3700000 ms gives "61:40".
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void startTimer() {
        // Removing first keeps repeated starts from running two tickers, which would double the
        // rate and the counted practice time.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
    }

    void stopTimer() {
        handler.removeCallbacks(progressTicker);
    }

    /** The play/pause button: pauses a playing session, else plays. */
    void onClickPause() {
        // The panels close on every play/pause tap.
        hideVolume();
        if (audioPlayerMain != null && audioPlayerMain.isPlaying()) {
            pauseAll();
        } else {
            playSound();
        }
    }

    /** Stops and releases the players; the next playSound starts from the beginning. */
    void resetAudioPlayer() {
        // The players are released, so the next playSound prepares from the beginning. practisedMs
        // is kept for the session's report.
        stopTimer();
        releasePlayers();
        mSongDurationSum = -1;
        voiceProgress.setProgress(0);
        showPosition(0);
        ibPause.setImageResource(getPlayingIcon());
    }

    private void releasePlayers() {
        for (MediaPlayer player : players()) {
            try {
                // Each player is stopped, then released; after the loop all three fields are null.
                player.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            player.release();
        }
        audioPlayerMain = null;
        audioPlayerZhuZou2 = null;
        audioPlayerBanZou = null;
    }

    /** The learner's own take played to its end: the track checkboxes come back. */
    protected void playSelfRecordAudioFinish() {
        // The flag is cleared before the reset, so the next playSound prepares the song's tracks.
        // Only checkboxes that are INVISIBLE become visible again; GONE ones, such as a missing
        // second part, stay hidden.
        isPlaySelfRecordAudio = false;
        resetAudioPlayer();
        checkboxZhuZou.setVisibility(checkboxZhuZou.getVisibility() == View.INVISIBLE ? View.VISIBLE : checkboxZhuZou.getVisibility());
        checkboxZhuZou2.setVisibility(checkboxZhuZou2.getVisibility() == View.INVISIBLE ? View.VISIBLE : checkboxZhuZou2.getVisibility());
        checkboxBanZou.setVisibility(checkboxBanZou.getVisibility() == View.INVISIBLE ? View.VISIBLE : checkboxBanZou.getVisibility());
    }

    /**
     * Ends the practice session: playback stops, the practised time is reported, and the
     * recording screen opens when the plain practice screen asked for it.
     */
    void finishRecordAndGetScore() {
        if (audioPlayerMain != null && audioPlayerMain.isPlaying()) {
            pauseAll();
        }
        stopTimer();
        // Integer division drops the remainder: 4800 ms reports 4 s, and the 800 ms is not carried
        // over because practisedMs is zeroed.
        final int seconds = (int) (practisedMs / 1000);
        practisedMs = 0;
        // Time is reported only in whole seconds above 0, for a loaded song, and not while the
        // learner's take plays. Unreported time is still cleared.
        if (seconds > 0 && songDetail != null && !isPlaySelfRecordAudio) {
            RetrofitClient.getInstance().getServiceApi()
                    .savePracticeRecord(songId, seconds, homeworkId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseBase>() {
                        @Override
                        protected void onSuccess(ResponseBase response) {

                        }

                        @Override
                        protected void onError(String code, String msg) {
                            // keep the unreported time so the next session end reports it
                            practisedMs += seconds * 1000L;
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // The navigation does not wait for the report; the request completes on its own.
        if (needNavigationToRecord) {
            navigationToRecord();
        }
    }

    /** Leaves for the recording screen: the session here stops. */
    protected void navigationToRecord() {
        stopTimer();
        hideVolume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running recording keeps playback going when the screen is paused; otherwise the
        // session pauses.
        if (audioPlayerMain != null && audioPlayerMain.isPlaying() && !isRecording) {
            pauseAll();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker stops before the players are released, so it no longer reads them.
        stopTimer();
        releasePlayers();
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * Leaves the touch-tracking callbacks empty, so each slider supplies only onProgressChanged.
     */
    private abstract static class SimpleSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
