/*
 * Tests the lesson income screens reached from the mine tab. It covers the balance and income
 * list, withdrawal with amount checks, binding and unbinding a payout account, the server refusing
 * a withdrawal once the account is gone, and paging of the income list. withdraw types an amount
 * and presses confirm. Results are read from toasts, and the income screen is launched again to
 * check the new balance.
 */
package com.valmeren.teacher.lesson.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.AppTestCase;
import com.valmeren.teacher.user.MineFragment;
import static com.valmeren.teacher.ScreenSteps.*;
import com.valmeren.teacher.user.ConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LessonIncomeTest extends AppTestCase {

    /**
     * Only fills in and submits; callers answer the confirmation dialog themselves when one opens.
     */
    private static void withdraw(LessonIncomeTixianActivity screen, String amount) {
        ((TextView) screen.findViewById(R.id.mIncomeAmount)).setText(amount);
        click(screen.findViewById(R.id.mConfirm_order_tv));
    }

    @Test
    public void balanceAndIncomeThenBindAnAccountAndWithdraw() throws Exception {
        MineFragment mine = tab(login(), R.id.maintabs_mine);
        mine.onLessonIncomeClicked();
        LessonIncomeActivity income = next(LessonIncomeActivity.class);
        RecyclerView list = income.findViewById(R.id.mLesson_recy);
        TextView balance = income.findViewById(R.id.mIncomeBalance);
        // The seeded income gives a balance of 520.00 and 4 rows.
        waitUntil("balance and income", () -> "520.00".contentEquals(balance.getText()) && list.getAdapter().getItemCount() == 4);
        assertTrue(textOf(list.getChildAt(0)).contains("赵子涵\n在线陪练(25分钟)"));
        assertTrue(textOf(list.getChildAt(0)).contains("+120.00"));
        assertTrue(textOf(list.getChildAt(2)).contains("提现\n其他"));

        click(income.findViewById(R.id.mIncomeTixian));
        LessonIncomeTixianActivity tixian = next(LessonIncomeTixianActivity.class);
        TextView amount = tixian.findViewById(R.id.mIncomeAmount);
        waitUntil("the hint", () -> "最多可提现520.00元".contentEquals(amount.getHint()));
        // With no account bound, the amount is refused with a toast, before any dialog.
        withdraw(tixian, "100");
        assertEquals("请选择提现账号", lastToast());

        click(tixian.findViewById(R.id.mIncomeGoAccount));
        LessonIncomePayAccountActivity account = next(LessonIncomePayAccountActivity.class);
        waitUntil("the add form", () -> account.findViewById(R.id.mIncomeAdd).getVisibility() == View.VISIBLE);
        ((TextView) account.findViewById(R.id.mIncomeAccountEdit)).setText("wang@example.com");
        ((TextView) account.findViewById(R.id.mIncomeRealName)).setText("王老师");
        click(account.findViewById(R.id.mConfirm_order_tv));
        waitUntil("the bound account", () -> account.findViewById(R.id.mIncomeList).getVisibility() == View.VISIBLE);
        assertEquals("提交成功", lastToast());
        assertEquals("wang@example.com", ((TextView) account.findViewById(R.id.mIncomeAccount)).getText().toString());

        // The withdraw screen opens itself again with the account now bound.
        click(tixian.findViewById(R.id.mIncomePayInfo));
        LessonIncomeTixianActivity again = next(LessonIncomeTixianActivity.class);
        TextView shown = again.findViewById(R.id.mIncomeAccount);
        waitUntil("the account", () -> "wang@example.com".contentEquals(shown.getText()));
        // 12.5 fails the format check and 0 is refused, both shown by a toast with no dialog.
        withdraw(again, "12.5");
        assertEquals("提现金额格式不正确", lastToast());
        withdraw(again, "0");
        assertEquals("提现金额不能为0", lastToast());
        // 600 passes the local checks. After confirming it reaches the server, which refuses it
        // because the balance is 520.00.
        withdraw(again, "600");
        confirm();
        waitUntil("the refusal", () -> "余额不足".equals(lastToast()));
        withdraw(again, "100");
        confirm();
        next(LessonTixianSuccessActivity.class);
        assertTrue(again.isFinishing());

        // Launching again shows 520.00 − 100 = 420.00 and a fifth row, the withdrawal, first.
        LessonIncomeActivity after = launch(LessonIncomeActivity.class);
        RecyclerView rows = after.findViewById(R.id.mLesson_recy);
        waitUntil("the new balance", () -> "420.00".contentEquals(((TextView) after.findViewById(R.id.mIncomeBalance)).getText())
                && rows.getAdapter().getItemCount() == 5);
        assertTrue(textOf(rows.getChildAt(0)), textOf(rows.getChildAt(0)).contains("提现\n其他"));
        assertTrue(textOf(rows.getChildAt(0)).contains("-100.00\n已提交"));
    }

    @Test
    public void accountUnboundMeanwhileIsRefusedByTheServer() throws Exception {
        login();
        LessonIncomePayAccountActivity account = launch(LessonIncomePayAccountActivity.class);
        ((TextView) account.findViewById(R.id.mIncomeAccountEdit)).setText("wang@example.com");
        ((TextView) account.findViewById(R.id.mIncomeRealName)).setText("王老师");
        click(account.findViewById(R.id.mConfirm_order_tv));
        waitUntil("the bound account", () -> account.findViewById(R.id.mIncomeList).getVisibility() == View.VISIBLE);

        LessonIncomeTixianActivity tixian = launch(LessonIncomeTixianActivity.class);
        waitUntil("the account", () -> "wang@example.com".contentEquals(((TextView) tixian.findViewById(R.id.mIncomeAccount)).getText()));

        // The account is unbound while the withdraw screen, already loaded, still shows it. The
        // request therefore reaches the server, which refuses it.
        click(account.findViewById(R.id.mIncomeUnbind));
        waitUntil("the add form", () -> account.findViewById(R.id.mIncomeAdd).getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", lastToast());

        withdraw(tixian, "50");
        confirm();
        waitUntil("the refusal", () -> "教师尚未设置提现账号".equals(lastToast()));
    }

    @Test
    public void incomePagesUntilTheLastPage() throws Exception {
        login();
        // Adds eight income rows dated 30 days back. With the 4 seeded rows that makes 12, loaded
        // as a page of 10 then a page of 2.
        for (int i = 0; i < 8; i++) {
            call("POST", "stub/add?table=lessonIncome", "{\"teacherId\":1,\"studentId\":2,\"amount\":12000,"
                    + "\"incomeType\":0,\"status\":1,\"blockCount\":1,\"day\":-30}");
        }
        LessonIncomeActivity income = launch(LessonIncomeActivity.class);
        RecyclerView list = income.findViewById(R.id.mLesson_recy);
        SmartRefreshLayout refresh = income.findViewById(R.id.mRefreshLayout);
        waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        income.onLoadMore(refresh);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // A third load past the last page adds nothing; advance(1000) gives any request time to
        // end before the count is checked again.
        income.onLoadMore(refresh);
        advance(1000);
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
