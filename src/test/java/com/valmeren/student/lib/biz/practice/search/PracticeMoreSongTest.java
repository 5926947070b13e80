/*
 * Exercises PracticeSearchResultMoreSongActivity opened directly with a textbook id and name:
 * searching songs by page number or by title, opening a song, toggling the textbook favourite,
 * then liking and sharing on the video tab. The song and video lists live in fragments found by
 * class-name tags, and server-side counts are read back through the API so both screen and backend
 * are asserted. The favourite is toggled twice so the favourite list ends as it started; the
 * video's like and share counts keep their increases.
 */
package com.valmeren.student.lib.biz.practice.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.landerix.teacher.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valmeren.student.lib.biz.practice.PracticeMainActivity;
import com.valmeren.student.lib.biz.practice.search.fragment.SongFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.VideoFragment;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.teacher.common.ShareActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The songs and videos of a textbook, as the teacher opens it from the textbook picker. */
public class PracticeMoreSongTest extends LibTestCase {

    private static PracticeSearchResultMoreSongActivity openBook(int textbookId, String name, int collectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeSearchResultMoreSongActivity.class)
                .putExtra("tbid", textbookId).putExtra("tbName", name).putExtra("isStudent", false)
                .putExtra("collectId", collectId).putExtra("courseTypeId", "1");
        return launch(PracticeSearchResultMoreSongActivity.class, intent);
    }

    private static RecyclerView songList(PracticeSearchResultMoreSongActivity screen) {
        // The song list is read from SongFragment's view, found by its class name, so the fragment
        // must already be attached when this runs.
        return screen.getSupportFragmentManager().findFragmentByTag(SongFragment.class.getName())
                .getView().findViewById(R.id.recyclerView);
    }

    private static String favouriteBooks() {
        return api("course/Textbook_findByFavourite", "page.currentRows=0&page.pageSize=50").toString();
    }

    @Test
    public void songsOfATextbookSearchByPageOrTitleOpenASongAndToggleTheFavourite() {
        login();
        PracticeSearchResultMoreSongActivity screen = openBook(2, "拜厄钢琴基本教程", 0);
        assertEquals("拜厄钢琴基本教程", ((TextView) screen.findViewById(R.id.lib_toolBar_title)).getText().toString());
        RecyclerView songs = songList(screen);
        waitUntil("songs", () -> songs.getAdapter().getItemCount() == 2);
        assertTrue(textOf(row(songs, 1)).contains("练习曲第2首"));

        TextView keyword = screen.findViewById(R.id.etSearch);
        // The default search type matches page numbers: "4" leaves only 练习曲第2首, the second of the
        // book's two songs.
        keyword.setText("4");
        screen.findViewById(R.id.mSearchBtn).performClick();
        waitUntil("page 4", () -> songs.getAdapter().getItemCount() == 1 && textOf(row(songs, 0)).contains("练习曲第2首"));

        // ivSearchType opens the search-type choice and mSearch_quming_tv switches to title
        // search, after which "第1" matches only 练习曲第1首.
        screen.findViewById(R.id.ivSearchType).performClick();
        screen.findViewById(R.id.mSearch_quming_tv).performClick();
        keyword.setText("第1");
        screen.findViewById(R.id.mSearchBtn).performClick();
        waitUntil("title 第1", () -> songs.getAdapter().getItemCount() == 1 && textOf(row(songs, 0)).contains("练习曲第1首"));
        row(songs, 0).performClick();
        // That song is id 4, sent as a long extra, so getLongExtra must be used to read it.
        assertEquals(4L, next(PracticeMainActivity.class).getIntent().getLongExtra("songId", 0));

        // On this screen lib_toolBar_delete toggles the textbook favourite; book 2 starts
        // unfavourited, so the first click adds it and the second removes it.
        screen.findViewById(R.id.lib_toolBar_delete).performClick();
        waitUntil("favourite added", () -> "收藏成功".equals(lastToast()));
        assertTrue(favouriteBooks().contains("拜厄钢琴基本教程"));
        screen.findViewById(R.id.lib_toolBar_delete).performClick();
        waitUntil("favourite removed", () -> "取消收藏".equals(lastToast()));
        assertFalse(favouriteBooks().contains("拜厄钢琴基本教程"));
    }

    @Test
    public void videoTabLikesAndSharesAVideoThroughTheShareScreen() {
        login();
        PracticeSearchResultMoreSongActivity screen = openBook(1, "约翰·汤普森简易钢琴教程1", 4);
        screen.findViewById(R.id.video_tv).performClick();
        advance(0);
        RecyclerView videos = screen.getSupportFragmentManager().findFragmentByTag(VideoFragment.class.getName())
                .getView().findViewById(R.id.mRecyclerView);
        waitUntil("videos", () -> videos.getAdapter().getItemCount() == 2);
        assertTrue(textOf(row(videos, 0)).contains("小星星示范"));

        row(videos, 0).findViewById(R.id.mMaster_like_img).performClick();
        // The row shows 11 straight after the click, while the server count is polled until it
        // also reads 11.
        assertEquals("11", ((TextView) row(videos, 0).findViewById(R.id.mMaster_like_num_tv)).getText().toString());
        JsonObject first = api("practice/MasterFile_findPage", "page.currentRows=0&page.pageSize=1&vo.textbookId=1")
                .getAsJsonObject("pagination").getAsJsonArray("resultList").get(0).getAsJsonObject();
        waitUntil("like saved", () -> api("practice/MasterFile_findPage", "page.currentRows=0&page.pageSize=1&vo.textbookId=1")
                .getAsJsonObject("pagination").getAsJsonArray("resultList").get(0).getAsJsonObject().get("likeNum").getAsInt() == 11);
        // first was fetched before the share, so its shareNum of 2 is the starting count the share
        // raises to 3.
        assertEquals(2, first.get("shareNum").getAsInt());

        // the share goes to WeChat, which this phone has
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        // Registers the WEIXIN client package so the package manager reports it installed before
        // the share screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        row(videos, 0).findViewById(R.id.mMaster_share_img).performClick();
        ShareActivity share = next(ShareActivity.class);
        // A video share carries shareType 1, as it does in PracticeMoreVideoTest.
        assertEquals(1, share.getIntent().getIntExtra("shareType", 0));
        share.findViewById(R.id.mShare_weixin).performClick();
        // Sharing raises the row's count from 2 to 3 and the server's shareNum to 3, after which
        // the share screen finishes.
        waitUntil("share counted", () -> "3".equals(((TextView) row(videos, 0).findViewById(R.id.mMaster_share_num_tv)).getText().toString()));
        assertEquals(3, api("practice/MasterFile_findPage", "page.currentRows=0&page.pageSize=1&vo.textbookId=1")
                .getAsJsonObject("pagination").getAsJsonArray("resultList").get(0).getAsJsonObject().get("shareNum").getAsInt());
        assertEquals("分享成功", lastToast());
        assertTrue(share.isFinishing());
    }
}
