/*
 * Drives the message centre end to end after login. It first waits for the user info returned by
 * the server to contain this device's push registration id, then waits for the home tab's unread
 * badge to read 6. It then opens the message activity from the home page, checks the first notice
 * type row and opens that type's messages. After onResume it expects the badge to read one less.
 */
package com.valmeren.teacher.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import static com.valmeren.teacher.ScreenSteps.*;
import com.valmeren.teacher.lesson.fregment.HomeFragment;
import com.valmeren.teacher.main.MainActivity;
import org.junit.Test;

public class MessageCentreTest extends AppTestCase {

    @Test
    public void unreadBadgeTypesAndMessagesOfAType() throws Exception {
        MainActivity main = login();
        // The main screen has uploaded this device's push registration id.
        String pushId = "\"jpushId\":\"" + JPushInterface.getRegistrationID(main) + "\"";
        waitUntil("the push id upload", () -> {
            // The lambda cannot throw the checked IOException from call, so it is wrapped in an
            // AssertionError, which fails the test.
            try {
                return call("POST", "user/User_getUserInfo", null).contains(pushId);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        HomeFragment home = tab(main, R.id.maintabs_home);
        TextView badge = home.getView().findViewById(R.id.msg_count);
        waitUntil("the unread badge", () -> "6".contentEquals(badge.getText()));

        home.onMessageClicked();
        MessageActivity centre = next(MessageActivity.class);
        ViewPager pager = centre.findViewById(R.id.message_pager);
        // pager.getChildAt(0) must already be non-null here, or this line throws before any
        // waiting happens.
        RecyclerView notices = pager.getChildAt(0).findViewById(R.id.subtype_msg_list);
        waitUntil("the notice types", () -> notices.getAdapter().getItemCount() == 3);
        String first = textOf(notices.getChildAt(0));
        // The row's text is the assertion message, so a failure shows what the row held; the row
        // must name the type and contain the digit 1.
        assertTrue(first, first.contains("系统消息") && first.contains("1"));

        notices.getChildAt(0).performClick();
        MessageDetailActivity detail = next(MessageDetailActivity.class);
        RecyclerView messages = detail.findViewById(R.id.message_detail_list);
        // Two messages and the list's load-more footer.
        waitUntil("its messages", () -> messages.getAdapter().getItemCount() == 3);
        assertTrue(textOf(messages.getChildAt(0)).contains("本周六凌晨系统维护两小时。"));
        assertTrue(textOf(messages.getChildAt(1)).contains("新版本已上线，欢迎体验。"));

        // Read now: the home page's badge counts one fewer when the teacher comes back.
        home.onResume();
        waitUntil("the badge to drop", () -> "5".contentEquals(badge.getText()));
    }
}
