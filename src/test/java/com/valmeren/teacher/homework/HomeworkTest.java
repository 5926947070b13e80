/*
 * Tests the homework board. It covers the status tabs, grading through the comment dialog and a
 * template picker, the 100-character comment cap, playing a row's audio and video, a student's
 * history, and the licence check on the assign button. openBoard logs in and opens the board. page
 * finds a tab's fragment among the child fragments of the fragment in main_container. rows waits
 * for that page's adapter to reach a count and lays the list out so its children can be read.
 * Dialogs are read with ShadowDialog.getLatestDialog, so each dialog's checks must finish before
 * another dialog opens.
 */
package com.valmeren.teacher.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.valmeren.teacher.AppTestCase;
import static com.valmeren.teacher.Views.click;
import static com.valmeren.teacher.Views.layout;
import com.valmeren.teacher.common.CheckedShareDialog;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.lesson.activity.HomeworkActivity;
import com.valmeren.teacher.main.MainActivity;
import com.valmeren.teacher.network.ServiceInfo;
import java.util.function.Supplier;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The homework board, its row actions, grading with a template, and a student's history. */
public class HomeworkTest extends AppTestCase {

    /** Home's homework tile opens the board on 未批改; each tab lists its own status. */
    @Test
    public void boardListsEachStatusInItsTab() {
        HomeworkActivity board = openBoard();
        ViewPager pager = board.findViewById(R.id.homework_pager);
        // The board opens on its middle page, index 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("未上传 未批改  已批改", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2));
        // Seeded, newest first: 8 (赵子涵, today), then yesterday's 10 (陈一诺), 4 (赵子涵) and 3 (张小明).
        RecyclerView uncheck = rows(page(board, UncheckFragment.class), 4);
        assertTrue(textOf(uncheck.getChildAt(3)).contains("张小明"));

        // Selecting the tab before calling page lets that page load its list; rows then waits for
        // three entries.
        pager.setCurrentItem(0);
        RecyclerView unsubmit = rows(page(board, UnsubmitFragment.class), 3);
        assertTrue(textOf(unsubmit).contains("李小红"));

        pager.setCurrentItem(2);
        RecyclerView checked = rows(page(board, CheckedFragment.class), 3);
        // Homework 5 (陈一诺) is graded 2: 良, with the teacher's comment.
        String first = textOf(checked.getChildAt(0));
        assertTrue(first, first.contains("陈一诺") && first.contains("良") && first.contains("完成得很好，节奏稳定。"));
    }

    /** Grade with a level and a template comment; the row moves to 已批改 and sharing is offered. */
    @Test
    public void gradingWithTemplateMovesHomeworkToGraded() {
        HomeworkActivity board = openBoard();
        UncheckFragment uncheckPage = page(board, UncheckFragment.class);
        RecyclerView uncheck = rows(uncheckPage, 4);
        // The first row is the newest ungraded homework.
        click(uncheck.getChildAt(0), board.getString(R.string.comment));

        HomeworkCommentDialog dialog = (HomeworkCommentDialog) ShadowDialog.getLatestDialog();
        // The dialog's fields are read only after advance(20).
        advance(20);
        assertEquals("赵子涵", ((TextView) dialog.findViewById(R.id.comment_name)).getText().toString());
        // Grade button 3 is the level that the graded tab later shows as 良+.
        dialog.findViewById(R.id.comment_grade_3).performClick();
        click(dialog.findViewById(android.R.id.content), board.getString(R.string.comment_template));

        ShadowActivity.IntentForResult pick;
        // Each call pops one started-for-result intent, so the loop skips any others until the
        // template screen's one. If no such intent exists, pick becomes null and the loop throws.
        do {
            pick = shadowOf(board).getNextStartedActivityForResult();
        } while (!pick.intent.getComponent().getClassName().endsWith("CommentTemplateActivity"));
        assertEquals(CommentTemplateActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The template screen is launched by hand with the captured intent. Its result is routed
        // back with receiveResult using that same intent, so the board can match the result to its
        // request.
        CommentTemplateActivity templates = launch(CommentTemplateActivity.class, pick.intent);
        ListView list = templates.findViewById(R.id.template_list);
        waitUntil("templates", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The first template starts checked; the test moves the check to the second.
        assertEquals(0, list.getCheckedItemPosition());
        list.setItemChecked(1, true);
        // The completion handler is called directly, with null in place of the clicked view.
        templates.onCompleteClicked(null);
        assertTrue(templates.isFinishing());
        shadowOf(board).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(templates).getResultIntent());
        EditText content = dialog.findViewById(R.id.comment_content);
        assertEquals("整体不错，注意强弱对比。", content.getText().toString());

        click(dialog.findViewById(android.R.id.content), board.getString(R.string.ensure));
        waitUntil("the grade to be sent", () -> "作业点评成功".equals(lastToast()));
        assertFalse(dialog.isShowing());
        // Once graded, the row leaves the ungraded page, dropping it from 4 rows to 3.
        assertEquals(3, uncheckPage.getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckedShareDialog);
        // The first share target is refused with a toast, because the app it needs is not
        // installed in the test environment.
        ShadowDialog.getLatestDialog().findViewById(R.id.mShare_weixin).performClick();
        assertEquals("请安装微信", lastToast());

        // The graded tab, loaded now, has it first with 良+ (code 5) and the template's words.
        ((ViewPager) board.findViewById(R.id.homework_pager)).setCurrentItem(2);
        // The graded tab now holds its 3 seeded rows plus the new one, first.
        RecyclerView checked = rows(page(board, CheckedFragment.class), 4);
        String row = textOf(checked.getChildAt(0));
        assertTrue(row, row.contains("赵子涵") && row.contains("良+") && row.contains("整体不错，注意强弱对比。"));
    }

    /** The comment is kept to 100 characters, and leaving the level alone grades 优+ (code 4). */
    @Test
    public void commentIsCappedAndDefaultLevelIsExcellentPlus() {
        HomeworkActivity board = openBoard();
        RecyclerView uncheck = rows(page(board, UncheckFragment.class), 4);
        click(uncheck.getChildAt(1), board.getString(R.string.comment));
        HomeworkCommentDialog dialog = (HomeworkCommentDialog) ShadowDialog.getLatestDialog();
        advance(20);
        EditText content = dialog.findViewById(R.id.comment_content);
        StringBuilder text = new StringBuilder();
        // Builds exactly 100 characters, the digits 0 to 9 repeated ten times.
        for (int i = 0; i < 100; i++) text.append(i % 10);
        content.setText(text);
        content.setSelection(100);
        // The 101st character typed is taken back.
        content.getText().insert(100, "x");
        assertEquals(text.toString(), content.getText().toString());
        assertEquals("评语100字以内", lastToast());
        // No grade button is pressed, so the dialog's default level is sent.
        click(dialog.findViewById(android.R.id.content), board.getString(R.string.ensure));
        waitUntil("the grade to be sent", () -> "作业点评成功".equals(lastToast()));
        ((ViewPager) board.findViewById(R.id.homework_pager)).setCurrentItem(2);
        String row = textOf(rows(page(board, CheckedFragment.class), 4).getChildAt(0));
        assertTrue(row, row.contains("优+") && row.contains(text));
    }

    /** Row actions: audio plays after preparing, video opens the player, the song opens practice. */
    @Test
    public void rowActionsPlayAudioVideoAndOpenTheSong() {
        HomeworkActivity board = openBoard();
        UncheckFragment uncheckPage = page(board, UncheckFragment.class);
        RecyclerView uncheck = rows(uncheckPage, 4);
        HomeworkBean first = uncheckPage.getAdapter().getItem(0);
        // ShadowMediaPlayer plays only sources whose media info is registered. The URL is built
        // from the row's file path as the player builds it. 5000 is the duration and 200 the
        // preparation delay, both in ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ServiceInfo.getFileUrl(first.filePath)),
                new ShadowMediaPlayer.MediaInfo(5000, 200));

        uncheck.getChildAt(0).findViewById(R.id.img_play).performClick();
        // The tap flips isPlay at once and shows a loading dialog while the player prepares.
        assertTrue(first.isPlay.get());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        // 300 ms passes the 200 ms preparation delay, so the loading dialog is closed once
        // preparation ends.
        advance(300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second tap pauses it.
        uncheck.getChildAt(0).findViewById(R.id.img_play).performClick();
        assertFalse(first.isPlay.get());

        uncheck.getChildAt(0).findViewById(R.id.img_play_video).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof WorkPlayDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Tapping the song name starts practice. The song id goes as a long extra and the homework
        // id as an int extra.
        click(uncheck.getChildAt(0), first.songName);
        Intent practice = shadowOf(board).getNextStartedActivity();
        assertEquals(first.songId.longValue(), practice.getLongExtra("songId", 0));
        assertEquals(first.id, practice.getIntExtra("homeworkId", 0));
    }

    /** A row's history opens that student's homework in all three states, and grading there works too. */
    @Test
    public void historyShowsOneStudentAndGradesThere() {
        HomeworkActivity board = openBoard();
        RecyclerView uncheck = rows(page(board, UncheckFragment.class), 4);
        click(uncheck.getChildAt(0), board.getString(R.string.homework_history));
        HistoryWorkActivity history = next(HistoryWorkActivity.class);
        RecyclerView list = history.findViewById(R.id.homework_list);
        // 赵子涵 (student 3): 8 (not graded), 9 (not uploaded) and 4 (not graded); the list adds its load row.
        waitUntil("history rows", () -> list.getAdapter().getItemCount() == 4);
        // The list is laid out so getChildAt returns rows before their bindings are read.
        layout(list);
        // Each row's binding class shows its state: ungraded, not uploaded, ungraded.
        assertTrue(binding(list, 0) instanceof com.landerix.teacher.databinding.ItemHistoryUncheckHomeworkBinding);
        assertTrue(binding(list, 1) instanceof com.landerix.teacher.databinding.ItemUnsubmitHomeworkHistoryBinding);
        assertTrue(binding(list, 2) instanceof com.landerix.teacher.databinding.ItemHistoryUncheckHomeworkBinding);
        assertTrue(textOf(history.getWindow().getDecorView()).contains("赵子涵"));

        click(list.getChildAt(0), history.getString(R.string.comment));
        HomeworkCommentDialog dialog = (HomeworkCommentDialog) ShadowDialog.getLatestDialog();
        advance(20);
        // Grade button 6, shown after the reload as 中.
        dialog.findViewById(R.id.comment_grade_6).performClick();
        click(dialog.findViewById(android.R.id.content), history.getString(R.string.ensure));
        waitUntil("the grade to be sent", () -> "作业点评成功".equals(lastToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckedShareDialog);
        // The list is loaded again: homework 8 is graded 中 now.
        waitUntil("the reload", () -> list.getAdapter().getItemCount() == 4 && layout(list).getChildCount() == 4
                && binding(list, 0) instanceof com.landerix.teacher.databinding.ItemCheckedHomeworkHistoryBinding);
        assertTrue(textOf(list.getChildAt(0)).contains("中"));
    }

    /** The board's assign button is open to a teacher whose account has homework; the server sends the licence. */
    @Test
    public void assigningNeedsTheHomeworkLicence() {
        HomeworkActivity board = openBoard();
        board.findViewById(R.id.homework_navi).performClick();
        assertEquals("com.valmeren.teacher.course.AssignHomeworkActivityV2Free",
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());

        // Setting yesOpenHomework to 0 in the preferences turns the same click into a refusal
        // toast, and no screen is started.
        com.valmeren.student.lib.utils.EasySharePreference.getPrefInstance(board).edit().putInt("yesOpenHomework", 0).apply();
        board.findViewById(R.id.homework_navi).performClick();
        assertEquals("您还没有开通使用权限，请联系客服4000000000", lastToast());
        assertEquals(null, shadowOf(board).getNextStartedActivity());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Object binding(RecyclerView list, int row) {
        // The holder's mBinding is read because its class tells which row layout was bound.
        return ((com.valmeren.teacher.base.BindingViewHolder) list.getChildViewHolder(list.getChildAt(row))).mBinding;
    }

    private HomeworkActivity openBoard() {
        MainActivity main = login();
        main.findViewById(R.id.mHome_homework).performClick();
        return next(HomeworkActivity.class);
    }

    private static <T extends HomeworkListFragment> T page(Activity board, Class<T> type) {
        // The status pages are child fragments of the fragment in main_container. The first
        // instance of the requested type is returned; if none is found the test fails, naming the
        // type.
        Fragment homework = board.getFragmentManager().findFragmentById(R.id.main_container);
        for (Fragment f : homework.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits for the page's list to hold the rows and lays them out. */
    private static RecyclerView rows(HomeworkListFragment page, int count) {
        RecyclerView list = page.getView().findViewById(R.id.homework_list);
        // Waits on the adapter's count rather than the RecyclerView's children, then lays the list
        // out so its children exist.
        waitUntil(count + " rows", () -> page.getAdapter().getItemCount() == count);
        layout(list);
        return list;
    }
}
