/*
 * Adapts android.media.MediaPlayer to jiaozivideoplayer's JZMediaInterface. prepare builds a fresh
 * player, registers this class for all seven event kinds and starts async preparation. The control
 * methods forward to that player and do nothing, or return 0, while it is null, which is before
 * prepare and after release. Every event is posted to the main thread for whichever JZVideoPlayer
 * is current when the post runs, and onPrepared starts playback itself.
 */
package com.valmeren.student.lib.biz;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The media engine the video lists give jiaozivideoplayer. It plays through
 * android.media.MediaPlayer: JZMediaManager calls prepare/start/... on its media thread, and each
 * player event is handed to the current JZVideoPlayer on the main thread. The data source may
 * carry request headers as the second item of dataSourceObjects (a Map).
 */
public class JZExoPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null before the first prepare and after release; every control method checks it first.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void prepare() {
        try {
            // Listeners are set before setDataSource and prepareAsync so no event from this player
            // is missed; prepareAsync returns at once and the outcome arrives in onPrepared or
            // onError.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            String url = currentDataSource.toString();
            Map<String, String> headers = headers();
            // With no headers the plain URL overload is used; with headers the Context overload is
            // needed, and its Context comes from JZMediaManager.textureView, so that view must
            // exist by then.
            if (headers.isEmpty()) {
                mediaPlayer.setDataSource(url);
            } else {
                mediaPlayer.setDataSource(JZMediaManager.textureView.getContext(),
                        android.net.Uri.parse(url), headers);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            onMain(new Runnable() {
                @Override
                public void run() {
                    JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                    if (player != null) {
                        player.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
        }
    }

    /**
     * Returns a new map copied from dataSourceObjects[1] when that item is a Map, else an empty
     * one; a source array of length 1, for example, gives an empty map and so the plain
     * setDataSource path. The cast is unchecked, so keys and values are taken to be strings.
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        if (dataSourceObjects != null && dataSourceObjects.length > 1 && dataSourceObjects[1] instanceof Map) {
            headers.putAll((Map<String, String>) dataSourceObjects[1]);
        }
        return headers;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            try {
                // The millisecond time is narrowed to int as MediaPlayer.seekTo requires; an
                // IllegalStateException, thrown when the player is in a state that cannot seek, is
                // printed and ignored.
                mediaPlayer.seekTo((int) time);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field turns later calls into no-ops until the next prepare builds a new
            // player.
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Player callbacks arrive on the thread that built the player, not necessarily the main one,
     * so each UI notification goes through the JZMediaManager singleton's main-thread handler.
     */
    private static void onMain(Runnable runnable) {
        JZMediaManager.instance().mainThreadHandler.post(runnable);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts here, before the UI is told, so preparing a source begins playing it
        // without a separate start call.
        mp.start();
        onMain(new Runnable() {
            @Override
            public void run() {
                // The current player is looked up when the runnable runs, not when the event
                // fired, so the event is dropped if no player is current then.
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onPrepared();
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onAutoCompletion();
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, final int percent) {
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mp, final int what, final int extra) {
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, final int what, final int extra) {
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onInfo(what, extra);
                }
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored on the calling thread before posting, so it is already in
        // JZMediaManager when the UI's onVideoSizeChanged reads it.
        JZMediaManager.instance().currentVideoWidth = width;
        JZMediaManager.instance().currentVideoHeight = height;
        onMain(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
                if (player != null) {
                    player.onVideoSizeChanged();
                }
            }
        });
    }
}
