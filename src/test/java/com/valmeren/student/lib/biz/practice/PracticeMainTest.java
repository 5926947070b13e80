/*
 * Drives PracticeMainActivity for a logged-in teacher through four cases: a plain song, a produced
 * song with like, favourite and share counts, assigning a song, and a song that never loads. Each
 * case opens the screen with the intent practice() builds and waits for isLoadSucceed before
 * reading views. Server state is checked by calling the API directly, so every toggle is asserted
 * both on its toast and on the backend. startedClass reads the application's queue of started
 * activities, which is how menu and assign navigation is checked without running those screens.
 */
package com.valmeren.student.lib.biz.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.teacher.common.ShareActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** Practising one song as a teacher: its details, favourite, like, share, song info, the more menu and assigning it. */
public class PracticeMainTest extends LibTestCase {

    /** As ActivityUtils.openPracticeMain builds it. */
    static Intent practice(long songId) {
        // homeworkId 0 and isStudent false open the teacher's practice of a song outside any
        // homework; PracticeRecordTest reuses this intent and replaces homeworkId with 7.
        return new Intent(RuntimeEnvironment.getApplication(), PracticeMainActivity.class)
                .putExtra("songId", songId).putExtra("homeworkId", 0).putExtra("isStudent", false);
    }

    static PracticeMainActivity open(long songId) {
        PracticeMainActivity screen = launch(PracticeMainActivity.class, practice(songId));
        // Song details arrive asynchronously, so views are only read after isLoadSucceed turns
        // true; callers get a screen whose title and counts are already filled.
        waitUntil("song loaded", () -> screen.isLoadSucceed);
        return screen;
    }

    private static String favouriteSongs() {
        // Returns the raw JSON text of the first 50 favourite songs, so contains() finds a song
        // name anywhere in the response.
        return api("practice/Song_findFavouriteSongs", "page.currentRows=0&page.pageSize=50").toString();
    }

    private static String startedClass() {
        // Each call pops one entry from the started-activity queue; null means nothing was started
        // since the last read, which the assign test uses to show a refused click opened nothing.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void aSongShowsItsNameAndTheToolbarFavouriteTogglesIt() {
        login();
        PracticeMainActivity screen = open(1);
        assertEquals("小星星", ((TextView) screen.findViewById(R.id.libToolBarTitle)).getText().toString());
        // Song 1 is a plain song: the share row stays GONE and ll_score holds two children.
        assertEquals(View.GONE, screen.findViewById(R.id.mShare_linear).getVisibility());
        assertEquals(2, ((android.view.ViewGroup) screen.findViewById(R.id.ll_score)).getChildCount());
        // Song 1 starts as a favourite, so the first toolbar click removes it and the second
        // restores it, leaving the server's favourites as they were.
        assertTrue(favouriteSongs().contains("小星星"));
        screen.findViewById(R.id.libToolBarMore).performClick();
        waitUntil("unfavourited", () -> "取消收藏".equals(lastToast()));
        assertFalse(favouriteSongs().contains("小星星"));
        screen.findViewById(R.id.libToolBarMore).performClick();
        waitUntil("favourited", () -> "收藏成功".equals(lastToast()));
        assertTrue(favouriteSongs().contains("小星星"));

        // the more menu: song info, home, homework, favourites
        advance(0);
        // On this screen libToolBarDelete opens the more menu, as the VISIBLE check on
        // lib_practice_main_ll_more shows.
        screen.findViewById(R.id.libToolBarDelete).performClick();
        advance(0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lib_practice_main_ll_more).getVisibility());
        screen.findViewById(R.id.lib_song_info).performClick();
        PracticeSongInfoActivity info = next(PracticeSongInfoActivity.class);
        waitUntil("song info", () -> textOf(info.findViewById(R.id.kv_qumu)).contains("小星星"));
        assertTrue(textOf(info.findViewById(R.id.kv_sszj)), textOf(info.findViewById(R.id.kv_sszj)).contains("约翰·汤普森简易钢琴教程1"));
        // the song's handed-in homework (the unsubmitted one is left out)
        RecyclerView homework = info.findViewById(R.id.recyclerView);
        // Exactly one row is expected because the song's unsubmitted homework is left out of the
        // info screen's list.
        waitUntil("song homework", () -> homework.getAdapter() != null && homework.getAdapter().getItemCount() == 1);
        advance(0);
        screen.findViewById(R.id.lib_back_to_home).performClick();
        advance(0);
        // Menu targets are compared by class-name string rather than launched: home goes to
        // ScheduleActivity, history to HomeworkActivity, favourites to MainActivity with openType
        // 2.
        assertEquals("com.valmeren.teacher.lesson.activity.ScheduleActivity", startedClass());
        screen.findViewById(R.id.lib_practice_history).performClick();
        advance(0);
        assertEquals("com.valmeren.teacher.lesson.activity.HomeworkActivity", startedClass());
        screen.findViewById(R.id.lib_my_collected).performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.valmeren.teacher.main.MainActivity", main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("openType", 0));
    }

    @Test
    public void aProducedSongIsLikedCollectedAndSharedWithItsCounts() {
        login();
        PackageInfo wechat = new PackageInfo();
        // Registering a package under the WEIXIN client package name makes that client appear
        // installed to the package manager before the share screen opens.
        wechat.packageName = SHARE_MEDIA.WEIXIN.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Built with an ActivityController instead of launch so this same instance can later be
        // paused, stopped, restarted and resumed, and its share count read afterwards.
        ActivityController<PracticeMainActivity> controller = Robolectric.buildActivity(PracticeMainActivity.class, practice(13)).setup();
        PracticeMainActivity screen = controller.get();
        waitUntil("song loaded", () -> screen.isLoadSucceed);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mShare_linear).getVisibility());
        TextView likes = screen.findViewById(R.id.mCekeck_like_num_tv);
        TextView collects = screen.findViewById(R.id.mCekeck_collect_num_tv);
        TextView shares = screen.findViewById(R.id.mCekeck_share_num_tv);
        // Song 13 starts with one like and no shares; the like click takes the counter from 1 to
        // 2.
        assertEquals("1", likes.getText().toString());
        assertEquals("0", shares.getText().toString());

        screen.findViewById(R.id.mCekeck_like).performClick();
        waitUntil("liked " + lastToast(), () -> "点赞成功".equals(lastToast()));
        assertEquals("2", likes.getText().toString());
        advance(0);
        screen.findViewById(R.id.mCekeck_collect).performClick();
        waitUntil("collected", () -> "收藏成功".equals(lastToast()));
        assertEquals("1", collects.getText().toString());
        assertTrue(((CheckBox) screen.findViewById(R.id.mCekeck_collect)).isChecked());
        assertTrue(favouriteSongs().contains("兰花草"));

        advance(0);
        screen.findViewById(R.id.mImg_share).performClick();
        ShareActivity share = next(ShareActivity.class);
        assertEquals("兰花草", share.getIntent().getStringExtra("songName"));
        share.findViewById(R.id.mShare_pengyouquan).performClick();
        waitUntil("shared", () -> "分享成功".equals(lastToast()));
        // Polls Song_findDetail until shareNum reads 1, so the restart below shows the count the
        // server saved.
        waitUntil("share saved", () -> api("practice/Song_findDetail", "vo.id=13").getAsJsonObject("entity").get("shareNum").getAsInt() == 1);
        controller.pause().stop().restart().start().resume();
        assertEquals("1", shares.getText().toString());
        // Passing true as the default makes this fail if the share flow never wrote isShare, not
        // only if it wrote true.
        assertFalse(EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getBoolean("isShare", true));
        // the reloaded song agrees with the screen
        PracticeMainActivity again = open(13);
        // A freshly opened screen shows 2 likes and a checked like box, proving the like reached
        // the server and not only the on-screen counter.
        assertEquals("2", ((TextView) again.findViewById(R.id.mCekeck_like_num_tv)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.mCekeck_like)).isChecked());
    }

    @Test
    public void assigningNeedsHomeworkRightsThenPicksTodaysClassOrAssignsFreely() {
        login();
        // yesOpenHomework 0 withholds assigning: the click only toasts the permission message and
        // startedClass returns null.
        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("yesOpenHomework", 0).apply();
        PracticeMainActivity piano = open(1);
        piano.findViewById(R.id.mWork_img).performClick();
        assertEquals("您还没有开通使用权限，请联系客服4000000000", lastToast());
        assertNull(startedClass());

        EasySharePreference.getEditorInstance(PLWApplication.getInstance()).putInt("yesOpenHomework", 1).apply();
        piano.findViewById(R.id.mWork_img).performClick();
        PopupWindow[] popup = new PopupWindow[1];
        // The popup is stored in a one-element array because the lambda may only capture
        // effectively final locals; polling continues until it exists and is showing.
        waitUntil("today's classes", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        RecyclerView classes = popup[0].getContentView().findViewById(R.id.mClassRecy);
        // Song 1 has exactly one class today; tapping it starts AssignHomeworkActivityV2 with
        // songId 1 and dismisses the popup.
        assertEquals(1, classes.getAdapter().getItemCount());
        row(classes, 0).performClick();
        Intent assign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.valmeren.teacher.course.AssignHomeworkActivityV2", assign.getComponent().getClassName());
        assertEquals(1, assign.getIntExtra("songId", 0));
        assertFalse(popup[0].isShowing());

        // no guitar class today: straight to the free assignment
        PracticeMainActivity guitar = open(13);
        // Song 13 has no class today, so the same button skips the popup and goes to the free
        // assignment carrying the song name and subjectId 4.
        guitar.findViewById(R.id.mWork_img).performClick();
        Intent[] free = new Intent[1];
        // The start happens only after an asynchronous lookup, so the queue is polled instead of
        // read once.
        waitUntil("free assignment", () -> (free[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.valmeren.teacher.course.AssignHomeworkActivityV2Free", free[0].getComponent().getClassName());
        assertEquals("兰花草", free[0].getStringExtra("songName"));
        assertEquals(4, free[0].getIntExtra("subjectId", 0));
    }

    @Test
    public void aSongThatNeverLoadsClosesTheScreenAfterAMinute() {
        login();
        // Song id 99 never loads, so the test waits for the 加载失败 toast instead of isLoadSucceed.
        PracticeMainActivity screen = launch(PracticeMainActivity.class, practice(99));
        waitUntil("load failed", () -> "加载失败".equals(lastToast()));
        // the toolbar's favourite has no song to keep
        screen.findViewById(R.id.libToolBarMore).performClick();
        // 59 seconds leave the screen open and one more second finishes it, pinning the close to
        // the 60-second mark.
        advance(59_000);
        assertFalse(screen.isFinishing());
        advance(1_000);
        assertTrue(screen.isFinishing());
        // a loaded song stays
        PracticeMainActivity loaded = open(2);
        // 61 seconds after a successful load the screen is still open, so only a failed load
        // triggers the close.
        advance(61_000);
        assertFalse(loaded.isFinishing());
    }
}
