package com.valmeren.student.lib.biz.practice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.biz.practice.search.PracticeSearchResultMoreSongActivity;
import com.valmeren.student.lib.LibTestCase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The teacher's textbook pages: course types and book groups, then the books of a group. */
public class PracticeBookTest extends LibTestCase {


    @Test
    public void typesAndGroupsLeadToTheBooksOfAGroupAndItsSongs() {
        login();
        // HomeFragment's practice tile: ActivityUtils.openPracticeBookActivity(context, false, -1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeBookActivity.class)
                .putExtra("isStudent", false).putExtra("selectCourseId", -1);
        PracticeBookActivity book = launch(PracticeBookActivity.class, intent);
        RecyclerView groups = book.findViewById(R.id.recyclerViewTextBook);
        waitUntil("book groups", () -> groups.getAdapter().getItemCount() > 0);
        assertEquals("钢琴", ((TextView) book.findViewById(R.id.tvTextBookCount)).getText().toString());
        String shown = textOf(book.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("约翰·汤普森系列") && shown.contains("入门练习合集") && shown.contains("小提琴"));

        row(groups, 0).performClick();
        PracticeMusicActivity music = next(PracticeMusicActivity.class);
        RecyclerView books = music.findViewById(R.id.recyclerViewTextBook);
        waitUntil("books", () -> books.getAdapter().getItemCount() == 2);
        String listed = textOf(music.findViewById(android.R.id.content));
        assertTrue(listed, listed.contains("约翰·汤普森简易钢琴教程1") && listed.contains("拜厄钢琴基本教程"));

        row(books, 0).performClick();
        next(PracticeSearchResultMoreSongActivity.class);
    }
}
