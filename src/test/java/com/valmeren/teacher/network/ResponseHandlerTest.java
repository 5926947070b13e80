/*
 * Checks how request errors after login are handled. A session the server no longer knows must
 * clear the login, show the expiry toast, open the login screen and finish the main activity. An
 * ordinary refusal must only show its message. Both tests start from login() and trigger their
 * request from the mine tab.
 */
package com.valmeren.teacher.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.main.MainActivity;
import com.valmeren.teacher.user.LoginActivity;
import com.valmeren.teacher.user.MineFragment;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.user.UserInfoManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResponseHandlerTest extends AppTestCase {

    @Test
    public void anExpiredSessionForcesANewLogin() {
        MainActivity main = login();
        SERVER.reset(); // the stand-in forgets the session, as after an expiry
        main.findViewById(R.id.maintabs_mine).performClick();
        next(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherErrorsKeepTheSession() {
        MainActivity main = login();
        main.findViewById(R.id.maintabs_mine).performClick();
        // The fragment lookup below needs the mine fragment already in main_container; the cast
        // fails otherwise.
        advance(0);
        MineFragment mine = (MineFragment) main.getFragmentManager().findFragmentById(R.id.main_container);
        UserInfoBean.BrotherSchoolBean stranger = new UserInfoBean.BrotherSchoolBean();
        stranger.id = 3; // another teacher's account
        // Switching to a campus the account does not own is the ordinary error case: the server
        // refuses it with its own message.
        mine.onSwitchSchool(stranger);
        waitUntil("the refusal", () -> "无权切换到该校区".equals(lastToast()));
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertFalse(main.isFinishing());
        // A null next started activity means no login screen was opened, unlike in the expiry case
        // above.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
