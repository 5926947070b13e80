/*
 * Walks from the teacher's home tab through the textbook screens: PracticeBookActivity shows the
 * first course type's book groups, PracticeMusicActivity lists the books of a tapped group, and
 * PracticeSearchResultMoreSongActivity opens on that book's videos. Each step waits on the next
 * list's adapter count because each screen fills its list after it starts.
 */
package com.valmeren.student.lib.biz.practice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherVideoFragment;
import com.valmeren.teacher.main.MainActivity;
import org.junit.Test;

/** The home tab's master-class tile leads through the textbook pages (types, book groups, books) to a book's videos. */
public class PracticeFromHomeTest extends LibTestCase {

    @Test
    public void theMasterClassTileOpensABooksVideosFirst() {
        MainActivity main = login();
        View tile = main.findViewById(R.id.mLayoutWxbz);
        // The tile is looked up as soon as login returns but is only tapped once the home tab
        // shows it.
        waitUntil("home tab", () -> tile != null && tile.isShown());
        tile.performClick();
        PracticeBookActivity book = next(PracticeBookActivity.class);
        RecyclerView groups = book.findViewById(R.id.recyclerViewTextBook);
        waitUntil("groups", () -> groups.getAdapter().getItemCount() > 0);
        // the teacher's course types, the first one's book groups (the common one too)
        assertEquals("钢琴", ((TextView) book.findViewById(R.id.tvTextBookCount)).getText().toString());
        String shown = textOf(book.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("小提琴") && shown.contains("约翰·汤普森系列") && shown.contains("入门练习合集"));
        row(groups, 0).performClick();
        PracticeMusicActivity music = next(PracticeMusicActivity.class);
        RecyclerView books = music.findViewById(R.id.recyclerViewTextBook);
        // The first group holds two books, 约翰·汤普森简易钢琴教程1 and 拜厄钢琴基本教程.
        waitUntil("books of the group", () -> books.getAdapter().getItemCount() == 2);
        String listed = textOf(books);
        assertTrue(listed, listed.contains("约翰·汤普森简易钢琴教程1") && listed.contains("拜厄钢琴基本教程"));
        row(books, 0).performClick();
        PracticeSearchResultMoreSongActivity songs = next(PracticeSearchResultMoreSongActivity.class);
        advance(0);
        // Looked up under VideoFragment's class name yet cast to TeacherVideoFragment, so the
        // teacher's subclass sits under the parent's tag.
        TeacherVideoFragment videos = (TeacherVideoFragment) songs.getSupportFragmentManager()
                .findFragmentByTag("com.valmeren.student.lib.biz.practice.search.fragment.VideoFragment");
        assertTrue(videos.isVisible());
        RecyclerView list = videos.getView().findViewById(R.id.mRecyclerView);
        waitUntil("videos", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(textOf(row(list, 0)).contains("小星星示范"));
        // The first book of the first group is textbook id 1, passed as tbid.
        assertEquals(1, songs.getIntent().getIntExtra("tbid", 0));
    }
}
