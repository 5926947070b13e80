/*
 * Provides shared screen helpers plus two timetable tests. openTimetable logs in and launches
 * ScheduleActivity. The tree walkers find, wheels and click locate views by text or type and click
 * them, and pickDay sets a date picker's wheels and fires their change listeners before
 * confirming. The first test checks today's week view, a swipe to next week and a jump to tomorrow
 * by date. The second adds 7 courses to the server, then checks paging, the status, keyword and
 * date filters, reset, and opening a course.
 */
package com.valmeren.teacher.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.ScreenSteps;
import com.valmeren.teacher.lesson.activity.ScheduleActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The timetable (ScheduleActivity, TimetableFragment) and the student search. */
public class TimetableJobsTest extends AppTestCase {

    /**
     * login() runs first and its result is dropped; the fragment in main_container of the launched
     * ScheduleActivity is returned, and the method is public and static for reuse by other tests.
     */
    public static TimetableFragment openTimetable() {
        login();
        ScheduleActivity schedule = launch(ScheduleActivity.class);
        TimetableFragment fragment = (TimetableFragment) schedule.getFragmentManager().findFragmentById(R.id.main_container);
        assertNotNull(fragment);
        return fragment;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, which counts from SUNDAY = 1, onto a Monday-first array: Monday
     * (2) gives index 0, Saturday (7) gives index 5, and Sunday is special-cased to 6.
     */
    public static TextView countOf(Activity a, Calendar day) {
        int[] ids = {R.id.timetable_monday_count, R.id.timetable_tuesday_count, R.id.timetable_wednesday_count,
                R.id.timetable_thursday_count, R.id.timetable_friday_count, R.id.timetable_saturday_count,
                R.id.timetable_sunday_count};
        int dow = day.get(Calendar.DAY_OF_WEEK);
        return a.findViewById(ids[dow == Calendar.SUNDAY ? 6 : dow - 2]);
    }

    /** The visible view showing exactly this text, clicked (or its nearest clickable parent). */
    public static void click(View root, String text) {
        View v = find(root, text);
        // Fails with the missing text in the message rather than with a NullPointerException in
        // the loop below.
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // The loop above stops at the first clickable view or at the top view whose parent is not
        // a View, so the click lands on the root when no ancestor is clickable.
        v.performClick();
    }

    /**
     * Depth-first, pre-order search returning the first TextView whose text equals the argument
     * exactly. A view that is not VISIBLE hides its whole subtree, and contentEquals lets any
     * CharSequence, spanned text included, be compared with the String.
     */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, but by class and without the visibility check, so hidden views
     * match too; isInstance also accepts subclasses.
     */
    public static View find(View v, Class<? extends View> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Turns the picker's wheels to the day, as a user would, and confirms. */
    public static void pickDay(Dialog picker, Calendar day) {
        // Calendar.MONTH is zero-based and is passed on as is, so the month wheel is set to 0 for
        // January.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)};
        int wheel = 0;
        // Wheels are paired with values by their order in the view tree, so the picker must hold
        // exactly three wheels in year, month, day order to match the three entries of values.
        for (NumberPicker p : wheels(picker.getWindow().getDecorView(), new java.util.ArrayList<>())) {
            // NumberPicker.setValue does not notify the change listener, so the listener is read
            // from the mOnValueChangeListener field by reflection and called by hand with the old
            // and new value, as a user's scroll would do.
            NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(p, "mOnValueChangeListener");
            int old = p.getValue();
            p.setValue(values[wheel]);
            l.onValueChange(p, old, values[wheel++]);
        }
        click(picker.getWindow().getDecorView(), "确定");
    }

    /**
     * Appends every NumberPicker in the tree to out in depth-first order and returns out; it does
     * not look inside a NumberPicker's own children.
     */
    public static java.util.List<NumberPicker> wheels(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void timetableShowsTheWeekAndTheDaysCoursesAndMovesByWeekAndByDate() {
        TimetableFragment fragment = openTimetable();
        Activity a = fragment.getActivity();
        View list = a.findViewById(R.id.timetable_list);
        waitUntil("today's courses", () -> textOf(list).contains("小提琴"));
        Calendar today = Calendar.getInstance();
        // The month header is compared with today's year and month formatted as yyyy年MM月, after
        // trimming.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINESE).format(today.getTime()),
                textOf(a.findViewById(R.id.timetable_month)).trim());
        assertEquals("3", countOf(a, today).getText().toString());
        assertTrue(textOf(a.findViewById(R.id.timetable_date)).contains("今"));
        String shown = textOf(list);
        assertTrue(shown, shown.contains("钢琴") && shown.contains("小提琴") && shown.contains("张小明，李小红，赵子涵"));
        assertTrue(shown, shown.contains("已签到") && shown.contains("未签到"));

        fragment.onSlide(true); // a swipe to the next week
        waitUntil("next week's empty day", () -> a.findViewById(R.id.empty_hint).isShown());
        assertEquals(a.getString(R.string.no_data), ((TextView) a.findViewById(R.id.empty_hint)).getText().toString());
        assertFalse(textOf(a.findViewById(R.id.timetable_date)).contains("今"));
        // The same weekday column now belongs to next week and must show 0.
        assertEquals("0", countOf(a, today).getText().toString());

        a.findViewById(R.id.timetable_month).performClick(); // the date picker, back to tomorrow
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The latest dialog is the date picker opened by the month header click.
        pickDay(ShadowDialog.getLatestDialog(), tomorrow);
        waitUntil("tomorrow's courses", () -> textOf(list).contains("吉他"));
        assertEquals("2", countOf(a, tomorrow).getText().toString());
    }

    /**
     * Opens the filter dialog by its button text, then waits until the parent of end_date has a
     * click listener, which shows the dialog's views are bound before they are used.
     */
    private static Dialog openFilter(Activity search) {
        click(search.getWindow().getDecorView(), "筛选");
        Dialog filter = ShadowDialog.getLatestDialog();
        waitUntil("the filter bound", () -> ((View) filter.findViewById(R.id.end_date).getParent()).hasOnClickListeners());
        return filter;
    }

    @Test
    public void searchFiltersByStatusKeywordAndDatesAndPages() throws Exception {
        for (int i = 0; i < 7; i++) { // 16 courses: one page of 15 and one more
            // Each course is for teacher 1, course type 1, at 10:00 for 45 minutes, with checkin
            // and confirm true, and day values running from -30 down to -36.
            ScreenSteps.call("POST", "stub/add?table=courses", "{\"teacherId\":1,\"courseTypeId\":1,\"day\":-" + (30 + i)
                    + ",\"time\":\"10:00\",\"minutes\":45,\"checkin\":true,\"confirm\":true}");
        }
        TimetableFragment fragment = openTimetable();
        fragment.getActivity().findViewById(R.id.timetable_search).performClick();
        SearchStudentActivity search = next(SearchStudentActivity.class);
        RecyclerView list = search.findViewById(R.id.search_student_list);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 15 + 1); // rows and the "more" row
        click(Views.layout(list), "加载更多");
        waitUntil("the last page", () -> list.getAdapter().getItemCount() == 16 + 1);
        assertTrue(textOf(Views.layout(list)).contains("没有更多了"));

        search.findViewById(R.id.search_student_type_layout).performClick();
        // The status choices appear in a PopupWindow, taken as the latest one recorded by the
        // application's shadow.
        PopupWindow types = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil("the statuses bound", () -> find(types.getContentView(), "未签到").hasOnClickListeners());
        click(types.getContentView(), "未签到");
        // Five course rows plus the footer row.
        waitUntil("the courses not signed in", () -> list.getAdapter().getItemCount() == 5 + 1);
        assertFalse(types.isShowing());
        assertEquals("未签到", textOf(search.findViewById(R.id.search_student_type)).trim());

        EditText input = search.findViewById(R.id.search_student_input);
        input.setText("张小明");
        // Only an ENTER key-down is dispatched; the search must start on it.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil("张小明's course", () -> list.getAdapter().getItemCount() == 1 + 1);
        assertTrue(textOf(Views.layout(list)).contains("张小明，孙可欣"));

        Dialog filter = openFilter(search);
        Calendar day = Calendar.getInstance();
        // The start date is today and the end date tomorrow, both set through pickDay; end_date
        // shows the date as yyyy/MM/dd.
        click(filter.getWindow().getDecorView(), "起始时间");
        pickDay(ShadowDialog.getLatestDialog(), day);
        day.add(Calendar.DAY_OF_MONTH, 1);
        click(filter.getWindow().getDecorView(), "结束时间");
        pickDay(ShadowDialog.getLatestDialog(), day);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE).format(day.getTime()),
                textOf(filter.findViewById(R.id.end_date)).trim());
        click(filter.getWindow().getDecorView(), "确定"); // his course is in three days
        View empty = search.findViewById(R.id.search_student_empty);
        waitUntil("no course", () -> empty.isShown() && textOf(empty).contains("暂无数据"));

        // A fresh filter dialog is opened just to reset it, after which the list returns to the
        // single course matching the keyword and status.
        click(openFilter(search).getWindow().getDecorView(), "重置");
        waitUntil("his course again", () -> list.getAdapter().getItemCount() == 1 + 1);
        click(Views.layout(list), "张小明，孙可欣");
        // CourseDetailActivity is not imported, so it is written fully qualified.
        Activity detail = next(com.valmeren.teacher.course.CourseDetailActivity.class);
        waitUntil("the course's detail", () -> textOf(detail.getWindow().getDecorView()).contains("孙可欣"));
    }
}
