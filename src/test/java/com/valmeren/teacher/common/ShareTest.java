/*
 * Robolectric tests that drive the song share screen and the homework share picker against the
 * test backend, making a platform's client app count as installed by registering its package with
 * the shadow package manager. A platform button is refused with a toast until that client package
 * is present. Once it is present, the intent the click starts is taken from the application
 * shadow, and its text must carry the ServiceInfo share URL, which is then fetched over HTTP to
 * check the page. A successful share finishes the screen, sets the isShare preference and raises
 * the song's shareNum on the server, while a failed share finishes without setting the flag.
 */
package com.valmeren.teacher.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import com.landerix.teacher.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.biz.practice.PracticeChoseTypeActivity;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.network.ServiceInfo;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sharing a song's link, and the platform picker of a graded homework's link. */
public class ShareTest extends LibTestCase {

    /**
     * Only the package name is filled in, since the client package of the SHARE_MEDIA value is
     * what the tests toggle. Until this runs, no platform client is present.
     */
    private static void install(SHARE_MEDIA platform) {
        PackageInfo app = new PackageInfo();
        app.packageName = platform.getClientPackage();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /**
     * The "\A" delimiter matches only at the start of input, so next() returns the whole body as
     * one token. An empty body makes next() throw NoSuchElementException.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** Song 2's share screen, signed in, as PracticeMainActivity's share button starts it. */
    private static ShareActivity openSongShare() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("songId", 2).putExtra("songName", "欢乐颂").putExtra("singerName", "");
        // These extras match the ones the share screen is given: song id 2, its name and an empty
        // singer name.
        return launch(ShareActivity.class, intent);
    }

    @Test
    public void aSongIsSharedOnlyToAnInstalledAppAndTheShareIsCounted() throws Exception {
        ShareActivity share = openSongShare();
        // With no client package registered yet, the click only shows the install toast and the
        // screen stays open.
        share.findViewById(R.id.mShare_qq).performClick();
        assertEquals("请安装QQ", lastToast());
        assertFalse(share.isFinishing());

        install(SHARE_MEDIA.QQ);
        share.findViewById(R.id.mShare_qq).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so this is the intent
        // the second click started.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SHARE_MEDIA.QQ.getClientPackage(), sent.getPackage());
        String link = sent.getStringExtra(Intent.EXTRA_TEXT);
        // contains rather than equals lets the shared text hold more than the URL built for song
        // "2".
        assertTrue(link, link.contains(ServiceInfo.getShareMusicUrl("2", "1")));
        waitUntil("shared", () -> "分享成功".equals(lastToast()));
        assertTrue(share.isFinishing());
        assertTrue(EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getBoolean("isShare", false));
        // The fixture's shareNum for song 2 must go from 1 to 2, so exactly one counted share is
        // expected. The server writes it after the toast, so the test polls.
        waitUntil("share saved", () -> com.valmeren.student.lib.LibTestCase.api("practice/Song_findDetail", "vo.id=2")
                .getAsJsonObject("entity").get("shareNum").getAsInt() == 2);
        // the shared page names the song
        assertTrue(fetch(ServiceInfo.getShareMusicUrl("2", "1")).contains("欢乐颂"));
    }

    @Test
    public void aShareThatFailsIsNotCounted() throws Exception {
        ShareActivity share = openSongShare();
        // QQ is installed but takes no shared text
        install(SHARE_MEDIA.QQ);
        // checkActivities(true) makes startActivity throw when nothing resolves the intent.
        // Installing a bare PackageInfo registers no activity for the send intent, so this share
        // fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.mShare_qq).performClick();
        waitUntil("failed", () -> "分享失败".equals(lastToast()));
        assertTrue(share.isFinishing());
        // The failure path finishes the screen but leaves isShare unset, and shareNum is not
        // checked here.
        assertFalse(EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getBoolean("isShare", false));
    }

    @Test
    public void theHomeworkSharePickerAnswersThePlatformOfAnInstalledApp() throws Exception {
        login();
        PracticeChoseTypeActivity host = launch(PracticeChoseTypeActivity.class);
        List<Integer> picked = new ArrayList<>();
        // picked records every platform code the dialog hands to its callback, in order.
        CheckedShareDialog dialog = new CheckedShareDialog(host, 1);
        dialog.setCallback(picked::add);
        dialog.show();
        // The first click comes before SHARE_MEDIA.WEIXIN is installed, so it toasts and the
        // dialog must stay showing.
        dialog.findViewById(R.id.mShare_pengyouquan).performClick();
        assertEquals("请安装微信", lastToast());
        assertTrue(dialog.isShowing());
        install(SHARE_MEDIA.WEIXIN);
        dialog.findViewById(R.id.mShare_pengyouquan).performClick();
        // After the install, the same button reports platform code 2 and closes the dialog.
        assertEquals(2, (int) picked.get(0));
        assertFalse(dialog.isShowing());

        // the link it shares is the homework's page on the server
        String page = fetch(ServiceInfo.getShareUrl("1", "1", "1"));
        // The page served at the homework share URL for ids "1", "1", "1" must contain the
        // homework-share heading text.
        assertTrue(page, page.contains("作业分享"));
    }
}
