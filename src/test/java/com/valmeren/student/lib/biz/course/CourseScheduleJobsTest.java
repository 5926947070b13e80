/*
 * Drives the week schedule that the timetable's schedule button opens, then follows its entries
 * into detail, edit, delete and add screens. openWeek reopens the week after each change and waits
 * for an expected subject in the grid, so the list is checked after it has reloaded. pickTime and
 * save wrap the dialog and toolbar steps that both tests share; save also checks the toast that a
 * finished save shows.
 */
package com.valmeren.student.lib.biz.course;

import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static com.valmeren.teacher.timetable.TimetableJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.ScreenSteps;
import com.valmeren.teacher.timetable.TimetableFragment;
import com.valmeren.teacher.timetable.TimetableJobsTest;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The student library's week schedule as the timetable's "schedule" button opens it. */
public class CourseScheduleJobsTest extends AppTestCase {

    /**
     * Each call opens a new week screen, so callers keep the returned one rather than an earlier
     * instance.
     */
    private static CourseScheduleActivity openWeek(TimetableFragment timetable, String waitFor) {
        timetable.getActivity().findViewById(R.id.timetable_schedule).performClick();
        CourseScheduleActivity week = next(CourseScheduleActivity.class);
        View grid = week.findViewById(R.id.courseScheduleView);
        // The grid fills after the screen opens, so the test waits for a known subject instead of
        // asserting at once.
        waitUntil(waitFor + " in the week", () -> textOf(grid).contains(waitFor));
        return week;
    }

    /**
     * Trimmed so comparisons ignore whitespace around the label text.
     */
    private static String text(Activity a, int id) {
        return textOf(a.findViewById(id)).trim();
    }

    /** Taps the time field and sets the clock of the time picker's own dialog (not a loading one). */
    private static void pickTime(Activity a, int id, int hour, int minute) {
        ScreenSteps.click(a.findViewById(id));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are scanned newest first, skipping those with no TimePicker (such as a loading
        // dialog) and those no longer showing, so a closed picker from an earlier pick is not
        // reused.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TimePicker picker = (TimePicker) find(shown.get(i).getWindow().getDecorView(), TimePicker.class);
            if (picker != null && shown.get(i).isShowing()) {
                picker.setHour(hour);
                picker.setMinute(minute);
                // Confirms the time through the dialog's positive button, as a user would.
                ScreenSteps.click(((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE));
                return;
            }
        }
        throw new AssertionError("no time picker");
    }

    private static void save(AddScheduleActivity screen, String toast) {
        ScreenSteps.click(screen.findViewById(R.id.btn_tool_bar_more));
        // The screen finishing is the sign that the save went through; a rejected save shows a
        // toast but stays open.
        waitUntil("the entry saved", screen::isFinishing);
        assertEquals(toast, lastToast());
    }

    @Test
    public void weekShowsCoursesAndSchedulesWhichOpenTheirDetailAndAreEditedAndDeleted() {
        TimetableFragment timetable = TimetableJobsTest.openTimetable();
        CourseScheduleActivity week = openWeek(timetable, "教研会议");
        View grid = week.findViewById(R.id.courseScheduleView);
        // Courses show separately from the schedule entries, so the grid is waited on again for
        // them.
        waitUntil("today's courses", () -> textOf(grid).contains("声乐"));

        click(grid, "声乐");
        CourseDetailActivity course = next(CourseDetailActivity.class);
        waitUntil("the course", () -> text(course, R.id.tv_teacher).equals("王老师"));
        assertEquals("声乐", text(course, R.id.tv_subject));
        assertEquals("19:00 ~ 19:45", text(course, R.id.tv_time));

        click(grid, "教研会议");
        ScheduleDetailActivity detail = next(ScheduleDetailActivity.class);
        waitUntil("the entry", () -> text(detail, R.id.tv_subject).equals("教研会议"));
        assertEquals("讨论期末汇报演出曲目", text(detail, R.id.tv_context));
        // endsWith is used because the time line starts with the weekday, e.g. "周一 08:00 ~ 09:00".
        assertTrue(text(detail, R.id.tv_time), text(detail, R.id.tv_time).endsWith("12:00 ~ 13:00"));

        // The edit button opens the add screen in edit mode, with the title and fields filled from
        // the entry.
        detail.findViewById(R.id.mSchedule_bianji_liner).performClick();
        AddScheduleActivity edit = next(AddScheduleActivity.class);
        assertEquals("编辑日程", text(edit, R.id.tv_tool_bar_title));
        assertEquals("12:00", text(edit, R.id.tv_schedule_start_time));
        EditText subject = edit.findViewById(R.id.et_schedule_subject);
        assertEquals("教研会议", subject.getText().toString());
        subject.setText("教研例会");
        pickTime(edit, R.id.tv_schedule_start_time, 14, 0); // the end follows 20 minutes later
        assertEquals("14:20", text(edit, R.id.tv_schedule_end_time));
        save(edit, "修改成功");

        // Reopening through the timetable shows the edit only after the grid holds the new
        // subject.
        week = openWeek(timetable, "教研例会");
        click(week.findViewById(R.id.courseScheduleView), "教研例会");
        ScheduleDetailActivity edited = next(ScheduleDetailActivity.class);
        waitUntil("the edited entry", () -> text(edited, R.id.tv_time).endsWith("14:00 ~ 14:20"));
        edited.findViewById(R.id.mSchedule_delete_liner).performClick();
        // The latest dialog's item_popupwindows_Photo view confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_Photo).performClick();
        waitUntil("the entry deleted", edited::isFinishing);
        assertEquals("删除成功", lastToast());
        // Absence cannot be waited on, so the test waits for "声乐" as a sign the week has loaded
        // before checking that the deleted subject is gone.
        View after = openWeek(timetable, "声乐").findViewById(R.id.courseScheduleView);
        assertFalse(textOf(after).contains("教研例会"));
    }

    @Test
    public void anEntryIsAddedOnAPickedWeekdayAndTimeAndShownInTheWeek() {
        TimetableFragment timetable = TimetableJobsTest.openTimetable();
        CourseScheduleActivity week = openWeek(timetable, "教研会议");
        click(week.getWindow().getDecorView(), "添加");
        AddScheduleActivity add = next(AddScheduleActivity.class);
        assertEquals("添加日程", text(add, R.id.tv_tool_bar_title));
        // Saving with an empty subject shows "请输入内容" and leaves the screen open.
        ScreenSteps.click(add.findViewById(R.id.btn_tool_bar_more));
        assertEquals("请输入内容", lastToast());

        ((EditText) add.findViewById(R.id.et_schedule_subject)).setText("公开课");
        ((EditText) add.findViewById(R.id.et_schedule_content)).setText("准备公开课曲目");
        // Choosing the first weekday for the start also sets the end date to "周一".
        ScreenSteps.click(add.findViewById(R.id.tv_schedule_start_date));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("周一", text(add, R.id.tv_schedule_end_date));
        pickTime(add, R.id.tv_schedule_start_time, 8, 0);
        // An end of 07:30 before the 08:00 start is rejected on save with the toast below.
        pickTime(add, R.id.tv_schedule_end_time, 7, 30);
        ScreenSteps.click(add.findViewById(R.id.btn_tool_bar_more));
        assertEquals("结束时间需要大于开始时间", lastToast());
        pickTime(add, R.id.tv_schedule_end_time, 9, 0);
        save(add, "添加成功");

        week = openWeek(timetable, "公开课");
        click(week.findViewById(R.id.courseScheduleView), "公开课");
        ScheduleDetailActivity detail = next(ScheduleDetailActivity.class);
        // Compared in full, so the picked weekday and both times must all match.
        waitUntil("the new entry", () -> text(detail, R.id.tv_time).equals("周一 08:00 ~ 09:00"));
        assertEquals("准备公开课曲目", text(detail, R.id.tv_context));
    }
}
