/*
 * Tests the password change screen opened from settings. One test changes the password, checks
 * that the loading dialog closed after the request, and logs in again with the new password. The
 * other feeds inputs that each break one rule, in the order the screen checks them, and ends with
 * an old password the server refuses.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.landerix.teacher.R;
import com.valmeren.teacher.common.LoadingDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangePwdActivityTest extends MineTestCase {

    private static ChangePwdActivity open() {
        settings().onClickChangePwd();
        return next(ChangePwdActivity.class);
    }

    /**
     * Every call sets all three fields before confirming, empty strings included, so no value
     * carries over from the previous call.
     */
    private static void enter(ChangePwdActivity screen, String oldPwd, String newPwd, String again) {
        ((EditText) screen.findViewById(R.id.old_pwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.new_pwd)).setText(newPwd);
        ((EditText) screen.findViewById(R.id.confirm_new_pwd)).setText(again);
        screen.onClickConfirm();
    }

    @Test
    public void theNewPasswordIsTheOneTheNextLoginTakes() {
        ChangePwdActivity screen = open();
        enter(screen, PASSWORD, "abc789", "abc789");
        waitUntil("the change to be saved", screen::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // the request ran under the loading dialog, closed when it ended
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UserInfoManager.getInstance().handleLogout();
        loginAs(PHONE, "abc789");
        assertTrue(UserInfoManager.getInstance().isLogin());
    }

    @Test
    public void checksStopAtTheFirstFault() {
        ChangePwdActivity screen = open();
        enter(screen, "", "abc789", "abc789");
        assertEquals("请输入原密码", lastToast());
        enter(screen, PASSWORD, "", "");
        assertEquals("请输入新密码", lastToast());
        // Using PASSWORD as new and confirm passes both emptiness checks, so the same-as-old rule
        // is the first one reached.
        enter(screen, PASSWORD, PASSWORD, PASSWORD);
        assertEquals("新密码不能和老密码一样", lastToast());
        // Only the confirmation's last character differs, so the mismatch is the first fault
        // found.
        enter(screen, PASSWORD, "abc789", "abc780");
        assertEquals("两次输入新密码不一致", lastToast());

        // the server judges the old password
        enter(screen, "wrong1", "abc789", "abc789");
        waitUntil("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(screen.isFinishing());
    }
}
