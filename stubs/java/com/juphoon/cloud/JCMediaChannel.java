/*
 * Plain stand-in for JCMediaChannel of the Juphoon cloud SDK (com.juphoon.cloud), a video-call
 * service that no registry serves. Written from JCManager: the channel keeps its settings, and once
 * the client is logged in, joining a channel succeeds on loopback and calls back as a channel does
 * (state joining, onJoin(true), state joined) on the main thread; leaving calls back the same way.
 * No other participant ever joins and no media flows: the participant list stays empty, and a
 * message sent in the channel (VideoActivity's doodle and score messages) reaches no one.
 */
package com.juphoon.cloud;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JCMediaChannel {

    private static final int STATE_IDLE = 0;
    private static final int STATE_JOINING = 1;
    private static final int STATE_JOINED = 2;
    private static final int STATE_LEAVING = 3;

    /** Picture size asked of a participant's video. */
    public static final int PICTURE_SIZE_LARGE = 3;

    private final JCClient client;
    private final JCMediaDevice mediaDevice;
    private final JCMediaChannelCallback callback;
    private final Map<String, String> config = new HashMap<>();
    private boolean audioOutput = true;
    private int state = STATE_IDLE;
    private String channelId;

    private JCMediaChannel(JCClient client, JCMediaDevice mediaDevice, JCMediaChannelCallback callback) {
        this.client = client;
        this.mediaDevice = mediaDevice;
        this.callback = callback;
        config.put("config_capacity", "4");
    }

    public static JCMediaChannel create(JCClient client, JCMediaDevice mediaDevice, JCMediaChannelCallback callback) {
        return new JCMediaChannel(client, mediaDevice, callback);
    }

    public void setConfig(String key, String value) {
        config.put(key, value);
    }

    public String getConfig(String key) {
        return config.get(key);
    }

    public void enableAudioOutput(boolean enable) {
        audioOutput = enable;
    }

    /** Joins the channel; false (and no callback) when not logged in, already in one, or no id. */
    public boolean join(final String channelIdOrUri, JoinParam joinParam) {
        if (TextUtils.isEmpty(channelIdOrUri) || client.state != JCClient.STATE_LOGINED || state != STATE_IDLE) {
            return false;
        }
        channelId = channelIdOrUri;
        setState(STATE_JOINING);
        client.main.post(new Runnable() {
            @Override
            public void run() {
                callback.onJoin(true, 0, channelIdOrUri);
                setState(STATE_JOINED);
            }
        });
        return true;
    }

    /** Leaves the channel; false when not in one. */
    public boolean leave() {
        if (state != STATE_JOINED) {
            return false;
        }
        final String left = channelId;
        channelId = null;
        setState(STATE_LEAVING);
        client.main.post(new Runnable() {
            @Override
            public void run() {
                callback.onLeave(0, left);
                setState(STATE_IDLE);
            }
        });
        return true;
    }

    /** The other participants in the channel; none on loopback. */
    public List<JCMediaChannelParticipant> getParticipants() {
        return Collections.emptyList();
    }

    /**
     * Sends a message of a type to one participant (toUserId) or to all (null); false when not in
     * a channel. On loopback there is no one to receive it.
     */
    public boolean sendMessage(String type, String content, String toUserId) {
        if (state != STATE_JOINED || TextUtils.isEmpty(type) || content == null) {
            return false;
        }
        sent.add(new String[]{type, content, toUserId});
        return true;
    }

    /** The messages sent in the channel, in order (type, content, toUserId), as its server would log them. */
    public final List<String[]> sent = new ArrayList<>();

    private void setState(final int newState) {
        final int oldState = state;
        state = newState;
        client.main.post(new Runnable() {
            @Override
            public void run() {
                callback.onMediaChannelStateChange(newState, oldState);
            }
        });
    }

    /** Settings for join; none are needed here. */
    public static class JoinParam {
    }

    public abstract static class PropChangeParam {
    }
}
