/*
 * Wraps the cloud SDK in a single shared instance: initialize creates the client, then the media
 * device and media channel from that client, and loads settings from default SharedPreferences. It
 * is also the callback for all three objects, and it turns most SDK events into EventBus posts, so
 * screens subscribe there instead of registering with the SDK. Event payloads differ: login, join,
 * query and message events carry the SDK arguments, while state and participant changes post only
 * a type, so subscribers must read current state from the public fields.
 */
package com.valmeren.teacher.video.juphoon;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;

import com.juphoon.cloud.JCClient;
import com.juphoon.cloud.JCClientCallback;
import com.juphoon.cloud.JCGroup;
import com.juphoon.cloud.JCMediaChannel;
import com.juphoon.cloud.JCMediaChannelCallback;
import com.juphoon.cloud.JCMediaChannelParticipant;
import com.juphoon.cloud.JCMediaChannelQueryInfo;
import com.juphoon.cloud.JCMediaDevice;
import com.juphoon.cloud.JCMediaDeviceCallback;
import com.juphoon.cloud.JCMediaDeviceVideoCanvas;
import com.juphoon.cloud.JCMessageChannel;
import com.juphoon.cloud.JCPush;
import com.juphoon.cloud.JCStorage;
import com.valmeren.teacher.video.JCEvent.JCConfMessageEvent;
import com.valmeren.teacher.video.JCEvent.JCConfQueryEvent;
import com.valmeren.teacher.video.JCEvent.JCEvent;
import com.valmeren.teacher.video.JCEvent.JCJoinEvent;
import com.valmeren.teacher.video.JCEvent.JCLoginEvent;
import com.landerix.teacher.R;

import org.greenrobot.eventbus.EventBus;

public class JCManager implements JCClientCallback, JCMediaDeviceCallback, JCMediaChannelCallback {
    private Context mContext;
    public JCPush push;
    public JCClient client;
    public JCMediaDevice mediaDevice;
    public JCMediaChannel mediaChannel;
    public JCStorage storage;
    public JCMediaDeviceVideoCanvas js;
    public JCGroup group;
    public JCMessageChannel messageChannel;
    private SwitchCompat switchCompat;
    private static final String JuPhoon_ID = "YOUR_JUPHOON_APP_KEY";

    public Boolean pstnMode = false;

    /**
     * The holder class is loaded only on first getInstance, so creation is lazy and the JVM makes
     * it happen once across threads.
     */
    private static final class JCManagerHolder {
        private static final JCManager INSTANCE = new JCManager();
    }

    public static JCManager getInstance() {
        return JCManagerHolder.INSTANCE;
    }

    /**
     * Order matters: the device and channel are built from the client, and generateDefaultConfig
     * reads config from both client and channel, so it must run after them. Always returns true.
     */
    public boolean initialize(Context context) {
        mContext = context;
        client = JCClient.create(context, JuPhoon_ID, this, null);
        mediaDevice = JCMediaDevice.create(client, this);
        mediaChannel = JCMediaChannel.create(client, mediaDevice, this);
        generateDefaultConfig(context);

        // The reads below see the defaults just written, because apply updates the in-memory
        // preferences at once; the "4" fallback applies only if the key is still absent.
        String displayName = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.cloud_setting_key_display_name), "");
        client.setDisplayName(displayName);
        client.setConfig("config_key_server_address", PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.cloud_setting_key_server), ""));
        mediaChannel.setConfig("config_capacity", PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.cloud_setting_key_conference_max_num), "4"));
        mediaDevice.setlVideoAngle(0);

        return true;
    }

    @Override
    public void onLogin(boolean success, int cause) {
        EventBus.getDefault().post(new JCLoginEvent(success, cause));
        Log.e("onLogin: ", String.valueOf(success) + "---" + String.valueOf(cause));
    }

    @Override
    public void onLogout(int cause) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.LOGOUT));
    }

    /**
     * State and subState are dropped; subscribers get only the event type.
     */
    @Override
    public void onClientStateChange(int state, int subState) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CLIENT_STATE_CHANGE));
    }


    /**
     * Posts two events in this order, so subscribers to either type are told of the camera change.
     */
    @Override
    public void onCameraUpdate() {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CALL_UPDATE));
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CALL_UI));
    }

    @Override
    public void onRenderReceived(JCMediaDeviceVideoCanvas info) {
    }

    @Override
    public void onRenderStart(JCMediaDeviceVideoCanvas info) {
    }

    @Override
    public void onMediaChannelStateChange(int newState, int oldState) {
        Log.e("plwTeacher", "old: " + oldState + " -> new: " + newState);
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.MEDIA_CHANNEL_STATE_CHANGE));
    }

    @Override
    public void onMediaChannelPropertyChange(JCMediaChannel.PropChangeParam param) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CONFERENCE_PROP_CHANGE));
    }

    @Override
    public void onAudioOutputTypeChange(int type) {
    }

    @Override
    public void onInviteSipUserResult(int id, boolean success, int cause) {
    }

    @Override
    public void onStop(boolean success, int cause) {
    }

    @Override
    public void onJoin(boolean success, int cause, String description) {
        EventBus.getDefault().post(new JCJoinEvent(success, cause, description));
    }

    @Override
    public void onLeave(int cause, String description) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CONFERENCE_LEAVE));
    }

    /**
     * The id lets a subscriber match this result to the query it issued.
     */
    @Override
    public void onQuery(int id, boolean result, int cause, JCMediaChannelQueryInfo queryInfo) {
        EventBus.getDefault().post(new JCConfQueryEvent(id, result, cause, queryInfo));
        Log.e("onQuery: ", String.valueOf(result)+cause);

    }

    /**
     * Audio output is re-enabled on every join, not only the first.
     */
    @Override
    public void onParticipantJoin(JCMediaChannelParticipant participant) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CONFERENCE_PARTP_JOIN));
        mediaChannel.enableAudioOutput(true);
    }

    @Override
    public void onParticipantLeft(JCMediaChannelParticipant participant) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CONFERENCE_PARTP_LEAVE));
    }

    @Override
    public void onParticipantUpdate(JCMediaChannelParticipant participant, JCMediaChannelParticipant.ChangeParam param) {
        EventBus.getDefault().post(new JCEvent(JCEvent.EventType.CONFERENCE_PARTP_UPDATE));

    }

    @Override
    public void onParticipantVolumeChange(JCMediaChannelParticipant participant) {

    }

    @Override
    public void onMessageReceive(String sendNumber, String sendUserName, String message) {
        Log.e("onMessageReceive: ", sendNumber + "  " + sendUserName + "   " + message);
        EventBus.getDefault().post(new JCConfMessageEvent(sendNumber, sendUserName, message));
    }

    // Fills empty preferences with the SDK's current defaults
    private void generateDefaultConfig(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();

        // An empty or missing display name is written back as an empty string, so the key exists
        // afterwards.
        String displayName = sp.getString(context.getString(R.string.cloud_setting_key_display_name), "");
        if (TextUtils.isEmpty(displayName)) {
            editor.putString(context.getString(R.string.cloud_setting_key_display_name), "");
        }

        String server = sp.getString(context.getString(R.string.cloud_setting_key_server), "");
        if (TextUtils.isEmpty(server)) {
            // Server and capacity defaults come from the SDK config, so client and mediaChannel
            // must already exist here.
            editor.putString(context.getString(R.string.cloud_setting_key_server), client.getConfig("config_key_server_address"));
        }

        String conferenceMax = sp.getString(context.getString(R.string.cloud_setting_key_conference_max_num), "");
        if (TextUtils.isEmpty(conferenceMax)) {
            editor.putString(context.getString(R.string.cloud_setting_key_conference_max_num), mediaChannel.getConfig("config_capacity"));
        }

        editor.apply();
    }

}
