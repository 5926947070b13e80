/*
 * Tests the favourites screen, a ViewPager with songs in a ListView on page 0 and textbooks in a
 * RecyclerView on page 1. The row counters leave out each list's footer, and stored reads the
 * server's favourites table to check what a delete removed. The tests open a song and a book and
 * check their intent extras, delete one ticked song, and select all books on the textbook tab,
 * which must leave the songs alone.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import com.google.gson.JsonElement;
import com.landerix.teacher.R;
import com.valmeren.student.lib.biz.practice.PracticeMainActivity;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.user.favorite.FavouriteActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The favourite songs and textbooks, their screens, and deleting the selected ones. */
public class FavouriteTest extends MineTestCase {

    private static FavouriteActivity favourites() {
        mine().onClickCollect();
        return next(FavouriteActivity.class);
    }

    /**
     * getChildAt returns the pager's child at that index, so both pages must already be attached
     * for index 1 to work.
     */
    private static View page(FavouriteActivity screen, int index) {
        return ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(index);
    }

    /**
     * ListView.getCount includes footer views, so they are subtracted: 3 songs plus 1 footer gives
     * 3.
     */
    private static int rows(ListView songs) {
        return songs.getCount() - songs.getFooterViewsCount();
    }

    /** Books in the grid, without its load-more row. */
    private static int rows(RecyclerView books) {
        // max keeps an empty adapter at 0 instead of -1.
        return Math.max(0, books.getAdapter().getItemCount() - 1);
    }

    /** The favourite ids of this kind that the stand-in keeps for the signed-in teacher. */
    private static List<Integer> stored(String kind) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Every row of the table is returned; ids are kept only for rows whose kind matches and
        // whose teacherId is 1, in the order the rows come.
        for (JsonElement e : post("stub/rows?table=favourites", "").getAsJsonArray("rows")) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString()) && e.getAsJsonObject().get("teacherId").getAsInt() == 1) {
                ids.add(e.getAsJsonObject().get("id").getAsInt());
            }
        }
        return ids;
    }

    @Test
    public void songsAndBooksListAndOpenTheirScreens() {
        FavouriteActivity screen = favourites();
        ListView songs = page(screen, 0).findViewById(R.id.listview);
        RecyclerView books = page(screen, 1).findViewById(R.id.recyclerView);
        waitUntil("the favourites", () -> rows(songs) == 3 && rows(books) == 2);
        Views.layout(songs);
        assertEquals("小奏鸣曲\n", textOf(songs.getChildAt(0)));
        click(songs.getChildAt(2));
        // The third song row opens the practice screen with a songId extra of 1.
        assertEquals(1L, next(PracticeMainActivity.class).getIntent().getLongExtra("songId", 0));

        Views.layout(books);
        assertTrue(textOf(books.getChildAt(0)).contains("车尔尼599"));
        click(books.getChildAt(0));
        PracticeSearchResultMoreSongActivity book = next(PracticeSearchResultMoreSongActivity.class);
        // The first book carries 3 as tbid and 5 as collectId.
        assertEquals(3, book.getIntent().getIntExtra("tbid", 0));
        assertEquals(5, book.getIntent().getIntExtra("collectId", 0));
    }

    @Test
    public void deleteAfterConfirmRemovesOnlyTheSelectedSong() throws Exception {
        FavouriteActivity screen = favourites();
        ListView songs = page(screen, 0).findViewById(R.id.listview);
        waitUntil("the songs", () -> rows(songs) == 3);
        click(screen.findViewById(R.id.title_delete));
        Views.layout(songs);
        // The title delete click makes each row's check box visible; child 1 is the second song.
        CheckBox second = songs.getChildAt(1).findViewById(R.id.cbx_select);
        assertEquals(View.VISIBLE, second.getVisibility());
        // a check box ticks itself; it has no click listener of its own
        second.performClick();
        Views.click(screen.findViewById(R.id.layout_edit), "删除");
        confirm();
        waitUntil("the delete", () -> rows(songs) == 2);
        // Of the three songs stored, only id 2, the ticked row, is gone.
        assertEquals("[1, 3]", stored("song").toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_edit).getVisibility());
        Views.layout(songs);
        // The footer text follows the two remaining rows.
        assertTrue(textOf(songs).startsWith("小奏鸣曲\n小星星\n没有更多了"));
    }

    @Test
    public void selectAllDeletesEveryBookOfTheShownTabOnly() throws Exception {
        FavouriteActivity screen = favourites();
        RecyclerView books = page(screen, 1).findViewById(R.id.recyclerView);
        waitUntil("the books", () -> rows(books) == 2);
        Views.click(screen.findViewById(R.id.indicator), "教材");
        // The clock is moved on so the page change from the indicator click has taken effect
        // before getCurrentItem is read.
        advance(1000);
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        click(screen.findViewById(R.id.title_delete));
        screen.findViewById(R.id.cbx_select_all).performClick();
        Views.layout(books);
        // The second book being checked shows that select all ticked rows beyond the first.
        assertTrue(((CheckBox) books.getChildAt(1).findViewById(R.id.cbx_select)).isChecked());
        Views.click(screen.findViewById(R.id.layout_edit), "删除");
        confirm();
        waitUntil("the delete", () -> rows(books) == 0);
        assertTrue(stored("book").isEmpty());
        // Deleting on the textbook tab leaves all three stored songs in place.
        assertEquals(3, stored("song").size());
    }
}
