/*
 * Each public method forwards one usage event to the analytics agent through onEvent, which
 * attaches a single "type" attribute and uses the application instance as context. The methods
 * differ only in their event id and in how the caller's code or text becomes that attribute's
 * string.
 */
package com.valmeren.student.lib.utils;

import com.umeng.analytics.MobclickAgent;
import com.valmeren.student.lib.base.PLWApplication;

import java.util.Collections;

/**
 * Usage counts sent to Umeng analytics. Each method is one event, named like the method; its
 * argument, which says which control or choice was used, is the event's "type" attribute.
 */
public class UmengEvent {

    /**
     * The number is sent as its decimal text, so type 3 becomes "3".
     */
    public static void arrangementType(int type) {
        onEvent("arrangementType", String.valueOf(type));
    }

    public static void collectType(int type) {
        onEvent("collectType", String.valueOf(type));
    }

    public static void courseDetail(int type) {
        onEvent("courseDetail", String.valueOf(type));
    }

    public static void mineType(int type) {
        onEvent("mineType", String.valueOf(type));
    }

    public static void remarkDialogType(int type) {
        onEvent("remarkDialogType", String.valueOf(type));
    }

    public static void salaryType(int type) {
        onEvent("salaryType", String.valueOf(type));
    }

    public static void scheduleType(int type) {
        onEvent("scheduleType", String.valueOf(type));
    }

    public static void searchType(int type) {
        onEvent("searchType", String.valueOf(type));
    }

    public static void settingType(int type) {
        onEvent("settingType", String.valueOf(type));
    }

    public static void songDetailsOne(int type) {
        onEvent("songDetailsOne", String.valueOf(type));
    }

    public static void teacherSign(int type) {
        onEvent("teacherSign", String.valueOf(type));
    }

    public static void teacherTextbookType(int type) {
        onEvent("teacherTextbookType", String.valueOf(type));
    }

    public static void textbookType(int type) {
        onEvent("textbookType", String.valueOf(type));
    }

    public static void userSettingType(int type) {
        onEvent("userSettingType", String.valueOf(type));
    }

    public static void workListType(int type) {
        onEvent("workListType", String.valueOf(type));
    }

    public static void gradeType(int type) {
        onEvent("gradeType", String.valueOf(type));
    }

    /** A comment chosen from a template; the label is its text. */
    public static void gradeType(String comment) {
        // The int and String overloads share the "gradeType" event id, so numeric choices and
        // template texts land in the same attribute.
        onEvent("gradeType", comment);
    }

    public static void musicLisType(int type, String courseType) {
        // The two values are joined with a colon: type 2 and course type "piano" give "2:piano",
        // and a null courseType is sent as "null".
        onEvent("musicLisType", type + ":" + courseType);
    }

    public static void textBookSearch(int type, String name) {
        onEvent("textBookSearch", type + ":" + name);
    }

    public static void unCheckTemplate(String action) {
        onEvent("unCheckTemplate", action);
    }

    private static void onEvent(String eventId, String type) {
        // singletonMap builds an immutable one-entry map, which is enough for the single attribute
        // each event carries.
        MobclickAgent.onEvent(PLWApplication.getInstance(), eventId, Collections.singletonMap("type", type));
    }
}
