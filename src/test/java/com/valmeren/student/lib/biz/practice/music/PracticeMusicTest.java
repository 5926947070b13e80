/*
 * Tests PracticeMusicActivity, the textbook picker, started with different extras: a course-type
 * name and group, a banner-mode courseTypeId, or type 1 from the category chooser. picker launches
 * the screen and waits until its book list has rows, so every test starts with loaded books.
 * Leaving the picker is checked either with next for the screen it starts or through the shadow's
 * result code and intent when it returns to its caller.
 */
package com.valmeren.student.lib.biz.practice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.biz.practice.PracticeChoseTypeActivity;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.pay.PayActivity;
import com.valmeren.student.lib.LibTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The textbook picker: its course-type column, the opened-course gate and the chooser that leads to it. */
public class PracticeMusicTest extends LibTestCase {

    private static PracticeMusicActivity picker(Intent intent) {
        PracticeMusicActivity music = launch(PracticeMusicActivity.class, intent);
        RecyclerView books = music.findViewById(R.id.recyclerViewTextBook);
        waitUntil("books", () -> books.getAdapter().getItemCount() > 0);
        return music;
    }

    @Test
    public void aBookOfACourseTheCampusHasNotOpenedOnlyShowsTheHint() {
        login();
        // the common group 入门练习合集 from the piano page
        PracticeMusicActivity music = picker(new Intent(RuntimeEnvironment.getApplication(), PracticeMusicActivity.class)
                .putExtra("isStudent", false).putExtra("subject_name", "钢琴").putExtra("textBook_name", "入门练习合集")
                .putExtra("subject_position", 0).putExtra("group_id", "4"));
        RecyclerView books = music.findViewById(R.id.recyclerViewTextBook);
        assertEquals(2, books.getAdapter().getItemCount());
        // Row 1 belongs to a course the campus has not opened: only the opentip toast shows and
        // nothing starts, while row 0 opens textbook 5.
        row(books, 1).performClick();
        assertEquals(music.getString(R.string.opentip), lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        row(books, 0).performClick();
        PracticeSearchResultMoreSongActivity songs = next(PracticeSearchResultMoreSongActivity.class);
        assertEquals(5, songs.getIntent().getIntExtra("tbid", 0));
    }

    @Test
    public void aTypeTappedInBannerModeOpensItsBookPageElseReturnsToTheBookPage() {
        login();
        // With isBannerOpen true a course-type tap starts PracticeBookActivity with selectCourseId
        // and finishes the picker.
        PracticeMusicActivity banner = picker(new Intent(RuntimeEnvironment.getApplication(), PracticeMusicActivity.class)
                .putExtra("isStudent", false).putExtra("courseTypeId", 2).putExtra("group_id", "3")
                .putExtra("textBook_name", "铃木小提琴系列").putExtra("isBannerOpen", true));
        assertEquals("小提琴", ((TextView) banner.findViewById(R.id.tvTextBookCount)).getText().toString());
        // The picker opened on courseTypeId 2 (小提琴); row 0 of the type column is course id 1.
        row(banner.findViewById(R.id.recyclerViewCourseType), 0).performClick();
        PracticeBookActivity book = next(PracticeBookActivity.class);
        assertEquals(1, book.getIntent().getIntExtra("selectCourseId", 0));
        assertTrue(banner.isFinishing());

        // from the book page the picker returns the tapped type, and the page shows its groups
        RecyclerView groups = book.findViewById(R.id.recyclerViewTextBook);
        waitUntil("piano groups", () -> groups.getAdapter().getItemCount() == 3);
        row(groups, 0).performClick();
        // The started intent is launched by hand, and the picker's result is delivered back
        // through receiveResult under the same intent so the book page matches it to its request.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PracticeMusicActivity music = picker(started);
        row(music.findViewById(R.id.recyclerViewCourseType), 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        shadowOf(book).receiveResult(started, Activity.RESULT_OK, shadowOf(music).getResultIntent());
        // After the result the book page switches to 小提琴 and shows its two groups instead of the
        // piano's three.
        waitUntil("violin groups", () -> "小提琴".equals(((TextView) book.findViewById(R.id.tvTextBookCount)).getText().toString())
                && groups.getAdapter().getItemCount() == 2);
        assertTrue(textOf(groups).contains("铃木小提琴系列"));
    }

    @Test
    public void theCategoryChooserOpensThePickerAndTheMembershipCentre() {
        login();
        // nothing in the app starts it; as its navigationTo would, with the teacher's flag
        PracticeChoseTypeActivity chooser = launch(PracticeChoseTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeChoseTypeActivity.class).putExtra("isStudent", false));
        assertEquals("选择教材类别", ((TextView) chooser.findViewById(R.id.libToolBarTitle)).getText().toString());
        chooser.findViewById(R.id.btnMusic).performClick();
        PracticeMusicActivity music = next(PracticeMusicActivity.class);
        assertEquals(1, music.getIntent().getIntExtra("type", 0));
        RecyclerView books = music.findViewById(R.id.recyclerViewTextBook);
        waitUntil("every book", () -> books.getAdapter().getItemCount() == 6);
        // The chooser's toolbar more button opens PayActivity.
        chooser.findViewById(R.id.libToolBarMore).performClick();
        next(PayActivity.class);
    }
}
