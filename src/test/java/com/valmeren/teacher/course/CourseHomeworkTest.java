/*
 * Tests grading homework from a course's homework list and from one student's list. It seeds 13
 * homework rows through stubAdd and opens the piano course. It pages the list through its
 * load-more row and grades the first row in HomeworkCommentDialog with a grade and a template
 * picked in CommentTemplateActivity. It then checks the stored row, checks that the same dialog
 * reopens blank for the next ungraded row, and checks that the student's own list, opened from the
 * sign-in view, shows only that student's rows, with one still awaiting a grade.
 */
package com.valmeren.teacher.course;

import static com.valmeren.teacher.course.CourseJobsTest.openCourse;
import static com.valmeren.teacher.course.CourseJobsTest.returnResult;
import static com.valmeren.teacher.course.CourseJobsTest.root;
import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static com.valmeren.teacher.timetable.TimetableJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.landerix.teacher.R;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.ScreenSteps;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.homework.CommentTemplateActivity;
import com.valmeren.teacher.homework.HomeworkCommentDialog;
import com.valmeren.teacher.timetable.TimetableJobsTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The homework of a course and of one student, graded from the list. */
public class CourseHomeworkTest extends AppTestCase {

    /** A course's homework (type 0) pages and is graded with a template; a student's (type 1) has only theirs. */
    @Test
    public void homeworkOfTheCourseAndOfOneStudentIsGradedWithATemplate() throws Exception {
        // Thirteen rows for student 1 in course 4 are added. Only the last (i == 12) has status
        // unGrade and an m4a file; the other twelve are unSubmit.
        for (int i = 0; i < 13; i++) {
            LibTestCase.stubAdd("homework", "{\"teacherId\":1,\"studentId\":1,\"courseId\":4,\"courseStudentId\":6,"
                    + "\"songId\":1,\"courseTypeId\":1,\"homeWorkType\":1,\"day\":-2,\"time\":\"18:00\","
                    + (i == 12 ? "\"status\":\"unGrade\",\"filePath\":\"homework1.m4a\"}" : "\"status\":\"unSubmit\"}"));
        }
        CourseDetailActivity detail = openCourse(TimetableJobsTest.openTimetable(), "钢琴");
        // The course detail must show 2/16 before the homework list is opened.
        assertTrue(textOf(root(detail)).contains("2/16"));
        click(root(detail), detail.getString(R.string.course_detail_homework));
        CourseHomeworkActivity homework = next(CourseHomeworkActivity.class);
        RecyclerView list = homework.findViewById(R.id.course_homework_list);
        // According to the wait messages, 16 items are the first page plus the load-more row, and
        // 17 follow once the second page arrives.
        waitUntil("the first page and the load-more row", () -> list.getAdapter().getItemCount() == 16);
        Views.layout(list).findViewById(R.id.load_more_result).performClick();
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 17);

        View first = Views.layout(list).getChildAt(0);
        assertTrue(textOf(first).contains("赵子涵"));
        click(first, homework.getString(R.string.comment));
        HomeworkCommentDialog dialog = (HomeworkCommentDialog) ShadowDialog.getLatestDialog();
        advance(20);
        // The grade labels are dark on the dialog's white panel.
        assertEquals(homework.getColor(R.color.textColor), ((TextView) dialog.findViewById(R.id.comment_grade_1)).getCurrentTextColor());
        // The fourth grade button is clicked, and it is stored below as homeworkGrade 2.
        dialog.findViewById(R.id.comment_grade_4).performClick();
        click(dialog.findViewById(android.R.id.content), homework.getString(R.string.comment_template));
        CommentTemplateActivity templates = next(CommentTemplateActivity.class);
        ListView templateList = templates.findViewById(R.id.template_list);
        waitUntil("the homework templates", () -> templateList.getAdapter() != null && templateList.getAdapter().getCount() == 3);
        // onCompleteClicked(null) completes the template screen without a row being clicked. The
        // homeworkContent stored below shows which template text came back.
        templates.onCompleteClicked(null);
        returnResult(homework, templates);
        click(dialog.findViewById(android.R.id.content), homework.getString(R.string.ensure));
        waitUntil("the grade to be sent", () -> "作业点评成功".equals(lastToast()));
        // A row counts as graded once its comment button is gone, because find returns null when
        // no view carries that text.
        waitUntil("the row graded", () -> find(Views.layout(list).getChildAt(0), homework.getString(R.string.comment)) == null);
        JsonObject stored = null;
        // Every row is scanned, and the last one with id 8 is kept.
        for (JsonObject h : ScreenSteps.rows("homework")) {
            if (h.get("id").getAsInt() == 8) stored = h;
        }
        assertEquals("graded", stored.get("status").getAsString());
        assertEquals(2, stored.get("homeworkGrade").getAsInt());
        assertEquals("演奏流畅，节奏把握准确，继续加油！", stored.get("homeworkContent").getAsString());

        // The next piece waiting for a grade opens in the same dialog as new: its student, no comment, the default grade.
        int next = 0;
        while (find(Views.layout(list).getChildAt(next), homework.getString(R.string.comment)) == null) next++;
        click(list.getChildAt(next), homework.getString(R.string.comment));
        assertTrue(dialog.isShowing());
        assertEquals("张小明", ((TextView) dialog.findViewById(R.id.comment_name)).getText().toString());
        assertEquals("", ((TextView) dialog.findViewById(R.id.comment_content)).getText().toString());
        // Reopening resets the dialog: the new student's name, empty comment text and grade_1
        // checked, not the grade_4 chosen before.
        assertEquals(R.id.comment_grade_1, ((RadioGroup) dialog.findViewById(R.id.comment_grade_rg)).getCheckedRadioButtonId());
        dialog.dismiss();

        // The homework screen is finished by hand so its result can be handed back to the detail
        // screen.
        homework.finish();
        returnResult(detail, homework);
        click(root(detail), detail.getString(R.string.course_detail_view));
        TeacherSigninActivity signin = next(TeacherSigninActivity.class);
        ListView students = signin.findViewById(R.id.course_student_list);
        waitUntil("the students", () -> textOf(students).contains("已上传 >"));
        int zhao = 0;
        while (!textOf(students.getChildAt(zhao)).contains("赵子涵")) zhao++;
        click(students.getChildAt(zhao), "已上传 >");
        CourseHomeworkActivity own = next(CourseHomeworkActivity.class);
        RecyclerView ownList = own.findViewById(R.id.course_homework_list);
        waitUntil("the student's homework", () -> ownList.getAdapter().getItemCount() == 4);
        String rows = textOf(Views.layout(ownList));
        // split with -1 keeps trailing empty parts, so the number of parts minus one is the number
        // of occurrences. That makes 3 rows for this student, plus one more item in the adapter's
        // count of 4.
        assertEquals(rows, 3, rows.split("赵子涵", -1).length - 1);
        // Homework 8 is graded now; of the other two only 4 is uploaded and waits for a grade.
        assertEquals(rows, 1, rows.split(own.getString(R.string.comment), -1).length - 1);
        // The first row is homework 8, graded above, so it has no comment button.
        assertTrue(find(ownList.getChildAt(0), own.getString(R.string.comment)) == null);
    }
}
