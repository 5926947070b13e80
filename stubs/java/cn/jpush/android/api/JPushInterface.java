/*
 * Plain stand-in for JPushInterface of the JPush SDK (cn.jpush.android.api), a push service that no
 * registry serves. Written from this project's callers: here there is no push service, so the
 * device never gets a registration id (empty, as before registration) and stopping or resuming
 * push only changes whether it is stopped.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean pushStopped;

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
