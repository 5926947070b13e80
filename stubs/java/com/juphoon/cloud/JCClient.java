/*
 * Plain stand-in for JCClient of the Juphoon cloud SDK (com.juphoon.cloud), a video-call service
 * that no registry serves. Written from JCManager and LessonListActivity: the client holds its
 * settings and logs in on loopback, with no server. A login with a user id succeeds and calls back
 * as a client does (state logging in, onLogin(true), state logged in) on the main thread; a login
 * without a user id is refused.
 */
package com.juphoon.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class JCClient {

    static final int STATE_IDLE = 1;
    static final int STATE_LOGINING = 2;
    static final int STATE_LOGINED = 3;

    final Handler main = new Handler(Looper.getMainLooper());
    private final JCClientCallback callback;
    private final Map<String, String> config = new HashMap<>();
    private String displayName;
    private String userId;
    int state = STATE_IDLE;

    private JCClient(JCClientCallback callback) {
        this.callback = callback;
        config.put("config_key_server_address", "");
    }

    public static JCClient create(Context context, String appKey, JCClientCallback callback, Object createParam) {
        return new JCClient(callback);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setConfig(String key, String value) {
        config.put(key, value);
    }

    public String getConfig(String key) {
        return config.get(key);
    }

    public boolean login(String userId, String password) {
        if (TextUtils.isEmpty(userId) || state != STATE_IDLE) {
            return false;
        }
        this.userId = userId;
        setState(STATE_LOGINING);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onLogin(true, 0);
                setState(STATE_LOGINED);
            }
        });
        return true;
    }

    private void setState(final int newState) {
        final int oldState = state;
        state = newState;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onClientStateChange(newState, oldState);
            }
        });
    }
}
