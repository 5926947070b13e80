/*
 * Opens PracticeSearchResultMoreVideoActivity on a keyword and reads the list from its first
 * fragment, once as the teacher and once with isStudent true. likes reads a video's like count
 * straight from MasterFile_findPage with the same keyword, and the teacher test compares likes(1)
 * with row 1, relying on both listing the videos in the same order.
 */
package com.valmeren.student.lib.biz.practice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.teacher.common.ShareActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The videos a keyword finds, for the teacher and in the student variant. */
public class PracticeMoreVideoTest extends LibTestCase {

    /** As the search results' "more videos" starts it, over every type ("0"). */
    private static RecyclerView videosFor(String keyword, boolean isStudent) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeSearchResultMoreVideoActivity.class)
                .putExtra("keyWord", keyword).putExtra("courseId", "0").putExtra("isStudent", isStudent);
        PracticeSearchResultMoreVideoActivity screen = launch(PracticeSearchResultMoreVideoActivity.class, intent);
        advance(0);
        // The list is taken from the first registered fragment rather than by tag, so no tag is
        // needed for either variant.
        Fragment list = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView videos = list.getView().findViewById(R.id.mRecyclerView);
        waitUntil("videos", () -> videos.getAdapter().getItemCount() > 0);
        return videos;
    }

    private static int likes(int index) {
        return api("practice/MasterFile_findPage", "page.currentRows=0&page.pageSize=10&keyWord=示范")
                .getAsJsonObject("pagination").getAsJsonArray("resultList").get(index).getAsJsonObject().get("likeNum").getAsInt();
    }

    @Test
    public void theTeacherFindsVideosOfEveryTypeLikesAndSharesOne() {
        login();
        RecyclerView videos = videosFor("示范", false);
        assertEquals(3, videos.getAdapter().getItemCount());
        assertTrue(textOf(row(videos, 2)).contains("闪烁的小星示范"));
        // the teacher already likes 欢乐颂示范: taking the like back, then liking again
        row(videos, 1).findViewById(R.id.mMaster_like_img).performClick();
        assertEquals("12", ((TextView) row(videos, 1).findViewById(R.id.mMaster_like_num_tv)).getText().toString());
        waitUntil("unliked", () -> likes(1) == 12);
        row(videos, 1).findViewById(R.id.mMaster_like_img).performClick();
        waitUntil("liked", () -> likes(1) == 13);
        row(videos, 1).findViewById(R.id.mMaster_share_img).performClick();
        ShareActivity share = next(ShareActivity.class);
        // Sharing the video passes its title as songName together with shareType 1.
        assertEquals("欢乐颂示范", share.getIntent().getStringExtra("songName"));
        assertEquals(1, share.getIntent().getIntExtra("shareType", 0));
    }

    @Test
    public void theStudentVariantListsTheSameVideos() {
        login();
        // With isStudent true the keyword 茉莉花 finds a single video, 茉莉花演唱.
        RecyclerView videos = videosFor("茉莉花", true);
        assertEquals(1, videos.getAdapter().getItemCount());
        assertTrue(textOf(row(videos, 0)).contains("茉莉花演唱"));
    }
}
