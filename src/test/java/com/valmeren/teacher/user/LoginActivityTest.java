/*
 * Exercises the login screen against the server. A good login stores the teacher id and a
 * 32-character token and opens the main screen; bad input is stopped by toasts before any request;
 * a wrong password leaves nobody signed in. It also walks the SMS check for a phone not yet
 * verified, a password reset by SMS code with its 60-second resend lock, and the agreement page
 * loaded as HTML. Toasts that follow a server reply are awaited with toastSays, while checks made
 * before any request are asserted at once.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.main.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTestCase {

    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Polls until the newest toast is this text, for toasts that only appear once a reply has come
     * back.
     */
    private static void toastSays(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        login();
        SharedPreferences prefs = EasySharePreference.getPrefInstance(RuntimeEnvironment.getApplication());
        assertEquals("1", prefs.getString("TEACHER_ID", null));
        // Only the token's length is checked, as its value comes from the server.
        assertEquals(32, prefs.getString("TEACHER_TOKEN", "").length());
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals("王老师", UserInfoManager.getInstance().getTeachInfo().realName);
    }

    @Test
    public void badInputAndWrongPasswordStayOnTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        login.onLoginClicked();
        assertEquals("请输入手机号", lastToast());
        // Seven digits are too short to pass as a phone number, so this toast differs from the
        // empty-field one.
        type(login, R.id.login_user, "1380000");
        login.onLoginClicked();
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.login_user, PHONE);
        login.onLoginClicked();
        assertEquals("请输入密码", lastToast());
        type(login, R.id.login_pwd, "000000");
        login.onLoginClicked();
        toastSays("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance().isLogin());
        // No screen was started, so the failed login went nowhere.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void unverifiedPhoneIsConfirmedBySmsBeforeTheMainScreen() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_user, UNVERIFIED_PHONE);
        type(login, R.id.login_pwd, UNVERIFIED_PASSWORD);
        login.onLoginClicked();
        // This phone's login stops at the SMS step and does not sign in yet.
        LoginChangePhoneActivity change = next(LoginChangePhoneActivity.class);
        assertFalse(UserInfoManager.getInstance().isLogin());
        assertEquals(UNVERIFIED_PHONE, ((TextView) change.findViewById(R.id.edt_phone)).getText().toString());

        TextView send = change.findViewById(R.id.retrieve_pwd_send);
        change.onSendCodeClicked();
        toastSays("验证码已发送");
        assertFalse(send.isEnabled());
        String code = SERVER.lastSmsCode(UNVERIFIED_PHONE);
        // Any code other than the one last sent is wrong; choosing 111111 when the real code
        // happens to be 000000 keeps the two different.
        type(change, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        change.onClickConfirm();
        toastSays("验证码错误");
        assertFalse(UserInfoManager.getInstance().isLogin());

        type(change, R.id.edt_code, code);
        change.onClickConfirm();
        next(MainActivity.class);
        assertTrue(UserInfoManager.getInstance().isLogin());
        assertEquals("李老师", UserInfoManager.getInstance().getTeachInfo().realName);

        // The phone is valid now: the next login skips the second step.
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.login_user, UNVERIFIED_PHONE);
        type(again, R.id.login_pwd, UNVERIFIED_PASSWORD);
        again.onLoginClicked();
        next(MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        login.onForgetPwdClicked();
        RetrievePwdActivity retrieve = next(RetrievePwdActivity.class);
        type(retrieve, R.id.retrieve_pwd_phone, PHONE);
        retrieve.onSendCodeClicked();
        toastSays("验证码已发送");
        TextView send = retrieve.findViewById(R.id.retrieve_pwd_send);
        assertFalse(send.isEnabled());
        // The send button stays disabled through a countdown and is enabled again once the clock
        // moves 60000 ms.
        advance(60000);
        assertTrue(send.isEnabled());

        type(retrieve, R.id.retrieve_pwd_code, SERVER.lastSmsCode(PHONE));
        type(retrieve, R.id.retrieve_pwd_newpwd, "abc123");
        type(retrieve, R.id.retrieve_pwd_redopwd, "abc124");
        retrieve.onCompleteClicked();
        assertEquals("两次密码不一样，请重新输入", lastToast());
        // Spaces around the repeated password are accepted, so the two passwords are compared
        // after trimming.
        type(retrieve, R.id.retrieve_pwd_redopwd, " abc123 ");
        retrieve.onCompleteClicked();
        toastSays("密码设置成功");
        assertTrue(retrieve.isFinishing());

        // The login screen is still open under the finished reset screen; the old password now
        // fails and abc123 signs in.
        type(login, R.id.login_user, PHONE);
        type(login, R.id.login_pwd, PASSWORD);
        login.onLoginClicked();
        toastSays("用户名或密码错误");
        type(login, R.id.login_pwd, "abc123");
        login.onLoginClicked();
        next(MainActivity.class);
    }

    @Test
    public void agreementShowsTheServersText() {
        LoginActivity login = launch(LoginActivity.class);
        login.onAgreementClicked();
        RegisterAgreementActivity agreement = next(RegisterAgreementActivity.class);
        android.webkit.WebView web = agreement.findViewById(R.id.web_widget);
        // The web view gets its data only after the agreement text has been fetched, so the test
        // waits for it.
        waitUntil("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>服务协议</h3>"));
    }
}
