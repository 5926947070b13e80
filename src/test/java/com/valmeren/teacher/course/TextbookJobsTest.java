/*
 * Drives the homework-assigning flow through Robolectric against a stub server. It seeds rows with
 * call, logs in, walks the subject, textbook and song pickers, and hands each picker's result back
 * to the assign screen with returnResult. The first test uses the V2 pickers, built with
 * Robolectric.buildActivity from the latest started intent so the test holds their controllers and
 * can pause, resume or destroy them. The second test starts AssignHomeworkActivity through its
 * launch method, then reads the stub server's homework rows. Both chapter screens share one search
 * helper because they use the same view ids.
 */
package com.valmeren.teacher.course;

import static com.valmeren.teacher.ScreenSteps.call;
import static com.valmeren.teacher.ScreenSteps.rows;
import static com.valmeren.teacher.Views.layout;
import static com.valmeren.teacher.course.CourseJobsTest.returnResult;
import static com.valmeren.teacher.course.CourseJobsTest.root;
import static com.valmeren.teacher.timetable.TimetableJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.ScreenSteps;
import com.valmeren.teacher.lesson.activity.HomeworkActivity;
import com.valmeren.teacher.lesson.activity.SelectCourseTypeActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The subject, textbook and song pickers of the assign screen, and the old assign chain. */
public class TextbookJobsTest extends AppTestCase {

    /** Searches the song list as a teacher does: the type from the popup, the keyword, then Enter. */
    private static void search(Activity chapters, int typeId, String keyword) {
        // The type button must be clicked first: the popup it shows is what the next line reads as
        // the latest popup window.
        chapters.findViewById(R.id.chapter_list_search_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) popup.getContentView().findViewById(typeId)).setChecked(true);
        EditText input = chapters.findViewById(R.id.chapter_list_search_input);
        input.setText(keyword);
        // Only a key-down Enter is dispatched, with no key-up; the tests then wait on the list, so
        // that key-down is enough to run the search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void subjectThenTextbookThenSongsPickedBySearchReachTheAssignScreen() throws Exception {
        // Fifteen extra textbooks with courseTypeId 1 are added. With the three seeded piano books
        // the total becomes 18, which spans two pages of 15.
        for (int i = 0; i < 15; i++) {
            call("POST", "stub/add?table=textbooks", "{\"name\":\"钢琴曲集" + i + "\",\"courseTypeId\":1}");
        }
        login().findViewById(R.id.mHome_homework).performClick();
        next(HomeworkActivity.class).findViewById(R.id.homework_navi).performClick();
        AssignHomeworkActivityV2Free assign = next(AssignHomeworkActivityV2Free.class);
        click(root(assign), assign.getString(R.string.assign_select_song));
        // Asking for songs before a subject is chosen is refused with this toast.
        assertEquals("请选择科目", lastToast());

        // job 30: the subject
        ((View) assign.findViewById(R.id.course_type_name).getParent()).performClick();
        SelectCourseTypeActivity subjects = next(SelectCourseTypeActivity.class);
        RecyclerView types = subjects.findViewById(R.id.mStudent_recy);
        // The wait polls the adapter until all four seeded subjects have loaded.
        waitUntil("the teacher's subjects", () -> types.getAdapter().getItemCount() == 4);
        click(layout(types), "1.钢琴");
        ScreenSteps.click(subjects.findViewById(R.id.mHeader_right_tv));
        // Passes the subjects screen's result to the assign screen, which then shows the picked
        // subject's name.
        returnResult(assign, subjects);
        assertEquals("钢琴", ((TextView) assign.findViewById(R.id.course_type_name)).getText().toString());

        // job 28: the piano textbooks, 15 a page
        click(root(assign), assign.getString(R.string.assign_select_song));
        // Built from the next started intent instead of through next, so the test keeps the
        // controller and can pause and resume this picker after the song screen closes.
        ActivityController<SelectTextbookActivityV2> books = Robolectric.buildActivity(SelectTextbookActivityV2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView grid = books.get().findViewById(R.id.textbook_list);
        // The adapter holds one row more than the data, so 15 books give 15 + 1 items; the total
        // label still counts all 18.
        waitUntil("the first page", () -> grid.getAdapter().getItemCount() == 15 + 1);
        assertEquals("教材共18本", ((TextView) books.get().findViewById(R.id.textbook_total)).getText().toString());
        // onLoadMore is called directly instead of scrolling; the second page adds the last 3
        // books, for 18 + 1 items.
        books.get().onLoadMore();
        waitUntil("the second page", () -> grid.getAdapter().getItemCount() == 18 + 1);
        click(root(books.get()), books.get().getString(R.string.search));
        // The search entry only starts another activity, which is checked by the suffix of its
        // class name.
        assertTrue(shadowOf(books.get()).getNextStartedActivity().getComponent().getClassName().endsWith("PracticeSearchActivity"));

        // job 29: two songs of the first book, one by title and one by page number
        click(layout(grid), "约翰·汤普森简易钢琴教程1");
        ActivityController<ChapterListActivityV2> songs = Robolectric.buildActivity(ChapterListActivityV2.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChapterListActivityV2 chapters = songs.get();
        RecyclerView list = chapters.findViewById(R.id.chapter_list);
        // Four songs in the first book, plus the extra row.
        waitUntil("the book's songs", () -> list.getAdapter().getItemCount() == 4 + 1);
        // the search starts by page number, and its button says so
        assertEquals("页码", ((TextView) chapters.findViewById(R.id.chapter_list_search_type)).getText().toString());
        // A search by song name for one character leaves a single song. The type button's label
        // switches from the page-number label to the song-name label.
        search(chapters, R.id.search_type_song_name, "星");
        waitUntil("songs named 星", () -> list.getAdapter().getItemCount() == 1 + 1);
        assertEquals("曲名", ((TextView) chapters.findViewById(R.id.chapter_list_search_type)).getText().toString());
        click(layout(list), "小星星");
        // The second search switches back to page number.
        search(chapters, R.id.search_type_page_number, "12");
        // The count alone cannot show the reload, because the previous result was also 1 + 1. The
        // row text must also change to the song found on page 12.
        waitUntil("the song on page 12", () -> list.getAdapter().getItemCount() == 1 + 1
                && textOf(layout(list)).contains("雨的印记"));
        // The list was laid out inside the wait just above, so the click can go straight to it.
        click(list, "雨的印记");
        // The confirm label counts the picks across both searches, 2 here, so an earlier pick
        // survives a later search.
        click(root(chapters), "确定  (2)");
        assertTrue(chapters.isFinishing());
        // The song screen is torn down and the book picker paused and resumed. On resume the first
        // book's tile shows the number of songs picked from it.
        songs.pause().stop().destroy();
        books.pause().resume();
        assertEquals("2", ((TextView) layout(grid).getChildAt(0).findViewById(R.id.song_select_num_tv)).getText().toString());

        // Confirming in the book picker sends the picked songs back; returnResult then delivers
        // them to the assign screen.
        click(root(books.get()), books.get().getString(R.string.assign_homework_title));
        returnResult(assign, books.get());
        String tags = textOf(assign.findViewById(R.id.tag_container));
        assertTrue(tags, tags.contains("小星星") && tags.contains("雨的印记"));
    }

    /**
     * Only the id, used as the courseStudentId of stored homework, and the name are set.
     */
    private static CourseStudentBean student(int courseStudentId, String name) {
        CourseStudentBean bean = new CourseStudentBean();
        bean.id = courseStudentId;
        bean.studentName = name;
        return bean;
    }

    /** The old chain has no caller: the assign screen is started as its launch() does, from today's piano class. */
    @Test
    public void oldAssignScreenTakesOneChapterOfATextbookAndStoresTheHomework() throws Exception {
        // The two students go in separate lists. The second list's student is expected only after
        // switching to all students.
        AssignHomeworkActivity.launch(login(), 1, new ArrayList<>(Arrays.asList(student(6, "张小明"))),
                new ArrayList<>(Arrays.asList(student(7, "李小红"))), 1);
        AssignHomeworkActivity assign = next(AssignHomeworkActivity.class);
        click(root(assign), assign.getString(R.string.all_students));
        assertTrue(textOf(layout(assign.findViewById(R.id.assign_homework_student_list))).contains("李小红"));
        click(root(assign), assign.getString(R.string.ensure));
        // Confirming with neither a song nor a request is refused with this toast.
        assertEquals("请选择曲目或者填写作业要求", lastToast());

        click(root(assign), assign.getString(R.string.assign_select_song));
        SelectTextbookActivity books = next(SelectTextbookActivity.class);
        RecyclerView grid = books.findViewById(R.id.textbook_list);
        // The three seeded piano textbooks, plus the extra row.
        waitUntil("the piano textbooks", () -> grid.getAdapter().getItemCount() == 3 + 1);
        click(layout(grid), "拜厄钢琴基本教程");
        ChapterListActivity chapters = next(ChapterListActivity.class);
        RecyclerView list = chapters.findViewById(R.id.chapter_list);
        waitUntil("the book's chapters", () -> list.getAdapter().getItemCount() == 2 + 1);
        // The same search helper works here because ChapterListActivity uses the same view ids as
        // the V2 screen.
        search(chapters, R.id.search_type_song_name, "第2");
        waitUntil("the chapter named 第2", () -> list.getAdapter().getItemCount() == 1 + 1);
        click(layout(list), "练习曲第2首");
        // Results go back innermost first: chapters to textbook picker, then picker to assign
        // screen.
        returnResult(books, chapters);
        returnResult(assign, books);
        assertTrue(textOf(assign.findViewById(R.id.tag_container)).contains("练习曲第2首"));

        ((EditText) assign.findViewById(R.id.assign_homework_request)).setText("每天练两遍");
        click(root(assign), assign.getString(R.string.ensure));
        // Storing is asynchronous, so the test waits for the screen to finish before reading the
        // success toast.
        waitUntil("the homework to be stored", assign::isFinishing);
        assertEquals("布置作业成功", lastToast());
        List<Integer> stored = new ArrayList<>();
        // Collects the courseStudentId of every stored row for song 5 with this request. Exactly 6
        // then 7 must match, so the code stores one row per student, in list order.
        for (JsonObject h : rows("homework")) {
            if (h.get("songId").getAsInt() == 5 && "每天练两遍".equals(h.get("homeworkDescribe").getAsString())) {
                stored.add(h.get("courseStudentId").getAsInt());
            }
        }
        assertEquals(Arrays.asList(6, 7), stored);
    }
}
