package com.valmeren.student.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The library's router: each open method starts one screen with the extras that screen reads.
 * Screens are named by class name, so the library does not depend on the app's classes. The app
 * has only the teacher's screens, so a student route opens the app's screen for the same job (the
 * share screen, the main tabs, the homework list, the favourites).
 */
public class ActivityUtils {

    private static final String PRACTICE_MAIN = "com.valmeren.student.lib.biz.practice.PracticeMainActivity";
    private static final String PRACTICE_BOOK = "com.valmeren.student.lib.biz.practice.music.PracticeBookActivity";
    private static final String PRACTICE_MUSIC = "com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity";
    private static final String PRACTICE_SEARCH = "com.valmeren.student.lib.biz.practice.search.PracticeSearchActivity";
    private static final String MORE_SONG =
            "com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity";
    private static final String COURSE_SCHEDULE = "com.valmeren.student.lib.biz.course.CourseScheduleActivity";
    private static final String TEACHER_MAIN = "com.valmeren.teacher.main.MainActivity";
    private static final String TEACHER_SHARE = "com.valmeren.teacher.common.ShareActivity";
    private static final String TEACHER_SCHEDULE = "com.valmeren.teacher.lesson.activity.ScheduleActivity";
    private static final String TEACHER_HOMEWORK = "com.valmeren.teacher.lesson.activity.HomeworkActivity";
    private static final String TEACHER_FAVOURITE = "com.valmeren.teacher.user.favorite.FavouriteActivity";
    private static final String ASSIGN_HOMEWORK = "com.valmeren.teacher.course.AssignHomeworkActivityV2";
    private static final String ASSIGN_HOMEWORK_FREE = "com.valmeren.teacher.course.AssignHomeworkActivityV2Free";

    /**
     * Starts the screen; from a context that is no activity (the forced re-login starts from the
     * application) it starts a new task, as Android requires.
     */
    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** This week's schedule. */
    public static void openCourseScheduleActivity(Context context, boolean isStudent) {
        Intent intent = intent(context, COURSE_SCHEDULE);
        intent.putExtra("isStudent", isStudent);
        context.startActivity(intent);
    }

    /**
     * The course types and their book groups; selectCourseId preselects a course type, -1 the
     * first.
     */
    public static void openPracticeBookActivity(Context context, boolean isStudent, int selectCourseId) {
        Intent intent = intent(context, PRACTICE_BOOK);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("selectCourseId", selectCourseId);
        context.startActivity(intent);
    }

    /**
     * The books of a book group. With isBannerOpen, picking a course type there opens the book
     * page of that type.
     */
    public static void openPracticeMusicActivity(Context context, boolean isStudent, int courseTypeId,
            String groupId, String groupName, boolean isBannerOpen) {
        Intent intent = intent(context, PRACTICE_MUSIC);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("courseTypeId", courseTypeId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("textBook_name", groupName);
        intent.putExtra("isBannerOpen", isBannerOpen);
        context.startActivity(intent);
    }

    /**
     * The song search; with isPlay false a picked song is assigned as homework instead of
     * practised.
     */
    public static void openPracticeSearch(Context context, boolean isStudent, boolean isPlay) {
        Intent intent = intent(context, PRACTICE_SEARCH);
        intent.putExtra("isStudent", isStudent);
        intent.putExtra("isPlay", isPlay);
        context.startActivity(intent);
    }

    /** Practise a song. */
    public static void openPracticeMain(Context context, long songId, boolean isStudent) {
        openPracticeMain(context, songId, 0, isStudent);
    }

    /**
     * Practise a song for a homework: "songId" (long), "homeworkId" (int, 0 for none) and
     * "isStudent".
     */
    public static void openPracticeMain(Context context, long songId, int homeworkId, boolean isStudent) {
        Intent intent = intent(context, PRACTICE_MAIN);
        intent.putExtra("songId", songId);
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("isStudent", isStudent);
        context.startActivity(intent);
    }

    /** The songs of a textbook, or of a keyword; the bundle holds the screen's extras. */
    public static void openStudentMoreSongActivity(Context context, Bundle bundle) {
        context.startActivity(intent(context, MORE_SONG).putExtras(bundle));
    }

    /** The practice history: the homework list. */
    public static void openPracticeHistory(Context context, boolean isStudent) {
        context.startActivity(intent(context, TEACHER_HOMEWORK));
    }

    /** The favourite songs and books. */
    public static void openPracticeCollected(Context context, boolean isStudent) {
        context.startActivity(intent(context, TEACHER_FAVOURITE));
    }

    /** Back to the main tabs. */
    public static void openStudentMainActivity(Context context) {
        context.startActivity(intent(context, TEACHER_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Back to the main tabs, on the tab that the bundle's "openType" names; a main screen already
     * open is replaced, so the tab is chosen again.
     */
    public static void openTeacherMainActivity(Context context, Bundle bundle) {
        context.startActivity(intent(context, TEACHER_MAIN).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** Share a song or video; the bundle holds the share screen's extras. */
    public static void openStudentShareActivity(Context context, Bundle bundle) {
        openTeacherShareActivity(context, bundle);
    }

    public static void openTeacherShareActivity(Context context, Bundle bundle) {
        context.startActivity(intent(context, TEACHER_SHARE).putExtras(bundle));
    }

    /**
     * Hands a picked song ("songId", "songName", "bookId") back to the homework being assigned:
     * the open assignment screen comes back to the top and receives it in onNewIntent.
     */
    public static void openTeacherAssignHomeworkActivitySong(Context context, Bundle bundle) {
        context.startActivity(intent(context, ASSIGN_HOMEWORK).putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** Assign a homework outside a course, starting with the bundle's song and subject. */
    public static void openTeacherAssignHomeworkActivityV2Free(Context context, Bundle bundle) {
        context.startActivity(intent(context, ASSIGN_HOMEWORK_FREE).putExtras(bundle));
    }

    /** The teacher's homework list. */
    public static void openTeacherHomeworkActivity(Context context) {
        context.startActivity(intent(context, TEACHER_HOMEWORK));
    }

    /** The teacher's timetable. */
    public static void openTeacherScheduleActivity(Context context) {
        context.startActivity(intent(context, TEACHER_SCHEDULE));
    }

    private static Intent intent(Context context, String className) {
        return new Intent().setClassName(context, className);
    }
}
