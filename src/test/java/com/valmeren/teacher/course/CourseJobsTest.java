/*
 * Tests course detail and the teacher's sign-in, and holds the helpers returnResult, root and
 * openCourse that the other course tests import. The test opens the violin course and finds
 * sign-in refused while a student is ungraded. It grades one student on CommentStudentActivity and
 * checks the grade detail dialog. It then confirms the SigninDialog and follows the sign-in date
 * and grades back to the course detail, its stored student view and finally the timetable row.
 */
package com.valmeren.teacher.course;

import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static com.valmeren.teacher.timetable.TimetableJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.timetable.TimetableFragment;
import com.valmeren.teacher.timetable.TimetableJobsTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Course detail, its students, grading, the grade detail and the teacher's sign-in (its homework: CourseHomeworkTest). */
public class CourseJobsTest extends AppTestCase {

    /** Hands a finished screen's result back to the screen that started it, as the system does. */
    static void returnResult(Activity caller, Activity finished) {
        // The screen must already be finishing. Its own start intent is passed as the request,
        // together with the result code and data it set.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    static View root(Activity a) {
        // The decor view covers the whole window, toolbar included, so text clicks can reach any
        // view on the screen.
        return a.getWindow().getDecorView();
    }

    static CourseDetailActivity openCourse(TimetableFragment timetable, String type) {
        View list = timetable.getActivity().findViewById(R.id.timetable_list);
        // The timetable loads asynchronously. After the click, the detail counts as loaded once
        // the room text shows.
        waitUntil("today's courses", () -> textOf(list).contains(type));
        click(list, type);
        CourseDetailActivity detail = next(CourseDetailActivity.class);
        waitUntil("the course", () -> textOf(root(detail)).contains("琴房"));
        return detail;
    }

    @Test
    public void signingInNeedsEveryStudentGradedAndTheFlagReachesTheTimetable() {
        TimetableFragment timetable = TimetableJobsTest.openTimetable();
        CourseDetailActivity detail = openCourse(timetable, "小提琴");
        assertTrue(textOf(root(detail)).contains("陈一诺、刘思远"));

        click(root(detail), detail.getString(R.string.signin));
        TeacherSigninActivity signin = next(TeacherSigninActivity.class);
        ListView students = signin.findViewById(R.id.course_student_list);
        waitUntil("the students", () -> students.getCount() == 2);
        // Both students start checked, yet sign-in is still refused until each has a grade.
        assertEquals(2, students.getCheckedItemCount());
        click(root(signin), signin.getString(R.string.signin));
        assertEquals("请先点评所有学生", lastToast());

        click(root(signin), signin.getString(R.string.comment));
        CommentStudentActivity comment = next(CommentStudentActivity.class);
        assertTrue(textOf(root(comment)).contains("陈一诺"));
        click(root(comment), comment.getString(R.string.grade_good));
        EditText content = comment.findViewById(R.id.comment_student_content);
        // 150 characters are typed, but the field keeps 100, which shows the content's length
        // limit.
        content.setText(new String(new char[150]).replace('\0', '好'));
        assertEquals(100, content.length());
        content.setText("音准进步明显");
        click(root(comment), comment.getString(R.string.ensure));
        waitUntil("graded", comment::isFinishing);
        returnResult(signin, comment);
        // The rows are laid out and rebound on a later turn of the looper, not at once.
        waitUntil("both graded in the list", () -> textOf(students).split("良", -1).length == 3);

        click(students, "良");
        Dialog grade = ShadowDialog.getLatestDialog();
        assertTrue(grade instanceof GradeDetailDialog);
        waitUntil("the grade and comment", () -> textOf(grade.getWindow().getDecorView()).contains("老师评分：良"));
        assertTrue(textOf(grade.getWindow().getDecorView()).contains("老师评语：音准进步明显"));
        click(grade.getWindow().getDecorView(), grade.getContext().getString(R.string.ensure));
        assertTrue(!grade.isShowing());

        click(root(signin), signin.getString(R.string.signin));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof SigninDialog);
        View ensure = find(confirm.getWindow().getDecorView(), signin.getString(R.string.ensure));
        // The confirm button is bound after the dialog shows, so the test waits for a listener
        // before clicking.
        waitUntil("the confirm button bound", ensure::hasOnClickListeners);
        ensure.performClick();
        waitUntil("signed in", signin::isFinishing);
        returnResult(detail, signin);
        // The sign-in time appears on the detail screen with today's date in ISO form.
        waitUntil("the sign-in time", () -> textOf(root(detail)).contains(java.time.LocalDate.now().toString()));
        click(root(detail), detail.getString(R.string.course_detail_view));
        ListView stored = next(TeacherSigninActivity.class).findViewById(R.id.course_student_list);
        // Each condition needs exactly two matches, one per student: the grade followed by a
        // newline, and the signed-in mark.
        waitUntil("the stored grades and sign-in", () -> textOf(stored).split("良\n", -1).length == 3
                && textOf(stored).split("已签到", -1).length == 3);
        detail.finish();
        returnResult(timetable.getActivity(), detail);
        View list = timetable.getActivity().findViewById(R.id.timetable_list);
        // The detail screen's result must reach the timetable, whose violin row then lists both
        // students and the signed-in mark.
        waitUntil("the violin course signed in", () -> textOf(list).contains("陈一诺，刘思远\n已签到"));
    }
}
