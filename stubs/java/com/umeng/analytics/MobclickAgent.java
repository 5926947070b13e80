/*
 * Plain stand-in for MobclickAgent of Umeng analytics (com.umeng.analytics). The served
 * com.umeng.umsdk:analytics 8.0.0 (+ common 2.0.0) jars fail the JVM's bytecode verifier under
 * Robolectric (VerifyError: no stack map frames), so this takes their place. Written from this
 * project's callers: page and session events go to an analytics service that is not here, so they
 * are dropped.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onPageStart(String viewName) {
    }

    public static void onPageEnd(String viewName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
