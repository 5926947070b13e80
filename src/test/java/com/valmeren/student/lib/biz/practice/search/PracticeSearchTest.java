/*
 * Drives the teacher's song search end to end. Each test signs in, then either reaches the search
 * screen through the textbook page or starts the result screen directly with its extras. It then
 * checks what the served data puts on screen. The search history is kept in shared preferences
 * under "searchItems" as a comma-joined list with the newest keyword first, and the tests read it
 * back after each search. A screen the app starts exists only once next() has launched it, so
 * every assertion on that screen follows that call.
 */
package com.valmeren.student.lib.biz.practice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.biz.practice.PracticeMainActivity;
import com.valmeren.student.lib.biz.practice.music.PracticeBookActivity;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.LibTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The song search: type filter, keyword, history of the last five searches, recent practice, and its results. */
public class PracticeSearchTest extends LibTestCase {


    /**
     * Reads the stored history as it is. The value is null until a search or a test has written
     * it.
     */
    private static String history() {
        return EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("searchItems", null);
    }

    /** From the textbook page's search button, as the teacher reaches it. */
    private static PracticeSearchActivity openSearch() {
        // Opens the book page as a teacher, with isStudent false. The search button is tapped only
        // once the groups list has rows, because the page fills that list from a network reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeBookActivity.class)
                .putExtra("isStudent", false).putExtra("selectCourseId", -1);
        PracticeBookActivity book = launch(PracticeBookActivity.class, intent);
        RecyclerView groups = book.findViewById(R.id.recyclerViewTextBook);
        waitUntil("book groups", () -> groups.getAdapter().getItemCount() > 0);
        book.findViewById(R.id.libBtnSearch).performClick();
        return next(PracticeSearchActivity.class);
    }

    @Test
    public void filteredKeywordSearchShowsSongsBooksAndVideosOfTheTypeAndOpensASong() {
        login();
        PracticeSearchActivity search = openSearch();
        View recent = search.findViewById(R.id.predicateRecentPractice);
        // Recent practice loads asynchronously, so the test waits for one title and then asserts
        // the other two at once.
        waitUntil("recent practice", () -> textOf(recent).contains("小星星"));
        assertTrue(textOf(recent), textOf(recent).contains("小奏鸣曲") && textOf(recent).contains("雨的印记"));

        // Tapping the toolbar opens the type dialog. advance(0) runs the posted fragment
        // transaction so the dialog can be looked up.
        search.findViewById(R.id.fragmentToolBar).performClick();
        advance(0);
        PracticeSearchActivity.MusicTypeDialog dialog = (PracticeSearchActivity.MusicTypeDialog)
                search.getSupportFragmentManager().findFragmentByTag("");
        // Row 1 of the dialog is the type that the label check below expects to read 钢琴.
        row(dialog.recyclerView, 1).findViewById(R.id.btnItem).performClick();
        assertEquals("钢琴", ((TextView) search.findViewById(R.id.ivSearchType)).getText().toString());

        ((TextView) search.findViewById(R.id.etSearch)).setText("小星");
        search.findViewById(R.id.imgBtnSearch).performClick();
        PracticeSearchResultActivity result = next(PracticeSearchResultActivity.class);
        // The keyword is already saved by the time the result screen is reached. With no earlier
        // history, the stored list holds the keyword alone.
        assertEquals("小星", history());

        LinearLayout songs = result.findViewById(R.id.llSingleSongItems);
        RecyclerView videos = result.findViewById(R.id.mVideoRv);
        waitUntil("songs and videos", () -> songs.getChildCount() > 0 && videos.getAdapter().getItemCount() > 0);
        // only the piano song and video: the violin's 闪烁的小星 is filtered out
        assertEquals(1, songs.getChildCount());
        assertTrue(textOf(songs), textOf(songs).startsWith("小星星\n") && textOf(songs).contains("P3"));
        // The count label matches the single song left after the type filter.
        assertEquals("(共1条)", ((TextView) result.findViewById(R.id.tvSingleSongCountTv)).getText().toString());
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(textOf(row(videos, 0)).contains("小星星示范"));

        songs.getChildAt(0).performClick();
        PracticeMainActivity practice = next(PracticeMainActivity.class);
        // The tapped row passes its song id to the practice screen; the test expects id 1 for 小星星.
        assertEquals(1L, practice.getIntent().getLongExtra("songId", 0));
    }

    @Test
    public void historyKeepsTheFiveNewestKeywordsOnceEach() {
        login();
        // Writes five keywords straight into preferences before the search screen reads them.
        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putString("searchItems", "a,b,c,d,e").apply();
        PracticeSearchActivity search = openSearch();
        View chips = search.findViewById(R.id.predicateSearchHistory);
        // textOf ends each chip's text with a newline, hence the trailing one after e.
        waitUntil("history chips", () -> textOf(chips).equals("a\nb\nc\nd\ne\n"));

        ((TextView) search.findViewById(R.id.etSearch)).setText("欢乐");
        search.findViewById(R.id.imgBtnSearch).performClick();
        next(PracticeSearchResultActivity.class);
        // A new keyword goes to the front and the oldest, e, drops off so that five remain.
        assertEquals("欢乐,a,b,c,d", history());

        ((TextView) search.findViewById(R.id.etSearch)).setText("c");
        search.findViewById(R.id.imgBtnSearch).performClick();
        next(PracticeSearchResultActivity.class);
        // Searching c, which is already stored, leaves the list exactly as it was: no duplicate
        // entry and no move to the front.
        assertEquals("欢乐,a,b,c,d", history());

        // a chip searches its keyword again
        ((android.view.ViewGroup) chips).getChildAt(0).findViewById(R.id.tvHistoryName).performClick();
        // Chip 0 holds the newest keyword, so its tap searches 欢乐 again through the "kw" extra.
        PracticeSearchResultActivity again = next(PracticeSearchResultActivity.class);
        assertEquals("欢乐", again.getIntent().getStringExtra("kw"));
    }

    @Test
    public void resultsOfACourseNotOpenedOnlyHintAndMoreOpensTheFullLists() {
        login();
        // Starts the result screen directly as a teacher searching 吉他, with the extras the test
        // gives in place of the search screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeSearchResultActivity.class)
                .putExtra("sp", 0).putExtra("tn", "全部").putExtra("kw", "吉他")
                .putExtra("isStudent", false).putExtra("isPlay", true);
        PracticeSearchResultActivity result = launch(PracticeSearchResultActivity.class, intent);
        RecyclerView books = result.findViewById(R.id.recyclerViewCourse);
        waitUntil("books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
        // Tapping a book of a course that isn't open only toasts the open tip. The null next
        // activity confirms that no screen started.
        row(books, 0).performClick();
        assertEquals(result.getString(R.string.opentip), lastToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Each "more" link opens its full list. Only the course list's contents are checked; for
        // songs and videos the test only checks that the screen starts.
        result.findViewById(R.id.tvMoreCourseCount).performClick();
        PracticeSearchResultMoreCourseActivity more = next(PracticeSearchResultMoreCourseActivity.class);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitUntil("more books", () -> all.getAdapter().getItemCount() == 1);
        assertTrue(textOf(row(all, 0)).contains("民谣吉他入门"));
        // The result screen stays live under the screen opened above, so its other links can still
        // be tapped directly.
        result.findViewById(R.id.tvMoreSongCount).performClick();
        next(PracticeSearchResultMoreSongActivity.class);
        result.findViewById(R.id.mTvMoreVideoCount).performClick();
        next(PracticeSearchResultMoreVideoActivity.class);
    }
}
