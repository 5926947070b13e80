/*
 * Covers the membership centre: reaching it, picking the subject on SelectCourseActivity and
 * passing the choice back, and paying by Alipay or WeChat. The payment libraries' answers are
 * static fields set by reflection before a pay is confirmed. The @After hook restores them so one
 * test's answer cannot leak into the next. payFor starts the centre for a course id and waits
 * until the asynchronously loaded price shows its ¥ sign.
 */
package com.valmeren.student.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.landerix.teacher.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmeren.student.lib.LibTestCase;
import com.valmeren.student.lib.biz.practice.PracticeChoseTypeActivity;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The membership centre: its subject, its price, and paying by Alipay or WeChat. */
public class PayTest extends LibTestCase {

    /** Sets a payment stand-in's private answer; the stand-ins have no switch of their own. */
    private static void answer(Class<?> standIn, String field, Object value) throws Exception {
        // getDeclaredField reaches private fields, and set takes null as its target because the
        // fields are static.
        Field answer = standIn.getDeclaredField(field);
        answer.setAccessible(true);
        answer.set(null, value);
    }

    @After
    public void paymentsUnpaidAgain() throws Exception {
        // Restores the values that the unpaid test relies on. It runs after every test, including
        // one that failed.
        answer(PayTask.class, "resultStatus", "4000");
        answer(WXAPIFactory.class, "payAnswer", -1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static PayActivity payFor(int courseId) {
        PayActivity pay = launch(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("courseId", courseId));
        waitUntil("price", () -> text(pay, R.id.mPayPriceTv).startsWith("¥"));
        return pay;
    }

    @Test
    public void theSubjectIsPickedThenAnUnpaidOrderKeepsTheScreen() {
        login();
        PracticeChoseTypeActivity chooser = launch(PracticeChoseTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PracticeChoseTypeActivity.class).putExtra("isStudent", false));
        chooser.findViewById(R.id.libToolBarMore).performClick();
        PayActivity pay = next(PayActivity.class);
        assertEquals("会员中心", text(pay, R.mipmap.refresh_loading03));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.mPayOneLinear).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.mPayTwoLinear).getVisibility());
        // advance(0) before each tap runs the work already posted. Confirming with no subject
        // chosen only toasts a prompt.
        advance(0);
        pay.findViewById(R.id.mPayConfirmTv).performClick();
        assertEquals("请选择科目", lastToast());

        advance(0);
        pay.findViewById(R.id.mPayMusicLinear).performClick();
        // The test launches the picker from the intent the centre started, so that receiveResult
        // below matches that request.
        Intent pickIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SelectCourseActivity pick = launch(SelectCourseActivity.class, pickIntent);
        RecyclerView list = pick.findViewById(R.id.mRecyclerView);
        waitUntil("subjects", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        String shown = textOf(pick.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("键盘") && shown.contains("弦乐") && shown.contains("吉他"));
        ViewGroup hot = pick.findViewById(R.id.mFlowTagLayout);
        // Child 1 of the hot tags reads 小提琴; tapping it ends the picker with RESULT_OK.
        assertEquals("小提琴", ((TextView) hot.getChildAt(1)).getText().toString());
        hot.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // Robolectric does not pass results between activities built this way, so the picker's
        // result intent is handed to the centre by hand.
        shadowOf(pay).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("小提琴", text(pay, R.id.mCourseName));

        // Alipay answers unpaid: the centre stays and nothing opens
        advance(0);
        pay.findViewById(R.id.mPayAlipayLinear).performClick();
        advance(0);
        pay.findViewById(R.id.mPayConfirmTv).performClick();
        // waitUntil keeps idling the main looper for 1.5 seconds of wall time. Any pay answer from
        // another thread can arrive and be handled before the checks that the centre stayed open
        // and nothing started.
        long until = System.currentTimeMillis() + 1500;
        waitUntil("pay answered", () -> System.currentTimeMillis() > until);
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPaidOrderOpensTheSuccessScreenByEitherMethod() throws Exception {
        login();
        // Set before the centre opens, so every later read during this pay sees it.
        answer(PayTask.class, "resultStatus", "9000");
        PayActivity pay = payFor(1);
        assertEquals("钢琴", text(pay, R.id.mCourseName));
        // Course 1 shows 钢琴 at ¥ 199 in the served data.
        assertEquals("¥ 199", text(pay, R.id.mPayPriceTv));
        advance(0);
        pay.findViewById(R.id.mPayAlipayLinear).performClick();
        advance(0);
        pay.findViewById(R.id.mPayConfirmTv).performClick();
        PaySucceedActivity done = next(PaySucceedActivity.class);
        // A paid order closes the centre when it opens the success screen.
        assertTrue(pay.isFinishing());
        advance(0);
        done.findViewById(R.id.mPaySucceedPayTv).performClick();
        // The success screen's button opens the centre again.
        next(PayActivity.class);

        // The WeChat answer is a separate field; the Alipay value set above stays in place until
        // the @After hook resets both.
        answer(WXAPIFactory.class, "payAnswer", 0);
        PayActivity wechat = payFor(2);
        advance(0);
        wechat.findViewById(R.id.mPayWeixinLinear).performClick();
        // Choosing WeChat unchecks Alipay, so only one method is selected at a time.
        assertTrue(((android.widget.CheckBox) wechat.findViewById(R.id.mPayWeixinCheck)).isChecked());
        assertFalse(((android.widget.CheckBox) wechat.findViewById(R.id.mPayAlipayCheck)).isChecked());
        advance(0);
        wechat.findViewById(R.id.mPayConfirmTv).performClick();
        next(PaySucceedActivity.class);
    }
}
