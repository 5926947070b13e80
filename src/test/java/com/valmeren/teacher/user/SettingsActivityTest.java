/*
 * Checks the settings screen as a signed-in teacher. Logging out needs a confirmed dialog, ends
 * the token on the server and opens the login screen in a fresh task, while cancelling keeps the
 * session. It also checks that the push check box stops and restarts push, that the clear-cache
 * dialog only closes, and that the agreement and privacy links load pages under the teacher.server
 * address in the web screen.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import cn.jpush.android.api.JPushInterface;
import com.landerix.teacher.R;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import java.lang.reflect.Field;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends MineTestCase {

    /**
     * Reads the private static pushStopped flag of JPushInterface by reflection; null works as the
     * target because the field is static.
     */
    private static boolean pushStopped() throws Exception {
        Field f = JPushInterface.class.getDeclaredField("pushStopped");
        f.setAccessible(true);
        return f.getBoolean(null);
    }

    @Test
    public void logoutAfterConfirmEndsTheSessionOnTheServer() throws Exception {
        SettingsActivity settings = settings();
        String token = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null);
        // State 0 means the server still accepts the token before logout.
        assertEquals(0, post("user/User_getUserInfo", "token=" + token).get("state").getAsInt());

        // closing the dialog keeps the session
        settings.onClickLogout();
        click(shownDialog().findViewById(R.id.mConfirm_cancel));
        assertTrue(UserInfoManager.getInstance().isLogin());
        // Cancelling starts no screen, so the login screen is not opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        settings.onClickLogout();
        assertEquals("确定退出登录吗？", textOf(shownDialog().findViewById(R.id.content)).trim());
        confirm();
        waitUntil("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with both flags checks that the login screen opens in a new task with the old
        // one cleared, whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertFalse(UserInfoManager.getInstance().isLogin());
        // After logout the same token gets state -1, so the session ended on the server and not
        // only on the device.
        assertEquals(-1, post("user/User_getUserInfo", "token=" + token).get("state").getAsInt());
    }

    @Test
    public void pushSwitchAndClearCacheDialog() throws Exception {
        SettingsActivity settings = settings();
        CheckBox push = settings.findViewById(R.id.cbx_select);
        boolean wasOn = push.isChecked();
        push.performClick();
        // One tap flips the box, so a box that was on now stops push and pushStopped equals the
        // old checked state; the second tap undoes it.
        assertEquals(wasOn, pushStopped());
        push.performClick();
        assertEquals(!wasOn, pushStopped());

        // clearing the cache is still a TODO: confirming only closes the dialog
        settings.onClickClearCache();
        assertEquals("确定清除缓存吗？", textOf(shownDialog().findViewById(R.id.content)).trim());
        confirm();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void agreementAndPrivacyOpenInTheWebScreen() {
        SettingsActivity settings = settings();
        settings.onClickServiceAgreement();
        HomeBannerWebActivity web = next(HomeBannerWebActivity.class);
        WebView view = (WebView) ((LinearLayout) web.findViewById(R.id.mMarket_web)).getChildAt(0);
        // The page address is the teacher.server system property with service.html appended.
        assertEquals(System.getProperty("teacher.server") + "service.html", shadowOf(view).getLastLoadedUrl());
        // with no page history, back closes the screen
        web.onBackPressed();
        assertTrue(web.isFinishing());

        settings.onClickPrivacy();
        web = next(HomeBannerWebActivity.class);
        view = (WebView) ((LinearLayout) web.findViewById(R.id.mMarket_web)).getChildAt(0);
        assertEquals(System.getProperty("teacher.server") + "privacy.html", shadowOf(view).getLastLoadedUrl());
    }
}
