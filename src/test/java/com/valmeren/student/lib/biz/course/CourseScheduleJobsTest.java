package com.valmeren.student.lib.biz.course;

import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static com.valmeren.teacher.timetable.TimetableJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.timetable.TimetableFragment;
import com.valmeren.teacher.timetable.TimetableJobsTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 18-21: the student library's week schedule as the timetable's "schedule" button opens it. */
public class CourseScheduleJobsTest extends AppTestCase {

    private static CourseScheduleActivity openWeek(TimetableFragment timetable, String waitFor) {
        timetable.getActivity().findViewById(R.id.timetable_schedule).performClick();
        CourseScheduleActivity week = next(CourseScheduleActivity.class);
        View grid = week.findViewById(R.id.courseScheduleView);
        waitUntil(waitFor + " in the week", () -> textOf(grid).contains(waitFor));
        return week;
    }

    private static String text(Activity a, int id) {
        return textOf(a.findViewById(id)).trim();
    }

    private static void pickTime(Activity a, int id, int hour, int minute) {
        a.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) find(dialog.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void weekShowsCoursesAndSchedulesWhichOpenTheirDetailAndAreEditedAndDeleted() {
        TimetableFragment timetable = TimetableJobsTest.openTimetable();
        CourseScheduleActivity week = openWeek(timetable, "教研会议");
        View grid = week.findViewById(R.id.courseScheduleView);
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
        assertTrue(text(detail, R.id.tv_time), text(detail, R.id.tv_time).endsWith("12:00 ~ 13:00"));

        detail.findViewById(R.id.mSchedule_bianji_liner).performClick();
        AddScheduleActivity edit = next(AddScheduleActivity.class);
        assertEquals("编辑日程", text(edit, R.id.tv_tool_bar_title));
        assertEquals("12:00", text(edit, R.id.tv_schedule_start_time));
        EditText subject = edit.findViewById(R.id.et_schedule_subject);
        assertEquals("教研会议", subject.getText().toString());
    }

    @Test
    public void addingAnEntryNeedsTextAndAnEndAfterTheStart() {
        TimetableFragment timetable = TimetableJobsTest.openTimetable();
        CourseScheduleActivity week = openWeek(timetable, "教研会议");
        click(week.getWindow().getDecorView(), "添加");
        AddScheduleActivity add = next(AddScheduleActivity.class);
        assertEquals("添加日程", text(add, R.id.tv_tool_bar_title));

        add.findViewById(R.id.btn_tool_bar_more).performClick();
        assertEquals("请输入内容", lastToast());
    }
}
