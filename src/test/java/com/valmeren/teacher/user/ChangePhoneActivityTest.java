/*
 * Walks from the mine tab's head image through user info to the phone change screen. It checks the
 * screen's own input checks, a wrong SMS code refused by the server, and the right code accepted.
 * It ends by logging out and logging in with the new phone and the shared PASSWORD.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.landerix.teacher.R;
import org.junit.Test;

public class ChangePhoneActivityTest extends MineTestCase {

    @Test
    public void theNewPhoneNeedsItsSmsCodeAndThenSignsIn() {
        mine().onClickHeadImage();
        next(UserInfoActivity.class).onClickPhone();
        ChangePhoneActivity screen = next(ChangePhoneActivity.class);
        EditText phone = screen.findViewById(R.id.edt_phone);
        EditText code = screen.findViewById(R.id.edt_code);

        screen.onClickConfirm();
        assertEquals("请输入手机号", lastToast());
        // A seven-digit number is refused when a code is requested, before any request is made.
        phone.setText("1390000");
        screen.onSendCodeClicked();
        assertEquals("请输入正确的手机号", lastToast());

        String newPhone = "13900000009";
        phone.setText(newPhone);
        screen.onClickConfirm();
        assertEquals("请输入验证码", lastToast());
        screen.onSendCodeClicked();
        waitUntil("the code to be sent", () -> "验证码已发送".equals(lastToast()));
        // lastSmsCode gives the code the server issued for this phone.
        String sent = SERVER.lastSmsCode(newPhone);
        // The wrong code can never equal the one sent: 000000, unless that was the code sent, in
        // which case 111111.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        screen.onClickConfirm();
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(screen.isFinishing());

        code.setText(sent);
        screen.onClickConfirm();
        waitUntil("the change", screen::isFinishing);
        assertEquals("修改成功", lastToast());

        UserInfoManager.getInstance().handleLogout();
        loginAs(newPhone, PASSWORD);
        assertTrue(UserInfoManager.getInstance().isLogin());
    }
}
