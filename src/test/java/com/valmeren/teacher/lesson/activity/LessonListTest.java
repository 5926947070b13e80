/*
 * Drives the lesson list screen from the home page and checks it against lessons the server
 * already holds. Each test reaches the list through lessonList, takes a tab's RecyclerView with
 * page and a student's row with row, then clicks controls in that row. It then checks which screen
 * starts next, what that screen shows, the last toast or what the server now returns. The second
 * test first posts two lessons for today, timed from the current clock, so the open tab grows from
 * three lessons to five.
 */
package com.valmeren.teacher.lesson.activity;

import static com.valmeren.teacher.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.lesson.fregment.HomeFragment;
import com.valmeren.teacher.video.activity.VideoActivity;
import java.time.LocalTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LessonListTest extends AppTestCase {

    /**
     * Takes the pager's child at this index as that tab's page, so 0 is read as the open lessons
     * and 1 as the taught ones; the cast fails if the page holds no RecyclerView under that id.
     */
    private static RecyclerView page(LessonListActivity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.mLesson_viewpager);
        return (RecyclerView) pager.getChildAt(page).findViewById(R.id.mLesson_recy);
    }

    /** The row of the student's lesson in the list, scrolled to wherever it stands. */
    private static View row(RecyclerView list, String student) {
        // Walks adapter positions in order and returns the first row whose text contains the name,
        // so the name must be unique on that tab.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling alone only requests a layout; the explicit measure and layout at the
            // list's current size bind the view holder for position i, without which the lookup
            // below could return null.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (textOf(row).contains(student)) return row;
        }
        throw new AssertionError(student + " not listed");
    }

    /** The lesson list, from the home page's video lesson entry. */
    private static LessonListActivity lessonList() {
        // Signs in, shows the home tab and taps its video lesson entry; the list screen must be
        // the next activity started.
        HomeFragment home = tab(login(), R.id.maintabs_home);
        click(home.getView().findViewById(R.id.mHome_lesson));
        return next(LessonListActivity.class);
    }

    @Test
    public void lessonsToTeachAndTaughtWithDetailAndReport() throws Exception {
        LessonListActivity lessons = lessonList();
        RecyclerView open = page(lessons, 0), taught = page(lessons, 1);
        // The two tabs load separately, so the wait covers both counts before any row is read.
        waitUntil("both tabs", () -> open.getAdapter().getItemCount() == 3 && taught.getAdapter().getItemCount() == 2);
        View tomorrow = row(open, "李小红");
        // The row text gives the time range, the student, school, campus and the enter button
        // label, one per line.
        assertTrue(textOf(tomorrow), textOf(tomorrow).contains("19:00-19:50\n李小红\n乐途音乐学校\n东城校区\n去上课"));

        click(tomorrow.findViewById(R.id.mLesson_detail_img));
        LessonDetailActivity detail = next(LessonDetailActivity.class);
        String shown = textOf(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("学生：李小红\n乐途音乐学校-东城校区") && shown.contains("50分钟\n课程价格\n￥240"));

        // Not today: the server refuses the start.
        click(tomorrow.findViewById(R.id.mLesson_enter_tv));
        waitUntil("the refusal", () -> "未到课程开始时间或课程已过期".equals(lastToast()));

        // The report icon on a taught lesson opens its report, whose comment arrives from the
        // server after the screen starts.
        click(row(taught, "赵子涵").findViewById(R.id.mLesson_report_img));
        LessonReportActivity report = next(LessonReportActivity.class);
        waitUntil("the report", () -> "音准有进步，节奏稳定。".contentEquals(((TextView) report.findViewById(R.id.mReport_comment)).getText()));

        // The header's right button leads to the appointment screen.
        click(lessons.findViewById(R.id.mHeader_right_tv));
        next(AppointActivity.class);
    }

    @Test
    public void enteringALessonChecksStartsAndConfirmsThenTheReportFollows() throws Exception {
        // Both today at any hour: 孙可欣's from this minute, ending by midnight; 刘思远's from midnight, over by now.
        int minute = LocalTime.now().toSecondOfDay() / 60;
        // The minute is seconds of the day divided by 60; at 23:30 it is 1410, so this lesson
        // starts "23:30" and lasts min(50, 30) = 30 minutes, ending at midnight.
        call("POST", "stub/add?table=lessons", "{\"teacherId\":1,\"studentId\":6,\"day\":0,\"time\":\""
                + String.format("%02d:%02d", minute / 60, minute % 60) + "\",\"duration\":" + Math.min(50, 1440 - minute)
                + ",\"status\":0,\"price\":240}");
        // This one starts at 00:00 and lasts min(25, minute); at 00:10 that is 10 minutes, so it
        // ends at the current minute and counts as over.
        call("POST", "stub/add?table=lessons", "{\"teacherId\":1,\"studentId\":5,\"day\":0,\"time\":\"00:00\",\"duration\":"
                + Math.min(25, minute) + ",\"status\":0,\"price\":120}");
        LessonListActivity lessons = lessonList();
        RecyclerView open = page(lessons, 0);
        // Three open lessons already held plus the two just added.
        waitUntil("the lessons", () -> open.getAdapter().getItemCount() == 5);

        click(row(open, "刘思远").findViewById(R.id.mLesson_enter_tv));
        waitUntil("the end check", () -> "课程已结束".equals(lastToast()));

        click(row(open, "孙可欣").findViewById(R.id.mLesson_enter_tv));
        DialogFragment[] ask = new DialogFragment[1];
        // The one-element array lets the lambda hand the found dialog out, since a captured local
        // must be effectively final; the wait also needs its view, which exists only once the
        // dialog has been created.
        waitUntil("the confirm dialog", () -> (ask[0] = (DialogFragment) lessons.getSupportFragmentManager()
                .findFragmentByTag("LessonListFragment")) != null && ask[0].getView() != null);
        click(ask[0].getView().findViewById(R.id.start_lesson));
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirming starts the video screen with the chosen lesson as the LESSON extra.
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        LessonBean lesson = (LessonBean) video.getSerializableExtra("LESSON");
        assertEquals("孙可欣", lesson.getStudent().getName());
        // After the confirm the server holds the lesson with status 1.
        assertTrue(call("GET", "plapi/lesson?lessonId=" + lesson.getId(), null).contains("\"status\":1"));

        // The class over, VideoActivity hands the lesson back and the report opens for editing.
        Intent back = new Intent().putExtra("LESSON", lesson);
        // The list answers this result, code 0 with the lesson extra, by starting the report
        // screen with teacherEdit set.
        shadowOf(lessons).receiveResult(video, 0, back);
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("teacherEdit", false));
    }
}
