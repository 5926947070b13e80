/*
 * Checks the student branch of the practice screens. Tapping a song leads to a dialog that decides
 * whether practice or payment follows. Result screens are started directly with isStudent true.
 * studentResults waits for the song rows, which arrive from a network reply. dialogShown waits
 * until the newest dialog is a showing AlertDialog, because the dialog appears only after that
 * reply.
 */
package com.valmeren.student.lib.biz.practice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.biz.practice.PracticeMainActivity;
import com.valmeren.student.lib.biz.practice.search.fragment.SongFragment;
import com.valmeren.student.lib.pay.PayActivity;
import com.valmeren.student.lib.LibTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The student variants of the practice screens: the open-course prompt and the membership check before practice. */
public class PracticeStudentPathTest extends LibTestCase {

    private static PracticeSearchResultActivity studentResults(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeSearchResultActivity.class)
                .putExtra("sp", 0).putExtra("tn", "全部").putExtra("kw", keyword)
                .putExtra("isStudent", true).putExtra("isPlay", true);
        PracticeSearchResultActivity result = launch(PracticeSearchResultActivity.class, intent);
        LinearLayout songs = result.findViewById(R.id.llSingleSongItems);
        waitUntil("songs", () -> songs.getChildCount() > 0);
        return result;
    }

    private static AlertDialog dialogShown(String what) {
        waitUntil(what, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Reads android.R.id.message, the view AlertDialog puts its message text in.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aSongOfACourseNotOpenedOffersToOpenItThroughPay() {
        login();
        // The course type goes in as the string "4" and reaches the pay screen as the int 4, as
        // the assertion below reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeSearchResultMoreSongActivity.class)
                .putExtra("tbid", 6).putExtra("tbName", "民谣吉他入门").putExtra("isStudent", true).putExtra("courseTypeId", "4");
        PracticeSearchResultMoreSongActivity screen = launch(PracticeSearchResultMoreSongActivity.class, intent);
        // The song list belongs to SongFragment, found by its class-name tag, not to the
        // activity's own layout.
        RecyclerView songs = screen.getSupportFragmentManager().findFragmentByTag(SongFragment.class.getName())
                .getView().findViewById(R.id.recyclerView);
        waitUntil("songs", () -> songs.getAdapter().getItemCount() == 2);
        row(songs, 0).performClick();
        AlertDialog open = dialogShown("open-course prompt");
        assertEquals("您还没有开通该课程，开通后即可练习", message(open));
        // The positive button opens payment for the course of the tapped song.
        open.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(4, next(PayActivity.class).getIntent().getIntExtra("courseId", 0));
    }

    @Test
    public void membershipCheckRemindsBeforePracticeAndKeepsAnEndedOneClosed() {
        login();
        // first opening: a week's trial, so a reminder, and practice opens when it closes
        PracticeSearchResultActivity result = studentResults("小星星");
        ((LinearLayout) result.findViewById(R.id.llSingleSongItems)).getChildAt(0).performClick();
        AlertDialog reminder = dialogShown("reminder");
        assertTrue(message(reminder), message(reminder).startsWith("您的会员还有7天到期"));
        // While the reminder shows, no screen has started yet: practice waits for the dialog to be
        // confirmed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1L, next(PracticeMainActivity.class).getIntent().getLongExtra("songId", 0));

        // a violin course opened ten days ago has ended: no practice, only renewal
        stubAdd("openCourses", "{\"courseTypeId\":2,\"day\":-10}");
        PracticeSearchResultActivity violin = studentResults("快乐的农夫");
        ((LinearLayout) violin.findViewById(R.id.llSingleSongItems)).getChildAt(0).performClick();
        AlertDialog ended = dialogShown("expired");
        assertEquals("您的会员已到期，续费后才能继续练习", message(ended));
        ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance(0) runs the work the button posted, so that the pay screen can be seen as
        // started.
        advance(0);
        assertEquals(2, next(PayActivity.class).getIntent().getIntExtra("courseId", 0));
        // Nothing starts after the pay screen, so the practice screen stays closed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
