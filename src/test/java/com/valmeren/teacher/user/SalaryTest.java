/*
 * Checks the salary screens reached from the mine tab: today's temporary lesson fees, this month's
 * detail split into an income page and an expense page, and the history view, which starts on last
 * month and is moved by a year and month picker. Lists load from the server, so each test waits
 * until the row counts match the seeded data, counting rows without the load-more footer, and lays
 * a list out before reading its text. A lesson item opens SalaryDetailDialog, while an item from
 * the month's expense list opens SalaryDetail2Dialog.
 */
package com.valmeren.teacher.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.landerix.teacher.R;
import com.valmeren.teacher.Views;
import com.valmeren.teacher.user.salary.InstanceSalaryActivity;
import com.valmeren.teacher.user.salary.MonthSalaryDetailActivity;
import com.valmeren.teacher.user.salary.SalaryDetail2Dialog;
import com.valmeren.teacher.user.salary.SalaryDetailDialog;
import com.valmeren.teacher.user.salary.SalaryEntryActivity;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The salary menu, today's lesson fees, the month's income and expense, the item dialogs. */
public class SalaryTest extends MineTestCase {

    private static SalaryEntryActivity entry() {
        mine().onClickSalary();
        return next(SalaryEntryActivity.class);
    }

    /**
     * Page 0 of the pager holds the income list and page 1 the expense list; each page's view has
     * its own listview.
     */
    private static ListView list(Activity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.view_pager);
        return pager.getChildAt(page).findViewById(R.id.listview);
    }

    /** Rows of a salary list, without its load-more footer. */
    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    @Test
    public void instantFeesListOnlyLessonItemsAndOpenTheLessonDialog() {
        SalaryEntryActivity entry = entry();
        Views.click(entry.getWindow().getDecorView(), "临时课时费");
        InstanceSalaryActivity fees = next(InstanceSalaryActivity.class);
        ListView list = fees.findViewById(R.id.listview);
        // Three rows means only the lesson items made it into today's list.
        waitUntil("today's lesson fees", () -> rows(list) == 3);
        // Without a layout pass the list has no child views to read text from or click.
        Views.layout(list);
        String rows = textOf(list);
        // The base pay of 3000 must not appear among today's fees.
        assertTrue(rows, rows.contains("150") && rows.contains("120") && rows.contains("90") && !rows.contains("3000"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Dialog d = shownDialog();
        assertTrue(d instanceof SalaryDetailDialog);
        String text = textOf(d.getWindow().getDecorView());
        assertTrue(text, text.contains("钢琴") && text.contains("张小明、李小红"));
    }

    @Test
    public void thisMonthSplitsIncomeFromExpenseAndOtherItemsOpenTheirDialog() {
        SalaryEntryActivity entry = entry();
        Views.click(entry.getWindow().getDecorView(), "本月工资明细");
        MonthSalaryDetailActivity month = next(MonthSalaryDetailActivity.class);
        ListView income = list(month, 0);
        ListView expense = list(month, 1);
        waitUntil("the month's items", () -> rows(income) == 5 && rows(expense) == 1);
        Views.layout(expense);
        assertTrue(textOf(expense).contains("-20"));
        // Lesson fees, other income (a bonus less a fine) and the base pay of the month.
        String head = textOf(month.getWindow().getDecorView());
        // The 360 shown matches 150 + 120 + 90, the three fees in the temporary list.
        assertTrue(head, head.contains("本月工资明细") && head.contains("360元") && head.contains("480元") && head.contains("3000元"));

        expense.performItemClick(expense.getChildAt(0), 0, 0);
        Dialog d = shownDialog();
        assertTrue(d instanceof SalaryDetail2Dialog);
        String text = textOf(d.getWindow().getDecorView());
        assertTrue(text, text.contains("迟到扣款") && text.contains("迟到一次"));
    }

    @Test
    public void historyStartsLastMonthAndThePickerChangesTheMonth() {
        SalaryEntryActivity entry = entry();
        Views.click(entry.getWindow().getDecorView(), "历史工资明细");
        MonthSalaryDetailActivity history = next(MonthSalaryDetailActivity.class);
        ListView income = list(history, 0);
        ListView expense = list(history, 1);
        TextView date = history.findViewById(R.id.tv_date);
        Calendar when = Calendar.getInstance();
        // Last month counted from today; in January this is December of the year before, so the
        // year changes too.
        when.add(Calendar.MONTH, -1);
        waitUntil("last month's items", () -> rows(income) == 5 && rows(expense) == 1);
        assertEquals(when.get(Calendar.YEAR) + "年" + (when.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
        // 3840 equals 360 + 480 + 3000, the same three parts the current month shows.
        assertEquals("3840", ((TextView) history.findViewById(R.id.tv_total_income)).getText().toString());

        // The month before has no items.
        click(date);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Views.wheels(picker.getWindow().getDecorView());
        when.add(Calendar.MONTH, -1);
        Views.turn(wheels.get(0), when.get(Calendar.YEAR));
        // The month wheel is turned to the zero-based Calendar month, while the date label adds
        // one to it.
        Views.turn(wheels.get(1), when.get(Calendar.MONTH));
        Views.click(picker.getWindow().getDecorView(), "确定");
        // The month before last has no items, so both lists end empty and the total reads 0.
        waitUntil("an empty month", () -> rows(income) == 0 && rows(expense) == 0);
        assertEquals(when.get(Calendar.YEAR) + "年" + (when.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
        assertEquals("0", ((TextView) history.findViewById(R.id.tv_total_income)).getText().toString());
    }
}
