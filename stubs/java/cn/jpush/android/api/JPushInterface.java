/*
 * Plain stand-in for JPushInterface of the JPush SDK (cn.jpush.android.api), a push service that no
 * registry serves. Written from this project's callers: here there is no push service; the device
 * gets one registration id for the run (as JPush hands out after registering), which the app
 * uploads to its backend, and stopping or resuming push only changes whether it is stopped.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static volatile boolean pushStopped;
    private static final String REGISTRATION_ID =
            Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 12);

    public static String getRegistrationID(Context context) {
        return REGISTRATION_ID;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }
}
